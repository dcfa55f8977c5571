/*
 * Binds the choose-age screen's views and click handler onto a ChooseAgeActivity, and returns an
 * Unbinder that later undoes those bindings. bind looks up the next button and the list by id,
 * stores them in the activity's fields and wires the button's click to the activity; the returned
 * ViewBinderUnbinder keeps the button view so it can detach the listener when unbind is called.
 */
package com.dallavan.android.ui.activity.chooseage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ChooseAgeActivity$$ViewBinder<T extends ChooseAgeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and the description
    // string names the field and method so that failure says what was expected.
    view = (View) finder.findRequiredView(source, R.id.chooseage_next_btn, "field 'mChooseageNextBtn' and method 'chooseageNextBtnClick'");
    target.mChooseageNextBtn = (Button) finder.castView(view, R.id.chooseage_next_btn, "field 'mChooseageNextBtn'");
    // The button view is kept on the unbinder so clearBindings can remove the listener set just
    // below.
    unbinder.rootView = view;
    // A debouncing listener ignores rapid repeat taps, so one burst of clicks calls
    // chooseageNextBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseageNextBtnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.chooseage_rlv, "field 'mChooseageRlv'");
    target.mChooseageRlv = (RecyclerView) finder.castView(view, R.id.chooseage_rlv, "field 'mChooseageRlv'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return their own unbinder that clears extra bindings.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends ChooseAgeActivity> implements Unbinder {
    private T target;

    View rootView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Removes the click listener and nulls both view fields so the activity no longer holds onto
     * the views.
     */
    protected void clearBindings(T target) {
      rootView.setOnClickListener(null);
      target.mChooseageNextBtn = null;
      target.mChooseageRlv = null;
    }
  }
}
