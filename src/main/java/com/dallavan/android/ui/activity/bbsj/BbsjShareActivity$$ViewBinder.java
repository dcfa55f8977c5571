/*
 * Connects BbsjShareActivity's annotated fields to the views of its layout, and routes clicks on
 * four of them to onViewClicked. bind resolves every view by id, casts it to the field's type and
 * assigns it, keeping the four clickable views in a ViewUnbinder. That same unbinder later removes
 * their listeners and nulls every field it set. bind and unbind form a pair: fields are usable
 * only between the two calls, and unbind can run only once per bind.
 */
package com.dallavan.android.ui.activity.bbsj;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder for BbsjShareActivity or any subclass of it; the type bound on T lets every field be
 * assigned without a cast on target.
 */
public class BbsjShareActivity$$ViewBinder<T extends BbsjShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views can be recorded in it
    // as each one is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description text if the id is absent from source, so
    // a layout missing any of these ids stops binding at that point; castView then checks that the
    // view matches the field's declared type.
    target.mSharestepBgiv = (ImageView) finder.castView(finder.findRequiredView(source, R.id.sharestep_bgiv, "field 'mSharestepBgiv'"), R.id.sharestep_bgiv, "field 'mSharestepBgiv'");
    target.mStepShareTimeTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_timeTv, "field 'mStepShareTimeTv'"), R.id.step_share_timeTv, "field 'mStepShareTimeTv'");
    target.mStepShareTotalTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_totalTv, "field 'mStepShareTotalTv'"), R.id.step_share_totalTv, "field 'mStepShareTotalTv'");
    target.mStepShareContentTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_contentTv, "field 'mStepShareContentTv'"), R.id.step_share_contentTv, "field 'mStepShareContentTv'");
    target.mStepShareUserIv = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.step_share_userIv, "field 'mStepShareUserIv'"), R.id.step_share_userIv, "field 'mStepShareUserIv'");
    target.mStepShareNameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_nameTv, "field 'mStepShareNameTv'"), R.id.step_share_nameTv, "field 'mStepShareNameTv'");
    target.mStepShareMoneyTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_moneyTv, "field 'mStepShareMoneyTv'"), R.id.step_share_moneyTv, "field 'mStepShareMoneyTv'");
    target.mStepShareStepToTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_stepToTv, "field 'mStepShareStepToTv'"), R.id.step_share_stepToTv, "field 'mStepShareStepToTv'");
    target.mStepShareDayTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_dayTv, "field 'mStepShareDayTv'"), R.id.step_share_dayTv, "field 'mStepShareDayTv'");
    target.mStepShareDec = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_dec, "field 'mStepShareDec'"), R.id.step_share_dec, "field 'mStepShareDec'");
    target.mStepShareQr = (ImageView) finder.castView(finder.findRequiredView(source, R.id.step_share_qr, "field 'mStepShareQr'"), R.id.step_share_qr, "field 'mStepShareQr'");
    target.mStepShareQrText = (TextView) finder.castView(finder.findRequiredView(source, R.id.step_share_qr_text, "field 'mStepShareQrText'"), R.id.step_share_qr_text, "field 'mStepShareQrText'");
    target.mStepShareRl = (PercentRelativeLayout) finder.castView(finder.findRequiredView(source, R.id.step_shareRl, "field 'mStepShareRl'"), R.id.step_shareRl, "field 'mStepShareRl'");
    View view;
    // A single local view is reused for the four clickable ids, because each one must be both
    // assigned to its field and kept by the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.share_btn_iv, "field 'mShareBtnIv' and method 'onViewClicked'");
    target.mShareBtnIv = (ImageView) finder.castView(view, R.id.share_btn_iv, "field 'mShareBtnIv'");
    // The view is stored here because releaseViews can only clear the listener through this
    // reference once the activity field has been nulled.
    unbinder.btnView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick; every one
    // of the four listeners forwards to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wx_iv, "field 'mShareWxIv' and method 'onViewClicked'");
    target.mShareWxIv = (ImageView) finder.castView(view, R.id.share_wx_iv, "field 'mShareWxIv'");
    unbinder.wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wxcircle_iv, "field 'mShareWxcircleIv' and method 'onViewClicked'");
    target.mShareWxcircleIv = (ImageView) finder.castView(view, R.id.share_wxcircle_iv, "field 'mShareWxcircleIv'");
    unbinder.wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_bendi_iv, "field 'mShareBendiIv' and method 'onViewClicked'");
    target.mShareBendiIv = (ImageView) finder.castView(view, R.id.share_bendi_iv, "field 'mShareBendiIv'");
    unbinder.bendiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShareBgRl = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.share_bg_rl, "field 'mShareBgRl'"), R.id.share_bg_rl, "field 'mShareBgRl'");
    target.mBbsjshareTvCardview = (CardView) finder.castView(finder.findRequiredView(source, R.id.bbsjshare_tv_cardview, "field 'mBbsjshareTvCardview'"), R.id.bbsjshare_tv_cardview, "field 'mBbsjshareTvCardview'");
    return unbinder;
  }

  /**
   * Factory hook kept separate from bind so that a subclass binder can supply its own ViewUnbinder
   * subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the four views that carry click listeners; a null target marks the
   * bindings as already released.
   */
  protected static class ViewUnbinder<T extends BbsjShareActivity> implements Unbinder {
    private T target;

    /**
     * Set in bind and read in releaseViews; the same applies to the other three view fields.
     */
    View btnView;

    View wxView;

    View wxCircleView;

    View bendiView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of dereferencing views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Releasing runs before target is nulled, because releaseViews needs the target that this
      // method captured in a local.
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls each field that bind assigned and, for the four clickable views, removes the click
     * listener before nulling the field, so a released view no longer refers back to the activity.
     */
    protected void releaseViews(T target) {
      target.mSharestepBgiv = null;
      target.mStepShareTimeTv = null;
      target.mStepShareTotalTv = null;
      target.mStepShareContentTv = null;
      target.mStepShareUserIv = null;
      target.mStepShareNameTv = null;
      target.mStepShareMoneyTv = null;
      target.mStepShareStepToTv = null;
      target.mStepShareDayTv = null;
      target.mStepShareDec = null;
      target.mStepShareQr = null;
      target.mStepShareQrText = null;
      target.mStepShareRl = null;
      btnView.setOnClickListener(null);
      target.mShareBtnIv = null;
      wxView.setOnClickListener(null);
      target.mShareWxIv = null;
      wxCircleView.setOnClickListener(null);
      target.mShareWxcircleIv = null;
      bendiView.setOnClickListener(null);
      target.mShareBendiIv = null;
      target.mShareBgRl = null;
      target.mBbsjshareTvCardview = null;
    }
  }
}
