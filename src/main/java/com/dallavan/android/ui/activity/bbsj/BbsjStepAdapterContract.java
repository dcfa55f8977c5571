/*
 * Pairs the step-settings presenter, which loads a phone list for a device code, with the view
 * that receives that list.
 */
package com.dallavan.android.ui.activity.bbsj;

import com.dallavan.android.bean.data.StepPhoneData;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class BbsjStepAdapterContract {
    public interface BbsjStepAdapterPresenterContract<V extends BbsjStepAdapterView> extends MvpPresenter<V> {
        void loadPhoneList(String deviceCode);
    }

    public interface BbsjStepAdapterView extends MvpView {
        void returnStepPhoneList(List<StepPhoneData> phoneList);
    }
}
