/*
 * Pairs the view and presenter interfaces for the product-detail screen: a presenter bound to a
 * RedPackageContractView loads a product by id, hands the result back through
 * returnProductDetailData, and also records pay-click events.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class GoBaiWangPayContract {
    public interface RedPackageContractView extends MvpView {
        /**
         * 返回产品详情
         */
        void returnProductDetailData(ProductDetail product);
    }

    public interface RedPackageContractPresenter<V extends RedPackageContractView> extends MvpPresenter<V> {
        /**
         * 跟踪支付点击事件
         */
        void trackPayClick(String trackEventPayClick);

        /**
         * 请求产品详情
         */
        void loadProductDetail(int productId);
    }
}
