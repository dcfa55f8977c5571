/*
 * Connects eight view fields of GroupDetailActivity to views in a layout source and later clears
 * them. bind resolves each resource id with findRequiredView and casts the result to the field's
 * declared type through castView. It stores each view on the target and returns an unbinder that
 * holds the target. The unbinder's unbind nulls the same eight fields and forgets the target, so
 * calling it a second time throws IllegalStateException. createUnbinder and unbindViews are
 * protected, so a subclass binder can override them.
 */
package com.dallavan.android.health.activity.specialdetail;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups. If a required id is absent, bind throws
        // before returning, and the fields assigned before that point stay set.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.special_tablayout, "field 'mTabLayout'"), R.id.special_tablayout, "field 'mTabLayout'");
        target.mRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.groupdetail_recycler, "field 'mRecycler'"), R.id.groupdetail_recycler, "field 'mRecycler'");
        target.mCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.special_cover, "field 'mCover'"), R.id.special_cover, "field 'mCover'");
        // mLogo is cast to CircleImageView, so the view with this id must be that widget or a
        // subclass of it; otherwise castView fails.
        target.mLogo = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.special_smalll_img, "field 'mLogo'"), R.id.special_smalll_img, "field 'mLogo'");
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.special_title, "field 'mTitle'"), R.id.special_title, "field 'mTitle'");
        target.mDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.special_des, "field 'mDes'"), R.id.special_des, "field 'mDes'");
        target.mShowMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.group_detail_showOpen, "field 'mShowMore'"), R.id.group_detail_showOpen, "field 'mShowMore'");
        target.mShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bbsj_share_iv, "field 'mShare'"), R.id.bbsj_share_iv, "field 'mShare'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends GroupDetailActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            // The fields are cleared in the same order bind assigned them, and unbind calls this
            // only once per binding.
            target.mTabLayout = null;
            target.mRecycler = null;
            target.mCover = null;
            target.mLogo = null;
            target.mTitle = null;
            target.mDes = null;
            target.mShowMore = null;
            target.mShare = null;
        }

        @Override
        public final void unbind() {
            T boundTarget = this.target;
            if (boundTarget == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(boundTarget);
            this.target = null;
        }
    }
}
