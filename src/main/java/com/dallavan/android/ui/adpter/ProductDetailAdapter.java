/*
 * Renders a product-detail page as a multi-type list with four item types. The header item carries
 * the plan slogan, eligible ages, helped count, donation figure, banner and a nested list of
 * introduction entries. Section items and first-level items expand or collapse their sub-items in
 * place, and second-level items are leaves. Leaf clicks, clicks on items without sub-items and
 * nested-list clicks all hand a field3 string to the one ClickCallBack set through setCallBack.
 * Section toggles also play an arrow rotation that starts on the next pre-draw, after the list has
 * rebound.
 */
package com.dallavan.android.ui.adpter;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallavan.android.R;
import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.bean.product.ProductDetailMultipleItem;
import com.dallavan.android.util.ClickUtil;
import com.dallavan.android.widget.NoScrollListview;
import com.dallavan.android.widget.dancenumber.AnimationNumView;

import java.util.List;

public class ProductDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Receives navigation clicks. It stays null until setCallBack is called, and each handler
     * checks it, so clicks before then do nothing.
     */
    private ClickCallBack callBack;

    public ProductDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each view type is mapped to its row layout here, and convert switches on the same four
        // constants to cast and bind the items.
        addItemType(ProductDetailMultipleItem.MORE_PLAN_INTR11, R.layout.rlv_productdetail_item_planname_header);
        addItemType(ProductDetailMultipleItem.MORE_PLAN_SECTION, R.layout.rlv_productdetail_item_moreplan_section);
        addItemType(ProductDetailMultipleItem.MORE_PLAN_EXPANDABLE_LV1, R.layout.rlv_productdetail_item_moreplan_expandable_lv1);
        addItemType(ProductDetailMultipleItem.MORE_PLAN_EXPANDABLE_LV2, R.layout.rlv_productdetail_item_moreplan_expandable_lv2);
    }

    //展开
    private void rotateExpandArrow(ImageView imageView) {
        // The animation is deferred to the next pre-draw pass, so it runs after expand has caused
        // the rebind that swaps the arrow image. The listener removes itself first so it fires
        // only once, and returning true lets that frame draw.
        ViewTreeObserver vto = imageView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {
                vto.removeOnPreDrawListener(this);
                rotateExpand();
                return true;
            }

            private void rotateExpand() {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_expand_anim);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                // Fill-after is off, so once the animation ends the arrow rests on the image that
                // the rebind has already set.
                animation.setFillAfter(false);
                imageView.startAnimation(animation);
            }

        });
    }

    //关闭
    private void rotateCloseArrow(ImageView imageView) {
        // Works like rotateExpandArrow but uses the close animation, and also runs only once, on
        // the next pre-draw.
        ViewTreeObserver vto = imageView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {
                vto.removeOnPreDrawListener(this);
                rotateClose();
                return true;
            }

            private void rotateClose() {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_close_anim);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setFillAfter(false);
                imageView.startAnimation(animation);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Each case casts item to the bean class that matches the layout registered for that view
        // type in the constructor.
        switch (holder.getItemViewType()) {
            case ProductDetailMultipleItem.MORE_PLAN_EXPANDABLE_LV1:
                final ProductDetail.ProductViewsBean._$2Bean.SecondsBeanX _$2Bean = (ProductDetail.ProductViewsBean._$2Bean.SecondsBeanX) item;
                holder.setText(R.id.productdetail_item_content_second_title_tv, _$2Bean.getField1())
                        .setText(R.id.productdetail_item_content_second_dec_tv, _$2Bean.getField2());
                // Items with sub-items toggle on click, showing a right arrow when collapsed and a
                // red down arrow when expanded. Items without sub-items show a grey arrow and
                // forward field3 instead.
                if (_$2Bean.hasSubItem()) {
                    holder.setImageResource(R.id.productdetail_item_second_content_iv,
                            !_$2Bean.isExpanded() ? R.mipmap.ic_arrow_right : R.mipmap.ic_arrow_red_down);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A click is dropped while ClickUtil.isFastClick reports true. The
                            // position is read at click time, not bind time, because expanding or
                            // collapsing earlier rows shifts it.
                            if (!ClickUtil.isFastClick()) {
                                final int pos = holder.getAdapterPosition();
                                if (_$2Bean.isExpanded()) {
                                    // The current expanded flag decides which way to toggle. The
                                    // false argument asks the base adapter not to animate the
                                    // change.
                                    collapse(pos, false);
                                } else {
                                    expand(pos, false);
                                }
                            }
                        }
                    });
                } else {
                    holder.setImageResource(R.id.productdetail_item_second_content_iv, R.mipmap.ic_arrow_right_gray);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (callBack != null) {
                                callBack.clickCallBack(_$2Bean.getField3());
                            }
                        }
                    });
                }
                break;
            case ProductDetailMultipleItem.MORE_PLAN_EXPANDABLE_LV2:
                // Leaf rows always show the grey arrow and always forward their own field3 on
                // click.
                final ProductDetail.ProductViewsBean._$2Bean.SecondsBeanX.ThirdsBean thirdsBean = (ProductDetail.ProductViewsBean._$2Bean.SecondsBeanX.ThirdsBean) item;
                holder.setText(R.id.productdetail_item_content_third_title_tv, thirdsBean.getField1())
                        .setImageResource(R.id.productdetail_item_third_content_iv, R.mipmap.ic_arrow_right_gray);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            callBack.clickCallBack(thirdsBean.getField3());
                        }
                    }
                });
                break;
            case ProductDetailMultipleItem.MORE_PLAN_SECTION:
                final ImageView arrowIv = holder.getView(R.id.rlv_product_plan_introduction_more_section_arrow_iv);
                // Clears any rotation still running on a recycled arrow view before the image for
                // the new state is set.
                arrowIv.clearAnimation();
                final ProductDetail.ProductViewsBean._$2Bean _$2Nbean = (ProductDetail.ProductViewsBean._$2Bean) item;
                if (_$2Nbean.hasSubItem()) {
                    // The extra section view is visible only while the section is expanded, and is
                    // hidden when there are no sub-items.
                    holder.setVisible(R.id.rlv_product_plan_introduction_more_section_view, _$2Nbean.isExpanded());
                    holder.setImageResource(R.id.rlv_product_plan_introduction_more_section_arrow_iv,
                            !_$2Nbean.isExpanded() ? R.mipmap.ic_circle_right_arrow : R.mipmap.ic_arrow_down_o);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!ClickUtil.isFastClick()) {
                                final int pos = holder.getAdapterPosition();
                                // The state is read before toggling. An expanded section collapses
                                // and plays the close rotation, and a collapsed one expands and
                                // plays the open rotation.
                                if (_$2Nbean.isExpanded()) {
                                    collapse(pos, false);
                                    rotateCloseArrow(arrowIv);
                                } else {
                                    expand(pos, false);
                                    rotateExpandArrow(arrowIv);
                                }
                            }
                        }
                    });
                } else {
                    holder.setVisible(R.id.rlv_product_plan_introduction_more_section_view, false);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (callBack != null) {
                                callBack.clickCallBack(_$2Nbean.getField3());
                            }
                        }
                    });
                }
                break;
            case ProductDetailMultipleItem.MORE_PLAN_INTR11:
                final ProductDetail productDetail = (ProductDetail) item;
                // Rule for the helped number: an empty value shows the block, a parsable value of
                // zero or below such as "0" or "-3" hides it, and a positive value such as "12"
                // shows it. An unparsable string such as "abc" throws NumberFormatException, and
                // the catch hides the block.
                try {
                    if (!TextUtils.isEmpty(productDetail.getHelpedNumber())) {
                        if (Double.valueOf(productDetail.getHelpedNumber()) <= 0) {
                            holder.setVisible(R.id.rlv_product_plan_ll, false);
                        } else {
                            holder.setVisible(R.id.rlv_product_plan_ll, true);

                        }

                    } else {
                        holder.setVisible(R.id.rlv_product_plan_ll, true);
                    }
                } catch (Exception e) {
                    holder.setVisible(R.id.rlv_product_plan_ll, false);
                }


                holder.setText(R.id.rlv_productdetail_planname_header_title_tv, productDetail.getSologan());
                // The coloured span covers all but the last three characters of the formatted
                // text; for example, a 10-character string colours indices 0 to 6. The text must
                // be at least three characters long for this end index to be valid.
                String age = String.format(mContext.getString(R.string.whitch_age_can_join), productDetail.getTarget());
                SpannableString spannableString = new SpannableString(age);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange_FCAB53)), 0, age.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.rlv_productdetail_planname_header_age_tv, spannableString);
                // The nested introduction list is bound only when the product views, the first
                // group and that group's seconds list are all non-null.
                if (productDetail.getProductViews() != null
                        && productDetail.getProductViews().get_$1() != null
                        && productDetail.getProductViews().get_$1().getSeconds() != null) {
                    NoScrollListview noScrollListview = holder.getView(R.id.rlv_product_plan_introduction_header_noscrolllv);
                    noScrollListview.setAdapter(new PlanIntroductionAdapter(mContext, productDetail.getProductViews().get_$1().getSeconds()));
                    noScrollListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (callBack != null) {
                                // The click reads the seconds list again from the bean and indexes
                                // it by the nested row position, so it resolves the entry the
                                // nested adapter shows at that row.
                                callBack.clickCallBack(productDetail.getProductViews().get_$1().getSeconds().get(i).getField3());
                            }
                        }
                    });
                }
                holder.setText(R.id.rlv_productdetail_planname_header_latest_usernumber_tv, productDetail.getHelpedNumber());
                AnimationNumView animationNumView = holder.getView(R.id.rlv_productdetail_planname_header_usernumber_tv);
                // An empty donation figure falls back to "0".
                animationNumView.setStaticText(!TextUtils.isEmpty(productDetail.getDonationMoney()) ? productDetail.getDonationMoney() : "0", 2);
                final ImageView bannerIv = holder.getView(R.id.rlv_product_plan_introduction_header_banneriv);
                Picasso.with(mContext).load((!TextUtils.isEmpty(productDetail.getBannerImgURL()) ? productDetail.getBannerImgURL() : null))
                        .transform(new Transformation() {
                            @Override
                            public Bitmap transform(Bitmap source) {
                                // Scales the banner to the ImageView's current width and keeps the
                                // source aspect ratio. For example, a 750x300 source in a
                                // 1080-pixel-wide view becomes 1080x432.
                                int desiredWidth;
                                try {
                                    desiredWidth = bannerIv.getWidth();
                                    // A zero source width would divide by zero in the ratio, so
                                    // the bitmap passes through unchanged.
                                    if (source.getWidth() == 0) return source;

                                    //按比例计算缩放后的高度
                                    int desiredHeight = (int) (desiredWidth * ((double) source.getHeight() / (double) source.getWidth()));

                                    // A view that is not yet laid out reports width 0, and a very
                                    // flat image can round its height down to 0. In either case
                                    // the source is returned as is.
                                    if (desiredHeight == 0 || desiredWidth == 0) {
                                        return source;
                                    }

                                    Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);

                                    // Picasso expects the source to be recycled when a new bitmap
                                    // is returned. Recycling only when the two differ keeps the
                                    // returned bitmap usable.
                                    if (result != source) {
                                        // Same bitmap is returned if sizes are the same
                                        source.recycle();
                                    }

                                    source = result;
                                } catch (Exception e) {
                                    // Any failure while scaling hands back the unscaled source.
                                    return source;
                                }

                                return source;
                            }

                            @Override
                            public String key() {
                                // Picasso includes this fixed string in the cache key of the
                                // transformed image.
                                return "transformation desiredWidth";
                            }
                        })
                        .placeholder(R.mipmap.default_loading).into(bannerIv);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier callback, and passing null turns off every forwarded click.
     */
    public void setCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the field3 string of whichever item or nested row was tapped.
     */
    public interface ClickCallBack {
        void clickCallBack(String url);
    }
}
