/*
 * Connects the eight view fields of the code-verification screen to views found by id in the given
 * source, and later clears them. bind looks up each id, casts the view where the field type is
 * narrower than View, and assigns the field. It then returns an unbinder that holds the target.
 * That unbinder may be used once: unbind nulls every field, drops the target, and throws if called
 * a second time.
 */
package com.dallavan.android.ui.activity.setting.valiatecode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ValiateCodeActivity$$ViewBinder<T extends ValiateCodeActivity> implements ViewBinder<T> {

  /**
   * Kept as a separate protected step so that a subclass can return an unbinder that also clears
   * its own extra fields.
   */
  protected ValiateCodeActivityUnbinder<T> createUnbinder(T target) {
    return new ValiateCodeActivityUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ValiateCodeActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field in that failure. castView then checks that the view fits the declared type,
    // here TextView.
    target.mPhonenumberPhoneTv = finder.castView(finder.findRequiredView(source, R.id.phonenumber_phone_tv, "field 'mPhonenumberPhoneTv'"), R.id.phonenumber_phone_tv, "field 'mPhonenumberPhoneTv'");
    target.mPhonenumberSendBtn = finder.castView(finder.findRequiredView(source, R.id.phonenumber_send_btn, "field 'mPhonenumberSendBtn'"), R.id.phonenumber_send_btn, "field 'mPhonenumberSendBtn'");
    target.mPhonenumberLl = finder.castView(finder.findRequiredView(source, R.id.phonenumber_ll, "field 'mPhonenumberLl'"), R.id.phonenumber_ll, "field 'mPhonenumberLl'");
    // These two fields are declared as plain View, so no cast step is needed.
    target.mPhonenumberPhoneView = finder.findRequiredView(source, R.id.phonenumber_phone_view, "field 'mPhonenumberPhoneView'");
    target.mPhonenumberCodeEt = finder.castView(finder.findRequiredView(source, R.id.phonenumber_code_et, "field 'mPhonenumberCodeEt'"), R.id.phonenumber_code_et, "field 'mPhonenumberCodeEt'");
    target.mPhonenumberCodeView = finder.findRequiredView(source, R.id.phonenumber_code_view, "field 'mPhonenumberCodeView'");
    target.mPhonenumberErrorTv = finder.castView(finder.findRequiredView(source, R.id.phonenumber_error_tv, "field 'mPhonenumberErrorTv'"), R.id.phonenumber_error_tv, "field 'mPhonenumberErrorTv'");
    target.mPhonenumberNextBtn = finder.castView(finder.findRequiredView(source, R.id.phonenumber_next_btn, "field 'mPhonenumberNextBtn'"), R.id.phonenumber_next_btn, "field 'mPhonenumberNextBtn'");
    return unbinder;
  }

  protected static class ValiateCodeActivityUnbinder<T extends ValiateCodeActivity> implements Unbinder {
    private T target;

    protected ValiateCodeActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null only after unbindViews has run, so a second unbind finds it null and
      // throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Nulls each bound field so that the activity no longer holds its views after unbinding.
      target.mPhonenumberPhoneTv = null;
      target.mPhonenumberSendBtn = null;
      target.mPhonenumberLl = null;
      target.mPhonenumberPhoneView = null;
      target.mPhonenumberCodeEt = null;
      target.mPhonenumberCodeView = null;
      target.mPhonenumberErrorTv = null;
      target.mPhonenumberNextBtn = null;
    }
  }
}
