package com.dallavan.android.ui.activity.planrecharge;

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
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity;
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
        PlanRechargeNeed need = new PlanRechargeNeed(u.peopleID, "张三", "110101199003077777", productID, p.get("sologan").getAsString());
        need.setType("card_join");
        need.setProductType(p.get("type").getAsInt());
        need.setBaseMoney(p.get("baseMoney").getAsDouble());
        return new Intent(RuntimeEnvironment.getApplication(), PlanRechargeActivity.class)
                .putExtra("planRechargeNeed", need).putExtra("activityNo", "0");
    }

    /** A finger tap on the view, delivered through the RecyclerView that holds it. */
    static void tap(RecyclerView rv, View child) {
        int[] a = new int[2], b = new int[2];
        rv.getLocationInWindow(a);
        child.getLocationInWindow(b);
        float x = b[0] - a[0] + child.getWidth() / 2f, y = b[1] - a[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void couponAndLoveJarPayThePlanFromTheBalance() throws Exception {
        String mobile = "13800001001";
        login(server, mobile);
        server.setBalance(mobile, 100);
        installWeChat(); // a zero total still goes out as the checked channel, WeChat
        PlanRechargeActivity screen = open(joinIntent(mobile, 1));
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("(1张)") && texts(root).toString().contains("少儿健康互助计划"));
        show("Plan recharge", root);

        root.findViewById(R.id.planrecharge_header_choose_coupon_btn).performClick();
        View coupons = dialog(screen, "chooseCouponDialog");
        RecyclerView list = coupons.findViewById(R.id.select_rlv);
        waitFor(() -> list.getChildCount() > 0);
        tap(list, list.getChildAt(0));
        coupons.findViewById(R.id.selectcoupon_btn).performClick();
        waitFor(() -> texts(root).contains("-2.00"));

        root.findViewById(R.id.planrecharge_header_choose_love_btn).performClick();
        View love = dialog(screen, "pickerMoneyViewDialog");
        EasyPickerView picker = love.findViewById(R.id.pickerview);
        picker.scrollToIndex(picker.getDataList().size() - 1);
        waitFor(() -> { // the frames that draw the picker move its scroller
            picker.computeScroll();
            return picker.getCurIndex() == 7;
        });
        love.findViewById(R.id.picker_true_btn).performClick();
        waitFor(() -> texts(root).contains("0.00"));
        show("Plan recharge, coupon and love jar chosen", root);

        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        waitFor(() -> screen.isFinishing());
        Intent next = nextScreen(screen);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        State.Order order = server.order(server.lastOrderId());
        assertTrue(order.paid);
        assertEquals(1000, order.orderTotal);
        assertEquals(200, order.couponMoney);
        assertEquals(92.0, server.user(mobile).balance, 0.001);
        assertTrue(server.state.cardOf(server.user(mobile).peopleID, 1) != null);
    }

    static void installWeChat() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    static View dialog(android.support.v4.app.FragmentActivity screen, String tag) throws Exception {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return d.getDialog().getWindow().getDecorView();
    }
}
