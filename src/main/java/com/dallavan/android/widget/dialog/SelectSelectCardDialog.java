/*
 * Offers two tabs, vouchers (cards) and plans, built from a VoucherList and a PlanRechargeNeed
 * passed as arguments. The child fragments report picks through onCardSelected and onPlanSelected,
 * which only store them; the confirm button then acts on the pick of the visible tab. A card leads
 * to the regular or annual recharge screen, and a plan leads to the phone check, ID check or
 * person picker depending on the saved user. Every route fills the same rechargeNeed object and
 * passes it as the "planRechargeNeed" extra.
 */
package com.dallavan.android.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.coupon.CardByCoupon;
import com.dallavan.android.bean.coupon.CardNoCoupon;
import com.dallavan.android.bean.coupon.VoucherList;
import com.dallavan.android.bean.forjs.Product99PayByJs;
import com.dallavan.android.util.PrefsUtils;
import com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity;
import com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationActivity;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.activity.coupon.fragment.SelectCardFragment;
import com.dallavan.android.ui.activity.coupon.fragment.SelectPlanFragment;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity;
import com.dallavan.android.ui.adpter.CouponsPagerAdapter;
import com.dallavan.android.widget.HorDashedLine;

import java.util.ArrayList;
import java.util.List;

public class SelectSelectCardDialog extends DialogFragment implements View.OnClickListener, SelectCardFragment.OnCardSelectedListener,SelectPlanFragment.OnPlanSelectedListener {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private Button confirmButton;
    private HorDashedLine dashedLine;

    /**
     * Latest picks from each tab. Both start null and are kept when the user switches tabs, so
     * confirming checks only the one for the current tab.
     */
    private CardByCoupon selectedCard;
    private CardNoCoupon selectedPlan;
    private PlanRechargeNeed rechargeNeed;

    /**
     * Filtered vouchers and the plan list, also read by the page listener to decide whether the
     * confirm button and dashed line are shown.
     */
    private ArrayList<CardByCoupon> cards;
    private ArrayList<CardNoCoupon> plans;

    public SelectSelectCardDialog() {
        // Required empty public constructor
    }

    @Override
    public void onPlanSelected(CardNoCoupon plan) {
        this.selectedPlan = plan;
    }

    @Override
    public void onCardSelected(CardByCoupon card) {
        this.selectedCard = card;
    }

    private void confirmSelection(){
        // Page 0 is the voucher tab and page 1 the plan tab, matching the order in setupPager. The
        // button is visible only when that tab's list has entries, so the visibility test stops
        // taps on an empty tab from doing anything.
        if (viewPager.getCurrentItem() == 0){
            if (confirmButton.getVisibility() == View.VISIBLE){
                if (selectedCard == null){
                    Toast.makeText(getActivity(),"您还没选择凭证呢~",Toast.LENGTH_SHORT).show();
                }else{
                    rechargeByCard(selectedCard,rechargeNeed);
                    // Dismisses only after a pick was handed on; with nothing picked a toast is
                    // shown and the dialog stays.
                    dismiss();
                }
            }

        }else if (viewPager.getCurrentItem() == 1){
            if (confirmButton.getVisibility() == View.VISIBLE){
                if (selectedPlan == null){
                    Toast.makeText(getActivity(),"您还没选择计划呢~",Toast.LENGTH_SHORT).show();
                }else{
                    joinPlan(selectedPlan,rechargeNeed);
                    dismiss();
                }
            }
        }
    }

    private void rechargeByCard(CardByCoupon cardByCoupon, PlanRechargeNeed rechargeNeed) {
        if (cardByCoupon == null || rechargeNeed == null) return;
        // Vouchers with status 14 go to the annual recharge screen, and all others go to the
        // regular one.
        if (cardByCoupon.getStatus() == 14){
            gotoAnnualRecharge(cardByCoupon, rechargeNeed);
        }else {
            gotoRecharge(cardByCoupon,rechargeNeed);
        }
    }

    //参加充值
    private void gotoRecharge(CardByCoupon cardByCoupon,PlanRechargeNeed rechargeNeed){
        // Copies the voucher's holder, card, person and product fields into rechargeNeed and marks
        // it "card_recharge"; the annual route copies the same fields but marks it
        // "card_annual_recharge".
        Intent intent = new Intent(getActivity(), PlanRechargeActivity.class);
        //传递选择的凭证信息给充值界面

        rechargeNeed.setName(cardByCoupon.getName());
        rechargeNeed.setType("card_recharge");
        rechargeNeed.setIdCard(cardByCoupon.getIdCard());
        rechargeNeed.setCardID(cardByCoupon.getCardID());
        rechargeNeed.setID(cardByCoupon.getPeopleID());
        rechargeNeed.setProductType(cardByCoupon.getProductType());
        rechargeNeed.setProductID(cardByCoupon.getProductID());
        rechargeNeed.setSologan(cardByCoupon.getSologan());
        rechargeNeed.setBaseMoney(cardByCoupon.getProductBaseMoney());
        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
    }

    //年度充值
    private void gotoAnnualRecharge(CardByCoupon cardByCoupon,PlanRechargeNeed rechargeNeed){
        Intent intent = new Intent(getActivity(), PlanRechargeAnnualActivity.class);
        //传递选择的凭证信息给充值界面

        rechargeNeed.setName(cardByCoupon.getName());
        rechargeNeed.setType("card_annual_recharge");
        rechargeNeed.setIdCard(cardByCoupon.getIdCard());
        rechargeNeed.setCardID(cardByCoupon.getCardID());
        rechargeNeed.setID(cardByCoupon.getPeopleID());
        rechargeNeed.setProductID(cardByCoupon.getProductID());
        rechargeNeed.setProductType(cardByCoupon.getProductType());
        rechargeNeed.setSologan(cardByCoupon.getSologan());
        rechargeNeed.setBaseMoney(cardByCoupon.getProductBaseMoney());

        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
    }

    private void joinPlan(CardNoCoupon cardNoCoupon, PlanRechargeNeed rechargeNeed) {
        if (cardNoCoupon == null || rechargeNeed == null) return;

        // Overwrites type, slogan, target, product id, product type and base money with the plan's
        // values; other fields keep what the caller put in rechargeNeed.
        rechargeNeed.setType("card_join");
        rechargeNeed.setSologan(cardNoCoupon.getSologan());
        rechargeNeed.setTarget(cardNoCoupon.getTarget());
        rechargeNeed.setProductID(cardNoCoupon.getID());
        rechargeNeed.setProductType(cardNoCoupon.getType());
        rechargeNeed.setBaseMoney(cardNoCoupon.getBaseMoney());

        // The saved user is read as JSON from preferences; when nothing is saved no screen is
        // opened, although confirmSelection still dismisses the dialog.
        String userStr = (String) PrefsUtils.getPreference(getActivity(), "PREF_KEY_USER_ZTB", "");
        if (!TextUtils.isEmpty(userStr)){
            Gson gson = new Gson();
            User user = gson.fromJson(userStr, User.class);
            // Checks run in order: a zero mobile status sends the user to phone verification, then
            // a zero ID status sends them to ID completion, and only when both are non-zero does
            // the person picker open.
            if (user.getStatusMobile() == 0){
                gotoPhoneAuth(rechargeNeed);
            }else if (user.getStatusSFZ() == 0){
                gotoImproveIdcard(rechargeNeed);
            }else {
                gotoChoosePeople(rechargeNeed);
            }
        }
    }
    //手机认证
    private void gotoPhoneAuth(PlanRechargeNeed rechargeNeed) {
        Intent intent = new Intent(getActivity(), PhoneNumberAuthenticationActivity.class);
        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
    }
    //身份证认证
    private void gotoImproveIdcard(PlanRechargeNeed rechargeNeed) {
        Intent intent = new Intent(getActivity(), ImproveIdcardInfoActivity.class);
        intent.putExtra("planRechargeNeed", rechargeNeed);
        startActivity(intent);
    }

    private void gotoChoosePeople(PlanRechargeNeed rechargeNeed) {
        Intent intent = new Intent(getActivity(), ChoosePeoPleActivity.class);

        intent.putExtra("planRechargeNeed", rechargeNeed);
        // For a plan whose slogan contains 套餐, the picker also receives a Product99PayByJs with
        // activity number 99 and the coupon id from rechargeNeed's card coupon.
        if(rechargeNeed.getSologan().contains("套餐")){
            Product99PayByJs product99PayByJs = new Product99PayByJs();
            Product99PayByJs.ParamsBean paramsBean = new Product99PayByJs.ParamsBean();
            paramsBean.setActivityNo(99);
            paramsBean.setVoucherID(rechargeNeed.getCardCoupon().getCouponID());
            product99PayByJs.setParams(paramsBean);
            intent.putExtra("product99PayByJs", product99PayByJs);
        }
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_coupon, container);
        ImageView cancleIv = (ImageView) view.findViewById(R.id.select_cancle_iv);
        tabLayout = (SlidingTabLayout)view.findViewById(R.id.select_coupon_stl);
        viewPager = (ViewPager)view.findViewById(R.id.select_coupon_viewpager);
        confirmButton = (Button)view.findViewById(R.id.selectcoupon_btn);
        dashedLine = (HorDashedLine)view.findViewById(R.id.selectcoupon_btn_line);

        cancleIv.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page changes update the button and line, so when there are no vouchers it
                // is the jump to page 1 in setupPager that sets them.
                if (position == 0){
                    confirmButton.setVisibility( (cards != null && cards.isEmpty() == false)?View.VISIBLE:View.INVISIBLE);
                    dashedLine.setVisibility( (cards == null || cards.isEmpty())?View.INVISIBLE:View.VISIBLE);
                }else if (position == 1){
                    confirmButton.setVisibility( (plans !=null && plans.isEmpty() == false)?View.VISIBLE:View.INVISIBLE);
                    dashedLine.setVisibility( (plans == null || plans.isEmpty())?View.INVISIBLE:View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (getArguments() != null){
            VoucherList voucherList = getArguments().getParcelable("selectCoupon");
            rechargeNeed = (PlanRechargeNeed) getArguments().getSerializable("planRechargeNeed");
            // cards is always a fresh list when arguments exist; without a VoucherList the pager
            // is left without an adapter.
            cards = new ArrayList<>();
            if (voucherList != null){
                for (CardByCoupon card:voucherList.getCards()){
                    //只保留状态为2或14的凭证
                    if (card.getStatus() == 2 || card.getStatus() == 14){
                        cards.add(card);
                    }
                }
                // plans is taken as given and may be null; the page listener treats null the same
                // as an empty list.
                plans = voucherList.getProducts();
                setupPager(cards,plans);
            }

        }
        return view;
    }

    private void setupPager(ArrayList<CardByCoupon> cards, ArrayList<CardNoCoupon> plans) {
        List<Fragment> fragments = new ArrayList<>();
        SelectCardFragment card = SelectCardFragment.newInstance("selectcard");
        SelectPlanFragment plan = SelectPlanFragment.newInstance("selectplan");
        // Each child fragment reports picks back to this dialog and receives its list in arguments
        // under the same key it was created with.
        card.setListener(this);
        plan.setListener(this);

        Bundle cardBundle = new Bundle();
        cardBundle.putParcelableArrayList("selectcard",cards);
        card.setArguments(cardBundle);
        Bundle planBundle = new Bundle();
        planBundle.putParcelableArrayList("selectplan",plans);
        plan.setArguments(planBundle);

        fragments.add(card);
        fragments.add(plan);

        List<String> titles = new ArrayList<>();
        titles.add("选择凭证");
        titles.add("选择计划");
        // The child fragment manager is used because the pages live inside this dialog fragment;
        // the titles must stay in the same order as the fragments.
        CouponsPagerAdapter adapter = new CouponsPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // With no usable vouchers the plan tab opens first.
        if (cards == null || cards.isEmpty()){
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_cancle_iv:
                dismiss();
                break;
            case R.id.selectcoupon_btn:
                // The cancel icon closes without any navigation; the confirm button defers to
                // confirmSelection, which decides whether to close.
                confirmSelection();
                break;
        }
    }
}
