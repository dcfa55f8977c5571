/*
 * Shows a card's balance status with a legend of balance bands, and offers a recharge button when
 * the balance is not above 100. The Card arrives in the arguments under "card". Its balance picks
 * the status text, the warning icon and the button visibility, and its status picks which recharge
 * screen the button opens. Both recharge paths copy the card's person and product fields into a
 * PlanRechargeNeed, pass it as the "planRechargeNeed" extra, and the button then dismisses the
 * dialog.
 */
package com.dallavan.android.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.Card;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity;
import com.dallavan.android.util.MoneyUtils;

public class CardBalanceAnnualDialog extends DialogFragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_card_balance_annual,container);
        ImageView warmingIv = (ImageView) view.findViewById(R.id.cardbalance_annual_warming_iv);
        ImageView cancelIv = (ImageView) view.findViewById(R.id.cardbalance_annual_warming_cancle_iv);
        TextView statusTv = (TextView) view.findViewById(R.id.cardbalance_annual_warming_status_tv);
        Button button = (Button) view.findViewById(R.id.cardbalance_annual_warming_recharge_btn);
        TextView yu0Tv = (TextView) view.findViewById(R.id.cardbalance_annual_warming_yu0_tv);
        TextView yu10Tv = (TextView) view.findViewById(R.id.cardbalance_annual_warming_yu10_tv);
        TextView yu30Tv = (TextView) view.findViewById(R.id.cardbalance_annual_warming_yu30_tv);
        TextView more30Tv = (TextView) view.findViewById(R.id.cardbalance_annual_warming_more30_tv);

        Bundle bundle = getArguments();
        if (bundle != null){
            Card card = (Card) bundle.getSerializable("card");
            if (card != null){
                // Balance bands: above 100 shows the sufficient text and hides the warning icon
                // and the button; 30 to 100 inclusive is normal; below 30 is a warning. For
                // example, 100 falls in the normal band and 29 in the warning band, and both show
                // the button.
                if (card.getHzBalance() > 100){
                    warmingIv.setVisibility(View.GONE);
                    // Each status text is six characters long and passes the same 4 and 6 to
                    // MoneyUtils.getColoredText; only the colour changes by band.
                    statusTv.setText(MoneyUtils.getColoredText(getActivity(),"当前余额充足", R.color.textColor_8bc53f,4,6));
                    button.setVisibility(View.GONE);
                }else if (card.getHzBalance() <= 100 && card.getHzBalance() >= 30){
                    warmingIv.setVisibility(View.VISIBLE);
                    statusTv.setText(MoneyUtils.getColoredText(getActivity(),"当前余额正常", R.color.textColor_0DC3FF,4,6));
                    button.setVisibility(View.VISIBLE);
                }else{
                    warmingIv.setVisibility(View.VISIBLE);
                    statusTv.setText(MoneyUtils.getColoredText(getActivity(),"当前余额预警", R.color.colorAccent,4,6));
                    button.setVisibility(View.VISIBLE);
                }
                // The listener is set for every band, but only the normal and warning bands show
                // the button. Without a card, the button keeps its inflated visibility and gets no
                // listener.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 14 routes to the annual recharge screen and any other status to
                        // the regular one; dismiss() follows in both cases.
                        if (card.getStatus() == 14)
                            openAnnualRecharge(card);
                        else
                            openRecharge(card);
                        dismiss();
                    }
                });
            }
        }
        // The legend is set whether or not arguments exist, and its colours match the status
        // colours above. There is no separate branch for the lowest legend line, so a balance
        // below 5 also shows the warning status.
        yu0Tv.setText(MoneyUtils.getColoredText(getActivity(),"余额<5元 失效，不享受互助", R.color.colorAccent,5,14));
        yu10Tv.setText(MoneyUtils.getColoredText(getActivity(),"5元<余额<30元 预警，享受互助", R.color.colorAccent,10,17));
        yu30Tv.setText(MoneyUtils.getColoredText(getActivity(),"30元<=余额<100元 正常，享受互助", R.color.textColor_0DC3FF,12,20));
        more30Tv.setText(MoneyUtils.getColoredText(getActivity(),"余额>100元 充足，享受互助", R.color.textColor_8bc53f,8,15));
        // The close icon only dismisses and starts nothing.
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * The annual type goes to its own screen; both recharges carry the card's product ID.
     */
    private void openAnnualRecharge(Card card){
        Intent intent = new Intent(getActivity(),PlanRechargeAnnualActivity.class);
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        planRechargeNeed.setName(card.getPeopleName());
        planRechargeNeed.setBaseMoney(card.getProductBaseMoney());
        planRechargeNeed.setType("card_annual_recharge");
        planRechargeNeed.setIdCard(card.getIdCard());
        planRechargeNeed.setCardID(card.getID());
        planRechargeNeed.setProductType(card.getProductType());
        planRechargeNeed.setID(card.getPeopleID());
        planRechargeNeed.setProductID(card.getProductID());
        planRechargeNeed.setSologan(card.getProductSologan());
        intent.putExtra("planRechargeNeed",planRechargeNeed);
        startActivity(intent);
    }

    /**
     * Fills the same fields as openAnnualRecharge, but with type "card_recharge" and
     * PlanRechargeActivity as the target. It does not dismiss; the button's click handler does
     * that after it returns.
     */
    private void openRecharge(Card card){
        PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
        planRechargeNeed.setName(card.getPeopleName());;
        planRechargeNeed.setSologan(card.getProductSologan());
        planRechargeNeed.setID(card.getPeopleID());
        planRechargeNeed.setCardID(card.getID());
        planRechargeNeed.setProductType(card.getProductType());
        planRechargeNeed.setIdCard(card.getIdCard());
        planRechargeNeed.setProductID(card.getProductID());
        planRechargeNeed.setBaseMoney(card.getProductBaseMoney());
        planRechargeNeed.setType("card_recharge");
        Intent intent = new Intent(getActivity(),PlanRechargeActivity.class);
        intent.putExtra("planRechargeNeed",planRechargeNeed);
        startActivity(intent);
    }

}
