/*
 * Screen that shows the piggy bank balance in a list header and its money transactions below it,
 * loaded page by page from the REST client. Pull-to-refresh calls loadFirstPage, which always
 * requests page 1 on a background thread and hands the parsed result to onFirstPageLoaded on the
 * UI thread. Pulling up calls loadNextPage, which requests the current pageNumber and appends the
 * rows through onNextPageLoaded. pageNumber is shared by both paths and advances only after a page
 * has loaded. The header buttons either close the screen and post an event, or open the package
 * list.
 */
package com.dallavan.android.activitys;

import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.adapters.PiggyBankAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.PiggyBankData;
import com.dallavan.android.event.EventMessage;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@EActivity(R.layout.activity_piggy_bank)
public class PiggyBankActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @RestService
    ApiService restClient;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.piggyBankListView)
    ListView piggyBankListView;

    @ViewById(R.id.piggyBankPtrl)
    PullToRefreshLayout pullToRefreshLayout;

    private PiggyBankAdapter piggyBankAdapter;

    /**
     * The next page to request. After a refresh it is 2, and each appended page adds one.
     */
    private int pageNumber = 1;

    @AfterViews
    void setupViews() {
        setupToolbar();
        piggyBankAdapter = new PiggyBankAdapter(this);
        piggyBankAdapter.setList(new ArrayList());
        // The header is added before setAdapter and cannot be selected. The balance text and
        // buttons inside it are found later through the list view.
        piggyBankListView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_piggy_bank_header, null), null, false);
        piggyBankListView.setAdapter(piggyBankAdapter);
        pullToRefreshLayout.setOnRefreshListener(this);
        pullToRefreshLayout.autoRefresh();
    }

    private void setupToolbar() {
        setToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        toolbarTitle.setText(R.string.piggy_bank);
    }

    private void showBalance(PiggyBankData piggyBank) {
        // The balance_money format receives the balance. The span below covers only the final
        // character; for a 7-character string it spans [6, 7).
        String str = String.format(getString(R.string.balance_money), piggyBank.getBalance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // smaller text for the trailing unit character
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView balanceTextView = (TextView) piggyBankListView.findViewById(R.id.piggyBankHeaderBalanceTv);
        balanceTextView.setText(spannableStringBuilder);
        // Listeners are set again on each successful refresh, replacing the earlier ones.
        piggyBankListView.findViewById(R.id.piggyBankHeaderBuyCardBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Closes this screen and posts event 25 for a subscriber elsewhere to handle.
                EventBus.getDefault().post(new EventMessage(25));
            }
        });
        piggyBankListView.findViewById(R.id.piggyBankHeaderSendCardBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectAllPackageListActivity_.intentBuilder(PiggyBankActivity.this).start();
            }
        });
    }

    @Background
    void loadFirstPage() {
        // A refresh always asks for page 1; paging restarts only once it has loaded.
        int firstPage = 1;
        try {
            String piggyBankJson = restClient.getPiggyBank(firstPage);
            // The response must be a JSON object with a boolean success field. A false flag, a
            // missing field, or any parse or network error all lead to onFirstPageLoaded(null).
            JSONObject jsonObject = new JSONObject(piggyBankJson);
            if (jsonObject.getBoolean("success")) {
                // Only the data object is serialized again and mapped to PiggyBankData with Gson.
                PiggyBankData piggyBank = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), PiggyBankData.class);
                onFirstPageLoaded(piggyBank);
            } else {
                onFirstPageLoaded(null);
            }
        } catch (Exception e) {
            onFirstPageLoaded(null);
        }
    }

    @UiThread
    void onFirstPageLoaded(PiggyBankData piggyBank) {
        dismissLoadingDialog();
        // On null, the balance, the rows and the page counter stay as they were, and the refresh
        // ends with status 1.
        if (piggyBank != null) {
            showBalance(piggyBank);
            // A null transaction list keeps the old rows, but the new balance is still shown and
            // paging is still reset.
            if (piggyBank.getMoneyTranses() != null) {
                piggyBankAdapter.getList().clear();
                piggyBankAdapter.getList().addAll(piggyBank.getMoneyTranses());
                piggyBankAdapter.notifyDataSetChanged();
            }
            // Paging is reset only once page 1 has arrived: the counter is set to 1 and then
            // incremented to 2, so the next load-more asks for page 2.
            pageNumber = 1;
            pageNumber++;
            pullToRefreshLayout.refreshFinish(0);
        } else {
            pullToRefreshLayout.refreshFinish(1);
        }
    }

    @Background
    void loadNextPage() {
        try {
            // Uses the shared counter. For example, after one refresh and one appended page, this
            // requests page 3.
            String piggyBankJson = restClient.getPiggyBank(pageNumber);
            JSONObject jsonObject = new JSONObject(piggyBankJson);
            if (jsonObject.getBoolean("success")) {
                PiggyBankData piggyBank = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), PiggyBankData.class);
                onNextPageLoaded(piggyBank);
            } else {
                onNextPageLoaded(null);
            }
        } catch (Exception e) {
            onNextPageLoaded(null);
        }
    }

    @UiThread
    void onNextPageLoaded(PiggyBankData piggyBank) {
        dismissLoadingDialog();
        // A failed request or a null transaction list leaves pageNumber unchanged, so the next
        // pull asks for the same page again.
        if (piggyBank != null && piggyBank.getMoneyTranses() != null) {
            piggyBankAdapter.getList().addAll(piggyBank.getMoneyTranses());
            piggyBankAdapter.notifyDataSetChanged();
            // With 10 rows before and 10 added, getCount is 20 and the target is 20 - 10 = 10.
            // This is a list view position, and list view positions count the header row as 0.
            piggyBankListView.smoothScrollToPosition(piggyBankAdapter.getCount() - piggyBank.getMoneyTranses().size());
            pageNumber++;
            pullToRefreshLayout.loadmoreFinish(0);
        } else {
            pullToRefreshLayout.loadmoreFinish(1);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Both pull directions start background work and return at once. The loaded callbacks end
        // the matching indicator.
        loadFirstPage();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadNextPage();
    }
}
