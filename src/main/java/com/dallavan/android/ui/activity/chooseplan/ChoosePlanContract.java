/*
 * Pairs the plan-choosing view, which receives a list of ChoosePlan items, with the presenter that
 * requests that list for a given person id.
 */
package com.dallavan.android.ui.activity.chooseplan;

import com.dallavan.android.bean.people.ChoosePlan;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class ChoosePlanContract {


    public interface ChoosePlanView extends MvpView {

        //返回计划列表数据给view层
        void returnChoosePlanListData(List<ChoosePlan> choosePlans);
    }

    public interface ChoosePlanPresenter<V extends ChoosePlanView> extends MvpPresenter<V> {
        //请求对应peopleid的product列表
        void requestPlanList(int peopleId);
    }
}
