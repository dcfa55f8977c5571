/*
 * MVP contract for adding and editing a person: the presenter sends add, update, delete and
 * information requests, and the view receives one of three success callbacks.
 */
package com.dallavan.android.ui.activity.addpeople;

import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class AddPeopleContract {
    public interface View extends MvpView{
        void returnUpdatePeopleSuccess();

        /**
         * peopleId is the id the server returned for the newly added person.
         */
        void improveIdCardInfoSuccess(int peopleId);

        void perfectInformationSuccess();
    }

    /**
     * Generic over the view type, so a presenter can be bound to any View subtype.
     */
    public interface Presenter<V extends AddPeopleContract.View> extends MvpPresenter<V> {
        void updatePeople(int id, String name, int relationship, String idCard);

        void deletePeople(int id);

        void addPeople(String name, int relationship, String idCard);

        void updateRelationship(int id, int relationship);

        void perfectInformation(String name, String mobileNumber, String idCard, int relationship, String address);

        void updateIdCard(int id, int relationship, String idCard);
    }
}
