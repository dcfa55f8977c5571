/*
 * Drives the plan recharge screens end to end under Robolectric against one local API server that
 * every test in the class shares. Each test logs in its own mobile number, so the users, orders
 * and cards one test creates on that server stay apart from the others. A test opens a screen from
 * an intent built the way the app's earlier screens build it, taps through dialogs and payment
 * channels, then checks both the server's state and the next activity started. WeChat pay is
 * played out in two steps: installWeChat makes the package manager report WeChat, and fromWeChat
 * builds the reply WXPayEntryActivity receives, opened after the server marks the order paid.
 */
package com.dallavan.android.ui.activity.planrecharge;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.tap;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.robolectric.shadows.ShadowToast;
import com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity;
import com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.SendRedPackageActivity;
import com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessActivity;
import com.dallavan.android.widget.EasyPickerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ApiServer;
import standin.server.State;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // the whole recharge list on one screen
public class PlanRechargeTest {
    /**
     * Started once before the first test and stopped after the last, so users, orders and cards
     * pile up across the tests of this class.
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

    /** The intent ChoosePeoPleActivity sends for a person joining product 1. */
    static Intent joinIntent(String mobile, int productID) {
        State.User u = server.user(mobile);
        com.google.gson.JsonObject p = server.state.product(productID);
        // The person is the logged-in user's peopleID, so the joined card lands on that user; the
        // name and ID number are fixed, and the slogan comes from the server's own product record
        // so the screen's text can be waited for.
        PlanRechargeNeed need = new PlanRechargeNeed(u.peopleID, "张三", "110101199003077777", productID, p.get("sologan").getAsString());
        need.setType("card_join");
        need.setProductType(p.get("type").getAsInt());
        need.setBaseMoney(p.get("baseMoney").getAsDouble());
        // The need travels as a Serializable extra under "planRechargeNeed", the same key the
        // other tests read back from started intents.
        return new Intent(RuntimeEnvironment.getApplication(), PlanRechargeActivity.class)
                .putExtra("planRechargeNeed", need).putExtra("activityNo", "0");
    }

    @Test
    public void couponAndLoveJarPayThePlanFromTheBalance() throws Exception {
        // Balance 100, product 1 at 10.00 and a 2.00 coupon: the love jar covers the remaining
        // 8.00, leaving 92, and the order records 1000 and 200 because order amounts are kept in
        // fen.
        String mobile = "13800001001";
        login(server, mobile);
        server.setBalance(mobile, 100);
        installWeChat(); // a zero total still goes out as the checked channel, WeChat
        PlanRechargeActivity screen = open(joinIntent(mobile, 1));
        View root = screen.getWindow().getDecorView();
        // Waits for both the coupon count and the plan's slogan, so the header has loaded before
        // its buttons are pressed.
        waitFor(() -> texts(root).contains("(1张)") && texts(root).toString().contains("少儿健康互助计划"));
        show("Plan recharge", root);

        root.findViewById(R.id.planrecharge_header_choose_coupon_btn).performClick();
        View coupons = dialog(screen, "chooseCouponDialog");
        RecyclerView list = coupons.findViewById(R.id.select_rlv);
        waitFor(() -> list.getChildCount() > 0);
        // Picks the first coupon the server offers; the total then shows the 2.00 discount.
        tap(list, list.getChildAt(0));
        coupons.findViewById(R.id.selectcoupon_btn).performClick();
        waitFor(() -> texts(root).contains("-2.00"));

        root.findViewById(R.id.planrecharge_header_choose_love_btn).performClick();
        View love = dialog(screen, "pickerMoneyViewDialog");
        EasyPickerView picker = love.findViewById(R.id.pickerview);
        // Aims at the last entry so the love jar pays as much as it can; the wait below assumes
        // that last index is 7.
        picker.scrollToIndex(picker.getDataList().size() - 1);
        waitFor(() -> { // the frames that draw the picker move its scroller
            picker.computeScroll();
            return picker.getCurIndex() == 7;
        });
        love.findViewById(R.id.picker_true_btn).performClick();
        // 10.00 less the 2.00 coupon less the 8.00 from the love jar leaves 0.00 to pay.
        waitFor(() -> texts(root).contains("0.00"));
        show("Plan recharge, coupon and love jar chosen", root);

        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        // A zero total still finishes the screen through the checked channel, so the next intent
        // can be read.
        waitFor(() -> screen.isFinishing());
        Intent next = nextScreen(screen);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        State.Order order = server.order(server.lastOrderId());
        assertTrue(order.paid);
        assertEquals(1000, order.orderTotal);
        assertEquals(200, order.couponMoney);
        // 100 - (10.00 - 2.00) = 92.00, proving only the part left after the coupon came out of
        // the balance.
        assertEquals(92.0, server.user(mobile).balance, 0.001);
        assertTrue(server.state.cardOf(server.user(mobile).peopleID, 1) != null);

        // the paid order's screen asks for the red packet; on opening it offers the upgrade
        PaySuccessActivity success = open(next);
        // PaySuccessActivity starts the upgrade offer only after its own loading, so the test
        // waits until an activity has been started.
        waitFor(() -> shadowOf(success).peekNextStartedActivity() != null);
        show("Pay success", success.getWindow().getDecorView());
        assertTrue(texts(success.getWindow().getDecorView()).contains("订单号" + order.order_id));
        assertTrue(server.user(mobile).redPack > 0);
        Intent upgrade = nextScreen(success);
        assertEquals(GoBaiWangPayActivity.class.getName(), upgrade.getComponent().getClassName());
        GoBaiWangPayActivity offer = open(upgrade);
        offer.findViewById(R.id.baiwangupdate_btn).performClick();
        waitFor(() -> offer.isFinishing());
        Intent recharge = nextScreen(offer);
        assertEquals(PlanRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        PlanRechargeNeed need = (PlanRechargeNeed) recharge.getSerializableExtra("planRechargeNeed");
        // The upgrade recharges product 16 for the same person who just joined product 1.
        assertEquals(16, need.getProductID());
        assertEquals(server.user(mobile).peopleID, need.getID());
    }

    @Test
    public void weChatPayReportsThroughWXPayEntryActivity() throws Exception {
        String mobile = "13800001002";
        login(server, mobile);
        PlanRechargeActivity screen = open(joinIntent(mobile, 1));
        View root = screen.getWindow().getDecorView();
        // The channel list has loaded once the Alipay row shows; with no WeChat installed the
        // default channel is still WeChat.
        waitFor(() -> texts(root).contains("支付宝支付"));
        // Counting orders first lets the test prove the failed click created none.
        int orders = server.state.orders.size();
        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        // Without WeChat on the phone the click only toasts and sends no request.
        waitFor(() -> "支付失败，您未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, server.state.orders.size());

        installWeChat();
        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        // createOrder, then wcPayment; the served SDK's sendReq then finds no real WeChat here and sends nothing
        waitFor(() -> server.state.orders.size() > orders && server.order(server.lastOrderId()).amount == 1000);
        waitFor(() -> App.getInstance().getPayType() == 1); // the PayReq went to the WeChat SDK
        String orderID = server.lastOrderId();

        open(fromWeChat(-2)); // the user cancels in WeChat
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // A cancel keeps the screen open and leaves the order unpaid, so the user can pay again.
        assertTrue(!screen.isFinishing() && !server.isOrderPaid(orderID));

        server.setOrderPaid(orderID); // the payment provider's notice
        open(fromWeChat(0));
        waitFor(() -> screen.isFinishing());
        assertEquals(PaySuccessActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        // Only the paid order made a card; the cancelled attempt left nothing behind.
        assertEquals(1, server.state.cardsOfPerson(server.user(mobile).peopleID).size());
    }

    @Test
    public void alipayAnswersUnpaidAndLeavingAsksFirst() throws Exception {
        String mobile = "13800001003";
        login(server, mobile);
        PlanRechargeActivity screen = open(joinIntent(mobile, 1));
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("支付宝支付"));
        RecyclerView channels = root.findViewById(R.id.plan_recharge_rlv);
        // Switches the channel to Alipay by tapping that row in the channel list.
        tap(channels, findText(root, "支付宝支付"));
        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("== Alipay answered: " + ShadowToast.getTextOfLatestToast());
        // With no Alipay app to answer, the screen reports a plain failure and the order stays
        // unpaid.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.isOrderPaid(server.lastOrderId()));

        // Leaving mid-payment opens a confirm dialog instead of finishing at once.
        screen.onBackPressed();
        View ask = dialog(screen, "cancelPayDialog");
        show("Cancel pay dialog", ask);
        assertTrue(!screen.isFinishing());
        // Only this button in the dialog actually lets the screen finish.
        ask.findViewById(R.id.cancel_pay_warming_cancel_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void upgradeFromBwsjPaysThePlanOnPlanRechargeFu() throws Exception {
        String mobile = "13800001004";
        login(server, mobile);
        installWeChat();
        // Reuses the join intent's extras but aims it at BwsjActivity, as the pay success screen
        // would send it.
        Intent fromPaySuccess = joinIntent(mobile, 1).setClass(RuntimeEnvironment.getApplication(), BwsjActivity.class);
        BwsjActivity offer = open(fromPaySuccess);
        offer.findViewById(R.id.bwsjupdate_btn).performClick();
        waitFor(() -> offer.isFinishing());
        Intent next = nextScreen(offer);
        assertEquals(PlanRechargeFuActivity.class.getName(), next.getComponent().getClassName());

        PlanRechargeFuActivity screen = open(next);
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("支付宝支付"));
        show("Plan recharge Fu", root);
        // The Fu screen shows the add-on plan, which the server prices at 600 fen and records as
        // product 17 once paid.
        assertTrue(texts(root).contains("意外住院附加计划"));
        int orders = server.state.orders.size();
        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        waitFor(() -> server.state.orders.size() > orders && server.order(server.lastOrderId()).amount == 600);
        waitFor(() -> App.getInstance().getPayType() == 1); // the PayReq went to the WeChat SDK
        server.setOrderPaid(server.lastOrderId());
        open(fromWeChat(0));
        waitFor(() -> screen.isFinishing());
        Intent paid = nextScreen(screen);
        assertEquals(PayFuSuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertTrue(server.state.cardOf(server.user(mobile).peopleID, 17) != null);

        PayFuSuccessActivity success = open(paid);
        waitFor(() -> shadowOf(success).peekNextStartedActivity() != null);
        nextScreen(success); // the upgrade offer on opening
        // The send-red-packet button opens SendRedPackageActivity.
        success.findViewById(R.id.pay_success_sendred_btn).performClick();
        waitFor(() -> shadowOf(success).peekNextStartedActivity() != null);
        assertEquals(SendRedPackageActivity.class.getName(), nextScreen(success).getComponent().getClassName());
    }

    @Test
    public void annualRechargeOfACardGoesToTheCard() throws Exception {
        PlanRechargeAnnualActivity screen = openAnnualRecharge("13800001005", "9105", 3.0);
        State.Card card = server.state.cards.get("9105");
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("微信支付")); // with WeChat on the phone the button pays by WeChat
        show("Annual recharge", root);
        int orders = server.state.orders.size();
        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        waitFor(() -> server.state.orders.size() > orders && App.getInstance().getPayType() == 1);
        server.setOrderPaid(server.lastOrderId());
        open(fromWeChat(0));
        waitFor(() -> screen.isFinishing());
        assertEquals(PaySuccessActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        // The base money of 3.0 passed in the need lands on the existing card's balance once the
        // order is paid.
        assertEquals(3.0, card.balance, 0.001);
    }

    @Test
    public void annualRechargeSendsTheAmountInFen() throws Exception {
        PlanRechargeAnnualActivity screen = openAnnualRecharge("13800001006", "9106", 19.99);
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("微信支付"));
        int orders = server.state.orders.size();
        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        waitFor(() -> server.state.orders.size() > orders);
        // 19.99 as a double is just below 19.99, so 19.99 * 100 truncated would give 1998; the
        // server must receive 1999.
        assertEquals(1999, server.order(server.lastOrderId()).orderTotal);
    }

    /** Logs in with WeChat on the phone and opens the annual recharge of a product-3 card the user joined before. */
    private PlanRechargeAnnualActivity openAnnualRecharge(String mobile, String cardID, double baseMoney) throws Exception {
        login(server, mobile);
        installWeChat();
        State.User u = server.user(mobile);
        // The card is written straight into the server's state so the recharge targets a card the
        // user already has.
        State.Card card = new State.Card();
        card.ID = cardID;
        card.userID = u.ID;
        card.peopleID = u.peopleID;
        card.productID = 3;
        server.state.cards.put(card.ID, card);
        PlanRechargeNeed need = new PlanRechargeNeed(); // as CardDetailActivity sends it
        need.setName("李四");
        need.setBaseMoney(baseMoney);
        need.setType("card_annual_recharge");
        need.setCardID(card.ID);
        need.setID(u.peopleID);
        need.setProductType(3);
        need.setProductID(3);
        need.setSologan("少儿健康互助计划");
        return open(new Intent(RuntimeEnvironment.getApplication(), PlanRechargeAnnualActivity.class)
                .putExtra("planRechargeNeed", need));
    }

    @Test
    public void reloadingThePlanCountsTheBoundProductOnce() throws Exception {
        String mobile = "13800001007";
        login(server, mobile);
        Intent intent = joinIntent(mobile, 1);
        PlanRechargeNeed need = (PlanRechargeNeed) intent.getSerializableExtra("planRechargeNeed");
        // Product 1 is 10.00 and the bound product 3 is 9.00, so the screen shows 19.00.
        need.setRefProductID(3); // product 1 comes with product 3 bound and checked
        PlanRechargeActivity screen = open(intent.putExtra("planRechargeNeed", need));
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("19.00"));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dallavan.android.util.event.MessageEvent(18)); // the retry button
        // Waits two seconds of wall clock while waitFor keeps polling, giving the reload time to
        // come back.
        long reloaded = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > reloaded);
        assertTrue(texts(root).contains("19.00"));
        // 28.00 would be the bound 9.00 counted a second time on reload: 10 + 9 + 9.
        assertTrue(!texts(root).contains("28.00"));
    }

    @Test
    public void manyCardsRechargeTakesADecimalAmount() throws Exception {
        String mobile = "13800001008";
        login(server, mobile);
        State.User u = server.user(mobile);
        State.Card card = new State.Card(); // a card the user joined before
        card.ID = "9108";
        card.userID = u.ID;
        card.peopleID = u.peopleID;
        card.productID = 1;
        server.state.cards.put(card.ID, card);
        ManyCardsRechargeActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ManyCardsRechargeActivity.class));
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).toString().contains("中青年抗癌计划"));
        // Selects every card, here the single card 9108 seeded above.
        root.findViewById(R.id.manycards_pay_selectall_srb).performClick();
        click(root.findViewById(R.id.cards_recharge_btn));
        View amounts = dialog(screen, "selectMoneyForManyCardsDialog");
        ((EditText) amounts.findViewById(R.id.rlv_bbzschoosekeyword_item_eidt)).setText("12.5");
        // 12.5 yuan for one card gives 12.5 in total; the message text is also the assertion's
        // failure message.
        assertTrue(texts(amounts).toString(), texts(amounts).contains("12.5 yuan each for 1 plans, 12.5 yuan in total"));
        amounts.findViewById(R.id.cards_recharge_btn_alipay).performClick();
        // Waits for the order whose first item names the seeded card, since lastOrderId may lag
        // behind the click.
        waitFor(() -> server.lastOrderId() != null && server.order(server.lastOrderId()).items.get(0).toString().contains("\"cardID\":\"9108\""));
        // 12.5 yuan sent as 1250 fen, keeping the decimal part.
        assertEquals(1250, server.order(server.lastOrderId()).orderTotal);
    }

    /**
     * Returns the first view whose text contains the given text; it throws if no view matches.
     */
    static View findText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The intent WeChat sends back to the app's WXPayEntryActivity after a PayReq. */
    public static Intent fromWeChat(int errCode) {
        // The error code goes into the extras through toBundle, the same way the SDK packs a
        // reply: 0 for success, -2 for a cancel.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        // The checksum extra is computed from this content, the SDK version and the package name,
        // so all three must match the values put in the extras.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
    }

    /**
     * Registers a package named com.tencent.mm with Robolectric's package manager; Robolectric
     * resets this between tests, so a test without this call sees no WeChat.
     */
    public static void installWeChat() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Waits until a fragment with the tag exists, then returns its dialog's window root; the tag
     * must belong to a DialogFragment whose dialog is showing.
     */
    static View dialog(android.support.v4.app.FragmentActivity screen, String tag) throws Exception {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return d.getDialog().getWindow().getDecorView();
    }
}
