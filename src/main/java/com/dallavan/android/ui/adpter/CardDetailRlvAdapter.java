/*
 * Binds a Card to a row in one of two modes: an annual-fee row when getProductAnnualMoney() is
 * positive, otherwise a product row whose colours, day text, end-date text and action button
 * depend on the status code. Status 2 shows observation-period progress, 4 and 9 offer renew or
 * rebuy, and any other status shows a disabled button. Button clicks go to the single
 * CardDetailClickListener with type 0, 1 or 2, and a null listener makes clicks do nothing.
 */
package com.dallavan.android.ui.adpter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.Card;
import com.dallavan.android.util.DateUtil;

import java.util.List;

public class CardDetailRlvAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {

  public CardDetailRlvAdapter(int layoutResId, @Nullable List<Card> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final Card item) {
    // In branches that set no click listener the button is disabled, and a disabled Button fires
    // no clicks, so a listener left from a recycled row stays inert.
    final Button itemBtn = helper.getView(R.id.carddetail_item_btn);
    if (item.getProductAnnualMoney() > 0) {
      helper.setVisible(R.id.rlv_carddetail_day_ll, false);
      helper.setText(R.id.carddetail_item_title_tv, "会员年费");
      helper.setText(
          R.id.carddetail_item_endday_tv,
          String.format("%s%s", mContext.getString(R.string.annualdate), item.getAnnualDate()));
      // Only status 14 shows the annual-fee button, which reports type 2; otherwise the button is
      // hidden.
      if (item.getStatus() == 14) {
        helper.setVisible(R.id.carddetail_item_btn, true);
        itemBtn.setEnabled(true);
        itemBtn.setText("缴纳年费");
        itemBtn.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_FF5B37));
        itemBtn.setBackgroundResource(R.drawable.shape_bg_trans_cn_30_sk_ff5837);
        itemBtn.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (listener != null) listener.onCardDetailClick(2, item);
              }
            });
      } else {
        helper.setVisible(R.id.carddetail_item_btn, false);
      }
    } else {
      helper.setVisible(R.id.rlv_carddetail_day_ll, true);
      helper.setVisible(R.id.carddetail_item_btn, true);
      helper.setText(R.id.carddetail_item_title_tv, item.getProductSologan());
      if (item.getStatus() == 2) {
        helper
            .setTextColor(
                R.id.carddetail_item_title_tv, ContextCompat.getColor(mContext, R.color.textColor_757575))
            .setTextColor(
                R.id.carddetail_item_status_tv,
                ContextCompat.getColor(mContext, R.color.textColor_50D2C2))
            .setTextColor(
                R.id.carddetail_item_day_tv, ContextCompat.getColor(mContext, R.color.textColor_757575))
            .setTextColor(
                R.id.carddetail_item_endday_tv,
                ContextCompat.getColor(mContext, R.color.textColor_757575))
            .setText(R.id.carddetail_item_status_tv, "观察期进度");
      } else {
        // Every status other than 2 is greyed out and labelled as expired here, before the later
        // branches set the button for 4, 9 and the rest.
        helper
            .setTextColor(
                R.id.carddetail_item_title_tv, ContextCompat.getColor(mContext, R.color.textColor_ABABAB))
            .setTextColor(
                R.id.carddetail_item_status_tv,
                ContextCompat.getColor(mContext, R.color.textColor_ABABAB))
            .setTextColor(
                R.id.carddetail_item_day_tv, ContextCompat.getColor(mContext, R.color.textColor_ABABAB))
            .setTextColor(
                R.id.carddetail_item_endday_tv,
                ContextCompat.getColor(mContext, R.color.textColor_ABABAB))
            .setText(R.id.carddetail_item_status_tv, "已失效");
        // Days since the end date are capped for display: 120 shows "90+天", 30 shows "30天", and 0
        // or less shows nothing.
        int day = DateUtil.daysSince(item.getEndDate());
        if (day > 90) helper.setText(R.id.carddetail_item_day_tv, "90+天");
        else if (day > 0) helper.setText(R.id.carddetail_item_day_tv, day + "天");
        else helper.setText(R.id.carddetail_item_day_tv, "");
      }

      if (item.getStatus() == 2) {
        helper.setVisible(R.id.carddetail_item_day_tv, true);
        helper.setText(
            R.id.carddetail_item_endday_tv,
            String.format("%s%s", mContext.getString(R.string.annualdate), item.getEndDate()));
        // Remaining days are getProductWatchingDays() minus getJoinDays(); zero or more means the
        // observation period is still running, negative means it is done.
        if (item.getProductWatchingDays() - item.getWatchingData().getJoinDays() >= 0) {
          // Within the first 7 joined days the button allows a change and reports type 0; after
          // that it is shown disabled until the period ends.
          if (item.getWatchingData().getJoinDays() <= 7) {
            itemBtn.setText("权益变更");
            itemBtn.setEnabled(true);
            itemBtn.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_FF5B37));
            itemBtn.setBackgroundResource(R.drawable.shape_bg_trans_cn_30_sk_ff5837);
            itemBtn.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    if (listener != null) listener.onCardDetailClick(0, item);
                  }
                });
          } else {
            itemBtn.setText("立即使用");
            itemBtn.setEnabled(false);
            itemBtn.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_ABABAB));
            itemBtn.setBackgroundResource(R.drawable.shape_bg_str_ababab_cn_30);
          }

          // With 30 watching days and 10 joined, the overplus_day text gets 30 - 10 + 1 = 21;
          // joinDays 0 and exactly 0 remaining get their own fixed texts instead.
          if (item.getWatchingData().getJoinDays() == 0)
            helper.setText(R.id.carddetail_item_day_tv, "次日开始计算观察期");
          else if (item.getProductWatchingDays() - item.getWatchingData().getJoinDays() == 0)
            helper.setText(R.id.carddetail_item_day_tv, "次日生效");
          else
            helper.setText(
                R.id.carddetail_item_day_tv,
                String.format(
                    mContext.getString(R.string.overplus_day),
                    item.getProductWatchingDays() - item.getWatchingData().getJoinDays() + 1));
        } else {
          itemBtn.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_FF5B37));
          itemBtn.setText("立即使用");
          itemBtn.setEnabled(true);
          itemBtn.setBackgroundResource(R.drawable.shape_bg_trans_cn_30_sk_ff5837);
          helper.setText(R.id.carddetail_item_day_tv, "已完成");
          itemBtn.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (listener != null) listener.onCardDetailClick(0, item);
                }
              });
        }
      } else if (item.getStatus() == 4) {
        helper.setVisible(R.id.carddetail_item_day_tv, true);
        itemBtn.setEnabled(true);
        helper.setText(R.id.carddetail_item_endday_tv, item.getExpireDateDesc());
        itemBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        helper
            .setBackgroundRes(R.id.carddetail_item_btn, R.drawable.shape_bg_ff5837_cn_30)
            .setText(R.id.carddetail_item_btn, "立即续费");
        itemBtn.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (listener != null) listener.onCardDetailClick(1, item);
              }
            });
      } else if (item.getStatus() == 9) {
        helper.setVisible(R.id.carddetail_item_day_tv, true);
        itemBtn.setEnabled(true);
        helper.setText(R.id.carddetail_item_endday_tv, item.getExpireDateDesc());
        itemBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        helper
            .setBackgroundRes(R.id.carddetail_item_btn, R.drawable.shape_bg_fcab53_cn_30)
            .setText(R.id.carddetail_item_btn, "再次购买");
        itemBtn.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (listener != null) listener.onCardDetailClick(1, item);
              }
            });
      } else {
        // Any other status keeps the end-date description but hides the day text and shows a
        // disabled grey button.
        itemBtn.setEnabled(false);
        helper.setVisible(R.id.carddetail_item_day_tv, false);
        helper.setText(R.id.carddetail_item_endday_tv, item.getExpireDateDesc());
        itemBtn.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_ABABAB));
        helper
            .setBackgroundRes(R.id.carddetail_item_btn, R.drawable.shape_bg_str_ababab_cn_30)
            .setText(R.id.carddetail_item_btn, "立即使用");
      }
    }
  }

  /**
   * Null by default; every click handler checks it before calling.
   */
  private CardDetailClickListener listener;

  public void setListener(CardDetailClickListener listener) {
    this.listener = listener;
  }

  public interface CardDetailClickListener {
    // type 0,分配权益 1，续费 2，缴纳年费
    void onCardDetailClick(int type, Card card);
  }
}
