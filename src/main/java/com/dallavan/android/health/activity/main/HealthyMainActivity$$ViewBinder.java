/*
 * Connects HealthyMainActivity's view fields to views in its layout by resource id, and returns an
 * unbinder that later clears them. bind creates the unbinder first, then for each field looks the
 * view up in source and casts it to the field's type. unbind on that unbinder nulls the same
 * seventeen fields and drops its own reference to the activity.
 */
package com.dallavan.android.health.activity.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.banner.Banner;

public class HealthyMainActivity$$ViewBinder<T extends com.dallavan.android.health.activity.main.HealthyMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, the method exits without
    // returning it, and the fields assigned so far stay set.
    HealthyMainActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // found is not of the field's type; the quoted field name only feeds the error message. A
    // failure stops binding at that point, so later fields stay unset.
    view = finder.findRequiredView(source, R.id.home_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.home_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.home_category, "field 'mCategory'");
    target.mCategory = finder.castView(view, R.id.home_category, "field 'mCategory'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mTool'");
    target.mTool = finder.castView(view, R.id.toolbar, "field 'mTool'");
    // Ids do not all mirror field names: mDoctorRecycler reads home_teacher_recycler and
    // mFirstSection reads home_teachers_section. Renaming an id therefore means editing both this
    // binder and the matching @BindView annotation.
    view = finder.findRequiredView(source, R.id.home_teacher_recycler, "field 'mDoctorRecycler'");
    target.mDoctorRecycler = finder.castView(view, R.id.home_teacher_recycler, "field 'mDoctorRecycler'");
    view = finder.findRequiredView(source, R.id.home_newest_recycler, "field 'mNewestRecycler'");
    target.mNewestRecycler = finder.castView(view, R.id.home_newest_recycler, "field 'mNewestRecycler'");
    view = finder.findRequiredView(source, R.id.home_special_recycler, "field 'mSpecialRecycler'");
    target.mSpecialRecycler = finder.castView(view, R.id.home_special_recycler, "field 'mSpecialRecycler'");
    view = finder.findRequiredView(source, R.id.home_like_recycler, "field 'mLikeRecycler'");
    target.mLikeRecycler = finder.castView(view, R.id.home_like_recycler, "field 'mLikeRecycler'");
    view = finder.findRequiredView(source, R.id.home_advice_recycler, "field 'mAdviceRecycler'");
    target.mAdviceRecycler = finder.castView(view, R.id.home_advice_recycler, "field 'mAdviceRecycler'");
    view = finder.findRequiredView(source, R.id.home_teachers_section, "field 'mFirstSection'");
    target.mFirstSection = finder.castView(view, R.id.home_teachers_section, "field 'mFirstSection'");
    view = finder.findRequiredView(source, R.id.home_newest_section, "field 'mSecondSection'");
    target.mSecondSection = finder.castView(view, R.id.home_newest_section, "field 'mSecondSection'");
    view = finder.findRequiredView(source, R.id.home_special_section, "field 'mThirdSection'");
    target.mThirdSection = finder.castView(view, R.id.home_special_section, "field 'mThirdSection'");
    view = finder.findRequiredView(source, R.id.home_like_section, "field 'mForthSection'");
    target.mForthSection = finder.castView(view, R.id.home_like_section, "field 'mForthSection'");
    view = finder.findRequiredView(source, R.id.home_advice_section, "field 'mAdviceSection'");
    target.mAdviceSection = finder.castView(view, R.id.home_advice_section, "field 'mAdviceSection'");
    view = finder.findRequiredView(source, R.id.my_course, "field 'mCourse'");
    target.mCourse = finder.castView(view, R.id.my_course, "field 'mCourse'");
    view = finder.findRequiredView(source, R.id.my_advice, "field 'mAdvice'");
    target.mAdvice = finder.castView(view, R.id.my_advice, "field 'mAdvice'");
    view = finder.findRequiredView(source, R.id.my_follow_teacher, "field 'mFollow'");
    target.mFollow = finder.castView(view, R.id.my_follow_teacher, "field 'mFollow'");
    view = finder.findRequiredView(source, R.id.helpandfeed, "field 'mHelp'");
    target.mHelp = finder.castView(view, R.id.helpandfeed, "field 'mHelp'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an unbinder whose clearFieldReferences also clears extra
   * fields.
   */
  protected HealthyMainActivityUnbinder<T> createUnbinder(T target) {
    return new HealthyMainActivityUnbinder<>(target);
  }

  protected static class HealthyMainActivityUnbinder<T extends com.dallavan.android.health.activity.main.HealthyMainActivity> implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as already cleared.
     */
    private T target;

    protected HealthyMainActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails loudly instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFieldReferences(target);
      // Dropping the reference lets the activity be collected even if the unbinder outlives it.
      target = null;
    }

    /**
     * Must null every field that bind assigns; a field that is bound but not cleared here keeps
     * its view alive after unbind.
     */
    protected void clearFieldReferences(T target) {
      target.mBanner = null;
      target.mCategory = null;
      target.mTool = null;
      target.mDoctorRecycler = null;
      target.mNewestRecycler = null;
      target.mSpecialRecycler = null;
      target.mLikeRecycler = null;
      target.mAdviceRecycler = null;
      target.mFirstSection = null;
      target.mSecondSection = null;
      target.mThirdSection = null;
      target.mForthSection = null;
      target.mAdviceSection = null;
      target.mCourse = null;
      target.mAdvice = null;
      target.mFollow = null;
      target.mHelp = null;
    }
  }
}
