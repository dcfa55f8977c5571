/*
 * Connects MineFragment's view fields and click handlers to its inflated layout, and later
 * disconnects them. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. For the four clickable views it also keeps the view on a
 * MineFragmentUnbinder and attaches a debouncing listener that forwards to a fragment method. The
 * caller must keep the returned unbinder and call unbind once, which removes those listeners and
 * nulls every bound field.
 */
package com.dallavan.android.ui.fragment.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.MineFooterFrameLayout;
import com.dallavan.android.widget.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found, letting unbind later clear that view's listener.
    MineFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent. The description names both the field and the
    // click method, so the failure message points at what needs the view.
    view = (View) finder.findRequiredView(source, R.id.mine_header_photo_civ, "field 'mMineHeaderPhotoCiv' and method 'setMineHeaderPhotoCivClick'");
    target.mMineHeaderPhotoCiv = (CircleImageView) finder.castView(view, R.id.mine_header_photo_civ, "field 'mMineHeaderPhotoCiv'");
    unbinder.photoView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on the photo runs setMineHeaderPhotoCivClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMineHeaderPhotoCivClick();
      }
    });
    // Views without a click handler are found and cast in one expression. Nothing is kept on the
    // unbinder for them, because unbind only needs to null the field.
    target.mMineHeaderBiaohaoNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_header_biaohao_number_tv, "field 'mMineHeaderBiaohaoNumberTv'"), R.id.mine_header_biaohao_number_tv, "field 'mMineHeaderBiaohaoNumberTv'");
    target.mMineFooterFl1 = (MineFooterFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_footer_fl1, "field 'mMineFooterFl1'"), R.id.mine_footer_fl1, "field 'mMineFooterFl1'");
    target.mMineFooterFl2 = (MineFooterFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_footer_fl2, "field 'mMineFooterFl2'"), R.id.mine_footer_fl2, "field 'mMineFooterFl2'");
    target.mMineFooterFl3 = (MineFooterFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_footer_fl3, "field 'mMineFooterFl3'"), R.id.mine_footer_fl3, "field 'mMineFooterFl3'");
    target.mMineFooterFl4 = (MineFooterFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_footer_fl4, "field 'mMineFooterFl4'"), R.id.mine_footer_fl4, "field 'mMineFooterFl4'");
    // The field name and the layout id differ here, so a rename must change both the annotation in
    // MineFragment and this lookup.
    target.mToolbarRight2Iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bbsj_share_iv, "field 'mToolbarRight2Iv'"), R.id.bbsj_share_iv, "field 'mToolbarRight2Iv'");
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mMineHeaderNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_header_name_tv, "field 'mMineHeaderNameTv'"), R.id.mine_header_name_tv, "field 'mMineHeaderNameTv'");
    view = (View) finder.findRequiredView(source, R.id.mine_header_medals_ll, "field 'mMineHeaderMedalsLl' and method 'onMineHeaderMedalsLl'");
    target.mMineHeaderMedalsLl = (LinearLayout) finder.castView(view, R.id.mine_header_medals_ll, "field 'mMineHeaderMedalsLl'");
    unbinder.medalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineHeaderMedalsLl();
      }
    });
    target.mMineHeaderNewIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mine_header_new_iv, "field 'mMineHeaderNewIv'"), R.id.mine_header_new_iv, "field 'mMineHeaderNewIv'");
    target.mMineMedalNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_medal_number_tv, "field 'mMineMedalNumberTv'"), R.id.mine_medal_number_tv, "field 'mMineMedalNumberTv'");
    target.mMineBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.mine_banner, "field 'mMineBanner'"), R.id.mine_banner, "field 'mMineBanner'");
    // This row and the medal strip above end up in the same fragment action, openAboutWebView,
    // through two different methods.
    view = (View) finder.findRequiredView(source, R.id.rlv_mine_header_medal_rl, "field 'mRlvMineHeaderMedalRl' and method 'onMineHeaderMedals'");
    target.mRlvMineHeaderMedalRl = (RelativeLayout) finder.castView(view, R.id.rlv_mine_header_medal_rl, "field 'mRlvMineHeaderMedalRl'");
    unbinder.medalRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineHeaderMedals();
      }
    });
    target.mMineDouziNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_douzi_number_tv, "field 'mMineDouziNumberTv'"), R.id.mine_douzi_number_tv, "field 'mMineDouziNumberTv'");
    view = (View) finder.findRequiredView(source, R.id.mine_douzi_rl, "field 'mMineDouziRl' and method 'onMineDouziRL'");
    target.mMineDouziRl = (RelativeLayout) finder.castView(view, R.id.mine_douzi_rl, "field 'mMineDouziRl'");
    unbinder.douziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineDouziRL();
      }
    });
    // The caller owns this unbinder; if it is dropped, the listeners stay attached to views whose
    // handlers refer back to target.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subclass, for example one that
   * overrides unbindFields to clear more fields.
   */
  protected MineFragmentUnbinder<T> createUnbinder(T target) {
    return new MineFragmentUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the four views whose listeners must be removed. The view
   * fields are filled in by bind, so unbindFields assumes bind ran to completion.
   */
  protected static class MineFragmentUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    View photoView;

    View medalsView;

    View medalRlView;

    View douziView;

    protected MineFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared through the stored views rather than through the target's fields,
     * since those fields are nulled in the same pass.
     */
    protected void unbindFields(T target) {
      photoView.setOnClickListener(null);
      target.mMineHeaderPhotoCiv = null;
      target.mMineHeaderBiaohaoNumberTv = null;
      target.mMineFooterFl1 = null;
      target.mMineFooterFl2 = null;
      target.mMineFooterFl3 = null;
      target.mMineFooterFl4 = null;
      target.mToolbarRight2Iv = null;
      target.mToolbar = null;
      target.mMineHeaderNameTv = null;
      medalsView.setOnClickListener(null);
      target.mMineHeaderMedalsLl = null;
      target.mMineHeaderNewIv = null;
      target.mMineMedalNumberTv = null;
      target.mMineBanner = null;
      medalRlView.setOnClickListener(null);
      target.mRlvMineHeaderMedalRl = null;
      target.mMineDouziNumberTv = null;
      douziView.setOnClickListener(null);
      target.mMineDouziRl = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);

      this.target = null;
    }
  }
}
