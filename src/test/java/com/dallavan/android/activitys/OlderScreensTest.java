/*
 * Drives older app screens under Robolectric against one API server that the whole class shares.
 * Each test opens a screen with an intent, waits for its asynchronous loads, then checks both what
 * the screen shows and what reached the server's state. The helpers seed the server with cards,
 * build intents and wait for list text, and each test logs in with its own mobile number so one
 * test's seeded data does not meet another's checks. Some tests repoint the base URL system
 * property to force failures and restore it afterwards, and the photo test resets the Dexter
 * singleton before asking for permissions.
 */
package com.dallavan.android.activitys;

import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.ui.activity.choosepeople.ChoosePeopleTest.addPerson;
import static com.dallavan.android.ui.activity.planrecharge.PlanRechargeTest.fromWeChat;
import static com.dallavan.android.ui.activity.planrecharge.PlanRechargeTest.installWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.android.App;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.beans.Share;
import com.dallavan.android.pullrefresh.pullableview.PullToRefreshLayout;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.karumi.dexter.Dexter;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;
import standin.server.State;

/** The older screens with no current twin, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OlderScreensTest {
    /**
     * Started once for the class and shared by every test, so anything a test seeds stays for the
     * later ones; distinct mobile numbers keep the tests' accounts apart.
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

    private static Intent intent(Class<?> screen) {
        // Screens start from the application context, so these intents carry only the target class
        // and whatever extras the caller adds.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void card(String mobile, int peopleID, int productID) {
        State.Card card = new State.Card();
        // The ID joins the mobile and the product, e.g. mobile 13800001601 with product 1 gives
        // c138000016011; the person is not part of it.
        card.ID = "c" + mobile + productID;
        // Each caller logs in before this, so the user lookup has an account to find.
        card.userID = server.user(mobile).ID;
        card.peopleID = peopleID;
        card.productID = productID;
        card.startDate = "2026-12-01";
        server.state.cards.put(card.ID, card);
    }

    /**
     * Waits until the list's joined row text holds the given text, renders the list under the
     * screen's class name, then returns that text so callers can also check what is absent, as the
     * family test does.
     */
    private static String listShows(Activity screen, int listId, String text) throws Exception {
        ListView list = screen.findViewById(listId);
        waitFor(() -> texts(list).toString().contains(text));
        show(screen.getClass().getSimpleName(), list);
        return texts(list).toString();
    }

    @Test
    public void aProductsJoinedUsersAndCommentsShowAndAPostedCommentJoinsThem() throws Exception {
        String mobile = "13800001601";
        login(server, mobile);
        // The nickname is set on the server after login, so the joined-users list can only get it
        // from the server's answer.
        server.user(mobile).nickname = "老周";
        // A card on product 1 is what puts this user among product 1's joined users.
        card(mobile, server.user(mobile).peopleID, 1);
        listShows(open(intent(AllJoinUserActivity_.class).putExtra("productID", 1).putExtra("userNumber", 1)),
                R.id.allJoinUserListView, "老周");

        ProductUserCommentActivity comments = open(intent(ProductUserCommentActivity_.class).putExtra("productID", 1));
        TextView content = comments.findViewById(R.id.productUserCommentContentEt);
        content.setText("互助很好");
        // Submitting should post the comment, show the success toast and then clear the input
        // field.
        comments.findViewById(R.id.productUserCommentSubmitBtn).performClick();
        waitFor(() -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", content.getText().toString());
        // Index 0 holds because, although the server is shared, no other test in the class posts
        // comments.
        assertEquals("互助很好", server.state.comments.get(0).get("content"));
        // A fresh screen reads the comments back from the server, showing the post was both stored
        // and listed.
        listShows(open(intent(ProductUserCommentActivity_.class).putExtra("productID", 1)),
                R.id.productUserCommentListView, "互助很好");
    }

    @Test
    public void aRefreshThatFailsKeepsTheJoinedUsersShown() throws Exception {
        String mobile = "13800001607";
        login(server, mobile);
        server.user(mobile).nickname = "老郑";
        card(mobile, server.user(mobile).peopleID, 1);
        AllJoinUserActivity users = open(intent(AllJoinUserActivity_.class).putExtra("productID", 1).putExtra("userNumber", 1));
        listShows(users, R.id.allJoinUserListView, "老郑");
        ListView list = users.findViewById(R.id.allJoinUserListView);
        // The row count before the refresh is the baseline that a failed refresh must keep.
        int shown = list.getAdapter().getCount();
        PullToRefreshLayout refresh = users.findViewById(R.id.allJoinUserPtrl);
        // The layout's private busy flag is read by reflection; it turning false is how this test
        // knows the refresh has ended.
        Field busy = PullToRefreshLayout.class.getDeclaredField("busy");
        busy.setAccessible(true);
        // Local port 1 makes the refresh request fail; the test relies on the app reading this
        // property for its requests.
        System.setProperty("dallavan.wxBaseUrl", "http://127.0.0.1:1/"); // the network is gone
        try {
            refresh.autoRefresh();
            waitFor(() -> !busy.getBoolean(refresh));
        } finally {
            // Restored in finally, because the later tests share the same server and need the
            // working base URL.
            System.setProperty("dallavan.wxBaseUrl", server.baseUrl());
        }
        // A failed refresh must leave the adapter's rows as they were rather than emptying the
        // list.
        assertEquals(shown, list.getAdapter().getCount());
        listShows(users, R.id.allJoinUserListView, "老郑");
    }

    @Test
    public void theCoverageAndRedPacketRecordsListTheUsersOwn() throws Exception {
        String mobile = "13800001602";
        login(server, mobile);
        // The card feeds the coverage record list, which names the product the card was joined
        // for.
        card(mobile, server.user(mobile).peopleID, 1);
        // Red packets are plain maps on the user with the keys amt, desc and created; the record
        // list should show the desc text.
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("amt", 1.5);
        pack.put("desc", "好友红包");
        pack.put("created", "2026-12-02");
        server.user(mobile).redPacks.add(pack);
        listShows(open(intent(BaoePromoteRecordActivity_.class)), R.id.baoePromoteRecordListView, "加入中青年抗癌计划");
        listShows(open(intent(HongbaoTakenListActivity_.class)), R.id.hongbaoTokenListView, "好友红包");
    }

    @Test
    public void theCompanyPagesOpenAtTheAskedSection() throws Exception {
        CompanyIntroActivity intro = open(intent(CompanyIntroActivity_.class).putExtra("index", 1).putExtra("title", "公司介绍"));
        TextView title = intro.findViewById(R.id.toolbarTextTitleTv);
        // The title passed in is replaced by the section's own title once the pager settles, and
        // waiting for that text is how the test knows the section is shown.
        waitFor(() -> "资金安全".equals(title.getText().toString()));
        // Index extra 1 ends with the pager on item 2, so the extra is not the pager position
        // itself.
        assertEquals(2, ((android.support.v4.view.ViewPager) intro.findViewById(R.id.companyIntroPager)).getCurrentItem());
    }

    @Test
    public void aFamilyMembersProductsLeaveOutWhatTheyHaveAndOpenTheRecharge() throws Exception {
        String mobile = "13800001603";
        login(server, mobile);
        // The returned ID serves as the member's people ID, both for the card on product 1 and for
        // the screen's intent.
        int son = addPerson("周子", 4, "110101201001010057");
        card(mobile, son, 1);
        // The second seeded product's slogan (the seed field is spelled sologan) is what the
        // member's list should offer, while product 1's name must be absent because the member
        // already holds it.
        String other = server.state.seedList("products").get(1).getAsJsonObject().get("sologan").getAsString();
        FamilyProductListActivity family = open(intent(FamilyProductListActivity_.class).putExtra("peopleID", son));
        assertFalse(listShows(family, R.id.familyProductListView, other).contains("中青年抗癌计划"));
        ListView list = family.findViewById(R.id.familyProductListView);
        // Item positions count the list's header views, so the first product row sits at the
        // header count.
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, 0);
        Intent next = nextScreen(family);
        assertEquals(PlanRechargeActivity.class.getName(), next.getComponent().getClassName());
        // The recharge request carries the member's ID, not the logged-in user's.
        assertEquals(son, ((PlanRechargeNeed) next.getSerializableExtra("planRechargeNeed")).getID());

        // the recharge shows the member and the product's amount, and pays as the other recharges do
        installWeChat();
        PlanRechargeActivity recharge = open(next);
        View root = recharge.getWindow().getDecorView();
        // The WeChat payment label appearing is the sign the recharge screen has finished loading.
        waitFor(() -> texts(root).contains("微信支付"));
        // The screen must show the member's name with ID number, the product slogan and the amount
        // 9.00.
        assertTrue(texts(root).containsAll(Arrays.asList("周子/110101201001010057", other, "9.00")));
        // The order count before paying lets the wait below notice the new order.
        int orders = server.state.orders.size();
        root.findViewById(R.id.planrecharge_pay_btn).performClick();
        // Both the new order and a pay type of 1 must be in place before the server is told the
        // order is paid.
        waitFor(() -> server.state.orders.size() > orders && App.getInstance().getPayType() == 1);
        // Amounts are kept in hundredths: the 9.00 shown is stored as 900.
        assertEquals(900, server.order(server.lastOrderId()).amount);
        server.setOrderPaid(server.lastOrderId());
        // Opening fromWeChat(0) plays the return from WeChat, after which the recharge screen must
        // finish and the member must hold a card on product 2.
        open(fromWeChat(0));
        waitFor(recharge::isFinishing);
        assertTrue(server.state.cardOf(son, 2) != null);
    }

    @Test
    public void theShareSheetSendsTheInviteToWechatAndBySms() throws Exception {
        // The share data is built by hand, so the texts checked below are exactly these values.
        Share share = new Share();
        share.setShareWXTitle("一起互助");
        share.setShareWXContent("加入计划");
        share.setShareWXURL("https://app.example/invite");
        share.setShareText("短信邀请");
        ShareToFriendsActivity screen = open(intent(ShareToFriendsActivity_.class).putExtra("productId", 1).putExtra("share_data", share));
        ViewGroup types = screen.findViewById(R.id.shareToTypeLayout);
        // The first option is WeChat; the started intent wraps the send intent in EXTRA_INTENT, as
        // a chooser does, and that inner intent is what is checked.
        types.getChildAt(0).performClick();
        Intent sent = shadowOf(screen.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("一起互助", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The WeChat text joins the content and the URL with a single space.
        assertEquals("加入计划 https://app.example/invite", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享到WEIXIN 成功", ShadowToast.getTextOfLatestToast());
        // The third option sends the plain share text alone, without the URL.
        types.getChildAt(2).performClick();
        sent = shadowOf(screen.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("短信邀请", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void registeringWithNicknameMobileAndCodeLeadsToThePhotoStep() throws Exception {
        RegisterNickNameActivity nick = open(intent(RegisterNickNameActivity_.class));
        ((TextView) nick.findViewById(R.id.registerNickNameInputEt)).setText("小吴");
        // The toolbar's menu button moves from the nickname step to the mobile step.
        nick.findViewById(R.id.toolbarTextMenuBtn).performClick();
        RegisterMobileActivity mobile = open(nextScreen(nick));
        ((TextView) mobile.findViewById(R.id.registerMobileNumberEt)).setText("13800001604");
        // The field groups the typed number as 3, 4 and 4 digits.
        assertEquals("138 0000 1604", ((TextView) mobile.findViewById(R.id.registerMobileNumberEt)).getText().toString());
        mobile.findViewById(R.id.registerVerificationCodeSendBtn).performClick();
        waitFor(() -> "发送验证码成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) mobile.findViewById(R.id.registerVerificationCodeEt)).setText(server.lastSmsCode("13800001604"));
        waitFor(mobile::isFinishing);
        Intent next = nextScreen(mobile);
        assertEquals(RegisterPhotoActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRegister", false));
        // The nickname from the first step must reach the server when the account is made.
        assertEquals("小吴", server.user("13800001604").nickname);
    }

    @Test
    public void thePhotoStepUploadsTheTakenPhotoAndGoesHome() throws Exception {
        String mobile = "13800001605";
        // Signing in another account first and touching the app instance means the photo must land
        // on the account signed in second, which the checks at the end confirm.
        login(server, "13800001606");
        App_.getInstance(); // an older screen met the account signed in before
        login(server, mobile);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // each screen started is declared
        Field dexter = Dexter.class.getDeclaredField("instance"); // kept from the first test's app: this test's app starts anew
        dexter.setAccessible(true);
        dexter.set(null, null);
        Dexter.initialize(RuntimeEnvironment.getApplication());
        // Both permissions are granted up front, so Dexter's check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegisterPhotoActivity_ photo = open(intent(RegisterPhotoActivity_.class).putExtra("isRegister", true));
        photo.findViewById(R.id.registerPhotoCameraLinearLayout).performClick();
        open(nextScreen(photo)); // Dexter's screen answers the granted permission
        RegisterCameraActivity camera = open(nextScreen(photo));
        // the system creates the preview's surface; the camera then takes the photo
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) camera.findViewById(R.id.registerCameraView)).getFakeSurfaceHolder();
        // Each registered callback gets surfaceCreated, then a 720 by 960 surface change follows;
        // the shot is taken only after both.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceCreated(surface);
        surface.emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 960);
        camera.findViewById(R.id.registerCameraTakePhotoIB).performClick();
        open(nextScreen(camera));
        // The menu button turns enabled only some time after the shot, so pressing it without this
        // wait would come too early.
        waitFor(() -> camera.findViewById(R.id.toolbarTextMenuBtn).isEnabled());
        camera.findViewById(R.id.toolbarTextMenuBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The camera's result is handed to the photo screen by hand, with request code 16, since
        // the two screens were opened separately.
        photo.onActivityResult(16, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        photo.findViewById(R.id.toolbarTextMenuBtn).performClick();
        waitFor(photo::isFinishing);
        assertEquals("上传成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.user(mobile).headimgurl.contains("/static/head/"));
        // The app's own user must match the server's record: the same head image URL and the
        // second account's ID, not the first's.
        assertEquals(server.user(mobile).headimgurl, gateway().getUser().getHeadimgurl());
        assertEquals(server.user(mobile).ID, gateway().getUser().getID());
        // After the upload the photo step finishes and opens the main screen.
        assertEquals(MainActivity.class.getName(), nextScreen(photo).getComponent().getClassName());
    }
}
