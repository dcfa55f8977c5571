/*
 * Holds the interfaces between LoveActivity and LovePresenterImpl. The presenter loads a numbered
 * page, and the view receives the balance with that page, then a load-finished signal.
 */
package com.dallavan.android.ui.activity.love;

import com.dallavan.android.bean.MoneyTrans;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class LoveContract {


    public interface LoveView extends MvpView {

        void returnOnFooterRefreshComplete();

        void returnLoveData(double balance, List<MoneyTrans> moneyTrans);
    }

    public interface LovePresenter<V extends LoveView> extends MvpPresenter<V> {

        void loadMoneyTrans(int page);

        void refreshMoneyTrans(int page);
    }
}
