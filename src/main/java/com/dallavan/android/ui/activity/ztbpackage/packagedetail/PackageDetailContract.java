/*
 * Pairs the two sides of the package detail screen: the presenter loads a package by ID, and the
 * view receives the resulting PackageDetail through returnPackageDatailData.
 */
package com.dallavan.android.ui.activity.ztbpackage.packagedetail;

import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

/**
 * @Describe: 礼包详情
 * 
 */

public class PackageDetailContract {

    public interface Presenter<V extends View> extends MvpPresenter<V>{

      public void loadPackageDetail(String packageId);


    }

    public interface View extends MvpView{


        void returnPackageDatailData(PackageDetail packageDetailData);
    }
}
