/*
 * Shows a paged list of messages and acts on the one the user taps. The injected presenter loads
 * pages into the messages list, which the adapter also shows. Pulling up for more raises page and
 * requests the next page without a dialog, and replies come back through returnMessageData and
 * returnOnFooterRefreshComplete. Tapping an item asks the presenter for its detail, and the reply
 * in returnMessageById chooses a destination by the message's go type. Two EventBus codes reset
 * paging and reload from page one.
 */
package com.dallavan.android.ui.activity.message;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;
import com.dallavan.android.bean.Message;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.adpter.MessageAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

public class MessageActivity extends BaseActivity implements MessageAdapter.OnItemClickListener, MessageContract.MessageView {
    @Inject
    MessagePresenterImpl<MessageContract.MessageView> presenter;
    @BindView(R.id.message_rlv)
    NoScrollListview mMessageRlv;
    @BindView(R.id.message_tlrl)
    TwinklingRefreshLayout mMessageTlrl;
    private MessageAdapter adapter;
    /**
     * Number of the last page requested, starting at 1. It is raised before a load-more request
     * and lowered again when that page comes back empty.
     */
    private int page = 1;
    /**
     * The activity owns this single list and passes it to the adapter. Each update appends to it
     * or clears it, then passes the same list back through setMessages.
     */
    private List<Message> messages = new ArrayList<>();

    /**
     * Runs before the first load in initViews, so the adapter exists when replies arrive.
     */
    private void initListeners() {
        adapter = new MessageAdapter(messages, this);
        mMessageRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mMessageTlrl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: with page 1 shown, pulling up requests page 2. If page 2 comes back
                // empty, returnMessageData sets page back to 1.
                page++;
                presenter.loadMessagesSilently(page);
            }
        });
    }

    /**
     * Hides the toolbar image and shows a two-tab header. Tab clicks only recolour the labels,
     * animate the underline and flip isLeftSelected.
     */
    private void initToolbarTabs() {
        getImageView().setVisibility(View.GONE);
        getToolbarPlanRechargeRl().setVisibility(View.VISIBLE);
        getToolbarPlanRechargeLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching away from the right tab. The underline slides from 95dp
                // back to 0 while its horizontal scale shrinks from 1.7 to 1, over 250 ms.
                if (!isLeftSelected) {
                    getToolbarPlanRechargeRightTv().setTextColor(getResources().getColor(R.color.textColor_DDDDDD));
                    getToolbarPlanRechargeLeftTv().setTextColor(getResources().getColor(R.color.white));
                    ObjectAnimator leftLineMoveAnim = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "translationX",
                            MoneyUtils.dp2px(MessageActivity.this, 95.0f), 0);
                    ObjectAnimator lineShaping = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "scaleX", 1.7f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(250);
                    animatorSet.play(leftLineMoveAnim).with(lineShaping);
                    animatorSet.start();
                    isLeftSelected = !isLeftSelected;
                }
            }
        });
        getToolbarPlanRechargeRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLeftSelected) {
                    getToolbarPlanRechargeLeftTv().setTextColor(getResources().getColor(R.color.textColor_DDDDDD));
                    getToolbarPlanRechargeRightTv().setTextColor(getResources().getColor(R.color.white));
                    ObjectAnimator rightLineMoveAnim = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "translationX",
                            0, MoneyUtils.dp2px(MessageActivity.this, 95.0f));
                    ObjectAnimator lineShaping = ObjectAnimator.ofFloat(getToolbarPlanRechargeUnderLine(), "scaleX", 1.7f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(250);
                    animatorSet.play(rightLineMoveAnim).with(lineShaping);
                    animatorSet.start();
                    isLeftSelected = !isLeftSelected;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectMessageActivity(this);
        // Must follow the injection call, because presenter stays null until the component fills
        // it.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The isRegistered check stops a repeated initViews from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initListeners();
        // Relies on initInjector having set presenter already. Loads page 1 with the full-screen
        // dialog.
        presenter.loadMessages(page);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        // Reads the tapped item by position from the adapter's own list.
        presenter.loadMessageDetail(adapter.getMessages().get(position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Codes 34 and 7 both clear the list, reset page to 1 and reload with the full-screen
        // dialog. Any other code is ignored.
        if (event.getCode() == 34) {
            page = 1;
            messages.clear();
            adapter.setMessages(messages);
            presenter.loadMessages(page);
        } else if (event.getCode() == 7) {
            page = 1;
            messages.clear();
            adapter.setMessages(messages);
            presenter.loadMessages(page);
        }
    }

    /**
     * True while the left tab is selected, which is the starting state. Each tab handler flips it
     * only when it actually switches tabs.
     */
    private boolean isLeftSelected = true;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息中心");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("消息中心");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnMessageById(Message message) {
        // Go type 3 opens coupons and 5 closes this screen. Types 0 and 1 open the web view at the
        // web base URL plus the message's url, and 4 opens the share page with a title. Any other
        // value does nothing.
        switch (message.getGoType()) {
            case 3://优惠券
                Intent couponIntent = new Intent(this, CouponActivity.class);
                startActivity(couponIntent);
                break;
            case 5:
                finish();
                break;
            case 1:
                Intent helpIntent = new Intent(MessageActivity.this, WebViewClientActivity.class);
                helpIntent.putExtra("url", ApiUrls.getWxBaseUrl() + message.getUrl());
                startActivity(helpIntent);
                break;
            case 0:
                Intent newbieIntent = new Intent(MessageActivity.this, WebViewClientActivity.class);
                newbieIntent.putExtra("url", ApiUrls.getWxBaseUrl() + message.getUrl());
                startActivity(newbieIntent);
                break;
            case 4: //邀请好友分享
                Intent shareIntent = new Intent(MessageActivity.this, WebViewClientActivity.class);
                shareIntent.putExtra("title", "邀请有礼");
                shareIntent.putExtra("url", AppConfig.USER_SHARE_URL);
                startActivity(shareIntent);
                break;
        }
    }

    @Override
    public void returnMessageData(List<Message> data) {
        // Non-empty data is appended. Null or empty data undoes the page bump: if page 3 comes
        // back empty, page drops to 2, so the next load-more asks for 3 again.
        if (data != null && !data.isEmpty()) {
            messages.addAll(data);
            adapter.setMessages(messages);
        } else page--;
    }

    @Override
    public void returnOnFooterRefreshComplete() {
        // Ends the load-more footer state. The presenter calls this after each successful page
        // reply.
        mMessageTlrl.finishLoadmore();
    }
}
