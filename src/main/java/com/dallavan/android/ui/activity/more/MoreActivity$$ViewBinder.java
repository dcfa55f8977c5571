/*
 * Binds views of a MoreActivity and routes taps on six of them to its handler methods, returning
 * an unbinder that undoes both. bind looks up each required view, casts and stores four of them on
 * target fields, and keeps every clickable view on the ViewUnbinder so unbind can later remove its
 * listener. Three views are both field and click source, and three are click-only. Listeners are
 * ButterKnife DebouncingOnClickListener instances, which filter out repeated rapid clicks. unbind
 * works once: it nulls the four fields, clears the six listeners, then forgets the target.
 */
package com.dallavan.android.ui.activity.more;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ViewBinder<T> {
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each clickable view, while the unbinder keeps its own reference to
    // each.
    View view;
    target.mMoreVersionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.more_version_tv, "field 'mMoreVersionTv'"), R.id.more_version_tv, "field 'mMoreVersionTv'");
    // The same view serves as field and click source, so it is looked up once and then cast
    // separately for the field.
    view = (View) finder.findRequiredView(source, R.id.more_like_score_btn, "field 'mMoreLikeScoreBtn' and method 'setMoreLikeScoreTvClick'");
    target.mMoreLikeScoreBtn = (Button) finder.castView(view, R.id.more_like_score_btn, "field 'mMoreLikeScoreBtn'");
    // Kept so unbindFields can remove this listener, which captures target and would otherwise
    // still reach the activity after unbind.
    unbinder.likeScoreView = view;
    // The anonymous listener calls the handler on the target captured at bind time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setMoreLikeScoreTvClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.more_join_btn, "field 'mMoreJoinBtn' and method 'setMoreJoinBtnClick'");
    target.mMoreJoinBtn = (TextView) finder.castView(view, R.id.more_join_btn, "field 'mMoreJoinBtn'");
    unbinder.joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setMoreJoinBtnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.more_for_love, "field 'mMoreForLove' and method 'onViewClicked'");
    target.mMoreForLove = (TextView) finder.castView(view, R.id.more_for_love, "field 'mMoreForLove'");
    unbinder.loveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Click-only view: no field is assigned, just the unbinder reference and the listener.
    view = (View) finder.findRequiredView(source, R.id.more_exit, "method 'exit'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.downloaded, "method 'downloaded'");
    unbinder.downloadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downloaded();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.service, "method 'watchService'");
    unbinder.serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.watchService();
      }
    });
    return unbinder;
  }

  protected static class ViewUnbinder<T extends MoreActivity> implements Unbinder {
    private T target;

    View likeScoreView;

    View exitView;

    View loveView;

    View joinView;

    View downloadedView;

    View serviceView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Clearing the target makes a second unbind throw rather than repeat the listener removals.
      this.target = null;
    }

    /**
     * Each listener removal sits next to its field, and the three click-only views have no field
     * to null.
     */
    protected void unbindFields(T target) {
      target.mMoreVersionTv = null;
      // Precondition: bind must have stored these view references, otherwise they are null here
      // and this call throws.
      likeScoreView.setOnClickListener(null);
      target.mMoreLikeScoreBtn = null;
      joinView.setOnClickListener(null);
      target.mMoreJoinBtn = null;
      loveView.setOnClickListener(null);
      target.mMoreForLove = null;
      exitView.setOnClickListener(null);
      downloadedView.setOnClickListener(null);
      serviceView.setOnClickListener(null);
    }
  }
}
