/*
 * Shows a popup describing a card's balance status. It reads a serialized Card from the "card"
 * argument, picks one of three bands from its balance, and sets the warning icon, coloured status
 * text and recharge button to match. Five legend rows are filled with fixed text whatever the
 * balance. The recharge button copies the card's holder, product and ID fields into a
 * PlanRechargeNeed, opens PlanRechargeActivity with it and closes the dialog. The close icon only
 * dismisses.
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
import com.dallavan.android.util.MoneyUtils;

public class CardBalanceDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this call comes
        // first; it removes the title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_card_balance, container);

        ImageView warmingIv = (ImageView) view.findViewById(R.id.cardbalance_warming_iv);
        ImageView warmingCancleIv = (ImageView) view.findViewById(R.id.cardbalance_warming_cancle_iv);
        TextView statuTv = (TextView) view.findViewById(R.id.cardbalance_warming_status_tv);
        Button rechargeBtn = (Button) view.findViewById(R.id.cardbalance_warming_recharge_btn);

        TextView yu = (TextView) view.findViewById(R.id.cardbalance_warming_yu0_tv);
        TextView yu01 = (TextView) view.findViewById(R.id.cardbalance_warming_yu01_tv);
        TextView yu10 = (TextView) view.findViewById(R.id.cardbalance_warming_yu10_tv);
        TextView yu30 = (TextView) view.findViewById(R.id.cardbalance_warming_yu30_tv);
        TextView more30 = (TextView) view.findViewById(R.id.cardbalance_warming_more30_tv);

        // If there are no arguments or no card, the band and button wiring is skipped. The icon
        // and button keep their layout defaults, and the button gets no listener here.
        if (getArguments() != null) {
            final Card card = (Card) getArguments().getSerializable("card");
            if (card != null) {
                // There are three bands. Above 30 is ample, with the icon and button hidden; 10
                // through 30 inclusive is normal; anything else is a warning. For example, 30.0
                // fails the first test and lands in normal with the button shown, while 9.99 falls
                // through to warning.
                if (card.getHzBalance() > 30.0) {
                    warmingIv.setVisibility(View.GONE);
                    statuTv.setText(
                            MoneyUtils.getColoredText(getActivity(), "当前余额充足", R.color.textColor_8bc53f, 4, 6));
                    rechargeBtn.setVisibility(View.GONE);
                } else if (card.getHzBalance() <= 30.0
                        && card.getHzBalance() >= 10.0) {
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

                // card is final so this listener can read it. The button is hidden in the ample
                // band, so this handler runs only for normal or warning balances.
                rechargeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
                        planRechargeNeed.setName(card.getPeopleName());
                        planRechargeNeed.setSologan(card.getProductSologan());
                        planRechargeNeed.setID(card.getPeopleID());
                        planRechargeNeed.setCardID(card.getID());// 卡ID
                        planRechargeNeed.setIdCard(card.getIdCard());// 身份证
                        planRechargeNeed.setProductID(card.getProductID());//产品ID
                        planRechargeNeed.setProductType(card.getProductType());
                        planRechargeNeed.setBaseMoney(card.getProductBaseMoney());

                        // PlanRechargeActivity receives the "card_recharge" type under the
                        // "planRechargeNeed" extra key. CardDetailBalanceAnnualDialog sends the
                        // same pair for its non-annual path.
                        planRechargeNeed.setType("card_recharge");
                        Intent intent = new Intent(getActivity(), PlanRechargeActivity.class);
                        intent.putExtra("planRechargeNeed", planRechargeNeed);
                        startActivity(intent);

                        // dismiss() follows startActivity, so the popup is gone when the user
                        // comes back.
                        dismiss();
                    }
                });
            }
        }

        // The legend rows are constant and set regardless of the card. In each getColoredText
        // call, the second number equals the literal's length (14 for this string). The first
        // number sits at or just after the space before the status word, so rewording a row means
        // recounting its pair.
        yu.setText(
                MoneyUtils.getColoredText(getActivity(), "余额=0元 失效，不享受互助", R.color.colorAccent, 5, 14));
        yu01.setText(
                MoneyUtils.getColoredText(getActivity(), "余额=0元 预警，享受互助", R.color.colorAccent, 5, 13));
        yu10.setText(
                MoneyUtils.getColoredText(getActivity(), "0元<余额<10元 预警，享受互助", R.color.colorAccent, 10, 17));
        yu30.setText(MoneyUtils.getColoredText(getActivity(), "10元<余额<=30元 正常，享受互助", R.color.textColor_0DC3FF, 11, 19));
        more30.setText(
                MoneyUtils.getColoredText(getActivity(), "余额>30元 充足，享受互助", R.color.textColor_8bc53f, 7, 14));

        warmingCancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }
}
