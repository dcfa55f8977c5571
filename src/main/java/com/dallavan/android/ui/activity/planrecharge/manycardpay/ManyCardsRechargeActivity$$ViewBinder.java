/*
 * Binds the views of a ManyCardsRechargeActivity to its fields and routes the recharge button's
 * clicks to onViewClicked. bind looks up each required view by resource id through the Finder and
 * casts it to the field's type. It keeps the button view in the returned unbinder so its listener
 * can be removed later. The ViewBinderUnbinder holds the activity until unbind runs once; a second
 * call throws because that reference is then null.
 */
package com.dallavan.android.ui.activity.planrecharge.manycardpay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class
ManyCardsRechargeActivity$$ViewBinder<T extends
        ManyCardsRechargeActivity>
        implements ViewBinder<T>
{

    /**
     * creates the unbinder instance for the target.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T activity)
    {
        // bind uses only what this returns, so a subclass can supply its own unbinder here.
        return new ViewBinderUnbinder<T>(activity);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);

        target.mManycardsrechargeRv = finder.castView(finder.findRequiredView(source, R.id.manycardsrecharge_rv, "field 'mManycardsrechargeRv'"), R.id.manycardsrecharge_rv, "field 'mManycardsrechargeRv'");

        target.mToolbarShadow = finder.findRequiredView(source, R.id.toolbar_shadow, "field 'mToolbarShadow'");

        target.mCardSeeotherTv = finder.castView(finder.findRequiredView(source, R.id.card_seeother_tv, "field 'mCardSeeotherTv'"), R.id.card_seeother_tv, "field 'mCardSeeotherTv'");

        View view;
        // The description string names both the field and the click method, so a missing view
        // reports which binding failed.
        view = finder.findRequiredView(source, R.id.cards_recharge_btn, "field 'mCardsRechargeBtn' and method 'onViewClicked'");
        target.mCardsRechargeBtn = finder.castView(view, R.id.cards_recharge_btn, "field 'mCardsRechargeBtn'");
        // Kept so that unbindViews detaches the click listener from this same view.
        unbinder.view = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });

        target.mManycardsrechargefl = finder.castView(finder.findRequiredView(source, R.id.manycardsrecharge_fl, "field 'mManycardsrechargefl'"), R.id.manycardsrecharge_fl, "field 'mManycardsrechargefl'");
        return unbinder;
    }

    protected static class
    ViewBinderUnbinder<T extends ManyCardsRechargeActivity>
            implements Unbinder
    {
        private T activity;

        View view;

        protected ViewBinderUnbinder(T activity)
        {
            this.activity = activity;
        }

        @Override
        public final void unbind()
        {
            T target = this.activity;

            // A null activity means unbind has already run, so a repeated call fails instead of
            // clearing the fields a second time.
            if(target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }

            //反注册的方法
            unbindViews(target);

            this.activity = null;
        }

        protected void unbindViews(T target)
        {
            target.mManycardsrechargeRv = null;

            target.mToolbarShadow = null;

            target.mCardSeeotherTv = null;

            // The listener is removed before the field is cleared, so the button stops calling
            // back into the activity.
            view.setOnClickListener(null);
            target.mCardsRechargeBtn = null;

            target.mManycardsrechargefl = null;
        }
    }


}
