/*
 * Binds the step-settings activity's views by resource ID and wires its clicks, returning an
 * unbinder that undoes both. bind() finds each required view and casts it into the matching
 * activity field. For the two clickable views it also stores the view in the unbinder and attaches
 * a listener that forwards to onViewClicked. unbind() clears listeners and fields once; a second
 * call throws because the stored target has been set to null.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class BbsjStepAdapterActivity$$ViewBinder<T extends BbsjStepAdapterActivity> implements ViewBinder<T> {
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the ID is not in the inflated layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.bbsj_rlv, "field 'mBbsjRlv'");
    target.mBbsjRlv = finder.castView(view, R.id.bbsj_rlv, "field 'mBbsjRlv'");
    view = finder.findRequiredView(source, R.id.step_money_jbxf_tv, "field 'mStepMoneyJbxfTv' and method 'onViewClicked'");
    target.mStepMoneyJbxfTv = finder.castView(view, R.id.step_money_jbxf_tv, "field 'mStepMoneyJbxfTv'");
    unbinder.jbxfTvView = view;
    // The debouncing listener ignores further clicks until its posted re-enable has run, so a fast
    // double tap reaches onViewClicked once and does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.step_money_scrb, "field 'mStepMoneyScrb' and method 'onViewClicked'");
    target.mStepMoneyScrb = finder.castView(view, R.id.step_money_scrb, "field 'mStepMoneyScrb'");
    unbinder.scrbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bbsj_title_tv, "field 'mBbsjTitleTv'");
    target.mBbsjTitleTv = finder.castView(view, R.id.bbsj_title_tv, "field 'mBbsjTitleTv'");
    view = finder.findRequiredView(source, R.id.bbsj_sl, "field 'mBbsjSl'");
    target.mBbsjSl = finder.castView(view, R.id.bbsj_sl, "field 'mBbsjSl'");
    view = finder.findRequiredView(source, R.id.step_money_jbxf_ll, "field 'mStepMoneyJbxfLl'");
    target.mStepMoneyJbxfLl = finder.castView(view, R.id.step_money_jbxf_ll, "field 'mStepMoneyJbxfLl'");
    return unbinder;
  }

  /**
   * Holds the target and the two clickable views, which it needs in order to remove their
   * listeners later.
   */
  protected static class ActivityUnbinder<T extends BbsjStepAdapterActivity> implements Unbinder {
    private T target;

    View jbxfTvView;

    View scrbView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.mBbsjRlv = null;

      // Each listener is removed before its field is cleared, so the view can no longer call into
      // the released activity.
      jbxfTvView.setOnClickListener(null);
      target.mStepMoneyJbxfTv = null;

      scrbView.setOnClickListener(null);
      target.mStepMoneyScrb = null;

      target.mBbsjTitleTv = null;
      target.mBbsjSl = null;
      target.mStepMoneyJbxfLl = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
