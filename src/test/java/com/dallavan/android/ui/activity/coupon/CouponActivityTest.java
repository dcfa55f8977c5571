/*
 * Covers the coupon screen against one ApiServer shared by the class. Each test logs in with its
 * own mobile, opens the coupons, waits for the unused tab count of one, and then uses that coupon.
 * Using it opens a selectCouponDialog sheet whose list shows either the user's cards or the
 * server's products, and the chosen row and the confirm button decide the next intent. The card
 * test goes further: it pays the recharge through the WeChat path, the server marks the order
 * paid, and the voucher's status in server state changes from 0 to 1 while the coupons screen
 * finishes.
 */
package com.dallavan.android.ui.activity.coupon;

import static com.dallavan.android.AppTestSupport.tap;
import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.ui.MineJobs;
import com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeTest;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;
import standin.server.State;

/** Coupons: the three tabs, and using one on a card, on a plan (through the ID gate) or on the 99 page. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    /**
     * Shared across the class; vouchers, cards and orders created by one test stay in its state.
     */
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Scans every voucher in server state and returns the first whose userID equals the ID of the
     * user with that mobile. No match fails the test immediately rather than returning null.
     */
    private static State.Voucher voucherOf(String mobile) {
        for (State.Voucher v : server.state.vouchers.values()) {
            if (v.userID.equals(server.user(mobile).ID)) return v;
        }
        throw new AssertionError("no voucher");
    }

    /**
     * Returns only after the unused tab label shows a count of 1, so each user here must start
     * with exactly one unused voucher.
     */
    private static CouponActivity openCoupons() throws Exception {
        CouponActivity coupons = open(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        waitFor(() -> texts(coupons.getWindow().getDecorView()).toString().contains("未使用(1)"));
        show("Coupons", coupons.getWindow().getDecorView());
        return coupons;
    }

    /**
     * The sheet is added asynchronously. Waiting first for the fragment and then for its dialog to
     * be showing makes getDialog() non-null for the callers that read its window.
     */
    private static DialogFragment useFirstCoupon(CouponActivity coupons) throws Exception {
        click(coupons.findViewById(R.id.notused_ll1));
        waitFor(() -> coupons.getSupportFragmentManager().findFragmentByTag("selectCouponDialog") != null);
        DialogFragment dialog = (DialogFragment) coupons.getSupportFragmentManager().findFragmentByTag("selectCouponDialog");
        waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    /** The sheet's list that holds the given number of rows (both pages use the same layout). */
    private static RecyclerView listWith(View view, int rows) {
        // Depth-first search of the view tree for a select_rlv whose adapter holds exactly the
        // given number of items; the count tells the cards page from the plans page, which share
        // this id. Null on no match, so callers poll.
        if (view.getId() == R.id.select_rlv && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() == rows) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listWith(((android.view.ViewGroup) view).getChildAt(i), rows);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void usingACouponOnACardOpensTheRechargeScreenWithIt() throws Exception {
        login(server, "13900000701");
        // The user gets a verified ID and then one card for product 2 before the coupons open, so
        // the cards page of the sheet lists one row.
        MineJobs.verifyId("郑十", "110105194912310107");
        State.Card card = MineJobs.joinCard(server, "13900000701", 2, 900);
        CouponActivity coupons = openCoupons();
        assertTrue(texts(coupons.getWindow().getDecorView()).toString().contains("已使用(0)"));
        assertTrue(texts(coupons.getWindow().getDecorView()).toString().contains("已过期(0)"));

        View sheet = useFirstCoupon(coupons).getDialog().getWindow().getDecorView();
        // Confirming with nothing chosen only shows a toast; the first row is tapped and confirmed
        // afterwards.
        click(sheet.findViewById(R.id.selectcoupon_btn));
        assertEquals("您还没选择凭证呢~", ShadowToast.getTextOfLatestToast());
        // One-slot array so the lambda can hand the found list out; a local variable captured by a
        // lambda must be effectively final.
        RecyclerView[] shown = new RecyclerView[1];
        // The cards page holds one row for this user's single card; the wait also needs a laid-out
        // child so that findViewHolderForAdapterPosition(0) returns a holder.
        waitFor(() -> (shown[0] = listWith(sheet, 1)) != null && shown[0].getChildCount() > 0);
        show("Select a card", sheet);
        tap(shown[0], shown[0].findViewHolderForAdapterPosition(0).itemView);
        click(sheet.findViewById(R.id.selectcoupon_btn));

        Intent recharge = nextScreen(coupons);
        assertEquals(PlanRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        PlanRechargeNeed need = (PlanRechargeNeed) recharge.getSerializableExtra("planRechargeNeed");
        // The recharge carries the card and the voucher, but the voucher's status is still 0 until
        // the payment completes.
        assertEquals(card.ID, need.getCardID());
        assertEquals(voucherOf("13900000701").voucherID, need.getCardCoupon().getCouponID());
        assertEquals(0, voucherOf("13900000701").status);

        // The recharge is then paid through the WeChat path: the pay button, the server marking
        // the order paid and the returned WeChat result.
        PlanRechargeTest.installWeChat();
        PlanRechargeActivity pay = open(recharge);
        RecyclerView list = pay.findViewById(R.id.plan_recharge_rlv);
        waitFor(() -> list.getAdapter().getItemCount() > 3); // the channels
        // Scrolling to the last item makes the list bind the row that holds the pay button; before
        // that findViewById does not find it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> pay.findViewById(R.id.planrecharge_pay_btn) != null);
        // Order count before paying; the wait below needs one more order and the app's pay type
        // set to 1 before the order is marked paid.
        int orders = server.state.orders.size();
        click(pay.findViewById(R.id.planrecharge_pay_btn));
        waitFor(() -> server.state.orders.size() > orders && App.getInstance().getPayType() == 1);
        // lastOrderId is the order just created by the pay button, since the count was checked to
        // grow.
        server.setOrderPaid(server.lastOrderId());
        open(PlanRechargeTest.fromWeChat(0));
        waitFor(coupons::isFinishing); // the voucher spent, the coupons screen closes
        assertEquals(1, voucherOf("13900000701").status);
    }

    @Test
    public void withoutCardsThePlanTabLeadsThroughTheIdGate() throws Exception {
        login(server, "13900000702");
        CouponActivity coupons = openCoupons();
        View sheet = useFirstCoupon(coupons).getDialog().getWindow().getDecorView();
        RecyclerView[] shown = new RecyclerView[1];
        // The plans page holds one row per product seeded on the server, and that count is how
        // listWith finds it. The wait needs at least two laid-out rows because position 1 is
        // tapped.
        int products = server.state.seedList("products").size();
        waitFor(() -> (shown[0] = listWith(sheet, products)) != null && shown[0].getChildCount() > 1);
        show("Select a plan", sheet);
        RecyclerView plans = shown[0];
        tap(plans, plans.findViewHolderForAdapterPosition(1).itemView);
        click(sheet.findViewById(R.id.selectcoupon_btn));
        // With no card for this user, confirming a plan leads to ImproveIdcardInfoActivity,
        // carrying the chosen product; position 1 holds the product with ID 2.
        Intent gate = nextScreen(coupons);
        assertEquals(ImproveIdcardInfoActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(2, ((PlanRechargeNeed) gate.getSerializableExtra("planRechargeNeed")).getProductID());
    }

    @Test
    public void aCouponOfThe99OfferOpensItsPage() throws Exception {
        login(server, "13900000703");
        // Setting useUrl on the user's voucher in server state before the screen opens makes the
        // row's notused_ll2 control open a web page for that url.
        voucherOf("13900000703").useUrl = server.baseUrl() + "payment/placeOrder?type=package99";
        CouponActivity coupons = openCoupons();
        click(coupons.findViewById(R.id.notused_ll2));
        Intent web = nextScreen(coupons);
        assertEquals(WebViewClientActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("package99"));
    }
}
