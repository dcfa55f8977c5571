/*
 * Binds the home screen's list of Product rows to eight row layouts, choosing both the layout and
 * the binding code from each product's item type. The header row shows donation totals held in
 * adapter fields, plus an image banner whose taps open a web page and report a tracking flag. The
 * horizontal menu row reports taps through TabSelectListener and swaps its left and right
 * indicator labels as the list scrolls. setTotalPeople and setDonationStats update the header
 * fields and then ask the list to redraw.
 */
package com.dallavan.android.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.product.Product;
import com.dallavan.android.menu.MenuItem;
import com.dallavan.android.ui.activity.webview.AndroidWebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.adpter.HorRlvAdapter;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.banner.Banner;
import com.dallavan.android.widget.banner.Transformer;
import com.dallavan.android.widget.banner.listener.OnBannerListener;
import com.dallavan.android.widget.banner.loader.ImageLoader;
import com.dallavan.android.widget.dancenumber.AnimationNumView;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<Product, BaseViewHolder> {
    /**
     * Starts as "0" so the header shows a number before setTotalPeople is called. The two donation
     * fields start null, and their views keep the layout's default text until they are set.
     */
    private String totalPeople = "0";
    private String donationMoney;
    private String donationPeople;
    /**
     * Optional: when it is null, banner taps still open the web page but report no flag.
     */
    private BannerClickListener bannerClickListener;

    private TabSelectListener tabSelectListener;

    /**
     * Registers one layout per item type. convert switches on the same constants, so a new row
     * type needs both an entry here and a case there.
     */
    public HomeAdapter(List<Product> data) {
        super(data);

        addItemType(Product.PRODUCTHEADER, R.layout.home_item_header_banner);
        addItemType(Product.PRODUCTTITLE, R.layout.home_item_title);
        addItemType(Product.PRODUCTCENTER, R.layout.home_item_center);
        addItemType(Product.PRODUCTHRIZONTALRLV, R.layout.home_item_horizontal_rlv);
        addItemType(Product.PRODUCTLIST1, R.layout.home_item_list1);
        addItemType(Product.PRODUCTLIST2, R.layout.home_item_list2);
        addItemType(Product.PRODUCTBOTTOM, R.layout.home_item_bottom);
        addItemType(Product.PRODUCTDIVIDER, R.layout.home_item_divider);

    }


    /**
     * Fills one recycled row. Each case reads its content from a different bean on the item
     * (banner list, special, main, extra or custom bean), so a row of a given type assumes that
     * bean is non-null.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Product item) {
        switch (item.getItemType()) {
            case Product.PRODUCTHEADER:


                //捐赠人数和钱数配置
                AnimationNumView peopleNumAnumView = helper.getView(R.id.home_item_header_total_people_an);//捐赠总人数
                // The total is written without checking for emptiness, so whatever setTotalPeople
                // stored is passed to the view.
                peopleNumAnumView.setStaticText(totalPeople);
                if (!TextUtils.isEmpty(totalPeople)) {
                    peopleNumAnumView.setStaticText(totalPeople);
                }
                AnimationNumView moneyNumAnumView = helper.getView(R.id.home_item_header_donation_money_an);//累计捐赠
                // Skipped until setDonationStats supplies non-empty text. The 2 is passed to the
                // view as given.
                if (!TextUtils.isEmpty(donationMoney)) {
                    moneyNumAnumView.setStaticTextWithoutSpan(donationMoney, 2);
                }
                if (!TextUtils.isEmpty(donationPeople)) {
                    // The count fills the placeholder of the donation_num string, e.g. "35" is
                    // inserted into that sentence.
                    helper.setText(R.id.home_item_header_donation_people_tv, String.format(mContext.getString(R.string.donation_num), donationPeople));
                }
                // Taps on the total-people area are delivered through the base adapter's child
                // click listener, not handled in this class.
                helper.addOnClickListener(R.id.home_item_header_total_people_ll);
                Banner banner = helper.getView(R.id.rlv_home_header_banner);//banner
                // On every bind of the header, the banner is rebuilt with a new loader and the
                // item's current banner list. Style 1 and gravity 7 are passed to the banner
                // widget as given.
                banner.setImageLoader(new GlideImageLoader())
                        .setImages(item.getProductBannerList())
                        .setBannerStyle(1)
                        .setBannerAnimation(Transformer.DepthPage)
                        .setIndicatorGravity(7)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                //banner点击事件
                                if (!TextUtils.isEmpty(item.getProductBannerList().get(position).getLink()) && !"#".equals(item.getProductBannerList().get(position).getLink())) {
                                    // Links containing "haoyao" open in
                                    // AndroidWebViewClientActivity and all others in
                                    // WebViewClientActivity; both receive the same title and the
                                    // link as the url extra.
                                    if (item.getProductBannerList().get(position).getLink().contains("haoyao")) {
                                        Intent intent = new Intent(mContext, AndroidWebViewClientActivity.class);
                                        intent.putExtra("title", "示例平台");
                                        intent.putExtra("url", item.getProductBannerList().get(position).getLink());
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, WebViewClientActivity.class);
                                        intent.putExtra("title", "示例平台");
                                        intent.putExtra("url", item.getProductBannerList().get(position).getLink());
                                        mContext.startActivity(intent);
                                    }
                                    if (bannerClickListener != null) {
                                        // The flag numbers banners from 1, so a tap on position 0
                                        // reports ztb_click_home_Banner1 and a tap on position 2
                                        // reports ztb_click_home_Banner3.
                                        bannerClickListener.onBannerClicked("ztb_click_home_Banner" + (position + 1));
                                    }
                                }

                            }
                        })
                        .start();
                break;
            case Product.PRODUCTTITLE:

                helper.setText(R.id.home_item_title_tv, item.getTitle());
                break;
            case Product.PRODUCTCENTER:
                ImageView productCenterIcon = helper.getView(R.id.home_item_center_iv);
                // An empty logo URL is turned into null, so Picasso shows the placeholder instead
                // of rejecting an empty path.
                Picasso.with(mContext).load(!TextUtils.isEmpty(item.getSpecialBean().getProductLogo()) ? item.getSpecialBean().getProductLogo() : null).placeholder(R.mipmap.default_loading).into(productCenterIcon);
                // Each text is set only when non-empty; otherwise the view keeps whatever text it
                // already has.
                if (!TextUtils.isEmpty(item.getSpecialBean().getSologan())) {
                    helper.setText(R.id.home_item_center_title_tv, item.getSpecialBean().getSologan());
                }
                if (!TextUtils.isEmpty(item.getSpecialBean().getNotice())) {
                    helper.setText(R.id.home_item_center_notice_tv, item.getSpecialBean().getNotice());
                }
                if (!TextUtils.isEmpty(item.getSpecialBean().getDesc())) {
                    helper.setText(R.id.home_item_center_desc_tv, item.getSpecialBean().getDesc());
                }
                // The button bean may be absent, so it is null-checked before its text is read.
                if (item.getSpecialBean().getBtn() != null && !TextUtils.isEmpty(item.getSpecialBean().getBtn().getText())) {
                    helper.setText(R.id.home_item_center_btn, item.getSpecialBean().getBtn().getText());
                }
                break;
            case Product.PRODUCTHRIZONTALRLV:
                // The menu row holds a nested horizontal list and two pairs of labels, one normal
                // and one selected, for the left and right sides.
                final RecyclerView horizontalRecyclerView = helper.getView(R.id.home_item_rlv);
                final TextView leftOff = helper.getView(R.id.left_tv);
                final TextView leftOn = helper.getView(R.id.left_selected_tv);
                final TextView rightOff = helper.getView(R.id.right_tv);
                final TextView rightOn = helper.getView(R.id.right_selected_tv);
                // A new layout manager and a new menu adapter are created on every bind, replacing
                // the previous ones.
                final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                horizontalRecyclerView.setLayoutManager(layoutManager);
                // The menu entries always come from MenuItem.getDefaultItems(), never from the
                // bound product.
                HorRlvAdapter adapter = new HorRlvAdapter(R.layout.home_item_horizontal_rlv_item, MenuItem.getDefaultItems());
                horizontalRecyclerView.setAdapter(adapter);
                // The last touch listener is stored in the view's tag, keyed by the RecyclerView's
                // own id, so that a rebind can remove it. Without this, every bind would add
                // another listener and one tap would call onTabSelected several times.
                Object previousTouchListener = horizontalRecyclerView.getTag(R.id.home_item_rlv);
                if (previousTouchListener instanceof RecyclerView.OnItemTouchListener) {
                    horizontalRecyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) previousTouchListener);
                }
                com.chad.library.adapter.base.listener.OnItemClickListener touchListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelected(position);
                        }
                    }
                };
                horizontalRecyclerView.setTag(R.id.home_item_rlv, touchListener);
                horizontalRecyclerView.addOnItemTouchListener(touchListener);

                // Scroll listeners are cleared for the same reason, since each bind adds a new one
                // tied to this row's labels.
                horizontalRecyclerView.clearOnScrollListeners();
                horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (layoutManager == null) {
                            return;
                        }
                        // flag is the first visible position times the item width, minus that
                        // item's top. For example, position 2 with width 100 and top 0 gives a
                        // flag of 200, in pixels.
                        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                        View firstVisibleView = layoutManager.findViewByPosition(firstItemPosition);
                        if (firstVisibleView != null) {
                            int w = firstVisibleView.getWidth();
                            int top = firstVisibleView.getTop();
                            int flag = firstItemPosition * w - top;
                            Log.d("scrolllll", "scroll " + dx + "  " + dy + " flag " + flag + "+++" + MoneyUtils.px2dp(mContext, flag) + "----" + MoneyUtils.px2dp(mContext, w));
                            // Scrolling right with a flag above 70 selects the right label.
                            // Scrolling left with a flag below 70 selects the left one. In all
                            // other cases, including dx of 0, the labels keep their state.
                            if (dx > 0) {
                                if (flag > 70) {
                                    leftOn.setVisibility(View.GONE);
                                    leftOff.setVisibility(View.VISIBLE);
                                    rightOn.setVisibility(View.VISIBLE);
                                    rightOff.setVisibility(View.GONE);
                                }
                            } else if (dx < 0) {
                                if (flag < 70) {
                                    leftOn.setVisibility(View.VISIBLE);
                                    leftOff.setVisibility(View.GONE);
                                    rightOn.setVisibility(View.GONE);
                                    rightOff.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });
                break;
            case Product.PRODUCTLIST1:

                ImageView productList1Icon = helper.getView(R.id.home_item_list1_iv);
                // As in the center row, an empty logo URL falls back to the placeholder.
                Picasso.with(mContext).load(!TextUtils.isEmpty(item.getMainBean().getProductLogo()) ? item.getMainBean().getProductLogo() : null).placeholder(R.mipmap.default_loading).into(productList1Icon);
                if (!TextUtils.isEmpty(item.getMainBean().getSologan())) {
                    helper.setText(R.id.home_item_list1_title_tv, item.getMainBean().getSologan());
                }
                if (!TextUtils.isEmpty(item.getMainBean().getNotice())) {
                    helper.setText(R.id.home_item_list1_notice_tv, item.getMainBean().getNotice());
                }
                if (!TextUtils.isEmpty(item.getMainBean().getDesc())) {
                    helper.setText(R.id.home_item_list1_desc_tv, item.getMainBean().getDesc());
                }
                if (item.getMainBean().getBtn() != null && !TextUtils.isEmpty(item.getMainBean().getBtn().getText())) {
                    helper.setText(R.id.home_item_list1_btn, item.getMainBean().getBtn().getText());
                }
                break;
            case Product.PRODUCTLIST2:

                ImageView productList2Icon = helper.getView(R.id.home_item_list2_iv);
                // The second list layout has no notice view, so only title, description and button
                // are filled.
                Picasso.with(mContext).load(!TextUtils.isEmpty(item.getExtraBean().getProductLogo()) ? item.getExtraBean().getProductLogo() : null).placeholder(R.mipmap.default_loading).into(productList2Icon);
                if (!TextUtils.isEmpty(item.getExtraBean().getSologan())) {
                    helper.setText(R.id.home_item_list2_title_tv, item.getExtraBean().getSologan());
                }
                if (!TextUtils.isEmpty(item.getExtraBean().getDesc())) {
                    helper.setText(R.id.home_item_list2_desc_tv, item.getExtraBean().getDesc());
                }
                if (item.getExtraBean().getBtn() != null && !TextUtils.isEmpty(item.getExtraBean().getBtn().getText())) {
                    helper.setText(R.id.home_item_list2_btn, item.getExtraBean().getBtn().getText());
                }
                break;
            case Product.PRODUCTBOTTOM:

                // The bottom row has no image; only text fields from the custom bean are set.
                if (!TextUtils.isEmpty(item.getCustomeBean().getSologan())) {
                    helper.setText(R.id.home_item_bottom_title_tv, item.getCustomeBean().getSologan());
                }
                if (!TextUtils.isEmpty(item.getCustomeBean().getDesc())) {
                    helper.setText(R.id.home_item_bottom_desc_tv, item.getCustomeBean().getDesc());
                }
                if (item.getCustomeBean().getBtn() != null && !TextUtils.isEmpty(item.getCustomeBean().getBtn().getText())) {
                    helper.setText(R.id.home_item_bottom_btn, item.getCustomeBean().getBtn().getText());
                }
                break;
            case Product.PRODUCTDIVIDER:
                // Divider rows need no data; their layout alone is shown.
                break;
        }
    }


    /**
     * 设置捐赠数据
     *
     * @param donationMoney  累计捐赠钱数
     * @param donationPeople 累计捐赠人数
     */
    public void setDonationStats(String donationMoney, String donationPeople) {
        // Row 0 is assumed to be the header. The full notifyDataSetChanged that follows also
        // rebinds every other row, so the banner and menu are rebuilt as well.
        this.donationMoney = donationMoney;
        this.donationPeople = donationPeople;
        notifyItemChanged(0);
        notifyDataSetChanged();
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * Supplies the banner with its images and image views.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path the banner passes in is cast to BannersBean, so any other object type
            // makes this cast throw.
            ProductBannerData.BannersBean itemData = (ProductBannerData.BannersBean) path;
            // Loads with the adapter's mContext rather than the context argument. An empty image
            // URL becomes null, so Glide is never asked to load an empty string.
            Glide.with(mContext).load(!TextUtils.isEmpty(itemData.getImgURL()) ? itemData.getImgURL() : null).placeholder(R.mipmap.default_loading).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            // Center-crop fills the banner frame and trims images whose aspect ratio differs from
            // it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }

    public interface BannerClickListener {

        /**
         * Receives the numbered tracking flag built in the banner click handler.
         */
        void onBannerClicked(String flag);
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public interface TabSelectListener {
        /**
         * position is the tapped index in the horizontal menu list, which matches the order of
         * MenuItem.getDefaultItems().
         */
        void onTabSelected(int position);
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
        // Only row 0 is refreshed, which assumes the header stays first in the list.
        notifyItemChanged(0);//目前只有广告栏有总人数数据展示
    }
}
