/*
 * Binds each Card in a list to a RecyclerView row, using one of two row layouts chosen by the
 * card's item type. For the card layout, convert derives almost every view's text, colour,
 * visibility and click target from the card's status code, product ID and balance. Status 2 and 11
 * take a coloured path, and every other status takes a greyed path. The study layout copies fields
 * from the card's StudyProduct. Child taps are only registered here and reach the owner through
 * the library's child-click listener. The progress marker is placed in pre-draw callbacks, because
 * widths are unknown before layout.
 */
package com.dallavan.android.ui.adpter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.Card;
import com.dallavan.android.util.DateUtil;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.widget.MutiProgress;

import java.util.List;

/**
 * 产品类型的适配器
 */
public class CardTypeAdpter extends BaseMultiItemQuickAdapter<Card, BaseViewHolder> {

    /**
     * The list is passed to the base adapter, which holds it as the adapter's data; each Card's
     * getItemType value selects one of the layouts registered below.
     */
    public CardTypeAdpter(List<Card> data) {
        super(data);
        // The switch in convert has cases for these two types only, so a Card reporting any other
        // type gets its layout from the base adapter but has no views bound.
        addItemType(Card.CARD_TYPE, R.layout.rlv_item_card);
        addItemType(Card.STUDY_TYPE, R.layout.rlv_item_card_study);

    }

    /**
     * Called for every bind, including when a recycled holder is rebound to another card. Any view
     * a branch leaves untouched keeps whatever the previous card set on it, which is why each
     * branch resets colours and visibility explicitly.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final Card item) {
        // CARD_TYPE rows carry nearly all the logic; STUDY_TYPE rows only copy text.
        switch (item.getItemType()) {
            case Card.CARD_TYPE:

                //设置 TextView 大小
                TextView number = helper.getView(R.id.card_number_tv);
                // The large row number shrinks as it gains digits: position 7 uses size 50,
                // position 42 uses 45 and position 123 uses 40.
                if (helper.getAdapterPosition() >= 100) {
                    number.setTextSize(40);
                } else if (helper.getAdapterPosition() >= 10) {
                    number.setTextSize(45);
                } else {
                    number.setTextSize(50);
                }
                // The number is the holder's adapter position at bind time, not a field of the
                // card, so the text only reflects the position the row had when it was last bound.
                number.setText(String.valueOf(helper.getAdapterPosition()));

                /************************************************通用处理1******************************************/

                helper.setText(R.id.card_title_tv, item.getProductSologan())
                        .setText(R.id.card_name_tv, item.getPeopleName())
                        .setText(R.id.card_money_tv, MoneyUtils.formatMoney(item.getHzBalance()))
                        .setVisible(R.id.card_status_watchday_tv, item.getStatus() == 2)//观察期，右上角的进度
                        .addOnClickListener(R.id.card_recharge_btn);

                //03 - 服务内容
                TextView tvWatch = helper.getView(R.id.card_watch_tv);
                // Products 18 and 21 get a different bottom-strip wording here. Later they also
                // get the expiry-date line and "申请使用" instead of "申请互助".
                if (item.getProductID() == 18 || item.getProductID() == 21) {
                    tvWatch.setText("查看服务内容");
                } else {
                    tvWatch.setText("查看此凭证");
                }

                /**************************************************通用处理2********************************************/

                helper.setBackgroundRes(R.id.card_recharge_btn, R.drawable.shape_bg_ff5837_cn_10)//充值按钮还原成橙色。
                        .setTextColor(R.id.card_recharge_btn, ContextCompat.getColor(mContext, R.color.white))
                        .setVisible(R.id.card_perfect_baiwang_tv, false);
                // Every status other than 2 and 11 takes this greyed branch. Statuses 2 and 11
                // share the branch below, where status 11 is greyed again by that branch's final
                // else.
                if (item.getStatus() != 2 && item.getStatus() != 11) {

                    // Restores the title and number colours and the top background, since a
                    // recycled row may still carry styling from the coloured branch.
                    helper.setTextColor(R.id.card_title_tv, ContextCompat.getColor(mContext, R.color.black))
                            .setTextColor(R.id.card_number_tv, ContextCompat.getColor(mContext, R.color.textColor_EEEEEE))
                            .setBackgroundRes(R.id.card_bg_top_rl, R.drawable.ic_card_bg_top)
                            .setBackgroundRes(R.id.card_recharge_btn, R.drawable.shape_bg_ff5837_cn_10);//  充值按钮（待激活同状态）
                    // The grey bottom strip is the default for this branch; only status 17 swaps
                    // it back to the coloured one further down.
                    tvWatch.setBackgroundResource(R.drawable.ic_card_bg_bottom_gray);


                    // Hides the expiry line, progress bar and day labels that only the coloured
                    // branch shows, and brings back the default middle block testr.
                    helper.setVisible(R.id.card_tian_ll, false)
                            .setVisible(R.id.card_progress, false)
                            .setVisible(R.id.card_tian_1tv, false)
                            .setVisible(R.id.card_productdays_tv, false)
                            .setVisible(R.id.testr, true)
                            .setVisible(R.id.card_asofdate_tv, false)
                            .setVisible(R.id.card_dashline1, false);
                    //第二行：
                    helper.setVisible(R.id.card_perfect_idcard_tv, false)
                            .setVisible(R.id.card_vip_rl, false)
                            .setImageResource(R.id.card_balance_status_iv, R.mipmap.certificate_battery_empty)
                            .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_E0E0E0))
                            .setTextColor(R.id.card_status_tv, ContextCompat.getColor(mContext, R.color.textColor_757575))
                            .setTextColor(R.id.card_name_tv, ContextCompat.getColor(mContext, R.color.textColor_757575))
                            .setTextColor(R.id.card_money_tv, ContextCompat.getColor(mContext, R.color.textColor_757575))
                            .setImageResource(R.id.card_balance_promty_iv, R.mipmap.ic_left_gray_prompt);
                    // The prompt icon beside the balance is disabled and given the grey image. The
                    // coloured branch re-enables it and registers its click for status 2.
                    ImageView balance_promty_iv = helper.getView(R.id.card_balance_promty_iv);
                    balance_promty_iv.setEnabled(false);
                    // INVISIBLE rather than GONE, so the balance block keeps its space in the
                    // layout while hidden.
                    LinearLayout linearLayout = helper.getView(R.id.card_balance_ll);
                    linearLayout.setVisibility(View.INVISIBLE);
                    //第三行：
                    helper.setVisible(R.id.card_watch_btn, false)
                            .setText(R.id.card_status_tv, item.getWatchingData().getText())
                            .setVisible(R.id.card_status_watchday_tv, false);//观察期，右上角的进度隐藏

                    // The recharge button depends on status: 12 hides it, 14 and 15 show two-line
                    // labels, and 0, 1 and 6 show "激活". Any other value below 13 shows "充值".
                    // Status 13 and anything above 15 hide it; status 17 shows it again just
                    // below.
                    if (item.getStatus() == 12) {
                        helper.setVisible(R.id.card_recharge_btn, false);
                    } else if (item.getStatus() == 14) {
                        helper.setVisible(R.id.card_recharge_btn, true)
                                .setText(R.id.card_recharge_btn, "立即\n续费");
                    } else if (item.getStatus() == 15) {
                        helper.setVisible(R.id.card_recharge_btn, true)
                                .setText(R.id.card_recharge_btn, "实名\n认证");
                    } else if (item.getStatus() < 13) {
                        // Within the under-13 range, only 0, 1 and 6 are activation states. For
                        // example, status 5 or a negative status falls to "充值".
                        if (item.getStatus() == 0 || item.getStatus() == 1 || item.getStatus() == 6) {
                            helper.setVisible(R.id.card_recharge_btn, true)
                                    .setText(R.id.card_recharge_btn, "激活");
                        } else {
                            //其他的都是充值按钮。
                            helper.setVisible(R.id.card_recharge_btn, true)
                                    .setText(R.id.card_recharge_btn, "充值");
                        }

                    } else {
                        helper.setVisible(R.id.card_recharge_btn, false);
                    }

                    /*************************   待激活 *************************/
                    if (item.getStatus() == 17) {
                        //二行：右边：
                        helper.setText(R.id.card_status_tv, "待激活")//待激活
                                .setVisible(R.id.card_status_watchday_tv, false)//观察期，右上角的进度隐藏
                                .setVisible(R.id.card_watch_btn, true)
                                .setVisible(R.id.card_tian_ll, false)
                                .setVisible(R.id.card_progress, false)
                                .setVisible(R.id.card_tian_1tv, false)
                                .setVisible(R.id.card_productdays_tv, false)
                                .setVisible(R.id.card_recharge_btn, true);
                        //查看服务内容的蓝色条幅==转换为完善信息
                        helper.setText(R.id.card_watch_btn, "完善信息");
                        // Pending activation replaces the grey bottom strip set earlier in this
                        // branch with the coloured one, so the "完善信息" action stands out.
                        tvWatch.setBackgroundResource(R.drawable.ic_card_bg_bottom);

                        //第二行：
                        helper.setVisible(R.id.card_balance_ll, true);
                        // Balance levels use two scales. Products with an annual fee use higher
                        // thresholds and include a "失效" level; products without a fee use lower
                        // thresholds and stop at "预警".
                        if (item.getProductAnnualMoney() > 0) {
                            // Bands are tested top-down, so each balance lands in exactly one: 120
                            // gives "充足", 100 or 30 give "正常", 29 or 5 give "预警", and anything
                            // below 5, including negatives, gives "失效".
                            if (item.getHzBalance() > 100) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_enough)
                                        .setText(R.id.card_balance_status_tv, "充足")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_8bc53f));
                            } else if (item.getHzBalance() <= 100 && item.getHzBalance() >= 30) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_normal)
                                        .setText(R.id.card_balance_status_tv, "正常")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_0DC3FF));
                            } else if (item.getHzBalance() < 30 && item.getHzBalance() >= 5) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_empty)
                                        .setText(R.id.card_balance_status_tv, "预警")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.colorAccent));
                            } else {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.certificate_battery_empty)
                                        .setText(R.id.card_balance_status_tv, "失效")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_757575));
                            }
                        } else {
                            // Without an annual fee: above 30 gives "充足", 10 to 30 inclusive gives
                            // "正常", and anything below 10 gives "预警" in grey text.
                            if (item.getHzBalance() > 30) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_enough)
                                        .setText(R.id.card_balance_status_tv, "充足")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_8bc53f));
                            } else if (item.getHzBalance() <= 30 && item.getHzBalance() >= 10) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_normal)
                                        .setText(R.id.card_balance_status_tv, "正常")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_0DC3FF));
                            } else {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_empty)
                                        .setText(R.id.card_balance_status_tv, "预警")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_757575));
                            }
                        }
                    }

                } else {

                    // Coloured branch for status 2 and 11. The balance block is made visible again
                    // because the greyed branch may have hidden it on this recycled holder.
                    LinearLayout linearLayout = helper.getView(R.id.card_balance_ll);
                    linearLayout.setVisibility(View.VISIBLE);
                    //第一行右边的充值按钮：
                    helper.setText(R.id.card_recharge_btn, "充值");

                    /**************************完善信息状态****************/
                    if (item.getStatusSFZ() == 0) {
                        // A statusSFZ of 0 shows the ID-completion prompt and hides the second
                        // prompt, so at most one of the two prompts appears in this case.
                        helper.setVisible(R.id.card_perfect_idcard_tv, true)
                                .addOnClickListener(R.id.card_perfect_idcard_tv)
                                .setVisible(R.id.card_perfect_baiwang_tv, false);
                    } else {
                        // Once ID information is present, the second prompt is considered only for
                        // products 1, 7 and 10.
                        helper.setVisible(R.id.card_perfect_idcard_tv, false);
                        //百旺状态
                        if (item.getProductID() == 1 || item.getProductID() == 7 || item.getProductID() == 10) {
                            // A bound card whose status is not 9 decides the prompt through its
                            // end-date description. If the card is unbound, or bound with status
                            // 9, the prompt is shown with its current text.
                            if (item.isBdbwsj() && item.getBdbwsjCard().getStatus() != 9) {
                                // The prompt shows, blue and clickable, only when the bound card's
                                // end-date description reports isRenew17Status; otherwise it is
                                // hidden.
                                if (item.getBdbwsjCard().getEndDateDesc().isRenew17Status()) {
                                    helper.setVisible(R.id.card_perfect_baiwang_tv, true)
                                            .setBackgroundRes(R.id.card_perfect_baiwang_tv, R.drawable.shape_cn_30_tl_bl_blue)
                                            .addOnClickListener(R.id.card_perfect_baiwang_tv);

                                    // Only a non-empty buy status replaces the prompt text;
                                    // otherwise the text already on the view stays.
                                    if (!TextUtils.isEmpty(item.getBdbwsjCard().getEndDateDesc().getBuyStatus())) {
                                        helper.setText(R.id.card_perfect_baiwang_tv, item.getBdbwsjCard().getEndDateDesc().getBuyStatus());
                                    }

                                } else {
                                    helper.setVisible(R.id.card_perfect_baiwang_tv, false);
                                }
                            } else {
                                // Not bound, or bound with status 9: the prompt is shown and its
                                // click registered, with its text and background left as they are
                                // on the view.
                                helper.setVisible(R.id.card_perfect_baiwang_tv, true)
                                        .addOnClickListener(R.id.card_perfect_baiwang_tv);
                            }
                        } else {
                            helper.setVisible(R.id.card_perfect_baiwang_tv, false);
                        }
                    }

                    // For products 23 and 39, the title and recharge-button style come from the
                    // bound card: isBdzyb is checked before isBdqjb. With neither, the button
                    // switches to the outlined primary-colour style with the card's own slogan.
                    if (item.getProductID() == 23 || item.getProductID() == 39) {
                        //01-  卡名称
                        if (item.isBdzyb()) {
                            helper.setBackgroundRes(R.id.card_recharge_btn, R.drawable.shape_bg_ff5837_cn_10)
                                    .setTextColor(R.id.card_recharge_btn, ContextCompat.getColor(mContext, R.color.white))
                                    .setText(R.id.card_title_tv, item.getBdzybCard().getProductSologan());
                        } else if (item.isBdqjb()) {
                            helper.setBackgroundRes(R.id.card_recharge_btn, R.drawable.shape_bg_ff5837_cn_10)
                                    .setTextColor(R.id.card_recharge_btn, ContextCompat.getColor(mContext, R.color.white))
                                    .setText(R.id.card_title_tv, item.getBdqjbCard().getProductSologan());
                        } else {
                            helper.setBackgroundRes(R.id.card_recharge_btn, R.drawable.shape_str_colorprimary_cn_10)
                                    .setTextColor(R.id.card_recharge_btn, ContextCompat.getColor(mContext, R.color.colorPrimary))
                                    .setText(R.id.card_title_tv, item.getProductSologan());
                        }
                    }
                    // Products 1, 7 and 10 show the three-panel bound-product area and register
                    // clicks on all three panels. Every other product hides the whole area in the
                    // else below.
                    if (item.getProductID() == 1 || item.getProductID() == 7 || item.getProductID() == 10) {
                        //判断是否绑定产品
                        helper.setVisible(R.id.card_vip_rl, true)//绑定产品区域显示
                                .addOnClickListener(R.id.card_myztc_ll)
                                .addOnClickListener(R.id.card_qmys_ll)
                                .addOnClickListener(R.id.card_zyyjj_ll);
                        // Only a bound card whose own status is 2 gets the filled orange button,
                        // with its slogan as the title. Any other case uses the outlined style and
                        // the outer card's slogan.
                        if (item.isBdbwsj() && item.getBdbwsjCard().getStatus() == 2) {
                            helper.setBackgroundRes(R.id.card_recharge_btn, R.drawable.shape_bg_ff5837_cn_10)//BWSJ的充值按钮
                                    .setTextColor(R.id.card_recharge_btn, ContextCompat.getColor(mContext, R.color.white))
                                    .setText(R.id.card_title_tv, item.getBdbwsjCard().getProductSologan());
                        } else {
                            helper.setBackgroundRes(R.id.card_recharge_btn, R.drawable.shape_str_colorprimary_cn_10)
                                    .setTextColor(R.id.card_recharge_btn, ContextCompat.getColor(mContext, R.color.colorPrimary))
                                    .setText(R.id.card_title_tv, item.getProductSologan());
                        }
                        //第一行中间面板
                        if (item.isBdmyztc() && !TextUtils.isEmpty(item.getBdmyztcCard().getEndDate())) {
                            //绑定了【名医在天成项目】
                            int ztc_day = DateUtil.daysSince(item.getBdmyztcCard().getEndDate());
                            // A positive count from DateUtil.daysSince shows the open button and
                            // hides the price texts. Zero or below shows the bought image, the
                            // annual label and the texts from the end-date description.
                            if (ztc_day > 0) {
                                helper.setImageResource(R.id.card_myztc_iv, R.mipmap.ic_myztc_none);
                                helper.setVisible(R.id.card_myztc_open_btn, true)
                                        .setVisible(R.id.card_open_tv, false)
                                        .setVisible(R.id.card_myztc_money_tv, false);
                                helper.setVisible(R.id.myztc_annual_tv, false);
                                // From 1 to 30 the open button is relabelled "立即续费". For a count
                                // such as 45, the button keeps the text it already had.
                                if (ztc_day <= 30) {
                                    //小于等于30，显示  立即续费。
                                    helper.setText(R.id.card_myztc_open_btn, "立即续费");
                                }
                            } else {
                                // Each text falls back to an empty string when getEndDateDesc is
                                // null, so a missing description blanks the label instead of
                                // dereferencing null.
                                helper.setImageResource(R.id.card_myztc_iv, R.mipmap.ic_myztc_buy);
                                helper.setVisible(R.id.myztc_annual_tv, true);
                                helper.setVisible(R.id.card_myztc_open_btn, false)
                                        .setVisible(R.id.card_open_tv, true)
                                        .setText(R.id.card_open_tv, item.getBdmyztcCard().getEndDateDesc() != null ? item.getBdmyztcCard().getEndDateDesc().getBuyStatus() : "")
                                        .setVisible(R.id.card_myztc_money_tv, true)
                                        .setText(R.id.card_myztc_money_tv, item.getBdmyztcCard().getEndDateDesc() != null ? item.getBdmyztcCard().getEndDateDesc().getEndDesc() : "");
                            }

                        } else {
                            //没有绑定【名医在天成项目】
                            helper.setImageResource(R.id.card_myztc_iv, R.mipmap.ic_myztc_none);
                            // If the card is unbound, or has an empty end date, the panel uses the
                            // same layout as a positive count, without the renew relabel.
                            helper.setVisible(R.id.card_myztc_open_btn, true)
                                    .setVisible(R.id.card_open_tv, false)
                                    .setVisible(R.id.card_myztc_money_tv, false);
                            helper.setVisible(R.id.myztc_annual_tv, false);
                        }
                        //第二个面板
                        if (item.isBdhzys() && !TextUtils.isEmpty(item.getBdhzysCard().getEndDate())) {
                            //绑定了【照幼医健】项目
                            int ylbx_day = DateUtil.daysSince(item.getBdhzysCard().getEndDate());

                            // The second panel follows the same rules as the first: a positive
                            // count shows the open button (relabelled when it is 30 or less), and
                            // zero or below shows the bought image and descriptions.
                            if (ylbx_day > 0) {
                                helper.setImageResource(R.id.card_hzyl_iv, R.mipmap.ic_zyyj_none);
                                helper.setVisible(R.id.card_zyyjj_open_btn, true)
                                        .setVisible(R.id.card_zyyjj_open_tv, false)
                                        .setVisible(R.id.card_zyyjj_money_tv, false);
                                helper.setVisible(R.id.zyyjj_annual_tv, false);
                                if (ylbx_day <= 30) {
                                    //小于等于30，显示  立即续费。
                                    helper.setText(R.id.card_zyyjj_open_btn, "立即续费");
                                }
                            } else {
                                helper.setVisible(R.id.zyyjj_annual_tv, true);
                                helper.setImageResource(R.id.card_hzyl_iv, R.mipmap.ic_zyyj_buy);
                                helper.setVisible(R.id.card_zyyjj_open_btn, false)
                                        .setVisible(R.id.card_zyyjj_open_tv, true)
                                        .setText(R.id.card_zyyjj_open_tv, item.getBdhzysCard().getEndDateDesc() != null ? item.getBdhzysCard().getEndDateDesc().getBuyStatus() : "")
                                        .setVisible(R.id.card_zyyjj_money_tv, true)
                                        .setText(R.id.card_zyyjj_money_tv, item.getBdhzysCard().getEndDateDesc() != null ? item.getBdhzysCard().getEndDateDesc().getEndDesc() : "");
                            }

                        } else {
                            //没有绑定【照幼医健】项目
                            helper.setVisible(R.id.zyyjj_annual_tv, false);
                            // An unbound panel resets its image and buttons as well, because a
                            // recycled holder may still show the bought state.
                            helper.setImageResource(R.id.card_hzyl_iv, R.mipmap.ic_zyyj_none);
                            helper.setVisible(R.id.card_zyyjj_open_btn, true)
                                    .setVisible(R.id.card_zyyjj_open_tv, false)
                                    .setVisible(R.id.card_zyyjj_money_tv, false);
                        }
                        //第三个面板
                        if (item.isBdqmys() && !TextUtils.isEmpty(item.getBdqmysCard().getEndDate())) {
                            //绑定了【全民保】
                            int qmb = DateUtil.daysSince(item.getBdqmysCard().getEndDate());
                            // The third panel follows the same count rules: 1 to 30 shows the open
                            // button with the renew label, and zero or below shows the bought
                            // texts.
                            if (qmb > 0) {
                                helper.setImageResource(R.id.card_qmys_iv, R.mipmap.ic_qmys_none);

                                helper.setVisible(R.id.card_qmys_open_btn, true)
                                        .setVisible(R.id.card_qmys_open_tv, false)
                                        .setVisible(R.id.card_qmys_money_tv, false);
                                helper.setVisible(R.id.qmys_annual_tv, false);

                                if (qmb <= 30) {
                                    //小于等于30，显示  立即续费。
                                    helper.setText(R.id.card_qmys_open_btn, "立即续费");
                                }
                            } else {
                                helper.setVisible(R.id.qmys_annual_tv, true);
                                helper.setImageResource(R.id.card_qmys_iv, R.mipmap.ic_qmys_buy);
                                helper.setVisible(R.id.card_qmys_open_btn, false)
                                        .setVisible(R.id.card_qmys_open_tv, true)
                                        .setText(R.id.card_qmys_open_tv, item.getBdqmysCard().getEndDateDesc() != null ? item.getBdqmysCard().getEndDateDesc().getBuyStatus() : "")
                                        .setVisible(R.id.card_qmys_money_tv, true)
                                        .setText(R.id.card_qmys_money_tv, item.getBdqmysCard().getEndDateDesc() != null ? item.getBdqmysCard().getEndDateDesc().getEndDesc() : "");
                            }
                        } else {
                            //没有绑定【全民保】项目
                            helper.setVisible(R.id.qmys_annual_tv, false);
                            // An unbound third panel returns to the open-button layout with its
                            // price texts hidden.
                            helper.setImageResource(R.id.card_qmys_iv, R.mipmap.ic_qmys_none);
                            helper.setVisible(R.id.card_qmys_open_btn, true)
                                    .setVisible(R.id.card_qmys_open_tv, false)
                                    .setVisible(R.id.card_qmys_money_tv, false);

                        }
                    } else {
                        // Hiding the container is enough here; the panel contents stay as they
                        // were, but are not visible.
                        helper.setVisible(R.id.card_vip_rl, false);
                    }

                    //有效期
                    if (item.getProductID() == 18 || item.getProductID() == 21) {
                        // Products 18 and 21 replace the middle block testr with an expiry line
                        // built by string concatenation from getEndDate, and show the dashed
                        // divider.
                        helper.setVisible(R.id.testr, false)
                                .setVisible(R.id.card_asofdate_tv, true)
                                .setText(R.id.card_asofdate_tv, "有效期至： " + item.getEndDate())
                                .setVisible(R.id.card_dashline1, true);
                    } else {
                        // Every other product gets the default middle block back, in case this
                        // holder last showed an 18 or 21 card.
                        helper.setVisible(R.id.testr, true)
                                .setVisible(R.id.card_asofdate_tv, false)
                                .setVisible(R.id.card_dashline1, false);
                    }
                    // Status 2 gets highlighted text, a visible recharge button and a clickable
                    // bottom button. Status 11 falls to the final else and looks like the greyed
                    // branch.
                    if (item.getStatus() == 2) {

                        //右边字体颜色，和底下的查看按钮，都变高亮色。
                        helper.setTextColor(R.id.card_name_tv, ContextCompat.getColor(mContext, R.color.black))
                                .setTextColor(R.id.card_money_tv, ContextCompat.getColor(mContext, R.color.black))
                                .setTextColor(R.id.card_status_tv, ContextCompat.getColor(mContext, R.color.textColor_50D2C2))
                                .setVisible(R.id.card_recharge_btn, true)
                                .addOnClickListener(R.id.card_watch_btn);		//底部蓝色按钮：点击查看内容

                        // The coloured bottom strip replaces the grey one set for inactive rows.
                        tvWatch.setBackgroundResource(R.drawable.ic_card_bg_bottom);

                        //第二行：
                        if (item.getProductAnnualMoney() > 0) {
                            // These are the same two balance scales used for pending activation in
                            // the greyed branch: with a fee, 100 gives "正常" and 4 gives "失效";
                            // without one, 9 gives "预警".
                            if (item.getHzBalance() > 100) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_enough)
                                        .setText(R.id.card_balance_status_tv, "充足")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_8bc53f));
                            } else if (item.getHzBalance() <= 100 && item.getHzBalance() >= 30) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_normal)
                                        .setText(R.id.card_balance_status_tv, "正常")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_0DC3FF));
                            } else if (item.getHzBalance() < 30 && item.getHzBalance() >= 5) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_empty)
                                        .setText(R.id.card_balance_status_tv, "预警")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.colorAccent));
                            } else {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.certificate_battery_empty)
                                        .setText(R.id.card_balance_status_tv, "失效")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_757575));
                            }
                        } else {
                            if (item.getHzBalance() > 30) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_enough)
                                        .setText(R.id.card_balance_status_tv, "充足")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_8bc53f));
                            } else if (item.getHzBalance() <= 30 && item.getHzBalance() >= 10) {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_normal)
                                        .setText(R.id.card_balance_status_tv, "正常")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_0DC3FF));
                            } else {
                                helper.setImageResource(R.id.card_balance_status_iv, R.mipmap.ic_card_balance_empty)
                                        .setText(R.id.card_balance_status_tv, "预警")
                                        .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_757575));
                            }
                        }
                        // Re-enables the balance prompt icon that the greyed branch disables,
                        // registers its click and switches to the orange image.
                        ImageView iv = helper.getView(R.id.card_balance_promty_iv);
                        iv.setEnabled(true);
                        helper.addOnClickListener(R.id.card_balance_promty_iv)
                                .setImageResource(R.id.card_balance_promty_iv, R.mipmap.ic_left_orange_prompt);
                        //观察期剩下的天数不小于零，显示观察期进度
                        /*******************************    查看此卡证的、申请互助：      *****************************************/
                        if (item.getProductWatchingDays() - item.getWatchingData().getJoinDays() >= 0) {
                            // This block runs while join days do not exceed watching days. For
                            // example, 90 watching days with 60 joined leaves 30, so the progress
                            // row shows and its labels become clickable.
                            helper.setText(R.id.card_status_tv, "观察期进度")
                                    .setText(R.id.card_productdays_tv, item.getProductWatchingDays() + "天")
                                    .setVisible(R.id.card_tian_ll, true)
                                    .setVisible(R.id.card_progress, true)
                                    .setVisible(R.id.card_productdays_tv, true)
                                    .setVisible(R.id.card_watch_btn, false)
                                    .setVisible(R.id.card_tian_1tv, true)
                                    .addOnClickListener(R.id.card_promty_iv)
                                    .addOnClickListener(R.id.card_tian_tv)
                                    .addOnClickListener(R.id.card_tianqian_tv);
                            // Holds the text for whichever day label the pre-draw callback ends up
                            // showing.
                            String value = "";
                            // When no watching days remain, the corner reads "次日生效" and the
                            // progress row is hidden again. The callback below still runs and sets
                            // the hidden label and padding.
                            if (item.getProductWatchingDays() - item.getWatchingData().getJoinDays() == 0) {
                                helper.setText(R.id.card_status_watchday_tv, "次日生效");
                                helper.setVisible(R.id.card_tian_ll, false)
                                        .setVisible(R.id.card_progress, false)
                                        .setVisible(R.id.card_tian_1tv, false)
                                        .setVisible(R.id.card_productdays_tv, false);
                                value = "次日生效";
                            } else {
                                helper.setText(R.id.card_status_watchday_tv, "进行中");
                                // Otherwise the label shows the join-day count, for example
                                // "当前60天" for 60 joined days.
                                value = "当前" + item.getWatchingData().getJoinDays() + "天";
                            }

                            // A one-element array, so the anonymous listener can store the
                            // measured width; captured locals must be effectively final.
                            final int[] width = new int[1];

                            final LinearLayout ll = helper.getView(R.id.card_tian_ll);
                            final MutiProgress progress = helper.getView(R.id.card_progress);

                            // Copied to a final local so the anonymous listener can capture it.
                            final String finalValue = value;
                            // The bar's width is 0 until it has been laid out, so the offset is
                            // worked out in a pre-draw callback, once: its setText asks for a new
                            // layout, so a callback left registered would run before every frame.
                            progress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    progress.getViewTreeObserver().removeOnPreDrawListener(this);

                                    // The bar's pixel width is read only once the bar is about to
                                    // draw, when layout has given it a size.
                                    width[0] = progress.getWidth();
                                    // Zero watching days would divide by zero, so that case skips
                                    // the offset and pins everything to the start.
                                    if (item.getProductWatchingDays() != 0) {
                                        // The marker offset is the bar width scaled by join days
                                        // over watching days. Multiplying before dividing means
                                        // integer division only drops the remainder: a 300-pixel
                                        // bar at 60 of 90 days gives 18000 / 90 = 200.
                                        final int offset = width[0] * item.getWatchingData().getJoinDays() / item.getProductWatchingDays();
                                        // Past the bar's midpoint the tianqian label is used,
                                        // otherwise the tian label. An offset of 200 against half
                                        // of 300 picks tianqian, while 30 of 90 days (offset 100)
                                        // picks tian.
                                        if (offset - width[0] * 0.5 > 0) {
                                            helper.setVisible(R.id.card_tianqian_tv, true)
                                                    .setVisible(R.id.card_tian_tv, false)
                                                    .setText(R.id.card_tianqian_tv, finalValue);


                                            // The tianqian label's width is only known after it
                                            // lays out with its new text, so its padding is set in
                                            // a second one-shot pre-draw callback.
                                            final View tianqian = helper.getView(R.id.card_tianqian_tv);
                                            tianqian.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                                @Override
                                                public boolean onPreDraw() {
                                                    tianqian.getViewTreeObserver().removeOnPreDrawListener(this);
                                                    // Left padding makes the label end at the marker:
                                                    // offset 200 with an 80-pixel label gives padding
                                                    // 120. A label wider than the offset clamps the
                                                    // padding to 0.
                                                    if (offset - tianqian.getWidth() < 0) {
                                                        ll.setPadding(0, 0, 0, 0);
                                                    } else {
                                                        ll.setPadding(offset - tianqian.getWidth(), 0, 0, 0);
                                                    }
                                                    // Returning true lets the current frame draw; the
                                                    // padding change asks for another layout pass.
                                                    return true;
                                                }
                                            });


                                        } else {
                                            // Before the midpoint, the label starts at the marker,
                                            // so the padding is the offset itself.
                                            helper.setVisible(R.id.card_tianqian_tv, false)
                                                    .setVisible(R.id.card_tian_tv, true)
                                                    .setText(R.id.card_tian_tv, finalValue);
                                            // A negative offset, which only a negative join count
                                            // could produce, is clamped to 0 padding.
                                            if (offset < 0) {
                                                ll.setPadding(0, 0, 0, 0);
                                            } else {
                                                ll.setPadding(offset, 0, 0, 0);
                                            }
                                        }
                                        // The bar is given the pixel offset, not the day count,
                                        // for example 200 for a 300-pixel bar at 60 of 90 days.
                                        progress.setProgress(offset);
                                    } else {
                                        // With no watching days, the bar shows empty and the label
                                        // sits at the very start of the row.
                                        progress.setProgress(0);
                                        helper.setVisible(R.id.card_tianqian_tv, false)
                                                .setVisible(R.id.card_tian_tv, true)
                                                .setText(R.id.card_tian_tv, finalValue);
                                        ll.setPadding(0, 0, 0, 0);
                                    }

                                    // Returning true lets this frame draw with the visibility and
                                    // text changes made above.
                                    return true;
                                }
                            });

                            /*************************   待激活 *************************/
                            if (item.getStatus() == 17) {
                                helper.setText(R.id.card_status_tv, "待激活")
                                        .setVisible(R.id.card_status_watchday_tv, false)
                                        .setVisible(R.id.card_watch_btn, true)
                                        .setVisible(R.id.card_tian_ll, false)
                                        .setVisible(R.id.card_progress, false)
                                        .setVisible(R.id.card_tian_1tv, false)
                                        .setVisible(R.id.card_recharge_btn, true)
                                        .setVisible(R.id.card_recharge_btn, true)
                                        .setVisible(R.id.card_productdays_tv, false);
                                helper.setText(R.id.card_watch_btn, "完善信息");
                                tvWatch.setBackgroundResource(R.drawable.ic_card_bg_bottom);
                            }
                        } else {
                            // When join days exceed watching days, the period is marked "已完成", the
                            // progress row is hidden and the bottom button becomes the apply
                            // action.
                            helper.setText(R.id.card_status_tv, "观察期进度")
                                    .setText(R.id.card_status_watchday_tv, "已完成")
                                    .setVisible(R.id.card_watch_btn, true)
                                    .setVisible(R.id.card_tian_ll, false)
                                    .setVisible(R.id.card_progress, false)
                                    .setVisible(R.id.card_tian_1tv, false)
                                    .setVisible(R.id.card_productdays_tv, false);

                            // Products 18 and 21 label the bottom button "申请使用"; all others use
                            // "申请互助".
                            if (item.getProductID() == 18 || item.getProductID() == 21) {
                                helper.setText(R.id.card_watch_btn, "申请使用");
                            } else {
                                helper.setText(R.id.card_watch_btn, "申请互助");
                            }

                            /*************************   待激活 *************************/
                            if (item.getStatus() == 17) {
                                //二行：右边：
                                helper.setText(R.id.card_status_tv, "待激活")//待激活
                                        .setVisible(R.id.card_status_watchday_tv, false)//观察期，右上角的进度隐藏
                                        .setVisible(R.id.card_watch_btn, true)
                                        .setVisible(R.id.card_tian_ll, false)
                                        .setVisible(R.id.card_progress, false)
                                        .setVisible(R.id.card_tian_1tv, false)
                                        .setVisible(R.id.card_productdays_tv, false);
                                //查看服务内容的蓝色条幅==转换为完善信息
                                helper.setText(R.id.card_watch_btn, "完善信息");
                                tvWatch.setBackgroundResource(R.drawable.ic_card_bg_bottom);
                            }
                        }
                    } else {
                        // Status 11 gets the greyed look: the balance level text is emptied, the
                        // recharge button and progress are hidden, and the status text comes from
                        // getWatchingData.
                        helper.setVisible(R.id.card_watch_btn, false)
                                .setText(R.id.card_status_tv, item.getWatchingData().getText())
                                .setTextColor(R.id.card_status_tv, ContextCompat.getColor(mContext, R.color.textColor_757575))
                                .setImageResource(R.id.card_balance_status_iv, R.mipmap.certificate_battery_empty)
                                .setText(R.id.card_balance_status_tv, "")
                                .setTextColor(R.id.card_balance_status_tv, ContextCompat.getColor(mContext, R.color.textColor_E0E0E0))
                                .setTextColor(R.id.card_name_tv, ContextCompat.getColor(mContext, R.color.textColor_757575))
                                .setTextColor(R.id.card_money_tv, ContextCompat.getColor(mContext, R.color.textColor_757575))
                                .setVisible(R.id.card_status_watchday_tv, false)//观察期，右上角的进度隐藏
                                .setVisible(R.id.card_tian_ll, false)
                                .setVisible(R.id.card_progress, false)
                                .setVisible(R.id.card_tian_1tv, false)
                                .setVisible(R.id.card_productdays_tv, false)
                                .setVisible(R.id.card_recharge_btn, false)
                                .setImageResource(R.id.card_balance_promty_iv, R.mipmap.ic_left_gray_prompt);

                        //07-余额提示(控制是否可点击)
                        ImageView iv = helper.getView(R.id.card_balance_promty_iv);
                        // Disabled so the grey prompt icon cannot be tapped; a rebind as status 2
                        // re-enables it.
                        iv.setEnabled(false);
                        // The grey bottom strip matches the greyed branch for inactive statuses.
                        tvWatch.setBackgroundResource(R.drawable.ic_card_bg_bottom_gray);
                    }
                }
                // Without this break, control would fall into the study-row case and overwrite the
                // title on the wrong layout.
                break;

            /************************************************卡片类型-学子保******************************************************/
            case Card.STUDY_TYPE:
                // Study rows are bound only when the card carries a StudyProduct. With null, every
                // view keeps whatever this holder showed last.
                final Card.StudyProduct studyProduct = item.getStudyProduct();
                if (studyProduct != null) {
                    // Texts are copied as they are, and clicks are registered on the watch link
                    // and the button area for the owner's child-click listener.
                    helper.setText(R.id.card_title_tv, item.getProductSologan())
                            .setText(R.id.card_name_tv, studyProduct.getDesc1())
                            .setText(R.id.card_content_tv, studyProduct.getDesc2())
                            .setText(R.id.card_btn_text_tv, studyProduct.getBtn().getBtnText())
                            .setText(R.id.card_study_add_name_tv, studyProduct.getAddProductName())
                            .setText(R.id.policy_name_tv, item.getPeopleName())
                            .setText(R.id.policy_no_tv, studyProduct.getPolicyNo())
                            .setText(R.id.policy_time_tv, studyProduct.getPolicyData())
                            .addOnClickListener(R.id.watch_tv)
                            .addOnClickListener(R.id.card_btn_text_ll);
                }
                // Ends the study case; no other item types are handled, so their rows get no
                // binding.
                break;
        }
    }
}
