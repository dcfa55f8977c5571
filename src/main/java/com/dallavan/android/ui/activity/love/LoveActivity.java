/*
 * Shows a balance and a paged list of money transactions, with buttons that open a recharge web
 * page or the give-friend screen. initViews registers on EventBus, builds the list with two header
 * rows and loads page 1 through the presenter. Pulling up for more raises page and requests the
 * next one, and the presenter answers through returnLoveData and returnOnFooterRefreshComplete. A
 * MessageEvent of type 32 or 7 resets page to 1 and reloads. page and moneyTransList are shared by
 * the load-more callback and returnLoveData.
 */
package com.dallavan.android.ui.activity.love;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;
import com.dallavan.android.bean.MoneyTrans;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.dallavan.android.ui.adpter.MoneyTransAdapter;
import com.dallavan.android.ui.base.BaseActivity;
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

public class LoveActivity extends BaseActivity implements LoveContract.LoveView {
    @Inject
    LovePresenterImpl<LoveContract.LoveView> presenter;

    @BindView(R.id.love_listview)
    NoScrollListview mLoveListview;
    @BindView(R.id.love_recharge_btn)
    Button mLoveRechargeBtn;
    @BindView(R.id.love_give_friend_btn)
    Button mLoveGiveFriendBtn;
    @BindView(R.id.love_tlrl)
    TwinklingRefreshLayout mLoveTlrl;
    private TextView headerMoneyTv;
    private MoneyTransAdapter adapter;
    /**
     * One-based number of the last page requested. onLoadMore raises it before asking, and
     * returnLoveData lowers it again when that page comes back empty.
     */
    private int page = 1;
    /**
     * The adapter is given this list. returnLoveData clears it for page 1 and appends every later
     * page.
     */
    private List<MoneyTrans> moneyTransList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_love;
    }

    private void openRechargeWebView() {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        // WebViewClientActivity reads the address from the "url" extra, built here from
        // ApiUrls.getWxBaseUrl() plus card/cards.
        intent.putExtra("url", ApiUrls.getWxBaseUrl() + "card/cards");
        startActivity(intent);
    }

    private void openGiveFriend() {
        startActivity(new Intent(this, ZtbPackageActivity.class));
    }

    private void initListView() {
        adapter = new MoneyTransAdapter(this, moneyTransList);
        // Both header views are disabled. headerMoneyTv is kept so returnLoveData can write the
        // balance into the first one.
        View headerView = LayoutInflater.from(this).inflate(R.layout.rlv_item_love_header, null, false);
        headerView.setEnabled(false);
        headerMoneyTv = (TextView) headerView.findViewById(R.id.love_header_money_tv);
        View headerMxView = LayoutInflater.from(this).inflate(R.layout.rlv_item_love_header_mx, null, false);
        headerMxView.setEnabled(false);
        // Headers are added before setAdapter because older Android versions reject ListView
        // headers added after an adapter is set. With two headers, transaction rows start at list
        // position 2.
        mLoveListview.addHeaderView(headerView);
        mLoveListview.addHeaderView(headerMxView);
        mLoveListview.setAdapter(adapter);
        // Only onLoadMore is overridden. The adapter's other refresh callbacks are left as they
        // are.
        mLoveTlrl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // For example, with page 1 shown, a pull-up sets page to 2 and fetches it through
                // refreshMoneyTrans, which shows no dialog, unlike loadMoneyTrans.
                page++;
                presenter.refreshMoneyTrans(page);
            }
        });
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectLoveActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView();
        // This first load still uses page 1, so returnLoveData replaces the list rather than
        // appending to it.
        presenter.loadMoneyTrans(page);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Both types do the same reset. Setting page back to 1 makes the reply replace the list
        // instead of being appended to it.
        if (event.getType() == 32) {
            page = 1;
            presenter.loadMoneyTrans(page);
        } else if (event.getType() == 7) {
            page = 1;
            presenter.loadMoneyTrans(page);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("爱心罐");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("爱心罐");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.love_recharge_btn)
    public void setLoveRechargeBtnClick() {
        openRechargeWebView();
    }

    @OnClick(R.id.love_give_friend_btn)
    public void setLoveGiveFriendBtnClick() {
        openGiveFriend();
    }


    @Override
    public void returnOnFooterRefreshComplete() {
        mLoveTlrl.finishLoadmore();
    }

    @Override
    public void returnLoveData(double balance, List<MoneyTrans> moneyTrans) {
        // The balance header is updated on every reply, even when the page holds no transactions.
        headerMoneyTv.setText(MoneyUtils.formatMoney(balance));
        if (moneyTransList != null && moneyTrans != null && !moneyTrans.isEmpty()) {
            if (page == 1) {
                // A first page starts the list over instead of appending to it.
                moneyTransList.clear();
            }
            moneyTransList.addAll(moneyTrans);
            adapter.setMoneyTrans(moneyTransList);
        } else {
            // An empty or missing page undoes the earlier increment. For example, if page 3 comes
            // back empty, page drops to 2 and the next pull asks for 3 again. An empty first page
            // clears the list instead.
            if (page == 1) {
                moneyTransList.clear();
                adapter.setMoneyTrans(moneyTransList);
            } else {
                page--;
            }
        }
    }
}
