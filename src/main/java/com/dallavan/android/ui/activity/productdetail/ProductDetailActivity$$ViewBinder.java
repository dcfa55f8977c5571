/*
 * Binds ProductDetailActivity's views and click handlers from a source through Butter Knife's
 * Finder, and returns an Unbinder that undoes the work. bind looks up each required view by id,
 * then casts and stores the two fields on the activity. It also sets debounced listeners on the
 * contact icon and the two join buttons. The unbinder keeps those three views so it can clear
 * their listeners later, and it may unbind only once.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each clickable view can be recorded on it as it is bound.
        ProductDetailViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted text names
        // the field in that error; castView checks the view's type.
        target.mProductdetailRlv = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.productdetail_rlv, "field 'mProductdetailRlv'"), R.id.productdetail_rlv, "field 'mProductdetailRlv'");
        view = finder.findRequiredView(source, R.id.productdetail_contract_iv, "field 'mProductdetailContractIv' and method 'setProductdetailContractIvClick'");
        target.mProductdetailContractIv = (ImageView) finder.castView(view, R.id.productdetail_contract_iv, "field 'mProductdetailContractIv'");
        unbinder.contractView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setProductdetailContractIvClick();
            }
        });
        // This button has no field on the activity, only a click method, so the view is kept only
        // on the unbinder.
        unbinder.joinNowButton = view = finder.findRequiredView(source, R.id.productdetail_join_now_btn, "method 'productDetailJoinNoewBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productDetailJoinNoewBtnClick();
            }
        });
        unbinder.joinFamilyButton = view = finder.findRequiredView(source, R.id.productdetail_join_family_btn, "method 'productDetailJoinFamilyBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productDetailJoinFamilyBtnClick();
            }
        });
        return unbinder;
    }

    /**
     * Protected hook so that a subclass binder can return its own unbinder type.
     */
    protected ProductDetailViewUnbinder<T> createUnbinder(T target) {
        return new ProductDetailViewUnbinder<>(target);
    }

    protected static class ProductDetailViewUnbinder<T extends ProductDetailActivity> implements Unbinder {
        private T target;
        View contractView;
        View joinNowButton;
        View joinFamilyButton;

        protected ProductDetailViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);

            // Nulling target marks the bindings as released, so the check above makes a second
            // unbind throw.
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.mProductdetailRlv = null;

            contractView.setOnClickListener(null);
            target.mProductdetailContractIv = null;

            joinNowButton.setOnClickListener(null);
            joinFamilyButton.setOnClickListener(null);
        }
    }
}
