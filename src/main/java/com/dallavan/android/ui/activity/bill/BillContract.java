/*
 * Pairs the callbacks the bill screen implements with the calls it makes on its presenter. There
 * are load and load-more requests, with and without a card id, and each successful request ends in
 * the view's return callbacks.
 */
package com.dallavan.android.ui.activity.bill;

import com.dallavan.android.bean.MyBillBean;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class BillContract {
    public interface BillView extends MvpView {
        void returnBillList(List<MyBillBean> list);
        void returnBillMoreList(List<MyBillBean> list);
        void returnOnFooterRefreshComplete();
    }

    public interface BillPresenterContract<V extends BillView> extends MvpPresenter<V> {
        void loadBills(int pageNum);
        void loadMoreBills(int pageNum);

        void loadMoreCardBills(String cardId, int pageNum);

        void loadCardBills(String cardId, int pageNum);
    }
}
