/*
 * Pairs the view and presenter interfaces of the buy-package screen: the presenter fetches
 * products and hands them back through returnBuyPackageData, and the view opens either send
 * screen.
 */
package com.dallavan.android.ui.activity.ztbpackage.buypackage;

import com.dallavan.android.bean.ztbpackage.SelectProduct;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class BuyPackageContract {
    public interface BuyPackageView extends MvpView {
        void openSendFamliyActivity();

        void openSendEmployActivity();

        void returnBuyPackageData(List<SelectProduct> products);
    }

    public interface BuyPackagePresenterContract<V extends BuyPackageView> extends MvpPresenter<V> {
        void fetchProducts();
    }
}
