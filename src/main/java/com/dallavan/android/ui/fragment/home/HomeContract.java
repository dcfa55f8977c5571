/*
 * Declares both halves of the home screen's model-view-presenter pair. The view methods are what a
 * presenter calls to display results or to navigate. The presenter methods are what the screen
 * calls to start loads, to check app updates and to ask about the stored user.
 */
package com.dallavan.android.ui.fragment.home;

import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.data.TProduct;
import com.dallavan.android.bean.update.AdDialog;
import com.dallavan.android.bean.update.Apk;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

import java.util.List;

public class HomeContract {

    /**
     * showUpdate takes the version and both dialog objects at once because HomePresenter reads all
     * three from one version-check response.
     */
    public interface HomeView extends MvpView {
        void showUpdate(Apk version, AdDialog adMainDialog, AdDialog adBwsjDialog);
        void showJoinNum(String totalNumber);
        void showBanners(List<ProductBannerData.BannersBean> banners);
        void showProducts(TProduct tProduct);
        void openProductDetail(int productId);
        void openChooseAge(int pendingCount);
    }

    /**
     * The type parameter lets an implementation serve any HomeView subtype while still reaching
     * the view methods above. The three boolean checks and isUserEmpty answer true when no user is
     * stored.
     */
    public interface HomePresenterContract<V extends HomeView> extends MvpPresenter<V> {
        void loadBanners();
        void loadProducts();
        void loadAppPackages();
        void loadJoinNum();
        boolean hasNoCard();
        boolean isMobileUnverified();
        boolean isIdCardUnverified();
        void checkAppVersion(String storeSource, String deviceId, String version, int code);
        void recordEvent(String eventId);
        boolean isUserEmpty();
    }
}
