/*
 * Exercises the family-member chooser against one ApiServer shared by the class. Each test logs in
 * with its own mobile, may add members through the same addPeople request the app sends, builds a
 * PlanRechargeNeed intent, opens the list and waits for a known text, then ticks the agreement box
 * and presses next. The intent captured from that press shows where the chooser leads: the plain
 * recharge for a type-2 plan, the Fu recharge with an extra product for a type-1 plan, the order
 * web page when a product99PayByJs extra is attached, or nowhere when nobody can join.
 */
package com.dallavan.android.ui.activity.choosepeople;

import static com.dallavan.android.AppTestSupport.tap;
import static com.dallavan.android.AppTestSupport.gateway;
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
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.forjs.Product99PayByJs;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/** Choosing who joins a plan: the list, the agreement, the document links and the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ChoosePeopleTest {
    /**
     * Started once before the first test and stopped after the last; members added in one test
     * remain in server state afterwards.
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

    /** Adds a family member through api/addPeople as AddPeopleActivity does; returns the new ID. */
    public static int addPerson(String name, int relation, String idCard) {
        // The parameter names and the URL query are those the server's addPeople endpoint reads;
        // changing either changes which fields the server stores.
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("relationShip", relation);
        // noIdCard is 1 only for an empty idCard and 0 otherwise. The data is decoded as a map of
        // Doubles because the JSON number carries no integer type, so a peopleID of 42 arrives as
        // 42.0.
        BaseResponse<java.util.Map<String, Double>> r = gateway().<BaseResponse<java.util.Map<String, Double>>>request(HttpMethod.POST,
                new TypeToken<BaseResponse<java.util.Map<String, Double>>>() {}.getType(),
                "api/addPeople?v=3.0&noIdCard=" + (idCard.isEmpty() ? 1 : 0), null, null, params, null).blockingFirst();
        // intValue truncates the Double back to an int; if the data lacks a peopleID key, the
        // unboxing throws a NullPointerException.
        return r.getData().get("peopleID").intValue();
    }

    /**
     * Searches only the rows currently attached as children of the list, not every adapter item,
     * and returns the first whose joined texts contain the given text. A miss fails with all the
     * list's texts in the message.
     */
    public static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /**
     * Builds the intent the chooser reads: the need travels as the serializable planRechargeNeed
     * extra. The type doubles as the productType, and type 1 maps to yczl_join while any other
     * value maps to card_join; target and base money are fixed.
     */
    static Intent chooseFor(int productID, int type, String sologan) {
        PlanRechargeNeed need = new PlanRechargeNeed();
        need.setProductID(productID);
        need.setProductType(type);
        need.setSologan(sologan);
        need.setTarget("18-50周岁");
        need.setBaseMoney(9.0);
        need.setType(type == 1 ? "yczl_join" : "card_join");
        return new Intent(RuntimeEnvironment.getApplication(), ChoosePeoPleActivity.class).putExtra("planRechargeNeed", need);
    }

    /**
     * The list is filled from the server after the screen opens, so this returns only once the
     * given text is shown; callers pass a member name, or the missing-ID text when nobody was
     * added.
     */
    static ChoosePeoPleActivity openList(Intent intent, String waitForName) throws Exception {
        ChoosePeoPleActivity screen = open(intent);
        RecyclerView list = screen.findViewById(R.id.choosepeople_rlv);
        waitFor(() -> texts(list).toString().contains(waitForName));
        show("Choose people", list);
        return screen;
    }

    @Test
    public void pickingTheSecondMemberAndAgreeingOpensTheRechargeForThatMember() throws Exception {
        login(server, "13800000901");
        addPerson("张父", 1, "110101196001010011");
        int mother = addPerson("李母", 2, "110101196201010022");
        ChoosePeoPleActivity screen = openList(chooseFor(2, 2, "综合意外互助计划"), "李母");
        RecyclerView list = screen.findViewById(R.id.choosepeople_rlv);
        // The missing-ID text is shown in the list together with the two added members.
        assertTrue(texts(list).toString().contains("请先完善身份证信息"));

        // The row is found by the mother's name, not by its position, so the order the server
        // lists members in does not matter.
        tap(list, rowShowing(list, "李母"));
        View next = screen.findViewById(R.id.choose_people_condition_next_btn);
        // Pressing next before the agreement box arb2 is ticked only shows a toast; the same
        // button is pressed again after ticking.
        next.performClick();
        assertEquals("请勾选条件", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.choose_people_condition_arb2).performClick();
        next.performClick();

        // nextScreen returns the intent the activity started; the carried need now names the
        // tapped member, and the server's stored ID card for that ID ties it to the record
        // addPerson created.
        Intent recharge = nextScreen(screen);
        assertEquals(PlanRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        PlanRechargeNeed need = (PlanRechargeNeed) recharge.getSerializableExtra("planRechargeNeed");
        assertEquals(mother, need.getID());
        assertEquals("李母", need.getName());
        assertEquals("110101196201010022", server.state.people.get(need.getID()).idCard);
    }

    @Test
    public void aYczlPlanGoesToTheFuRechargeWithItsExtraProductAndTheClauseOpensItsDocument() throws Exception {
        login(server, "13800000902");
        addPerson("王子", 4, "110101201001010033");
        ChoosePeoPleActivity screen = openList(chooseFor(1, 1, "中青年抗癌计划"), "王子");

        TextView clause = screen.findViewById(R.id.choose_people_condition_tiaokuan_tv);
        Spanned text = (Spanned) clause.getText();
        // Fires the first clickable span in the clause text directly, as a tap on the link would.
        // The document dialog is added asynchronously, hence the wait on its webViewDialog tag.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(clause);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("webViewDialog") != null);
        DialogFragment doc = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("webViewDialog");
        // For product 1 the expected url is the server base URL followed by doc/1/jkcn, read from
        // the dialog's url argument.
        assertEquals(server.baseUrl() + "doc/1/jkcn", doc.getArguments().getString("url"));
        doc.dismiss();

        screen.findViewById(R.id.choose_people_condition_arb2).performClick();
        screen.findViewById(R.id.choose_people_condition_next_btn).performClick();
        Intent recharge = nextScreen(screen);
        // A type-1 plan leads to PlanRechargeFuActivity. The need gains extra product 3 whose
        // refProductID points back to product 1, and it keeps the yczl_join type that chooseFor
        // set.
        assertEquals(PlanRechargeFuActivity.class.getName(), recharge.getComponent().getClassName());
        PlanRechargeNeed need = (PlanRechargeNeed) recharge.getSerializableExtra("planRechargeNeed");
        assertEquals(3, need.getExtraProds().getProductID());
        assertEquals(1, need.getRefProductID());
        assertEquals("yczl_join", need.getType());
    }

    @Test
    public void theNinetyNinePackageSendsTheChosenMemberToItsOrderPage() throws Exception {
        login(server, "13800000903");
        int son = addPerson("赵儿", 4, "110101201201010044");
        // Only the params object is filled; the voucherID v9 given here reappears in the order url
        // asserted below.
        Product99PayByJs pay = new Gson().fromJson("{\"params\":{\"productID\":2,\"productSologan\":\"99元套餐\","
                + "\"productTarget\":\"0-65周岁\",\"productBaseMoney\":99,\"activityNo\":99,\"voucherID\":\"v9\"}}", Product99PayByJs.class);
        // With product99PayByJs on the intent, next opens a web order page instead of a recharge
        // screen.
        Intent intent = chooseFor(2, 2, "99元套餐").putExtra("product99PayByJs", pay);
        ChoosePeoPleActivity screen = openList(intent, "赵儿");
        screen.findViewById(R.id.choose_people_condition_arb2).performClick();
        screen.findViewById(R.id.choose_people_condition_next_btn).performClick();

        Intent order = nextScreen(screen);
        assertEquals(WebViewClientActivity.class.getName(), order.getComponent().getClassName());
        // The url embeds the chosen member's ID and the voucher: a son with ID 57 would give
        // payment/placeOrder?type=package99&peopleID=57&voucherID=v9 after the base URL.
        assertEquals(server.baseUrl() + "payment/placeOrder?type=package99&peopleID=" + son + "&voucherID=v9", order.getStringExtra("url"));
    }

    @Test
    public void withNobodyAllowedNextSaysSo() throws Exception {
        login(server, "13800000904");
        // No member is added for this login, so the list is waited on for the missing-ID text
        // instead of a name.
        ChoosePeoPleActivity screen = openList(chooseFor(2, 2, "综合意外互助计划"), "请先完善身份证信息");
        screen.findViewById(R.id.choose_people_condition_arb2).performClick();
        screen.findViewById(R.id.choose_people_condition_next_btn).performClick();
        assertEquals("您没有可加入的家人", ShadowToast.getTextOfLatestToast());
        // After the toast no screen was started, so nextScreen returns null.
        assertEquals(null, nextScreen(screen));
    }
}
