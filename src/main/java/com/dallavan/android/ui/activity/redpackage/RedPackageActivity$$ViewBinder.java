/*
 * Connects RedPackageActivity to its layout. bind() looks up the title text, amount input and
 * button by resource ID, stores them in the activity's fields and routes button clicks to
 * onViewClicked. It returns an unbinder that later nulls those fields and removes the listener;
 * unbind works only once after a bind.
 */
package com.dallavan.android.ui.activity.redpackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class RedPackageActivity$$ViewBinder<T extends RedPackageActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
      ViewUnbinder<T> unbinder = createUnbinder(target);
      // findRequiredView fails with the quoted description if the ID is absent from the layout,
      // and castView converts the view to the field's declared type.
      target.mRedpackageTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.redpackage_title_tv, "field 'mRedpackageTitleTv'"), R.id.redpackage_title_tv, "field 'mRedpackageTitleTv'");
      target.mRedpackageEdit = finder.castView((View) finder.findRequiredView(source, R.id.redpackage_edit, "field 'mRedpackageEdit'"), R.id.redpackage_edit, "field 'mRedpackageEdit'");
      View view;
      // The button is held in a local so the same view can also be stored on the unbinder for
      // later listener removal.
      view = (View) finder.findRequiredView(source, R.id.redpackage_btn, "field 'mRedpackageBtn' and method 'onViewClicked'");
      target.mRedpackageBtn = finder.castView(view, R.id.redpackage_btn, "field 'mRedpackageBtn'");
      unbinder.buttonView = view;
      // The debouncing listener keeps quick repeated taps from each calling onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked();
          }
        });
      return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
      return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends RedPackageActivity> implements Unbinder {
      private T target;

      View buttonView;

      protected ViewUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind() {
        // A second unbind is rejected because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearFields(target);
        this.target = null;
      }

      protected void clearFields(T target) {
        target.mRedpackageTitleTv = null;
        target.mRedpackageEdit = null;
        // Removing the listener drops the button's reference to the click handler, which refers
        // back to the activity whose fields are being cleared.
        buttonView.setOnClickListener(null);
        target.mRedpackageBtn = null;
      }
    }
  }
