/*
 * Binds the teacher page layout's views to TeacherPageActivity's fields and connects the follow
 * view's clicks to its follow method. bind looks up each id in source, stops with an error if a
 * required view is missing, and casts the view to the field's type. It records the follow view in
 * the returned unbinder. unbind may be called once: it nulls every bound field and removes the
 * follow click listener, and a second call throws.
 */
package com.dallavan.android.health.activity.teacherpage;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherPageActivity$$ViewBinder<T extends TeacherPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that the follow view can be recorded in it while binding.
    TeacherPageUnbinder<T> unbinder = createUnbinder(target);
    target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_tablayout, "field 'mTabLayout'"), R.id.teacherpage_tablayout, "field 'mTabLayout'");
    target.mRecycler = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_recycler, "field 'mRecycler'"), R.id.teacherpage_recycler, "field 'mRecycler'");
    target.mDes = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_des, "field 'mDes'"), R.id.teacherpage_des, "field 'mDes'");
    View view;
    // Kept in a local because the same view feeds the field, the unbinder and the click listener.
    // The description names both the field and the method, so a missing view's error reports both
    // uses.
    view = finder.findRequiredView(source, R.id.teacherpage_follow, "field 'mFollow' and method 'follow'");
    target.mFollow = finder.castView(view, R.id.teacherpage_follow, "field 'mFollow'");
    unbinder.followView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps gives one follow() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.follow();
      }
    });
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_name, "field 'mName'"), R.id.teacherpage_name, "field 'mName'");
    target.mHeadIcon = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_icon, "field 'mHeadIcon'"), R.id.teacherpage_icon, "field 'mHeadIcon'");
    target.mSection = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_section, "field 'mSection'"), R.id.teacherpage_section, "field 'mSection'");
    target.mAttentionNumber = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_attention, "field 'mAttentionNumber'"), R.id.teacherpage_attention, "field 'mAttentionNumber'");
    target.mHospital = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_hos, "field 'mHospital'"), R.id.teacherpage_hos, "field 'mHospital'");
    target.mSex = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_sex, "field 'mSex'"), R.id.teacherpage_sex, "field 'mSex'");
    target.mShowMore = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_showmore, "field 'mShowMore'"), R.id.teacherpage_showmore, "field 'mShowMore'");
    target.mJobschedule = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_jobSchedule, "field 'mJobschedule'"), R.id.teacherpage_jobSchedule, "field 'mJobschedule'");
    target.mNotice = finder.castView((View) finder.findRequiredView(source, R.id.teacherpage_notice, "field 'mNotice'"), R.id.teacherpage_notice, "field 'mNotice'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.mDivider = (View) finder.findRequiredView(source, R.id.teacherpage_divider, "field 'mDivider'");
    target.mShare = finder.castView((View) finder.findRequiredView(source, R.id.bbsj_share_iv, "field 'mShare'"), R.id.bbsj_share_iv, "field 'mShare'");
    return unbinder;
  }

  /**
   * Factory for the unbinder returned by bind; a subclass can override it to supply its own
   * unbinder type.
   */
  protected TeacherPageUnbinder<T> createUnbinder(T target) {
    return new TeacherPageUnbinder<>(target);
  }

  protected static class TeacherPageUnbinder<T extends TeacherPageActivity> implements Unbinder {
    /**
     * Null once unbind has run; this is how a repeated unbind is detected.
     */
    private T target;

    /**
     * Set during bind; releaseViews dereferences it, so it depends on bind having completed.
     */
    View followView;

    protected TeacherPageUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice fails at once instead of clearing fields that may already have been
      // rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mTabLayout = null;
      target.mRecycler = null;
      target.mDes = null;
      // The listener is removed before the field is cleared, so the view no longer holds a
      // reference to the target through the click handler.
      followView.setOnClickListener(null);
      target.mFollow = null;
      target.mName = null;
      target.mHeadIcon = null;
      target.mSection = null;
      target.mAttentionNumber = null;
      target.mHospital = null;
      target.mSex = null;
      target.mShowMore = null;
      target.mJobschedule = null;
      target.mNotice = null;
      target.mDivider = null;
      target.mShare = null;
    }
  }
}
