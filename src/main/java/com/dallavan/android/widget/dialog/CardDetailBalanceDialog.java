/*
 * Shows a card's balance popup using the shared dialog_card_balance layout. The serialized Card
 * under "card" sets the warning icon, coloured status text and recharge button, and five constant
 * legend rows are filled regardless of the card. The recharge button builds a PlanRechargeNeed
 * tagged "card_recharge" from the card, opens PlanRechargeActivity and closes the dialog. The
 * close icon only dismisses.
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

/**
 * Same layout and bands as CardBalanceDialog: above 30 ample, 10 through 30 normal, below 10
 * warning.
 */
public class CardDetailBalanceDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Requested before the content is set, as window features require; it removes the title
        // bar.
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

        // These checks guard only the band logic. A missing card leaves the button with its layout
        // visibility and no listener, while the legend is still filled.
        if (getArguments() != null) {
            final Card card = (Card) getArguments().getSerializable("card");
            if (card != null) {
                // The int literals 30 and 10 compare exactly like 30.0 and 10.0 after numeric
                // promotion. So 10 lands in normal and 9.5 in warning, the same as in
                // CardBalanceDialog.
                if (card.getHzBalance() > 30) {
                    warmingIv.setVisibility(View.GONE);
                    statuTv.setText(MoneyUtils.getColoredText(getActivity(), "当前余额充足", R.color.textColor_8bc53f, 4, 6));
                    rechargeBtn.setVisibility(View.GONE);
                } else if (card.getHzBalance() <=30 && card.getHzBalance() >= 10) {
                    warmingIv.setVisibility(View.VISIBLE);
                    statuTv.setText(MoneyUtils.getColoredText(getActivity(), "当前余额正常", R.color.textColor_0DC3FF, 4, 6));
                    rechargeBtn.setVisibility(View.VISIBLE);
                } else {
                    warmingIv.setVisibility(View.VISIBLE);
                    statuTv.setText(MoneyUtils.getColoredText(getActivity(), "当前余额预警", R.color.colorAccent, 4, 6));
                    rechargeBtn.setVisibility(View.VISIBLE);
                }

                // This handler is reachable only in the normal and warning bands, since the ample
                // band hides the button; card is final so it can be captured here.
                rechargeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same eight card fields and the same tag as CardBalanceDialog are
                        // sent, under the "planRechargeNeed" extra key.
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

                        // dismiss() runs after startActivity, so the popup does not remain when
                        // the user comes back.
                        dismiss();
                    }
                });
            }
        }

        // The legend is constant. In each colour range, the second number is the literal's length
        // (14 here) and the first lies at or just after the space before the status word, so any
        // edit to a row needs its numbers recounted.
        yu.setText(MoneyUtils.getColoredText(getActivity(), "余额=0元 失效，不享受互助", R.color.colorAccent, 5, 14));
        yu01.setText(MoneyUtils.getColoredText(getActivity(), "余额=0元 预警，享受互助", R.color.colorAccent, 5, 13));
        yu10.setText(MoneyUtils.getColoredText(getActivity(), "0元<余额<10元 预警，享受互助", R.color.colorAccent, 10, 17));
        yu30.setText(MoneyUtils.getColoredText(getActivity(), "10元<余额<=30元 正常，享受互助", R.color.textColor_0DC3FF, 11, 19));
        more30.setText(MoneyUtils.getColoredText(getActivity(), "余额>30元 充足，享受互助", R.color.textColor_8bc53f, 7, 14));

        // The close icon dismisses without launching anything.
        warmingCancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }
}
