/*
 * Defines both sides of the custom-list screen: the view receives a page of ProductCustomList
 * items and a signal that footer loading has ended, while the presenter loads pages by number,
 * with a default or an explicit size.
 */
package com.dallavan.android.ui.activity.productdetail;

import com.dallavan.android.bean.product.ProductCustomList;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class ProductCustomListContracts {
    public interface View extends MvpView {
        void returnProductCostomListsData(List<ProductCustomList> customLists);
        void returnOnFooterRefreshComplete();
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void loadCustomListPage(int page);
        void loadCustomListPageSize(int page, int pagerSize);
    }
}
