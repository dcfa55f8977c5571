/*
 * Tests product detail and the confirm page it leads to, each against one shared local API server.
 * The join buttons are routed by login and ID state: logged out they go to FreePasswordActivity,
 * logged in without a verified ID to ImproveIdcardInfoActivity, and once verified to JkcnActivity,
 * which loads the server's confirm page and then to ChoosePeoPleActivity or, for plan type 1,
 * PlanRechargeFuActivity. Share and customer service are checked through the started chooser and
 * the toast.
 */
package com.dallavan.android.ui.activity.productdetail;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.sobot.chat.ZCSobotApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;
import standin.server.State;

/** Product detail and the confirm page it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void joinNowPassesTheIdGateThenOpensTheConfirmPage() throws Exception {
        // The new user has no verified ID yet, so the first join meets the ID gate.
        String id = login(server, "13800000091").getID();
        ProductDetailActivity detail = openDetail(1);
        click(detail.findViewById(R.id.productdetail_join_now_btn));
        Intent gate = nextScreen(detail);
        assertEquals(ImproveIdcardInfoActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, ((PlanRechargeNeed) gate.getSerializableExtra("planRechargeNeed")).getProductID());

        Activity improve = open(gate);
        ((EditText) improve.findViewById(R.id.imoroveidcard_realname_et)).setText("张三");
        ((EditText) improve.findViewById(R.id.imoroveidcard_idcard_et)).setText("110101199003071234");
        click(improve.findViewById(R.id.improve_idcardinfo_next_step_btn));
        waitFor(() -> improve.isFinishing());
        State.User user = server.state.users.get(id);
        // Submitting a name and ID number sets the user's ID status to 1 on the server.
        assertEquals(1, user.statusSFZ);
        assertEquals(ChoosePeoPleActivity.class.getName(), nextScreen(improve).getComponent().getClassName());

        // Logs in a second time before retrying; with the ID now verified the same button opens
        // the confirm page instead of the gate.
        login(server, "13800000091");
        click(detail.findViewById(R.id.productdetail_join_now_btn));
        Intent confirm = nextScreen(detail);
        assertEquals(JkcnActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(1, ((ProductDetail) confirm.getSerializableExtra("productDetail")).getID());

        JkcnActivity jkcn = open(confirm);
        assertEquals(server.baseUrl() + "product/appConfirm?productID=1", jkcn.mJkcnWebview.getUrl());
        View join = jkcn.findViewById(R.id.productdetail_join_now_btn);
        // The join button starts disabled and only becomes enabled later, so the test checks both
        // states.
        assertFalse(join.isEnabled());
        waitFor(join::isEnabled);
        click(join);
        Intent people = nextScreen(jkcn);
        assertEquals(ChoosePeoPleActivity.class.getName(), people.getComponent().getClassName());
        assertEquals("yczl_join", ((PlanRechargeNeed) people.getSerializableExtra("planRechargeNeed")).getType());
        click(jkcn.findViewById(R.id.productdetail_join_family_btn));
        // The family button closes the confirm page instead of starting another screen.
        assertTrue(jkcn.isFinishing());
    }

    @Test
    public void loggedOutJoinsAndThePackageIconGoToLogin_loggedInTheIconOpensPackages() throws Exception {
        ProductDetailActivity detail = openDetail(2);
        click(detail.findViewById(R.id.productdetail_join_family_btn));
        // Logged out, joining leads to FreePasswordActivity.
        assertEquals(FreePasswordActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
        click(detail.getToolbarRight1Iv());
        Intent loginScreen = nextScreen(detail);
        // The login screen is given the action "ztbpackage" so the detail page knows where to go
        // after login.
        assertEquals("ztbpackage", loginScreen.getStringExtra("action"));

        login(server, "13800000092");
        // Posting the event with that same action after logging in makes the detail page open
        // ZtbPackageActivity.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dallavan.android.util.event.MessageEvent(7, "ztbpackage"));
        assertEquals(ZtbPackageActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
        click(detail.findViewById(R.id.productdetail_join_family_btn));
        // Logged in but unverified, the same join button now leads to the ID gate.
        assertEquals(ImproveIdcardInfoActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
    }

    @Test
    public void shareHandsTheProductLinkToTheShareSheet_contactOpensCustomerService() throws Exception {
        ProductDetailActivity detail = openDetail(1);
        click(detail.getToolbarRight2Iv());
        // Runs the main looper so the share dialog is shown before its views are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment share = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("shareFriendDialog");
        click(share.getDialog().findViewById(R.id.share_friend_wx_tv));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the product's link on the server, here product 1.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "product/view?id=1"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // The customer-service SDK is set up before the click; the toast asserted below is the
        // message shown when it can't connect.
        ZCSobotApi.initSobotSDK(RuntimeEnvironment.getApplication(), "key", "");
        click(detail.findViewById(R.id.productdetail_contract_iv));
        assertEquals("在线客服暂时无法连接，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmPageWithPlanType1GoesToTheFuRecharge() throws Exception {
        PlanRechargeNeed need = new PlanRechargeNeed();
        need.setProductID(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JkcnActivity.class)
                .putExtra("planType", "1").putExtra("planRechargeNeed", need);
        JkcnActivity jkcn = open(intent);
        View join = jkcn.findViewById(R.id.productdetail_join_now_btn);
        waitFor(join::isEnabled);
        click(join);
        Intent next = nextScreen(jkcn);
        assertEquals(PlanRechargeFuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((PlanRechargeNeed) next.getSerializableExtra("planRechargeNeed")).getProductID());
    }

    static ProductDetailActivity openDetail(int productId) throws Exception {
        ProductDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productID", productId));
        // The slogan is read from the server's product record, so waiting for it shows the detail
        // has loaded.
        String sologan = server.state.product(productId).get("sologan").getAsString();
        waitFor(() -> texts(detail.getWindow().getDecorView()).toString().contains(sologan));
        show("Product detail " + productId, detail.getWindow().getDecorView());
        return detail;
    }
}
