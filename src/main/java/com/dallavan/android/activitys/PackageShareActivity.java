/*
 * Shows the share details of one package, chosen by the packageID extra, in an expandable list
 * with a header, and offers sharing and a piggy-bank link. init hides the list, shows a loading
 * dialog and starts loadData in the background. loadData maps the data object onto
 * PackageExtraData with Gson and hands it, or null, to showData on the UI thread. showData fills
 * the header through bindHeader, gives the data to the adapter and expands every group. The
 * adapter calls back into onShareTypeSelected and onPiggyBankClick. Shares go through the umeng
 * social library's ShareAction, each outcome appears as a toast, and onActivityResult passes
 * results on to UMShareAPI.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.ShareToTypeLayout;
import com.dallavan.android.adapters.PackageShareAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.Package.PackageExtraData;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_package_share)
public class PackageShareActivity extends BaseActivity implements ShareToTypeLayout.ShareTypeListener,
        PackageShareAdapter.PackageShareAdapterListener {

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;

    @ViewById(R.id.packageShareListView)
    ExpandableListView shareListView;

    /**
     * Passed to getPackageShareInfo. If the extra is missing, the field keeps the int default of
     * 0.
     */
    @Extra("packageID")
    int packageId;


    @RestService
    ApiService api;

    private PackageShareAdapter adapter;
    private DecimalFormat decimalFormat = new DecimalFormat("###,##0.##");

    @AfterViews
    void init() {

        initToolbar();

        adapter = new PackageShareAdapter(this);
        // The adapter starts without data, and the cast on null picks which setData overload is
        // called.
        adapter.setData((PackageExtraData) null);
        // The casts pick the interface-typed setters. This activity implements both listener
        // types, so it receives share and piggy-bank callbacks.
        adapter.setShareTypeListener((ShareToTypeLayout.ShareTypeListener) this);
        adapter.setPackageShareAdapterListener((PackageShareAdapter.PackageShareAdapterListener) this);
        // The header is marked non-selectable and added before setAdapter. bindHeader later finds
        // its views through the list.
        shareListView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_package_share_header, null), null, false);
        shareListView.setAdapter(adapter);

        // A null indicator hides the expand and collapse arrow, which suits groups that can never
        // collapse.
        shareListView.setGroupIndicator(null);
        // groups stay expanded; clicks on group headers are consumed
        shareListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so a tap on a group header cannot collapse
                // the groups that showData expanded.
                return true;
            }
        });
        // The list stays hidden until bindHeader makes it visible. After a failed load, only the
        // dialog is dismissed and the list stays hidden.
        shareListView.setVisibility(View.GONE);

        showLoadingDialog(null);
        loadData();
    }

    private void initToolbar() {

        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.share_package_to_friends);
    }

    /**
     * Makes the list visible and fills the header image and texts from the gift package of the
     * loaded data.
     */
    private void bindHeader(PackageExtraData data) {

        shareListView.setVisibility(View.VISIBLE);

        Picasso.with(this).load(data.getGiftPackage().getImgURL()).placeholder(R.mipmap.default_package)
                .into(((ImageView) shareListView.findViewById(R.id.listPackageShareHeaderImageIv)));

        String title = String.format(getString(R.string.package_cell_product_title), data.getGiftPackage().getProductName());
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // Colours the first N characters of the title, where N is the product name's length, and
        // sets the rest to 13 dip. For example, a 3-character name in a 10-character title colours
        // characters 0 to 2 and resizes characters 3 to 9.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0,
                data.getGiftPackage().getProductName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(13, true),
                data.getGiftPackage().getProductName().length(),
                title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) shareListView.findViewById(R.id.listPackageShareHeaderNameTv)).setText(builder);

        ((TextView) shareListView.findViewById(R.id.listPackageShareHeaderDescTv))
                .setText(data.getGiftPackage().getProductDes());
        ((TextView) shareListView.findViewById(R.id.listPackageShareHeaderTakeNumTv))
                .setText(String.format(getString(R.string.package_cell_count_desc),
                        data.getGiftPackage().getTakenNum(), data.getGiftPackage().getTotalNum()));
        ((TextView) shareListView.findViewById(R.id.listPackageShareHeaderTotalMoneyTv))
                .setText(String.format(getString(R.string.package_cell_money_desc), data.getGiftPackage().getTotalAmt()));
    }

    @Background
    void loadData() {

        try {
            String jsonStr = api.getPackageShareInfo(packageId);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.getBoolean("success")) {
                Gson gson = new Gson();
                // Unlike the received-package list, the whole data object maps onto a single
                // PackageExtraData.
                PackageExtraData packageExtra = gson.fromJson(jsonObject.getJSONObject("data").toString(), PackageExtraData.class);
                showData(packageExtra);
            } else {
                showData((PackageExtraData) null);
            }
        } catch (Exception e) {
            showData((PackageExtraData) null);
        }
    }

    @UiThread
    void showData(PackageExtraData extraData) {

        dismissLoadingDialog();
        // A null result leaves the adapter without data and the list hidden.
        if (extraData != null) {

            bindHeader(extraData);
            adapter.setData(extraData);
            adapter.notifyDataSetChanged();

            // Expanding runs after notifyDataSetChanged so that getGroupCount reflects the new
            // data, and every group then opens.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                shareListView.expandGroup(i);
            }
        }
    }

    @Override
    public void onShareTypeSelected(int type) {

        UMImage image;
        // Types 0, 1 and 2 send the same image, title, text and link and differ only in the
        // SHARE_MEDIA platform. Any other value sends only the share text by SMS.
        switch (type) {
            case 0:
                image = new UMImage(this, adapter.getData().getShare().getShareWXImgURL());
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new ShareResultListener())
                        .withTitle(adapter.getData().getShare().getShareWXTitle())
                        .withText(adapter.getData().getShare().getShareWXContent())
                        .withTargetUrl(adapter.getData().getShare().getShareWXURL())
                        .withMedia(image)
                        .share();
                break;
            case 1:
                image = new UMImage(this, adapter.getData().getShare().getShareWXImgURL());
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new ShareResultListener())
                        .withTitle(adapter.getData().getShare().getShareWXTitle())
                        .withText(adapter.getData().getShare().getShareWXContent())
                        .withTargetUrl(adapter.getData().getShare().getShareWXURL())
                        .withMedia(image)
                        .share();
                break;
            case 2:
                image = new UMImage(this, adapter.getData().getShare().getShareWXImgURL());
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(new ShareResultListener())
                        .withTitle(adapter.getData().getShare().getShareWXTitle())
                        .withText(adapter.getData().getShare().getShareWXContent())
                        .withTargetUrl(adapter.getData().getShare().getShareWXURL())
                        .withMedia(image)
                        .share();
                break;
            default:
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.SMS)
                        .setCallback(new ShareResultListener())
                        .withText(adapter.getData().getShare().getShareText())
                        .share();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share library so it can finish shares that came back
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a toast for each share outcome, naming the platform by its enum name.
     */
    private class ShareResultListener implements UMShareListener {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享到:" + platform.name() + " 成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享到:" + platform.name() + " error");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享到:" + platform.name() + " cancel");
        }
    }

    @Override
    public void onPiggyBankClick() {

        // Opens the piggy-bank screen when the adapter reports that click.
        PiggyBankActivity_.intentBuilder(this).start();
    }
}
