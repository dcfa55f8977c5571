/*
 * Drives the password gate in front of the blockchain page, and the page itself, against one
 * ApiServer shared by the class, reusing LoginScreensTest's helpers to build intents, type, read
 * shown text and wait for the next started intent. One test gives the user a password in server
 * state, tries a wrong one and then the right one, and checks that the page shows the user's ID,
 * key and address and that both links open web pages whose fetched content holds the expected
 * heading. The other starts with no password, verifies the phone by SMS code, and sets a new
 * password, with a mismatched pair refused first.
 */
package com.dallavan.android.ui.activity.fingerprint;

import static com.dallavan.android.AppTestSupport.fetchPage;
import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.intent;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.nextScreenWait;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.shown;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.block.BlockActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.util.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ApiServer;
import standin.server.State;

/** The password gate before the blockchain page, its reset flow, and the page with its two links. */
@RunWith(RobolectricTestRunner.class)
public class BlockchainGateTest {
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
    public void theRightPasswordOpensTheBlockchainPageWithTheUsersKeysAndLinks() throws Exception {
        String mobile = "13944440001";
        login(server, mobile);
        // The password is set in server state after the first login, and logging in again makes
        // the user held by the app one fetched after that change.
        server.user(mobile).password = "pw1234";
        login(server, mobile);
        FingerDialogAcitivty gate = open(intent(FingerDialogAcitivty.class));
        type(gate, R.id.dialog_finger_password_edit, "wrong1");
        click(gate.findViewById(R.id.button1));
        // The wrong password's error text arrives after the server replies, so it is polled for
        // rather than asserted at once.
        waitFor(() -> shown(gate, R.id.error_tv).equals("密码错误"));
        type(gate, R.id.dialog_finger_password_edit, "pw1234");
        click(gate.findViewById(R.id.button1));
        // The right password both starts the next screen and finishes the gate.
        Intent next = nextScreenWait(gate);
        assertTrue(gate.isFinishing());

        BlockActivity block = open(next);
        State.User user = server.user(mobile);
        // Each field shown must equal the server's stored value for this user exactly.
        assertEquals(user.ID, shown(block, R.id.block_user_number_tv));
        assertEquals(user.privateKey, shown(block, R.id.block_user_passwrod_tv));
        assertEquals(user.bubiAddress, shown(block, R.id.block_user_address_tv));
        click(block.findViewById(R.id.blockchain_iv));
        Intent link = nextScreenWait(block);
        assertEquals(WebViewClientActivity.class.getName(), link.getComponent().getClassName());
        // The intent's url is checked, and fetchPage then loads that url so the link also proves
        // to serve a page with the expected heading.
        assertEquals(AppConfig.HELLO_E_URL, link.getStringExtra("url"));
        assertTrue(fetchPage(AppConfig.HELLO_E_URL).contains("什么是区块链"));
        click(block.findViewById(R.id.block_whitch_is_block_tv));
        assertEquals(AppConfig.BLOCKCHAIN_URL, nextScreenWait(block).getStringExtra("url"));
        assertTrue(fetchPage(AppConfig.BLOCKCHAIN_URL).contains("区块链公示"));
    }

    @Test
    public void aUserWithoutAPasswordSetsOneThroughAnSmsCodeBeforeThePage() throws Exception {
        String mobile = "13944440002";
        login(server, mobile);
        FingerDialogAcitivty gate = open(intent(FingerDialogAcitivty.class));
        type(gate, R.id.dialog_finger_phone_edit, mobile);
        click(gate.findViewById(R.id.dialog_finger_send_verify_code));
        // The send button's label turns into a countdown once the code request succeeds; only
        // after that is the code read from server.lastSmsCode.
        waitFor(() -> shown(gate, R.id.dialog_finger_send_verify_code).endsWith("s后重发"));
        type(gate, R.id.dialog_finger_verify_edit, server.lastSmsCode(mobile));
        click(gate.findViewById(R.id.button2));
        // Verifying the code signs the user in: the wait ends when the gateway holds the token the
        // server issued for this mobile.
        waitFor(() -> server.tokenOf(mobile).equals(gateway().getUser().getToken()));
        type(gate, R.id.dialog_finger_new_password_edit1, "set123");
        // The second entry is one character short, so button3 must refuse the pair with the
        // not-equal toast before the matching retry.
        type(gate, R.id.dialog_finger_new_password_edit2, "set12");
        click(gate.findViewById(R.id.button3));
        assertEquals(gate.getString(R.string.two_password_not_equal), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(gate, R.id.dialog_finger_new_password_edit2, "set123");
        click(gate.findViewById(R.id.button3));
        Intent next = nextScreenWait(gate);
        assertEquals(BlockActivity.class.getName(), next.getComponent().getClassName());
        // The new password reaches server state, not just the screen.
        assertEquals("set123", server.user(mobile).password);
    }
}
