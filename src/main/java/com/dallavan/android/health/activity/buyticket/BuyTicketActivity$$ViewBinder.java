/*
 * Assigns BuyTicketActivity's nine ticket views (buy button, image, two prices, two counters,
 * time, teacher name and title) from their ids in source, and nulls them again on unbind. bind
 * creates the unbinder before the lookups so it keeps the target for clearing later.
 * findRequiredView fails with the quoted field description when an id is absent, and castView
 * checks each view against its field's type.
 */
package com.dallavan.android.health.activity.buyticket;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyTicketActivity$$ViewBinder<T extends BuyTicketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBindingUnbinder<T> unbinder = createUnbinder(target);
    target.mBuy = (Button) finder.castView((View) finder.findRequiredView(source, R.id.ticket_button_perBuy, "field 'mBuy'"), R.id.ticket_button_perBuy, "field 'mBuy'");
    target.mIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.ticket_icon, "field 'mIcon'"), R.id.ticket_icon, "field 'mIcon'");
    target.mDisPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ticket_disPrice, "field 'mDisPrice'"), R.id.ticket_disPrice, "field 'mDisPrice'");
    target.mOriginPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ticket_oriPrice, "field 'mOriginPrice'"), R.id.ticket_oriPrice, "field 'mOriginPrice'");
    target.mJoinedNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ticket_join_number, "field 'mJoinedNumber'"), R.id.ticket_join_number, "field 'mJoinedNumber'");
    target.mSpeakerNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ticket_speakNumber, "field 'mSpeakerNumber'"), R.id.ticket_speakNumber, "field 'mSpeakerNumber'");
    target.mTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ticket_time, "field 'mTime'"), R.id.ticket_time, "field 'mTime'");
    target.mTeacherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ticket_teachername, "field 'mTeacherName'"), R.id.ticket_teachername, "field 'mTeacherName'");
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ticket_title, "field 'mTitle'"), R.id.ticket_title, "field 'mTitle'");
    return unbinder;
  }

  protected ViewBindingUnbinder<T> createUnbinder(T target) {
    return new ViewBindingUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs; a null target marks the bindings as already
   * cleared.
   */
  protected static class ViewBindingUnbinder<T extends BuyTicketActivity> implements Unbinder {
    private T target;

    protected ViewBindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being protected, this can be overridden to clear more fields; it must reset the same nine
     * fields that bind sets.
     */
    protected void unbindViews(T target) {
      target.mBuy = null;
      target.mIcon = null;
      target.mDisPrice = null;
      target.mOriginPrice = null;
      target.mJoinedNumber = null;
      target.mSpeakerNumber = null;
      target.mTime = null;
      target.mTeacherName = null;
      target.mTitle = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so each bind allows one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference releases the activity and arms the double-unbind check above.
      this.target = null;
    }
  }
}
