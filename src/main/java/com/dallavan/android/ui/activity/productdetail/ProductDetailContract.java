/*
 * Defines the contract for the product detail screen. The view receives the loaded product and can
 * be told to open follow-up screens. The presenter answers questions about the current user's
 * login and verification state, loads the detail and records analytics events.
 */
package com.dallavan.android.ui.activity.productdetail;

import com.dallavan.android.bean.User;
import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class ProductDetailContract {
    public interface ProductDetailView extends MvpView {

        void openChoosePeopleActivity();

        void openPhoneNumberAuthenticationActivity();

        void returnProductDetailData(ProductDetail productList);
    }

    public interface ProductDetailPresenter<V extends ProductDetailView> extends MvpPresenter<V> {

        boolean hasNoBankCard();

        boolean isPhoneUnverified();

        User getUser();

        boolean isLoggedIn();

        /**
         * The implementing presenter builds the request URL from all three arguments, and the
         * parsed product reaches the view through returnProductDetailData.
         */
        void loadProductDetail(int loadMode, int productID, int page);

        void trackEvent(String event);

        boolean isIdCardUnverified();

        boolean isMobileUnverified();

        boolean isIdCardNotVerified();
    }
}
