/*
 * Declares the contract between a card screen and its presenter: the presenter is bound to a
 * CardView through MvpPresenter, loads data and hands results back through the view's return
 * methods, while the two boolean checks answer at once.
 */
package com.dallavan.android.ui.activity.card;

import com.dallavan.android.bean.Card;
import com.dallavan.android.bean.RenewalRemind;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class CardContract {

    public interface CardView extends MvpView {

        void returnCardListData(List<Card> cardList);

        void returnShowWhichDialog(WhichDialog whichDialog);

        void returnRenewalRemind(RenewalRemind renewalRemind);
    }

    public interface Presenter<V extends CardView> extends MvpPresenter<V> {

        /**
         * The result arrives through returnCardListData.
         */
        void loadCardList();

        void loadDialogInfo();

        /**
         * Refreshes the stored user; the view is not called back.
         */
        void reloadUserInfo();

        /**
         * The result arrives through returnRenewalRemind.
         */
        void loadRenewalRemind();

        /**
         * Answered from the presenter's own state as a plain return value, not through a view
         * callback.
         */
        boolean isMobileUnverified();

        boolean isIdCardUnverified();
    }
}
