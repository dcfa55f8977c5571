/*
 * Pairs the card detail presenter with its view: on success each presenter call answers through
 * one view callback, showWhichDialog through returnShowWhichDialog, loadAnnualDetail through
 * returnAnnualDetail and loadCardDetail through returnCardDetailData.
 */
package com.dallavan.android.ui.activity.carddetail;

import com.dallavan.android.bean.Card;
import com.dallavan.android.bean.CardDetail;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class CardDetailContract {

    public interface CardDetailPresenter<V extends CardDetailView> extends MvpPresenter<V> {
        void showWhichDialog(Card cardData);

        void loadAnnualDetail(int prodctId);

        void loadCardDetail(String carId);
    }

    public interface CardDetailView extends MvpView {

        void returnShowWhichDialog(WhichDialog dialogData);

        void returnAnnualDetail(String pdfUrl);

        void returnCardDetailData(CardDetail data);
    }
}
