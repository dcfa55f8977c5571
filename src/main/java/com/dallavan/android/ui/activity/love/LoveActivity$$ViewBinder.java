/*
 * Connects LoveActivity to its layout. bind finds the list, the recharge and give-friend buttons
 * and the refresh layout by resource ID and stores each in the activity's fields. It routes the
 * two buttons' clicks to setLoveRechargeBtnClick and setLoveGiveFriendBtnClick. The InnerUnbinder
 * it returns holds both button views, so unbind can remove their listeners and clear every bound
 * field. A second unbind throws.
 */
package com.dallavan.android.ui.activity.love;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;
import com.dallavan.android.widget.NoScrollListview;

public class LoveActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.love.LoveActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.mLoveListview = (NoScrollListview) finder.castView((View) finder.findRequiredView(source, R.id.love_listview, "field 'mLoveListview'"), R.id.love_listview, "field 'mLoveListview'");
        // Each button view is looked up once and reused for the field, the unbinder and the
        // listener. The description names both the field and the method, so a missing view reports
        // both.
        View view = (View)finder.findRequiredView(source, R.id.love_recharge_btn, "field 'mLoveRechargeBtn' and method 'setLoveRechargeBtnClick'");
        target.mLoveRechargeBtn = (Button) finder.castView(view, R.id.love_recharge_btn, "field 'mLoveRechargeBtn'");
        // Keeping the view on the unbinder lets unbindViews clear the listener whether or not the
        // activity's field has already been nulled.
        unbinder.rechargeBtn = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap starts only one recharge screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLoveRechargeBtnClick();
            }
        });
        // view now holds the second button, and the first stays reachable through
        // unbinder.rechargeBtn.
        view = (View)finder.findRequiredView(source, R.id.love_give_friend_btn, "field \'mLoveGiveFriendBtn\' and method \'setLoveGiveFriendBtnClick\'");
        target.mLoveGiveFriendBtn = (Button) finder.castView(view, R.id.love_give_friend_btn, "field \'mLoveGiveFriendBtn\'");
        unbinder.giveFriendBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLoveGiveFriendBtnClick();
            }
        });
        target.mLoveTlrl = (TwinklingRefreshLayout) finder.castView((View)finder.findRequiredView(source, R.id.love_tlrl, "field \'mLoveTlrl\'"), R.id.love_tlrl, "field \'mLoveTlrl\'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder <T extends com.dallavan.android.ui.activity.love.LoveActivity> implements Unbinder {
        private T target;
        View giveFriendBtn;
        View rechargeBtn;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.mLoveListview = null;
            // Listeners are removed through the unbinder's own references, so their order relative
            // to nulling the activity fields does not matter.
            this.rechargeBtn.setOnClickListener(null);
            target.mLoveRechargeBtn = null;
            this.giveFriendBtn.setOnClickListener(null);
            target.mLoveGiveFriendBtn = null;
            target.mLoveTlrl = null;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
