package com.dallavan.android.ui.activity.productdetail;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class ProductDetailContracts {

    public interface View extends MvpView {

    }

    /**
     * Presenter contract for JkcnActivity. getToken returns the stored user's token.
     */
    public interface Presenter<V extends View> extends MvpPresenter<V> {
        String getToken();
    }

}
