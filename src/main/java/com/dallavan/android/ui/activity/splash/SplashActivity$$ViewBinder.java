/*
 * Binds the six views of SplashActivity's layout to its fields and returns an Unbinder that clears
 * them again. bind looks up each view by resource id through the Finder as a required view, casts
 * it to the field's type and stores it on the target. The Unbinder holds the target until unbind
 * nulls those same fields. unbind is meant to run once after bind; a second call throws.
 */
package com.dallavan.android.ui.activity.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.CountDownView;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
    /**
     * This is a protected factory method, so a subclass can override it to return its own
     * unbinder, for example one that clears extra fields.
     */
    protected SplashActivity$$ViewBinder.ViewBinderUnbinder<T> createUnbinder(T target) {
        return new SplashActivity$$ViewBinder.ViewBinderUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SplashActivity$$ViewBinder.ViewBinderUnbinder unbinder = this.createUnbinder(target);
        // Each lookup passes the field description, so a missing view or one of the wrong type
        // fails with a message naming the field.
        target.mSplashCopy = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.splash_copy, "field 'mSplashCopy'"), R.id.splash_copy, "field 'mSplashCopy'"));
        target.mSplashSologon = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.splash_sologon, "field 'mSplashSologon'"), R.id.splash_sologon, "field 'mSplashSologon'"));
        target.mSplashLogo = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.splash_logo, "field 'mSplashLogo'"), R.id.splash_logo, "field 'mSplashLogo'"));
        target.mSplashImageView = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.splash_imageView, "field 'mSplashImageView'"), R.id.splash_imageView, "field 'mSplashImageView'"));
        target.mCountDownView = (CountDownView)((CountDownView)finder.castView((View)finder.findRequiredView(source, R.id.countDownView, "field 'mCountDownView'"), R.id.countDownView, "field 'mCountDownView'"));
        // The field is cast as a FrameLayout, so the view with id splash_rl must be a FrameLayout
        // or a subclass, or the cast fails.
        target.mRelativeLayout = (FrameLayout)((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.splash_rl, "field 'mRelativeLayout'"), R.id.splash_rl, "field 'mRelativeLayout'"));
        return unbinder;
    }

    protected static class ViewBinderUnbinder<T extends SplashActivity> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears exactly the fields that bind set, so the activity stops referring to the view
         * hierarchy after unbind.
         */
        protected void releaseViews(T target) {
            target.mSplashCopy = null;
            target.mSplashSologon = null;
            target.mSplashLogo = null;
            target.mSplashImageView = null;
            target.mCountDownView = null;
            target.mRelativeLayout = null;
        }

        @Override
        public final void unbind() {
            SplashActivity target = this.target;
            // A null target means unbind has already run, because the field is nulled right after
            // the views are released.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews((T) target);
                this.target = null;
            }
        }
    }
}
