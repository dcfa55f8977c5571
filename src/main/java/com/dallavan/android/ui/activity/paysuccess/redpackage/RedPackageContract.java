/*
 * Pairs the view and presenter roles for the product-offer screens. The presenter records events
 * and fetches product detail by index, and it answers through the view's returnProductDetailData.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

/**
 * 红包约定
 */
public class RedPackageContract {

    public interface RedPackageView extends MvpView {
        void returnProductDetailData(ProductDetail product);
    }

    public interface RedPackagePresenter<V extends RedPackageView> extends MvpPresenter<V> {
        //事件统计
        void trackEvent(String event);

        //获取产品信息
        void requestProductDetail(int index);
    }
}
