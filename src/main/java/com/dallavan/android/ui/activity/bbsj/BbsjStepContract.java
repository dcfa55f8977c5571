/*
 * Declares the step screen's presenter and view. The presenter fetches totals and step info, posts
 * a step count for a date, and reads or deletes stored step records. The view receives totals,
 * info, the record list returned after a post, and a load-finished signal.
 */
package com.dallavan.android.ui.activity.bbsj;

import com.dallavan.android.bean.bbsj.ReCordInfo;
import com.dallavan.android.bean.data.StepInfoData;
import com.dallavan.android.bean.data.StepTotalData;
import com.dallavan.android.step.model.StepRecord;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class BbsjStepContract {
    public interface BbsjStepPresenterContract<V extends BbsjStepView> extends MvpPresenter<V> {

        void fetchTotalStep();

        void fetchStepInfo();

        boolean isUserLoggedOut();

        void addStep(String count, String date);

        boolean deleteRecord(StepRecord record);

        List<StepRecord> loadTodayRecords();
    }

    public interface BbsjStepView extends MvpView {
        void returnStepTotal(StepTotalData totalData);

        void returnStepInfo(StepInfoData stepInfoData);

        void returnRecordList(List<ReCordInfo> record);

        void onLoadFinished();

    }
}
