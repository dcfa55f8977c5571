/*
 * Lists the user's cards in a pull-to-refresh list below a fixed header and opens a card's detail
 * screen on tap. A refresh calls onRefresh, which fetches card JSON in the background and parses
 * it with Gson. The list, or null on failure, goes to showCards on the UI thread, which updates
 * the adapter, finishes the refresh and picks the empty-state view. While the view exists the
 * fragment listens on the default EventBus, refreshing on code 23.
 */
package com.dallavan.android.activitys.fragments.cards;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.CardDetailActivity_;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.adapters.CardListAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Card.Card;
import com.dallavan.android.event.EventMessage;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@EFragment(R.layout.fragment_my_card_tab)
public class MyCardTabFragment extends Fragment implements PullToRefreshLayout.OnRefreshListener {
    @RestService
    ApiService restClient;

    public static MyCardTabFragment newInstance() {
        MyCardTabFragment f = new MyCardTabFragment_();
        return f;
    }

    @ViewById(R.id.myCardListView)
    ListView cardListView;

    @ViewById(R.id.myCardListPtrl)
    PullToRefreshLayout refreshLayout;

    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout stateLayout;

    private CardListAdapter adapter;

    @AfterViews
    void setupViews() {
        // setupViews runs for each new view, and EventBus rejects a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new CardListAdapter(getActivity());
        adapter.setItems(new ArrayList<Card>());
        // The header is added before setAdapter and is not selectable, so header taps never reach
        // onCardClicked.
        cardListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.list_my_card_header, null), null, false);
        cardListView.setAdapter(adapter);
        // The listener must be set before autoRefresh, since onRefresh is the only caller of
        // fetchCards.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @ItemClick(R.id.myCardListView)
    void onCardClicked(Card card) {
        CardDetailActivity_
                .intent(MyCardTabFragment.this.getActivity())
                .extra("cardID", card.getID())
                .start();
    }

    @Background
    void fetchCards() {
        try {
            // The body must look like {"success": true, "data": {"cards": [...]}}. Any other
            // outcome, including a thrown exception, shows null.
            String response = this.restClient.getCards();
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("success") == true) {
                List<Card> cards = new Gson().fromJson(object.getJSONObject("data").getJSONArray("cards").toString(), new TypeToken<List<Card>>() {
                }.getType());
                showCards(cards);
            } else {
                showCards(null);
            }
        } catch (Exception e) {
            showCards(null);
        }
    }

    @UiThread
    void showCards(List<Card> cards) {
        // A result that arrives after onDestroyView finds the view fields null and is dropped.
        if (refreshLayout == null) {
            return;
        }
        if (cards != null) {
            adapter.setItems(cards);
            adapter.notifyDataSetChanged();
            refreshLayout.refreshFinish(0);
        } else {
            // On failure the earlier items stay; only the refresh code differs.
            refreshLayout.refreshFinish(1);
        }
        updateEmptyState(adapter.getCount());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fetchCards();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    private void updateEmptyState(int count) {
        // Example: no cards while signed in gives state 1 with an action labelled by
        // select_product; no cards while signed out gives state 2.
        if (count > 0) {
            stateLayout.setListViewState(0);
        } else {
            boolean signedIn = App_.getInstance().signedIn;
            if (signedIn == false) {
                stateLayout.setListViewState(2);
            } else {
                stateLayout.setListViewStateWithAction(1, getString(R.string.select_product), new ListViewStateFrameLayout.ActionClickListener() {
                    @Override
                    public void onActionClick() {
                        // Code 25 goes to every subscriber on the default bus; this fragment
                        // itself reacts only to 23.
                        EventBus.getDefault().post(new EventMessage(25));
                    }
                });
            }
        }
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 23:
                if (refreshLayout != null) refreshLayout.autoRefresh();
                break;
        }
    }
}
