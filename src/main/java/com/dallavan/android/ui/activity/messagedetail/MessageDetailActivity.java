/*
 * Message detail screen that binds a title, list, scroll view and refresh layout from
 * activity_messagedetail and ties an injected presenter to itself for its lifetime. initInjector
 * fills the presenter field through the activity component and then attaches this view. onDestroy
 * detaches it again. Views are bound with ButterKnife after the base onCreate.
 */
package com.dallavan.android.ui.activity.messagedetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;
import com.dallavan.android.ui.base.BaseActivity;

import javax.inject.Inject;

public class MessageDetailActivity extends BaseActivity implements MessageDetailContract.View {
    @BindView(R.id.messagedetail_title_tv)
    TextView mMessagedetailTitleTv;
    @BindView(R.id.messagedetail_rlv)
    RecyclerView mMessagedetailRlv;
    @BindView(R.id.messagedetail_scroll)
    ScrollView mMessagedetailScroll;
    @Inject
    MessageDetailPresenterImpl<MessageDetailContract.View> presenter;
    @BindView(R.id.messagedetail_tlrl)
    TwinklingRefreshLayout mMessagedetailTlrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initInjector() {
        getActivityComponent().injectMessageDetailActivity(this);
        // Attaching must follow injection, since presenter stays null until
        // injectMessageDetailActivity fills it.
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four @BindView fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initInjector.
        presenter.detachView();
    }
}
