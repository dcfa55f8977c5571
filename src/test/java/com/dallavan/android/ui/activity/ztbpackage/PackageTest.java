/*
 * Covers gift packages against the shared API server: the list of the user's packages, a package's
 * detail and share link, buying a package, and the family and staff send forms with their payment
 * channels. Helpers build server-side packages through the real order endpoint and mark them paid,
 * or add claimers straight into the server's state. Flows run screen by screen: each screen's next
 * intent is opened by the test, and payment results are fed back by hand. Changes to shared server
 * seed data are undone in finally blocks or only add channels.
 */
package com.dallavan.android.ui.activity.ztbpackage;

import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.ui.activity.planrecharge.PlanRechargeTest.installWeChat;
import static com.dallavan.android.ui.activity.choosepeople.ChoosePeopleTest.rowShowing;
import static com.dallavan.android.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageActivity;
import com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailActivity;
import com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployActivity;
import com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;
import standin.server.State;

/** Gift packages: my packages and their claimers, buying one, and sending it to family or staff. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PackageTest {
    /**
     * Server state, including seed products and packs, persists across tests, so changes made to
     * products here are seen by later tests.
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

    /** A paid package of product 2, as a finished send leaves it. */
    private static State.Pack paidPackage(int num, double amount, String comment) {
        HttpParams params = new HttpParams();
        params.put("productID", 2);
        params.put("totalNum", num);
        params.put("totalAmt", amount);
        params.put("comment", comment);
        gateway().request(HttpMethod.POST, new TypeToken<BaseResponse<Object>>() {}.getType(),
                "api/packageOrderCreate?v=3.0", null, null, params, null).blockingFirst();
        // lastOrderId must still be this request's order, so no other order may be created in
        // between.
        server.setOrderPaid(server.lastOrderId());
        return lastPack();
    }

    /**
     * Returns the pack that the packs map's iteration yields last, or null when there are none.
     */
    private static State.Pack lastPack() {
        State.Pack pack = null;
        for (State.Pack p : server.state.packs.values()) pack = p;
        return pack;
    }

    /**
     * Claims are appended straight to the pack's state, without any request, to give the detail
     * screen claimers to list.
     */
    private static void claim(State.Pack pack, String nickname, String amount) {
        Map<String, Object> taken = new LinkedHashMap<>();
        taken.put("nickname", nickname);
        taken.put("takenDate", "2026-12-16 10:00");
        taken.put("packageAmt", amount);
        pack.taken.add(taken);
    }

    private static ZtbPackageActivity openPackages(String tabText) throws Exception {
        ZtbPackageActivity packages = open(new Intent(RuntimeEnvironment.getApplication(), ZtbPackageActivity.class));
        View root = packages.getWindow().getDecorView();
        // The tab text only shows after the screen's data has loaded, so waiting for it orders the
        // later checks after the load.
        waitFor(() -> texts(root).toString().contains(tabText));
        show("My packages", root);
        return packages;
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity screen, String tag) throws Exception {
        // Dialogs are shown asynchronously. Idling after they are found lets their views be
        // created before callers look inside them.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) dialog;
    }

    /** Taps the default button, which with WeChat on the phone makes the order and hands it to WeChat. */
    private static void payByWeChat(Activity send) throws Exception {
        // Success is detected as exactly one new pack on the server together with the pay type
        // falling back from 1 to 0 afterwards, so the pack count is taken first.
        int packs = server.state.packs.size();
        App.getInstance().setPayType(1);
        send.findViewById(R.id.sendfamily_footer_wxpay_btn).performClick();
        waitFor(() -> server.state.packs.size() == packs + 1 && App.getInstance().getPayType() == 0);
    }

    @Test
    public void myPackagesListsOpenOnesAndADetailShowsItsClaimersAndSharesItsLink() throws Exception {
        login(server, "13800001201");
        // Three packs: three cards with two claimed, two with none claimed, and one with its
        // single card claimed.
        State.Pack open = paidPackage(3, 30, "大吉大利");
        claim(open, "小明", "12.00");
        claim(open, "小红", "9.50");
        paidPackage(2, 20, "新年快乐");
        State.Pack done = paidPackage(1, 10, "已送完");
        claim(done, "小刚", "10.00");
        ZtbPackageActivity packages = openPackages("综合意外互助计划");
        // Only the fully claimed pack counts as used, so the tabs read two unused and one used.
        assertTrue(texts(packages.getWindow().getDecorView()).toString().contains("Not used (2)"));
        assertTrue(texts(packages.getWindow().getDecorView()).toString().contains("Used (1)"));

        RecyclerView list = packages.findViewById(R.id.notreceived_rlv);
        waitFor(() -> list.getChildCount() == 2);
        tap(list, list.getChildAt(0).findViewById(R.id.notreceived_send_btn));
        PackageDetailActivity detail = open(nextScreen(packages));
        RecyclerView claimers = detail.findViewById(R.id.packagedetail_rlv);
        waitFor(() -> texts(claimers).toString().contains("小红"));
        show("Package detail", detail.getWindow().getDecorView());
        // The detail header counts claims against total cards, 2 of 3 for this pack.
        assertTrue(texts(claimers).contains("2/3"));
        assertTrue(texts(claimers).contains("小明"));

        detail.findViewById(R.id.packagedetail_sendfriend_btn).performClick();
        DialogFragment share = dialog(detail, "shareFriendDialog");
        share.getDialog().findViewById(R.id.share_friend_wx_tv).performClick();
        Intent chooser = shadowOf(detail.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing goes through a chooser wrapping a send intent, whose text must carry the take
        // link with this pack's ID.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "package/take?id=" + open.ID));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingForFamilyPaysThroughPingppAndTheNewPackageIsListed() throws Exception {
        login(server, "13800001202");
        ZtbPackageActivity packages = openPackages("Not used (0)");
        packages.findViewById(R.id.package_buy_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BuyPackageActivity buy = open(nextScreen(packages));
        RecyclerView products = buy.findViewById(R.id.buypackage_rlv);
        waitFor(() -> texts(products).toString().contains("综合意外互助计划"));
        show("Buy package", products);
        tap(products, rowShowing(products, "综合意外互助计划"));
        buy.findViewById(R.id.buypackage_footer_btn).performClick();
        Intent sendIntent = nextScreen(buy);
        // Choosing the listed product passes its ID, 2, to the send screen.
        assertEquals(2, sendIntent.getIntExtra("ID", 0));

        // Adding this channel to product 2's channel list adds a row to the payment choices used
        // later in this test.
        server.state.product(2).getAsJsonArray("payChannels").add("upacp"); // a channel paid through Ping++
        installWeChat();
        SendFamilyActivity send = open(sendIntent);
        RecyclerView form = send.findViewById(R.id.sendfamily_rlv);
        send.findViewById(R.id.sendfamily_footer_wxpay_btn).performClick();
        // Paying before any card count is picked is refused with a toast, before any request.
        assertEquals("互助卡张数不能为0", ShadowToast.getTextOfLatestToast());

        send.findViewById(R.id.sendfamily_choose_cardnumber_btn).performClick();
        DialogFragment picker = dialog(send, "pickerNumberViewDialog");
        // Confirming the picker without changing it leaves a count of 1, which the pack's totalNum
        // check below confirms.
        picker.getDialog().findViewById(R.id.picker_true_btn).performClick();
        send.findViewById(R.id.sendfamily_header_choosemoney_btn).performClick();
        DialogFragment money = dialog(send, "sendPackageMoneyDialog");
        ((EditText) money.getDialog().findViewById(R.id.send_money_et)).setText("5");
        money.getDialog().findViewById(R.id.send_money_btn).performClick();
        // An amount of 5 is below the minimum and is refused. 25 is then accepted.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("金额不能低于"));
        ((EditText) money.getDialog().findViewById(R.id.send_money_et)).setText("25");
        money.getDialog().findViewById(R.id.send_money_btn).performClick();
        ((EditText) ((android.view.ViewGroup) send.findViewById(R.id.sendfamily_header_qnfqedit)).getChildAt(0)).setText("新年好");
        // This first payment uses the default button and makes one pack that is never marked paid.
        payByWeChat(send);
        send.findViewById(R.id.sendfamily_footer_other_btn).performClick();
        waitFor(() -> texts(form).toString().contains("支付宝支付"));
        tap(form, form.getChildAt(4)); // the fourth channel, upacp, which the list names by no label
        Pingpp.setNextPayResult("success");
        send.findViewById(R.id.sendfamily_footer_wxpay_btn).performClick();

        Intent payment = null;
        // Up to 20 seconds: idle, sleep and take any started-for-result intent, skipping ones that
        // do not target PaymentActivity until the payment screen appears.
        for (long end = System.currentTimeMillis() + 20000; payment == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(send).getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
                payment = started.intent;
            }
        }
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        State.Order order = server.order(server.lastOrderId());
        // The 25 entered is stored as 2500, a hundredfold unit, for one card with the typed
        // blessing.
        assertEquals(2500, order.amount);
        State.Pack pack = lastPack();
        assertEquals(1, pack.totalNum);
        assertEquals("新年好", pack.comment);
        // The order is marked paid before the result is delivered, so the refreshed list includes
        // it.
        server.setOrderPaid(order.order_id);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        shadowOf(send).receiveResult(payment, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        waitFor(send::isFinishing);
        // A successful payment closes both the send screen and the buy screen behind it.
        assertTrue(buy.isFinishing());
        // Only this paid pack joins the unused tab. The unpaid pack from the first attempt is not
        // counted.
        waitFor(() -> texts(packages.getWindow().getDecorView()).toString().contains("Not used (1)"));
    }

    @Test
    public void sendingToStaffNeedsANameAndATitleThenPaysByAlipay() throws Exception {
        login(server, "13800001203");
        installWeChat();
        SendEmployActivity send = open(new Intent(RuntimeEnvironment.getApplication(), SendEmployActivity.class)
                .putExtra("ID", 2).putExtra("activityNo", "0"));
        RecyclerView form = send.findViewById(R.id.sendemploy_rlv);
        send.findViewById(R.id.sendemploy_choose_cardnumber_btn).performClick();
        dialog(send, "pickerNumberViewDialog").getDialog().findViewById(R.id.picker_true_btn).performClick();
        View pay = send.findViewById(R.id.sendfamily_footer_wxpay_btn);
        pay.performClick();
        // Name and then title are checked in that order. Each missing one is refused with its own
        // toast before any order is made.
        assertEquals("请输入您的大名", ShadowToast.getTextOfLatestToast());
        ((TextView) send.findViewById(R.id.sendemploy_name_edit)).setText("王总");
        pay.performClick();
        assertEquals("请输入您的头衔", ShadowToast.getTextOfLatestToast());
        int before = server.state.packs.size();
        ((TextView) send.findViewById(R.id.sendemploy_touxian_edit)).setText("总经理");
        payByWeChat(send);
        send.findViewById(R.id.sendfamily_footer_other_btn).performClick();
        waitFor(() -> texts(form).toString().contains("支付宝支付"));
        show("Send to staff", form);
        tap(form, rowShowing(form, "支付宝支付"));
        pay.performClick();
        // The alipay route fails without the app. The screen stays open, yet two packs now exist,
        // one from each attempt, and the latest order is unpaid.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        assertEquals(before + 2, server.state.packs.size());
        State.Pack pack = lastPack();
        // The sender name and title typed into the form are stored on the pack.
        assertEquals("王总", pack.senderName);
        assertEquals("总经理", pack.senderTitle);
        assertFalse(server.isOrderPaid(server.lastOrderId()));

        send.findViewById(R.id.sendfamily_rules_iv).performClick();
        DialogFragment rules = dialog(send, "webViewDialog");
        // The rules icon opens a web dialog whose "url" argument points to the package readme
        // page.
        assertTrue(rules.getArguments().getString("url").endsWith("site/packageReadme"));
    }

    @Test
    public void withNoGiftableProductTheBuyButtonOpensNothing() throws Exception {
        login(server, "13800001204");
        // Every seed product is made not giftable, so the buy list has nothing to offer.
        for (JsonElement e : server.state.seedList("products")) ((JsonObject) e).addProperty("giftable", false);
        try {
            BuyPackageActivity buy = open(new Intent(RuntimeEnvironment.getApplication(), BuyPackageActivity.class));
            View button = buy.findViewById(R.id.buypackage_footer_btn);
            waitFor(button::isShown);
            button.performClick();
            // With no product chosen, neither tapping the button nor checking the header's empty
            // radio button leads to a next screen.
            assertNull(nextScreen(buy));
            ((RadioButton) buy.findViewById(R.id.buypackage_header_emptoy_radiobtn)).setChecked(true);
            button.performClick();
            assertNull(nextScreen(buy));
        } finally {
            // Only products 1 and 2 are restored, and both to giftable true.
            server.state.product(1).addProperty("giftable", true);
            server.state.product(2).addProperty("giftable", true);
        }
    }
}
