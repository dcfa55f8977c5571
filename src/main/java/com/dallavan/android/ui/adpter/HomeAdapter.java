/*
 * Binds a mixed home-screen list of Product rows into seven row layouts, picked by each row's item
 * type from 0 to 6. convert switches on that type to fill one of these rows: a banner carousel, a
 * total-user counter, a grid of eight product tiles, a product card with optional age-step
 * timelines, or one of two simpler card styles. Type 3 gets its layout but has no case, so it is
 * shown as inflated. Clicks leave the adapter through two optional callbacks set by setters, and
 * both fields are read at click time, so they may be set after binding. setColoredText highlights
 * the '#'-delimited parts of description strings, and the inner BannerImageLoader supplies banner
 * images to the carousel.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.StepViewBean;
import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.product.Product;
import com.dallavan.android.ui.activity.webview.AndroidWebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.widget.banner.Banner;
import com.dallavan.android.widget.banner.Transformer;
import com.dallavan.android.widget.banner.listener.OnBannerListener;
import com.dallavan.android.widget.banner.loader.ImageLoader;
import com.dallavan.android.widget.dancenumber.AnimationNumView;
import com.dallavan.android.widget.stepview.HorizontalStepView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<Product, BaseViewHolder> {


    /**
     * Receives banner click event names; while null, banner clicks still open their page but
     * nothing is tracked.
     */
    private TrackListener trackListener;
    /**
     * Receives the fixed index 0 to 7 of a tapped tile in the type 2 row; while null, tile taps do
     * nothing.
     */
    private ProductClickListener productClickListener;

    /**
     * The base adapter picks each row's layout by the Product's item type, so every item must
     * report one of these seven values.
     */
    public HomeAdapter(List<Product> listData) {
        super(listData);
        addItemType(0, R.layout.rlv_home_item_header_banner);
        addItemType(1, R.layout.rlv_home_item_header_totaluser);
        addItemType(2, R.layout.rlv_home_item_header_product);
        addItemType(3, R.layout.rlv_home_item_header_shadow);
        addItemType(4, R.layout.rlv_home_item);
        addItemType(5, R.layout.rlv_mutual_item_second);
        addItemType(6, R.layout.rlv_mutual_item_four);
    }

    /**
     * Splits str on '#' and colours every odd-indexed piece, so the text between each pair of '#'
     * marks is highlighted and the marks are dropped. Example: "Save #30%# today" splits into
     * "Save ", "30%" and " today", and only "30%" is coloured. With no '#' there is one piece and
     * the raw string is set. Java's split drops trailing empty pieces, so "a#b#" gives two pieces
     * with b coloured, and "###" gives none and falls to the raw-string branch.
     */
    private void setColoredText(BaseViewHolder helper, int viewId, String str, @ColorRes int color) {
        String[] split = str.split("#");
        if (split.length > 1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < split.length; i++) {
                if (i % 2 == 1) {
                    //1，3，5，7
                    SpannableStringBuilder both = new SpannableStringBuilder(split[i]);
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, color));
                    // The span is set on a builder that holds only this piece, so its range is the
                    // whole piece and appending it keeps the colour on that piece alone.
                    both.setSpan(span, 0, split[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(both);
                } else {
                    spannableStringBuilder.append(split[i]);
                }
            }
            helper.setText(viewId, spannableStringBuilder);
        } else {
            helper.setText(viewId, str);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // Holders are reused across rows of the same type, so views that one branch hides are set
        // back to visible in the other branch.
        switch (helper.getItemViewType()) {
            case 0:
                // With a null or empty banner list nothing is configured and start is not called.
                if (item.getProductBannerList() != null && !item.getProductBannerList().isEmpty()) {
                    Banner banner = (Banner) helper.getView(R.id.rlv_home_header_banner);
                    banner.setImageLoader(new BannerImageLoader())
                            .setImages(item.getProductBannerList())
                            .setBannerStyle(0)
                            .setBannerAnimation(Transformer.DepthPage)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Links that are empty or just "#" do nothing and are not
                                    // tracked. Any other link picks the page: links containing the
                                    // fixed substring open AndroidWebViewClientActivity and all
                                    // others open WebViewClientActivity, both with the same fixed
                                    // title and the link as url.
                                    if (!TextUtils.isEmpty(item.getProductBannerList().get(position).getLink()) && !"#".equals(item.getProductBannerList().get(position).getLink())) {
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
                                        if (trackListener != null) {
                                            // The event name uses a 1-based slot, so a click on
                                            // position 0 sends the name ending in 1.
                                            trackListener.onTrack("ztb_click_home_Banner" + (position + 1));
                                        }
                                    }
                                }
                            }).start();
                }
                break;

            case 1:
                // The blocktrain tap is registered as a child click, so it reaches the base
                // adapter's child-click listener rather than being handled here.
                helper.setText(R.id.rlv_home_header_totaluser_tv, item.getTotalNumber())
                        .addOnClickListener(R.id.rlv_home_header_blocktrain_tv);
                AnimationNumView animationNumView = helper.getView(R.id.rlv_home_header_totaluser_tv);
                // The counter view gets the total a second time through its own setter, after
                // setText has written it.
                animationNumView.setStaticText(item.getTotalNumber());
                break;

            case 2:
                LinearLayout rechargeLl = helper.getView(R.id.home_product_recharge_ll);
                LinearLayout zqdkLl = helper.getView(R.id.home_product_zqdk_ll);
                LinearLayout publicityLl = helper.getView(R.id.home_product_publicity_ll);
                LinearLayout fiveYuanLl = helper.getView(R.id.home_product_5yuan_ll);
                LinearLayout healthAdviceLl = helper.getView(R.id.home_product_health_advice_ll);
                LinearLayout YzfmLl = helper.getView(R.id.home_product_yzfm_ll);
                LinearLayout yunrongMallLl = helper.getView(R.id.home_product_yunrong_mall_ll);
                LinearLayout selectThingsLl = helper.getView(R.id.home_product_select_things_ll);

                // Each tile forwards a fixed index in the order the views are fetched above, 0 for
                // recharge through 7 for select things.
                rechargeLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onItemClick(0);
                        }
                    }
                });

                zqdkLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onItemClick(1);
                        }
                    }
                });

                publicityLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onItemClick(2);
                        }
                    }
                });

                fiveYuanLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onItemClick(3);
                        }
                    }
                });

                healthAdviceLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onItemClick(4);
                        }
                    }
                });

                YzfmLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onItemClick(5);
                        }
                    }
                });

                yunrongMallLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onItemClick(6);
                        }
                    }
                });

                selectThingsLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onItemClick(7);
                        }
                    }
                });
                break;

            case 4:
                // Only types up to 4 and type 8 show the step timeline; every other type hides its
                // three views in the else branch.
                if (item.getProductList().getType() <= 4 || item.getProductList().getType() == 8) {
                    //count steps
                    helper.setVisible(R.id.rlv_home_item_hsv, true)
                            .setVisible(R.id.rlv_home_item_hsv_iv, true)
                            .setVisible(R.id.rlv_home_item_hsv_hdline, true);

                    HorizontalStepView hsv = helper.getView(R.id.rlv_home_item_hsv);

                    // Each list stays null when its node list is null or empty, and is handed to
                    // the step view as null.
                    List<StepViewBean> joinStepsBeanList = null;
                    List<StepViewBean> planStepsBeanList = null;

                    // Builds the join timeline from the age nodes: a start step labelled with the
                    // zero-years-old days, a step for the first node unless it is 0, then the end.
                    // Example: nodes [0, 60] give start (state 1), age 60 (state 1, value 60),
                    // final label (state -1, value 100); nodes [18, 99] give start (state -1), age
                    // 18 (state 1, value 18), final label (state 1, value 100).
                    if (item.getProductList().getJoinNode() != null && !item.getProductList().getJoinNode().isEmpty()) {
                        joinStepsBeanList = new ArrayList<>();
                        joinStepsBeanList.add(new StepViewBean(String.format(mContext.getString(R.string.chooseage_zeroyearsolddays), item.getZeroYearsOldDays()), 0));
                        if (item.getProductList().getJoinNode() != null && !item.getProductList().getJoinNode().isEmpty()) {
                            if (item.getProductList().getJoinNode().get(0) == 0) {
                                joinStepsBeanList.get(0).setState(1);
                            } else {
                                joinStepsBeanList.get(0).setState(-1);
                                joinStepsBeanList.add(new StepViewBean(String.format(mContext.getString(R.string.chooseage_the_age_of), String.valueOf(item.getProductList().getJoinNode().get(0))), 1, item.getProductList().getJoinNode().get(0)));
                            }
                            // A last node of 99 or more counts as reaching the end, so no age step
                            // is added for it and the final label gets state 1.
                            if (item.getProductList().getJoinNode().get(item.getProductList().getJoinNode().size() - 1) >= 99) {
                                joinStepsBeanList.add(new StepViewBean("终身", 1, 100));
                            } else {
                                joinStepsBeanList.add(new StepViewBean(String.format(mContext.getString(R.string.chooseage_the_age_of), String.valueOf(item.getProductList().getJoinNode().get(item.getProductList().getJoinNode().size() - 1))), 1, item.getProductList().getJoinNode().get(item.getProductList().getJoinNode().size() - 1)));
                                joinStepsBeanList.add(new StepViewBean("终身", -1, 100));
                            }
                        }
                    }


                    // Built the same way as the join timeline, from the plan nodes.
                    if (item.getProductList().getPlanNode() != null && !item.getProductList().getPlanNode().isEmpty()) {
                        planStepsBeanList = new ArrayList<>();
                        planStepsBeanList.add(new StepViewBean(String.format(mContext.getString(R.string.chooseage_zeroyearsolddays), item.getZeroYearsOldDays()), 0));
                        if (item.getProductList().getPlanNode() != null && !item.getProductList().getPlanNode().isEmpty()) {
                            if (item.getProductList().getPlanNode().get(0) == 0) {
                                planStepsBeanList.get(0).setState(1);
                            } else {
                                planStepsBeanList.get(0).setState(-1);
                                planStepsBeanList.add(new StepViewBean(String.format(mContext.getString(R.string.chooseage_the_age_of), String.valueOf(item.getProductList().getPlanNode().get(0))), 1, item.getProductList().getPlanNode().get(0)));
                            }
                            if (item.getProductList().getPlanNode().get(item.getProductList().getPlanNode().size() - 1) >= 99) {
                                planStepsBeanList.add(new StepViewBean("终身", 1, 100));
                            } else {
                                planStepsBeanList.add(new StepViewBean(String.format(mContext.getString(R.string.chooseage_the_age_of), String.valueOf(item.getProductList().getPlanNode().get(item.getProductList().getPlanNode().size() - 1))), 1, item.getProductList().getPlanNode().get(item.getProductList().getPlanNode().size() - 1)));
                                planStepsBeanList.add(new StepViewBean("终身", -1, 100));
                            }
                        }
                    }


                    // Join and plan steps get separate completed colours and icons but share the
                    // same uncompleted colour and icon.
                    hsv.setJoinSteps(joinStepsBeanList)
                            .setPlanSteps(planStepsBeanList)
                            .setTextSize(14)
                            .setJoinCompletedColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                            .setJoinUncompletedColor(ContextCompat.getColor(mContext, R.color.textColor_E0E0E0))
                            .setTextColor(ContextCompat.getColor(mContext, R.color.textColor_757575))
                            .setJoinCompletedIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_step_red_choose))
                            .setJoinUncompletedIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_step_no_choose))
                            .setPlanCompletedColor(ContextCompat.getColor(mContext, R.color.textColor_008A01))
                            .setPlanCompletedIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_step_green_choose))
                            .setPlanUncompletedIcon(ContextCompat.getDrawable(mContext, R.mipmap.ic_step_no_choose))
                            .setPlanUncompletedColor(ContextCompat.getColor(mContext, R.color.textColor_E0E0E0));
                } else {
                    helper.setVisible(R.id.rlv_home_item_hsv, false)
                            .setVisible(R.id.rlv_home_item_hsv_iv, false)
                            .setVisible(R.id.rlv_home_item_hsv_hdline, false);
                }

                // Types 8 and 11 get the solid header, white title and description text and the
                // gradient button; type 11 also hides the step area and shadow, while type 8 keeps
                // them.
                if (item.getProductList() != null && (item.getProductList().getType() == 8 || item.getProductList().getType() == 11)) {
                    helper.setBackgroundRes(R.id.rlv_home_item_title_ll, R.drawable.shape_bg_ff5837_cn_10_tl_tr)
                            .setTextColor(R.id.rlv_home_item_title_tv, ContextCompat.getColor(mContext, R.color.white))
                            .setTextColor(R.id.rlv_home_item_des_tv, ContextCompat.getColor(mContext, R.color.white))
                            .setBackgroundRes(R.id.home_item_join_now_btn, R.drawable.shape_bg_ff5837_cn_10_grad_bl_br);
                    if (item.getProductList().getType() == 11) {
                        helper.setVisible(R.id.stepll, false)
                                .setVisible(R.id.shadow2, false);
                    } else {
                        helper.setVisible(R.id.stepll, true)
                                .setVisible(R.id.shadow2, true);
                    }
                } else {
                    // Sets stepll and shadow2 back to visible, because a reused holder may come
                    // from a type 11 row that hid them.
                    helper.setBackgroundRes(R.id.rlv_home_item_title_ll, R.drawable.shape_bg_trans13_ff5837_cn_10_tl_tr)
                            .setTextColor(R.id.rlv_home_item_title_tv, ContextCompat.getColor(mContext, R.color.colorPrimary))
                            .setTextColor(R.id.rlv_home_item_des_tv, ContextCompat.getColor(mContext, R.color.colorPrimary))
                            .setBackgroundRes(R.id.home_item_join_now_btn, R.drawable.shape_bg_ff5837_cn_10_bl_br)
                            .setVisible(R.id.stepll, true)
                            .setVisible(R.id.shadow2, true);

                }

                // Button text, slogan and notice are written only when present; otherwise the text
                // already in the view stays.
                if (item.getProductList() != null && item.getProductList().getBtn() != null && !TextUtils.isEmpty(item.getProductList().getBtn().getText())) {
                    helper.setText(R.id.home_item_join_now_btn, item.getProductList().getBtn().getText());
                }

                if (!TextUtils.isEmpty(item.getProductList().getSologan())) {
                    helper.setText(R.id.rlv_home_item_title_tv, item.getProductList().getSologan());
                }


                // A non-empty description is shown with its '#'-delimited parts in the primary
                // colour; an empty one hides the view.
                if (item.getProductList() != null && !TextUtils.isEmpty(item.getProductList().getDesc())) {
                    helper.setVisible(R.id.rlv_home_noticve_tv, true);
                    setColoredText(helper, R.id.rlv_home_noticve_tv, item.getProductList().getDesc(), R.color.colorPrimary);
                } else {
                    helper.setVisible(R.id.rlv_home_noticve_tv, false);
                }

                ImageView imageView = helper.getView(R.id.rlv_home_item_iv);
                // Picasso rejects an empty path string, so an empty logo becomes null, for which
                // Picasso makes no request and shows the placeholder.
                String productLogo = !TextUtils.isEmpty(item.getProductList().getProductLogo()) ? item.getProductList().getProductLogo() : null;

                Picasso.with(mContext)
                        .load(productLogo)
                        .placeholder(R.mipmap.default_loading)
                        .into(imageView);


                ImageView logoIv = helper.getView(R.id.rlv_home_item_logo_iv);
                // Types 2 and 8 hide the small icon; other types show it and load it the same way
                // as the logo, but without a placeholder.
                if (item.getProductList() != null && (item.getProductList().getType() == 2 || item.getProductList().getType() == 8)) {
                    logoIv.setVisibility(View.GONE);
                } else {
                    logoIv.setVisibility(View.VISIBLE);
                    String icon = !TextUtils.isEmpty(item.getProductList().getProductIcon()) ? item.getProductList().getProductIcon() : null;
                    Picasso.with(mContext)
                            .load(icon)
                            .into(logoIv);
                }

                String notice = item.getProductList().getNotice();
                if (!TextUtils.isEmpty(notice)) {
                    // Removes every '#' from the notice without adding any styling, so "a#b#c"
                    // becomes "abc"; an empty notice leaves the description text as it was.
                    String[] split = notice.split("#");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    for (String temp : split) {
                        spannableStringBuilder.append(temp);
                    }
                    helper.setText(R.id.rlv_home_item_des_tv, spannableStringBuilder);
                }
                break;

            case 5:
                // Type 5 card: slogan, icon, description and button text follow the same rules as
                // type 4, but highlights use textColor_C6AC7D.
                if (!TextUtils.isEmpty(item.getProductList().getSologan())) {
                    helper.setText(R.id.mutual_second_title_tv, item.getProductList().getSologan());
                }

                ImageView logoIv2 = helper.getView(R.id.mutual_second_logo_iv);
                String icon2 = !TextUtils.isEmpty(item.getProductList().getProductIcon()) ? item.getProductList().getProductIcon() : null;
                Picasso.with(mContext)
                        .load(icon2)
                        .into(logoIv2);

                if (item.getProductList() != null && !TextUtils.isEmpty(item.getProductList().getDesc())) {
                    helper.setVisible(R.id.mutual_second_dec_tv, true);
                    setColoredText(helper, R.id.mutual_second_dec_tv, item.getProductList().getDesc(), R.color.textColor_C6AC7D);
                } else {
                    helper.setVisible(R.id.mutual_second_dec_tv, false);
                }

                if (item.getProductList() != null && item.getProductList().getBtn() != null && !TextUtils.isEmpty(item.getProductList().getBtn().getText())) {
                    helper.setText(R.id.mutual_second_watch_btn, item.getProductList().getBtn().getText());
                }

                break;

            case 6:
                // Type 6 card binds like type 5 with its own view ids, and its highlights use the
                // primary colour.
                if (!TextUtils.isEmpty(item.getProductList().getSologan())) {
                    helper.setText(R.id.mutual_four_title_tv, item.getProductList().getSologan());
                }

                ImageView logoIv3 = helper.getView(R.id.mutual_four_logo_iv);
                String icon3 = !TextUtils.isEmpty(item.getProductList().getProductIcon()) ? item.getProductList().getProductIcon() : null;
                Picasso.with(mContext)
                        .load(icon3)
                        .into(logoIv3);

                if (item.getProductList() != null && !TextUtils.isEmpty(item.getProductList().getDesc())) {
                    helper.setVisible(R.id.mutual_four_dec_tv, true);
                    setColoredText(helper, R.id.mutual_four_dec_tv, item.getProductList().getDesc(), R.color.colorPrimary);
                } else {
                    helper.setVisible(R.id.mutual_four_dec_tv, false);
                }
                if (item.getProductList() != null && item.getProductList().getBtn() != null && !TextUtils.isEmpty(item.getProductList().getBtn().getText())) {
                    helper.setText(R.id.mutual_item_four_watch_btn, item.getProductList().getBtn().getText());
                }

                break;
        }


    }


    public void setTrackListener(TrackListener l) {
        this.trackListener = l;
    }

    /**
     * onTrack receives a fixed prefix followed by the 1-based banner slot.
     */
    public interface TrackListener {
        public void onTrack(String s);
    }


    public void setProductClickListener(ProductClickListener l) {
        this.productClickListener = l;
    }

    /**
     * position is the fixed tile index 0 to 7 from the type 2 row, not an adapter position.
     */
    public interface ProductClickListener {
        public void onItemClick(int position);
    }


    /**
     * Non-static so that displayImage can use the adapter's mContext, which it loads through
     * instead of the context passed in.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path must be a ProductBannerData.BannersBean, because the banner list is what
            // setImages receives; an empty image URL is passed to Glide as null rather than as an
            // empty string.
            Glide.with(mContext).load(!TextUtils.isEmpty(((ProductBannerData.BannersBean) path).getImgURL()) ?
                    ((ProductBannerData.BannersBean) path).getImgURL() : null)
                    .placeholder(R.mipmap.default_loading)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            // Each banner page fills its bounds by centre cropping.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }
}
