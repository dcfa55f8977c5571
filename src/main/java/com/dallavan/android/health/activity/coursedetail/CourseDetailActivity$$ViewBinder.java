/*
 * Binds the twenty-three view fields of CourseDetailActivity to their layout views and later
 * clears them again. bind looks up each id through ButterKnife's Finder, casts the view to the
 * field's declared type and returns an ActivityUnbinder that keeps a reference to the activity.
 * Calling unbind on that object nulls every field and drops the activity reference. Calls must
 * come in that order, and unbind may run only once per bind.
 */
package com.dallavan.android.health.activity.coursedetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mConfirm = finder.castView(finder.findRequiredView(source, R.id.detail_bt_confirm, "field 'mConfirm'"), R.id.detail_bt_confirm, "field 'mConfirm'");
    target.mFollow = finder.castView(finder.findRequiredView(source, R.id.detail_follow, "field 'mFollow'"), R.id.detail_follow, "field 'mFollow'");
    target.mDays = finder.castView(finder.findRequiredView(source, R.id.detail_days, "field 'mDays'"), R.id.detail_days, "field 'mDays'");
    target.mSendToFriend = finder.castView(finder.findRequiredView(source, R.id.detail_sendtofriend, "field 'mSendToFriend'"), R.id.detail_sendtofriend, "field 'mSendToFriend'");
    target.mJoinNumber = finder.castView(finder.findRequiredView(source, R.id.detail_number_people, "field 'mJoinNumber'"), R.id.detail_number_people, "field 'mJoinNumber'");
    target.mTime = finder.castView(finder.findRequiredView(source, R.id.detail_time, "field 'mTime'"), R.id.detail_time, "field 'mTime'");
    target.mTeacherName = finder.castView(finder.findRequiredView(source, R.id.detail_name_teacher, "field 'mTeacherName'"), R.id.detail_name_teacher, "field 'mTeacherName'");
    target.mLittleName = finder.castView(finder.findRequiredView(source, R.id.little_name, "field 'mLittleName'"), R.id.little_name, "field 'mLittleName'");
    target.mAttNumber = finder.castView(finder.findRequiredView(source, R.id.attention_number, "field 'mAttNumber'"), R.id.attention_number, "field 'mAttNumber'");
    target.mTitleName = finder.castView(finder.findRequiredView(source, R.id.detail_title_name, "field 'mTitleName'"), R.id.detail_title_name, "field 'mTitleName'");
    target.mIcon = finder.castView(finder.findRequiredView(source, R.id.event_icon, "field 'mIcon'"), R.id.event_icon, "field 'mIcon'");
    target.mTeacherIcon = finder.castView(finder.findRequiredView(source, R.id.detail_teahcer_icon, "field 'mTeacherIcon'"), R.id.detail_teahcer_icon, "field 'mTeacherIcon'");
    target.mTecDes = finder.castView(finder.findRequiredView(source, R.id.detail_teacher_des, "field 'mTecDes'"), R.id.detail_teacher_des, "field 'mTecDes'");
    target.mVieDes = finder.castView(finder.findRequiredView(source, R.id.detail_video_des, "field 'mVieDes'"), R.id.detail_video_des, "field 'mVieDes'");
    target.mGroDes = finder.castView(finder.findRequiredView(source, R.id.group_des, "field 'mGroDes'"), R.id.group_des, "field 'mGroDes'");
    target.mGroIcon = finder.castView(finder.findRequiredView(source, R.id.group_icon, "field 'mGroIcon'"), R.id.group_icon, "field 'mGroIcon'");
    target.mGroName = finder.castView(finder.findRequiredView(source, R.id.group_name, "field 'mGroName'"), R.id.group_name, "field 'mGroName'");
    target.mShow1 = finder.castView(finder.findRequiredView(source, R.id.showOpen1, "field 'mShow1'"), R.id.showOpen1, "field 'mShow1'");
    target.mShow2 = finder.castView(finder.findRequiredView(source, R.id.showOpen2, "field 'mShow2'"), R.id.showOpen2, "field 'mShow2'");
    target.mShow3 = finder.castView(finder.findRequiredView(source, R.id.showOpen3, "field 'mShow3'"), R.id.showOpen3, "field 'mShow3'");
    target.mShow4 = finder.castView(finder.findRequiredView(source, R.id.showOpen4, "field 'mShow4'"), R.id.showOpen4, "field 'mShow4'");
    target.mGroupLayout = finder.castView(finder.findRequiredView(source, R.id.group_layout, "field 'mGroupLayout'"), R.id.group_layout, "field 'mGroupLayout'");
    target.mShare = finder.castView(finder.findRequiredView(source, R.id.bbsj_share_iv, "field 'mShare'"), R.id.bbsj_share_iv, "field 'mShare'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own ActivityUnbinder subtype, for
   * example one that overrides clearFields to also null extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; once target is null the bindings count as cleared and a
   * further unbind throws.
   */
  protected static class ActivityUnbinder<T extends CourseDetailActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Sets each field that bind assigned back to null, in the same order, so the activity no
     * longer refers to its views after unbinding; a field added to bind needs a matching line
     * here.
     */
    protected void clearFields(T target) {
      target.mConfirm = null;
      target.mFollow = null;
      target.mDays = null;
      target.mSendToFriend = null;
      target.mJoinNumber = null;
      target.mTime = null;
      target.mTeacherName = null;
      target.mLittleName = null;
      target.mAttNumber = null;
      target.mTitleName = null;
      target.mIcon = null;
      target.mTeacherIcon = null;
      target.mTecDes = null;
      target.mVieDes = null;
      target.mGroDes = null;
      target.mGroIcon = null;
      target.mGroName = null;
      target.mShow1 = null;
      target.mShow2 = null;
      target.mShow3 = null;
      target.mShow4 = null;
      target.mGroupLayout = null;
      target.mShare = null;
    }

    @Override
    public final void unbind() {
      // Reading the field into a local lets the null check and clearFields work on the same
      // reference.
      T target = this.target;
      // A second call, or any call after the target was cleared, throws IllegalStateException
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The reference is cleared last, so if clearFields throws, the target stays set and unbind
      // can be tried again.
      this.target = null;
    }
  }
}
