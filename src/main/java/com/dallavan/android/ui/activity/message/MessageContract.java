/*
 * Pairs the presenter and view interfaces for the message screen. The presenter loads message
 * pages, with or without a dialog, and a message's detail. The view receives the pages, the
 * footer-complete signal and the message to act on.
 */
package com.dallavan.android.ui.activity.message;

import com.dallavan.android.bean.Message;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class MessageContract {

    public interface MessagePresenter<V extends MessageView> extends MvpPresenter<V> {

        void loadMessageDetail(Message message);

        void loadMessages(int page);

        void loadMessagesSilently(int page);
    }

    public interface MessageView extends MvpView {

        void returnMessageById(Message message);

        void returnMessageData(List<Message> list);

        void returnOnFooterRefreshComplete();
    }
}
