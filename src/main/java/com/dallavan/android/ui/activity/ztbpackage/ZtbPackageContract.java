/*
 * Declares the Ztb package screen contract: the presenter has a load and a refresh call, and the
 * view has a matching callback for each, plus a way to open the buy screen.
 */
package com.dallavan.android.ui.activity.ztbpackage;

import com.dallavan.android.bean.ztbpackage.ZtbPackage;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class ZtbPackageContract {
    public interface ZtbPackagePresenter<V extends ZtbPackageView> extends MvpPresenter<V> {
        void loadPackages();

        void refreshPackages();
    }
    public interface ZtbPackageView extends MvpView {
        void openBuyPackageActivity();

        void returnZtbPackageData(ZtbPackage ztbPackageData);
        void returnZtbPackageRefreshData(ZtbPackage ztbPackageData);
    }
}
