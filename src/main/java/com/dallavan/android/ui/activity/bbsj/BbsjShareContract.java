/*
 * Pairs the share screen's presenter and view: the presenter fetches the step total and supplies
 * nickname, avatar URL and event tracking, and the view receives the fetched total.
 */
package com.dallavan.android.ui.activity.bbsj;

import com.dallavan.android.bean.data.StepTotalData;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class BbsjShareContract {
    public interface BbsjSharePresenterContract<V extends BbsjShareView> extends MvpPresenter<V> {

        void fetchTotalStep();

        String getUserNickname();

        void trackEvent(String event);

        String getHeadImgUrl();
    }

    public interface BbsjShareView extends MvpView {

        void returnStepTotal(StepTotalData totalData);

    }
}
