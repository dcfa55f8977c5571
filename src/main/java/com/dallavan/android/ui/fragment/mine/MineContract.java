/*
 * Declares both halves of the profile screen's model-view-presenter pair. The view methods show
 * the user, banners, medals, renewal reminders and an uploaded header image. The presenter methods
 * start those loads, upload the image, or answer questions about the stored user.
 */
package com.dallavan.android.ui.fragment.mine;

import com.dallavan.android.bean.RenewalRemind;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.mine.MedalsBean;
import com.dallavan.android.ui.base.MvpView;
import com.dallavan.android.ui.base.MvpPresenter;

import java.util.List;

public class MineContract {

    /**
     * returnHeaderImg receives the string MinePresenter reads from the upload response's message,
     * not the local path given to uploadHeadImage.
     */
    public interface MineView extends MvpView {
        void showBanners(List<ProductBannerData.BannersBean> banners);
        void showNoData();
        void showUser(User user);
        void openRegisterPhotoActivity();
        void showMedals(MedalsBean medalsBean);
        void showRenewalRemind(RenewalRemind renewalRemind);
        void returnHeaderImg(String filePath);
    }

    /**
     * In MinePresenter, loadUserInfo and refreshUserInfo hit the same endpoint and differ only in
     * dialog mode. getRedPackAmount returns 0 when no user is stored.
     */
    public interface MinePresenterContract<V extends MineView> extends MvpPresenter<V> {
        void loadUserInfo();
        void refreshUserInfo();
        void loadEmergencyContact();
        void loadBanners();
        void loadMedals();
        void loadRenewalRemind();
        double getRedPackAmount();
        boolean isUserEmpty();
        void uploadHeadImage(String path);
        boolean hasNoCard();
        boolean isMobileUnverified();
        boolean isIdCardUnverified();
        void recordEvent(String eventId);
    }
}
