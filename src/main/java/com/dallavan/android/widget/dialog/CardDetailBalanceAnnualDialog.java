/*
 * Shows a card's balance popup in the annual layout. It reads a serialized Card from the "card"
 * argument and grades its balance against 100 and 30 rather than 30 and 10. The result sets the
 * warning icon, coloured status text and recharge button. Four fixed legend rows are filled
 * regardless of the balance. A recharge click picks a screen by card status: 14 goes to
 * PlanRechargeAnnualActivity through launchAnnualRecharge, and others go to PlanRechargeActivity
 * through launchRecharge. The click handler then closes the dialog.
 */
package com.dallavan.android.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.Card;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity;
import com.dallavan.android.util.MoneyUtils;

public class CardDetailBalanceAnnualDialog extends DialogFragment {

    /**
     * Fills the same PlanRechargeNeed fields as launchRecharge, tagged "card_annual_recharge", for
     * the annual screen.
     */
    private void launchAnnualRecharge(Card card) {
        Intent intent = new Intent(getActivity(), PlanRechargeAnnualActivity.class);
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        planRechargeNeed.setName(card.getPeopleName());
        planRechargeNeed.setBaseMoney(card.getProductBaseMoney());// 基本金额

        planRechargeNeed.setType("card_annual_recharge");
        planRechargeNeed.setIdCard(card.getIdCard());
        planRechargeNeed.setProductType(card.getProductType());
        planRechargeNeed.setCardID(card.getID());
        planRechargeNeed.setID(card.getPeopleID());
        planRechargeNeed.setProductID(card.getProductID());
        planRechargeNeed.setSologan(card.getProductSologan());

        intent.putExtra("planRechargeNeed", planRechargeNeed);
        startActivity(intent);
    }

    /**
     * Copies eight card fields into a PlanRechargeNeed tagged "card_recharge" and opens
     * PlanRechargeActivity with it under the "planRechargeNeed" key. It does not dismiss; the
     * click handler does that after either helper returns.
     */
    private void launchRecharge(Card card) {
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        planRechargeNeed.setName(card.getPeopleName());
        planRechargeNeed.setSologan(card.getProductSologan());
        planRechargeNeed.setID(card.getPeopleID());
        planRechargeNeed.setCardID(card.getID());// 卡ID
        planRechargeNeed.setProductType(card.getProductType());
        planRechargeNeed.setIdCard(card.getIdCard());// 身份证
        planRechargeNeed.setProductID(card.getProductID());
        planRechargeNeed.setBaseMoney(card.getProductBaseMoney());

        planRechargeNeed.setType("card_recharge");
        Intent intent = new Intent(getActivity(), PlanRechargeActivity.class);
        intent.putExtra("planRechargeNeed", planRechargeNeed);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // This must run before the dialog's content is set; it removes the title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_card_balance_annual, container);

        ImageView warmingIv = (ImageView) view.findViewById(R.id.cardbalance_annual_warming_iv);
        ImageView warmingCancleIv =
                (ImageView) view.findViewById(R.id.cardbalance_annual_warming_cancle_iv);
        TextView statuTv = (TextView) view.findViewById(R.id.cardbalance_annual_warming_status_tv);
        Button rechargeBtn =
                (Button) view.findViewById(R.id.cardbalance_annual_warming_recharge_btn);

        TextView yu = (TextView) view.findViewById(R.id.cardbalance_annual_warming_yu0_tv);
        TextView yu10 = (TextView) view.findViewById(R.id.cardbalance_annual_warming_yu10_tv);
        TextView yu30 = (TextView) view.findViewById(R.id.cardbalance_annual_warming_yu30_tv);
        TextView more30 = (TextView) view.findViewById(R.id.cardbalance_annual_warming_more30_tv);

        // With no arguments or no card, the button keeps its layout visibility and gets no
        // listener, while the legend below is still filled.
        if (getArguments() != null) {
            final Card card = (Card) getArguments().getSerializable("card");
            if (card != null) {
                // Above 100 is ample, with the icon and button hidden; 100 down to 30 inclusive is
                // normal; everything below 30 is a warning. A balance of exactly 100 therefore
                // shows normal, and 29.5 shows warning. This branch has no separate case for small
                // balances such as those in the below-5 legend row.
                if (card.getHzBalance() > 100.0) {
                    warmingIv.setVisibility(View.GONE);
                    statuTv.setText(
                            MoneyUtils.getColoredText(getActivity(), "当前余额充足", R.color.textColor_8bc53f, 4, 6));
                    rechargeBtn.setVisibility(View.GONE);
                } else if (card.getHzBalance() <= 100.0
                        && card.getHzBalance() >= 30.0) {
                    warmingIv.setVisibility(View.VISIBLE);
                    statuTv.setText(
                            MoneyUtils.getColoredText(getActivity(), "当前余额正常", R.color.textColor_0DC3FF, 4, 6));
                    rechargeBtn.setVisibility(View.VISIBLE);
                } else {
                    warmingIv.setVisibility(View.VISIBLE);
                    statuTv.setText(
                            MoneyUtils.getColoredText(getActivity(), "当前余额预警", R.color.colorAccent, 4, 6));
                    rechargeBtn.setVisibility(View.VISIBLE);
                }

                rechargeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status is compared to exactly 14; any other value takes the ordinary
                        // recharge path. dismiss() follows either launch, so the popup closes
                        // behind the new screen.
                        if (card.getStatus()==14){
                            launchAnnualRecharge(card);
                        }else {
                            launchRecharge(card);
                        }
                        dismiss();
                    }
                });
            }
        }

        // The legend rows are fixed text. Each getColoredText pair ends at the literal's length,
        // e.g. 20 for the 30-to-100 row. Each pair starts at or just after the space before the
        // status word, so any rewording needs its pair recounted.
        yu.setText(
                MoneyUtils.getColoredText(getActivity(), "余额<5元 失效，不享受互助", R.color.colorAccent, 5, 14));
        yu10.setText(
                MoneyUtils.getColoredText(getActivity(), "5元<余额<30元 预警，享受互助", R.color.colorAccent, 10, 17));
        yu30.setText(MoneyUtils.getColoredText(getActivity(), "30元<=余额<100元 正常，享受互助", R.color.textColor_0DC3FF, 12,
                20));
        more30.setText(
                MoneyUtils.getColoredText(getActivity(), "余额>100元 充足，享受互助", R.color.textColor_8bc53f, 8, 15));

        // The close icon only dismisses; nothing is launched.
        warmingCancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }
}
