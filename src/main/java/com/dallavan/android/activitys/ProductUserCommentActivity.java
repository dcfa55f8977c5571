/*
 * Shows the paged list of user comments for one product and lets the user post a new comment or a
 * reply. Pull-to-refresh calls onRefresh, which fetches page 1 on a background thread and passes
 * the parsed list to showComments on the UI thread. onLoadMore fetches the page held in page and
 * adds it through appendComments. Tapping reply on a row stores that comment's id in parentId,
 * which submitComment sends as parentID. A successful post, or closing the keyboard with an empty
 * box, sets parentId back to 0.
 */
package com.dallavan.android.activitys;

import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.ListViewStateFrameLayout;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
import com.dallavan.android.adapters.CommentAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Product.ProductComment;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.MultiValueMap;
import org.json.JSONObject;

@EActivity(R.layout.activity_product_user_comment)
public class ProductUserCommentActivity extends BaseActivity
        implements SoftKeyBoardStatusView.SoftKeyBoardListener, CommentAdapter.OnReplyClickListener,
        PullToRefreshLayout.OnRefreshListener {

    /**
     * Read from the intent extra with key productID and left at 0 when the extra is absent; sent
     * with the list, load-more and post requests.
     */
    @Extra("productID")
    int productId;

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.productUserCommentListView)
    ListView commentListView;

    @ViewById(R.id.productUserCommentPtrl)
    PullToRefreshLayout refreshLayout;

    @ViewById(R.id.productUserCommentContentEt)
    EditText contentEditText;

    @ViewById(R.id.productUserCommentSubmitBtn)
    ImageButton submitButton;

    @ViewById(R.id.softKeyBoardStatusView)
    SoftKeyBoardStatusView softKeyBoardStatusView;

    @ViewById(R.id.listViewDataStateLayout)
    ListViewStateFrameLayout dataStateLayout;

    private CommentAdapter commentAdapter;

    // id of the comment being replied to, 0 for a new top-level comment
    private int parentId = 0;

    /**
     * Next page for loadMoreComments to request. A successful refresh sets it to 2 and each
     * successful append adds one; failed requests leave it unchanged.
     */
    private int page = 1;

    @RestService
    ApiService commentService;

    /**
     * Rows shown in the list. Refresh clears and refills it, load-more appends to it, and after
     * each change it is passed to the adapter again with setData.
     */
    private List<ProductComment> comments = new ArrayList<>();

    @AfterViews
    void initViews() {
        // Registered so keyboard show and hide events reach onKeyboardShown and onKeyboardHidden.
        softKeyBoardStatusView.setSoftKeyBoardListener(this);
        initToolbar();
        // Starts disabled because the box is empty; onContentChanged enables it once text is
        // typed.
        submitButton.setEnabled(false);

        commentAdapter = new CommentAdapter(this);
        commentAdapter.setData(comments);
        commentAdapter.setOnReplyClickListener(this);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // hide the keyboard as soon as the user drags the list
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hideSoftInput(view);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Starts a refresh as soon as the page opens; the list is filled when onRefresh runs
        // refreshComments.
        refreshLayout.autoRefresh();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is a TextView inside the toolbar layout, so it is set directly rather than
        // through the action bar title.
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        toolbarTitle.setText(R.string.view_user_product_comment);
    }

    @TextChange(R.id.productUserCommentContentEt)
    void onContentChanged(TextView textView) {
        // Whitespace-only text also enables the button, because TextUtils.isEmpty checks only for
        // null or zero length.
        submitButton.setEnabled(!TextUtils.isEmpty(textView.getText()));
    }

    @Click({R.id.productUserCommentSubmitBtn})
    void onSubmitClick(View view) {
        switch (view.getId()) {
            case R.id.productUserCommentSubmitBtn:
                hideSoftInput(view);
                // The loading dialog opened here is closed in showSubmitResult on both the success
                // and the failure path.
                showLoadingDialog(null);
                // The text is read on the UI thread, and submitComment receives a plain String
                // before it moves to a background thread.
                submitComment(contentEditText.getText().toString());
                break;
            default:
                break;
        }
    }

    @Background
    void submitComment(String content) {
        try {
            // Both ids are sent as strings next to the raw text; parentId is read here, at send
            // time.
            MultiValueMap<String, Object> properties = new org.springframework.util.LinkedMultiValueMap<>();
            properties.set("productID", String.valueOf(productId));
            properties.set("parentID", String.valueOf(parentId));
            properties.set("content", content);
            String result = commentService.postComment(properties);
            // The body must parse as a JSON object with a boolean success. A non-JSON body or a
            // missing key throws, and the catch below reports the exception's message instead.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("success")) {
                showSubmitResult(true, null);
            } else {
                // optString gives an empty string when the server sends no message.
                showSubmitResult(false, jsonObject.optString("message"));
            }
        } catch (Exception e) {
            showSubmitResult(false, e.getLocalizedMessage());
        }
    }

    @UiThread
    void showSubmitResult(Boolean success, String message) {
        dismissLoadingDialog();
        if (success) {
            // Clearing the box also disables submit again, because the text watcher calls
            // onContentChanged. The list is not reloaded, so the new comment appears only after
            // the next refresh.
            contentEditText.setText("");
            contentEditText.setHint(R.string.say_somethings);
            parentId = 0;
            showToast("评论成功!");
        } else {
            // On failure the typed text and the reply target are kept, so the user can send again.
            showToast(message);
        }
    }

    @Background
    void refreshComments() {
        // Always asks for page 1, whatever the page field holds.
        int firstPage = 1;
        try {
            String result = commentService.getProductComments(productId, firstPage);
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("success")) {
                // Gson maps data.productcomments into ProductComment objects. A missing data or
                // productcomments key throws and is handled like a failed request.
                List<ProductComment> productComments = new Gson().fromJson(
                        jsonObject.getJSONObject("data").getJSONArray("productcomments").toString(),
                        new TypeToken<List<ProductComment>>() {
                        }.getType()
                );
                showComments(productComments);
            } else {
                // null tells showComments the request failed, so the current rows are kept.
                showComments(null);
            }
        } catch (Exception e) {
            showComments(null);
        }
    }

    @UiThread
    void showComments(List<ProductComment> comments) {
        // Old rows are dropped only after a successful result, so a failed refresh keeps them.
        if (comments != null) {
            this.comments.clear();
            this.comments.addAll(comments);
            commentAdapter.setData(this.comments);
            commentAdapter.notifyDataSetChanged();

            // Page 1 is now loaded, so the next load-more asks for page 2.
            page = 1;
            page++;
            refreshLayout.refreshFinish(0);
        } else {
            refreshLayout.refreshFinish(1);
        }

        // Runs on both paths, so the placeholder state follows the row count after every refresh.
        updateEmptyState(commentAdapter.getCount());
    }

    @Background
    void loadMoreComments() {
        try {
            // Requests the page held in page, which is 2 after a successful refresh.
            String result = commentService.getProductComments(productId, page);
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("success")) {
                List<ProductComment> productComments = new Gson().fromJson(
                        jsonObject.getJSONObject("data").getJSONArray("productcomments").toString(),
                        new TypeToken<List<ProductComment>>() {
                        }.getType()
                );
                appendComments(productComments);
            } else {
                appendComments(null);
            }
        } catch (Exception e) {
            appendComments(null);
        }
    }

    @UiThread
    void appendComments(List<ProductComment> comments) {
        if (comments != null) {
            this.comments.addAll(comments);
            commentAdapter.setData(this.comments);
            commentAdapter.notifyDataSetChanged();

            // Advanced only when the server returned a list, even an empty one. A failed load-more
            // therefore asks for the same page next time.
            page++;
            refreshLayout.loadMoreFinish(0);
            // Scrolls to the first newly added row. For example, with 20 rows before and 10 added,
            // the count is 30 and the target is position 20.
            commentListView.smoothScrollToPosition(commentAdapter.getCount() - comments.size());
        } else {
            refreshLayout.loadMoreFinish(1);
        }

        updateEmptyState(commentAdapter.getCount());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        refreshComments();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadMoreComments();
    }

    /**
     * Sets state 0 when there are rows. With no rows it sets 1 or 2, depending on the
     * application's networkAvailable flag.
     */
    private void updateEmptyState(int adapterCount) {
        if (adapterCount > 0) {
            dataStateLayout.setListViewState(0);
        } else {
            if (App_.getInstance().networkAvailable) {
                dataStateLayout.setListViewState(1);
            } else {
                dataStateLayout.setListViewState(2);
            }
        }
    }

    @Override
    public void onReplyClick(ProductComment comment) {
        // Remembers the target, so the next submit is sent as a reply; the hint shows that
        // comment's nickname through the reply_someone format string.
        parentId = comment.getId();
        contentEditText.requestFocus();
        showSoftInput(contentEditText);
        contentEditText.setHint(String.format(getString(R.string.reply_someone), comment.getNickname()));
    }

    @Override
    public void onSizeChange(int w, int h, int oldw, int oldh) {

    }

    @Override
    public void onKeyboardShown(int height) {
        // handleMessage has no case for what 0, so showing the keyboard takes its default branch
        // and changes nothing.
        Message message = new Message();
        message.what = 0;
        message.obj = height;
        handleMessage(message);
    }

    @Override
    public void onKeyboardHidden(int height) {
        Message message = new Message();
        // what 1 lets handleMessage drop a pending reply when the box is still empty.
        message.what = 1;
        handleMessage(message);
    }

    @UiThread
    void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // keyboard closed with nothing typed: stop replying to a comment
                if (TextUtils.isEmpty(contentEditText.getText())) {
                    contentEditText.setHint(R.string.say_somethings);
                    parentId = 0;
                }
                break;
            default:
                break;
        }
    }
}
