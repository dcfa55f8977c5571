/*
 * Connects CardDetailActivity's view fields and its single click handler to the views of the
 * inflated layout, and returns an object that undoes the connection. bind looks up each id in
 * source through the Finder and stores the view in the matching target field. For clickable ids it
 * also keeps the view in the CardDetailUnbinder and installs a debouncing listener that forwards
 * to target.onViewClicked. CardDetailUnbinder.unbind later nulls the same fields and removes those
 * listeners, so bind must complete before unbind, and unbind may run only once per binding.
 */
package com.dallavan.android.ui.activity.carddetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.HorDashedLine;
import com.dallavan.android.widget.MutiProgress;
import com.dallavan.android.widget.MyOverScrollView;
import com.dallavan.android.widget.dancenumber.AnimationNumView;

/**
 * Binds through the type parameter T, so a subclass of CardDetailActivity reuses the same lookups.
 * The class keeps no state of its own, and each bind call yields a fresh unbinder.
 */
public class CardDetailActivity$$ViewBinder<T extends CardDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each click-bound view can be recorded in it as soon as it is
    // found. createUnbinder is the hook a subclass can override to supply its own unbinder type.
    CardDetailUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every id that also gets a listener, because that view is needed three times: cast
    // into the target field, stored in the unbinder, and given the listener.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in the error message. castView then checks that the view really is a TextView, so a
    // layout change to another widget type fails here at bind time rather than at first use.
    target.mCarddetailTitleNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_title_name_tv, "field 'mCarddetailTitleNameTv'"), R.id.carddetail_title_name_tv, "field 'mCarddetailTitleNameTv'");
    target.mCarddetailTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_title_tv, "field 'mCarddetailTitleTv'"), R.id.carddetail_title_tv, "field 'mCarddetailTitleTv'");
    // Fields declared as plain View need no castView step, so the found view is assigned as it is.
    target.mCarddetailTitleView = (View) finder.findRequiredView(source, R.id.carddetail_title_view, "field 'mCarddetailTitleView'");
    target.mCarddetailTimeNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_time_name_tv, "field 'mCarddetailTimeNameTv'"), R.id.carddetail_time_name_tv, "field 'mCarddetailTimeNameTv'");
    target.mCarddetailTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_time_tv, "field 'mCarddetailTimeTv'"), R.id.carddetail_time_tv, "field 'mCarddetailTimeTv'");
    target.mCarddetailTimeView = (View) finder.findRequiredView(source, R.id.carddetail_time_view, "field 'mCarddetailTimeView'");
    target.mCarddetailJoinNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_join_name_tv, "field 'mCarddetailJoinNameTv'"), R.id.carddetail_join_name_tv, "field 'mCarddetailJoinNameTv'");
    target.mCarddetailJoinTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_join_tv, "field 'mCarddetailJoinTv'"), R.id.carddetail_join_tv, "field 'mCarddetailJoinTv'");
    target.mCarddetailJoinView = (View) finder.findRequiredView(source, R.id.carddetail_join_view, "field 'mCarddetailJoinView'");
    // The description names both the field and the click method, so a missing view reports both of
    // its uses in one error.
    view = (View) finder.findRequiredView(source, R.id.find_header_watch_more_btn, "field 'mFindHeaderWatchMoreBtn' and method 'onViewClicked'");
    target.mFindHeaderWatchMoreBtn = (Button) finder.castView(view, R.id.find_header_watch_more_btn, "field 'mFindHeaderWatchMoreBtn'");
    // Kept on the unbinder as well as in the field, so clearViews can still reach the view to drop
    // its listener after the activity's field has been nulled.
    unbinder.findHeaderWatchMoreView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap cannot start two screens. doClick forwards every bound view to
    // the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarddetailNullTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_null_tv, "field 'mCarddetailNullTv'"), R.id.carddetail_null_tv, "field 'mCarddetailNullTv'");
    // Cast to the app's AnimationNumView, so the layout must place that widget at this id or
    // castView fails.
    target.mCarddetailMaxmoneyTv = (AnimationNumView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_maxmoney_tv, "field 'mCarddetailMaxmoneyTv'"), R.id.carddetail_maxmoney_tv, "field 'mCarddetailMaxmoneyTv'");
    target.mCarddetailMaxmoneyView = (View) finder.findRequiredView(source, R.id.carddetail_maxmoney_view, "field 'mCarddetailMaxmoneyView'");
    target.mCarddetailYuerTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_yuer_tv, "field 'mCarddetailYuerTv'"), R.id.carddetail_yuer_tv, "field 'mCarddetailYuerTv'");
    target.mCarddetailMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_money_tv, "field 'mCarddetailMoneyTv'"), R.id.carddetail_money_tv, "field 'mCarddetailMoneyTv'");
    target.mCarddetailBalanceStatusIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_balance_status_iv, "field 'mCarddetailBalanceStatusIv'"), R.id.carddetail_balance_status_iv, "field 'mCarddetailBalanceStatusIv'");
    target.mCardBalanceStatusTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_balance_status_tv, "field 'mCardBalanceStatusTv'"), R.id.carddetail_balance_status_tv, "field 'mCardBalanceStatusTv'");
    view = (View) finder.findRequiredView(source, R.id.carddetail_balance_promty_iv, "field 'mCarddetailBalancePromtyIv' and method 'onViewClicked'");
    target.mCarddetailBalancePromtyIv = (ImageView) finder.castView(view, R.id.carddetail_balance_promty_iv, "field 'mCarddetailBalancePromtyIv'");
    unbinder.balancePromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarddetailBalanceLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_balance_ll, "field 'mCarddetailBalanceLl'"), R.id.carddetail_balance_ll, "field 'mCarddetailBalanceLl'");
    view = (View) finder.findRequiredView(source, R.id.carddetail_recharge_btn, "field 'mCardRechargeBtn' and method 'onViewClicked'");
    target.mCardRechargeBtn = (Button) finder.castView(view, R.id.carddetail_recharge_btn, "field 'mCardRechargeBtn'");
    unbinder.rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarddetailDashline = (HorDashedLine) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_dashline, "field 'mCarddetailDashline'"), R.id.carddetail_dashline, "field 'mCarddetailDashline'");
    target.mCarddetailStatusTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_status_tv, "field 'mCarddetailStatusTv'"), R.id.carddetail_status_tv, "field 'mCarddetailStatusTv'");
    target.mCarddetailStatusWatchdayTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_status_watchday_tv, "field 'mCarddetailStatusWatchdayTv'"), R.id.carddetail_status_watchday_tv, "field 'mCarddetailStatusWatchdayTv'");
    target.mCarddetailStatusRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_status_rl, "field 'mCarddetailStatusRl'"), R.id.carddetail_status_rl, "field 'mCarddetailStatusRl'");
    view = (View) finder.findRequiredView(source, R.id.carddetail_tianqian_tv, "field 'mCarddetailTianqianTv' and method 'onViewClicked'");
    target.mCarddetailTianqianTv = (TextView) finder.castView(view, R.id.carddetail_tianqian_tv, "field 'mCarddetailTianqianTv'");
    unbinder.tianqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.carddetail_tian_tv, "field 'mCarddetailTianTv' and method 'onViewClicked'");
    target.mCarddetailTianTv = (TextView) finder.castView(view, R.id.carddetail_tian_tv, "field 'mCarddetailTianTv'");
    unbinder.tianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarddetailTianLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_tian_ll, "field 'mCarddetailTianLl'"), R.id.carddetail_tian_ll, "field 'mCarddetailTianLl'");
    target.mCarddetailProgress = (MutiProgress) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_progress, "field 'mCarddetailProgress'"), R.id.carddetail_progress, "field 'mCarddetailProgress'");
    target.mCarddetailTian1tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_tian_1tv, "field 'mCarddetailTian1tv'"), R.id.carddetail_tian_1tv, "field 'mCarddetailTian1tv'");
    target.mCarddetailProductdaysTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_productdays_tv, "field 'mCarddetailProductdaysTv'"), R.id.carddetail_productdays_tv, "field 'mCarddetailProductdaysTv'");
    target.mCarddetailMidRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_mid_rl, "field 'mCarddetailMidRl'"), R.id.carddetail_mid_rl, "field 'mCarddetailMidRl'");
    target.mCarddetailSl = (MyOverScrollView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_sl, "field 'mCarddetailSl'"), R.id.carddetail_sl, "field 'mCarddetailSl'");
    target.mToolbarShadow = (View) finder.findRequiredView(source, R.id.toolbar_shadow, "field 'mToolbarShadow'");
    target.mCarddetailJoinLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_join_ll, "field 'mCarddetailJoinLl'"), R.id.carddetail_join_ll, "field 'mCarddetailJoinLl'");
    view = (View) finder.findRequiredView(source, R.id.carddetail_join_iv, "field 'mCarddetailJoinIv' and method 'onViewClicked'");
    target.mCarddetailJoinIv = (ImageView) finder.castView(view, R.id.carddetail_join_iv, "field 'mCarddetailJoinIv'");
    unbinder.joinIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_bill_btn, "field 'mMyBillBtn' and method 'onViewClicked'");
    target.mMyBillBtn = (Button) finder.castView(view, R.id.my_bill_btn, "field 'mMyBillBtn'");
    unbinder.myBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.help_count_btn, "field 'mHelpCountBtn' and method 'onViewClicked'");
    target.mHelpCountBtn = (Button) finder.castView(view, R.id.help_count_btn, "field 'mHelpCountBtn'");
    unbinder.helpCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarddetailGroup1Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_group1_tv, "field 'mCarddetailGroup1Tv'"), R.id.carddetail_group1_tv, "field 'mCarddetailGroup1Tv'");
    target.mCarddetailGroup2Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_group2_tv, "field 'mCarddetailGroup2Tv'"), R.id.carddetail_group2_tv, "field 'mCarddetailGroup2Tv'");
    target.mCarddetailGroup3Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_group3_tv, "field 'mCarddetailGroup3Tv'"), R.id.carddetail_group3_tv, "field 'mCarddetailGroup3Tv'");
    view = (View) finder.findRequiredView(source, R.id.carddetail_huzhu_btn, "field 'mCarddetailHuzhuBtn' and method 'onViewClicked'");
    target.mCarddetailHuzhuBtn = (Button) finder.castView(view, R.id.carddetail_huzhu_btn, "field 'mCarddetailHuzhuBtn'");
    unbinder.huzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.carddetail_recharge_big_btn, "field 'mCarddetailRechargeBtn' and method 'onViewClicked'");
    target.mCarddetailRechargeBtn = (Button) finder.castView(view, R.id.carddetail_recharge_big_btn, "field 'mCarddetailRechargeBtn'");
    unbinder.rechargeBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.carddetail_prompt_tv, "field 'mCarddetailPromptTv' and method 'onViewClicked'");
    // The field type decides the cast: whatever the id suggests, the layout must hold an ImageView
    // here.
    target.mCarddetailPromptTv = (ImageView) finder.castView(view, R.id.carddetail_prompt_tv, "field 'mCarddetailPromptTv'");
    unbinder.promptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarddetailRlv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_rlv, "field 'mCarddetailRlv'"), R.id.carddetail_rlv, "field 'mCarddetailRlv'");
    target.mCarddetailMoreserviceLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_moreservice_ll, "field 'mCarddetailMoreserviceLl'"), R.id.carddetail_moreservice_ll, "field 'mCarddetailMoreserviceLl'");
    target.mCarddetailGobwsjIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_gobwsj_iv, "field 'mCarddetailGobwsjIv'"), R.id.carddetail_gobwsj_iv, "field 'mCarddetailGobwsjIv'");
    target.mCarddetailMaxmoneyDecTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carddetail_maxmoney_dec_tv, "field 'mCarddetailMaxmoneyDecTv'"), R.id.carddetail_maxmoney_dec_tv, "field 'mCarddetailMaxmoneyDecTv'");
    // From here on the ids are bound only for clicks. No activity field holds these views, so the
    // description mentions only the method and the unbinder keeps the only reference to each of
    // them.
    view = (View) finder.findRequiredView(source, R.id.carddetail_group1_ll, "method 'onViewClicked'");
    unbinder.group1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.carddetail_group2_ll, "method 'onViewClicked'");
    unbinder.group2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.carddetail_group3_ll, "method 'onViewClicked'");
    unbinder.group3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.carddetail_group1_download_tv, "method 'onViewClicked'");
    unbinder.group1DownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.carddetail_group2_download_tv, "method 'onViewClicked'");
    unbinder.group2DownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.carddetail_group3_download_tv, "method 'onViewClicked'");
    unbinder.group3DownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this object and calls unbind once when the views go away; a second call
    // throws.
    return unbinder;
  }

  /**
   * Returns a new unbinder that holds target. bind calls it exactly once per binding, before any
   * view is looked up.
   */
  protected CardDetailUnbinder<T> createUnbinder(T target) {
    return new CardDetailUnbinder<>(target);
  }

  /**
   * Remembers the target and every view that received a click listener, and undoes what bind did.
   * Whether target is null tells whether unbind has already run.
   */
  protected static class CardDetailUnbinder<T extends CardDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null as its already-cleared marker and
     * clears it last.
     */
    private T target;

    /**
     * Each View field below mirrors one view given a listener in bind. They are package-private so
     * bind can fill them directly, and they are set only by bind.
     */
    View findHeaderWatchMoreView;

    View balancePromptView;

    View rechargeView;

    View tianqianView;

    View tianView;

    View joinIvView;

    View myBillView;

    View helpCountView;

    View huzhuView;

    View rechargeBigView;

    View promptView;

    View group1LlView;

    View group2LlView;

    View group3LlView;

    View group1DownloadView;

    View group2DownloadView;

    View group3DownloadView;

    /**
     * Takes only the target. The view fields are filled by bind afterwards, so the unbinder is
     * complete only once bind returns.
     */
    protected CardDetailUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls every field that bind set on target and removes every listener that bind installed, so
     * the activity no longer reaches its views through these fields and the views no longer call
     * back into it. It assumes bind completed: a view field that is still null here throws
     * NullPointerException.
     */
    protected void clearViews(T target) {
      target.mCarddetailTitleNameTv = null;
      target.mCarddetailTitleTv = null;
      target.mCarddetailTitleView = null;
      target.mCarddetailTimeNameTv = null;
      target.mCarddetailTimeTv = null;
      target.mCarddetailTimeView = null;
      target.mCarddetailJoinNameTv = null;
      target.mCarddetailJoinTv = null;
      target.mCarddetailJoinView = null;

      // Uses the unbinder's own reference, because target's field for this view is nulled on the
      // next line.
      findHeaderWatchMoreView.setOnClickListener(null);
      target.mFindHeaderWatchMoreBtn = null;
      target.mCarddetailNullTv = null;
      target.mCarddetailMaxmoneyTv = null;
      target.mCarddetailMaxmoneyView = null;
      target.mCarddetailYuerTv = null;
      target.mCarddetailMoneyTv = null;
      target.mCarddetailBalanceStatusIv = null;
      target.mCardBalanceStatusTv = null;

      balancePromptView.setOnClickListener(null);
      target.mCarddetailBalancePromtyIv = null;
      target.mCarddetailBalanceLl = null;

      rechargeView.setOnClickListener(null);
      target.mCardRechargeBtn = null;
      target.mCarddetailDashline = null;
      target.mCarddetailStatusTv = null;
      target.mCarddetailStatusWatchdayTv = null;
      target.mCarddetailStatusRl = null;

      tianqianView.setOnClickListener(null);
      target.mCarddetailTianqianTv = null;

      tianView.setOnClickListener(null);
      target.mCarddetailTianTv = null;
      target.mCarddetailTianLl = null;
      target.mCarddetailProgress = null;
      target.mCarddetailTian1tv = null;
      target.mCarddetailProductdaysTv = null;
      target.mCarddetailMidRl = null;
      target.mCarddetailSl = null;
      target.mToolbarShadow = null;
      target.mCarddetailJoinLl = null;

      joinIvView.setOnClickListener(null);
      target.mCarddetailJoinIv = null;

      myBillView.setOnClickListener(null);
      target.mMyBillBtn = null;

      helpCountView.setOnClickListener(null);
      target.mHelpCountBtn = null;
      target.mCarddetailGroup1Tv = null;
      target.mCarddetailGroup2Tv = null;
      target.mCarddetailGroup3Tv = null;

      huzhuView.setOnClickListener(null);
      target.mCarddetailHuzhuBtn = null;

      rechargeBigView.setOnClickListener(null);
      target.mCarddetailRechargeBtn = null;

      promptView.setOnClickListener(null);
      target.mCarddetailPromptTv = null;
      target.mCarddetailRlv = null;
      target.mCarddetailMoreserviceLl = null;
      target.mCarddetailGobwsjIv = null;
      target.mCarddetailMaxmoneyDecTv = null;

      // Click-only views have no target field to null, so removing the listener is all that
      // remains for them.
      group1LlView.setOnClickListener(null);

      group2LlView.setOnClickListener(null);

      group3LlView.setOnClickListener(null);

      group1DownloadView.setOnClickListener(null);

      group2DownloadView.setOnClickListener(null);

      group3DownloadView.setOnClickListener(null);

    }

    /**
     * Final, so a subclass changes what is cleared through clearViews and cannot skip the
     * already-cleared check.
     */
    @Override
    public final void unbind() {
      // A second call throws IllegalStateException, since target is already null and there is
      // nothing left to clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Receives target as an argument, so clearViews works on the same object that this check
      // just found non-null.
      clearViews(target);
      // Cleared after clearViews so the unbinder no longer holds the activity; this also arms the
      // check above for any later call.
      target = null;
    }
  }
}
