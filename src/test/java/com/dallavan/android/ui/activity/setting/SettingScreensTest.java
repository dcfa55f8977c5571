/*
 * Drives the settings screens through Robolectric against a local API server that one class-wide
 * setup starts and stops. The phone and password tests share a path: a settings row opens
 * ValiateCodeActivity with a "type" extra, verifyCurrentPhone passes its SMS check, and the
 * returned intent names the follow-up screen. Every test logs in its own mobile number, so users
 * do not collide on the shared server. Tests that change a server-wide switch or remove a token
 * restore or scope that change themselves.
 */
package com.dallavan.android.ui.activity.setting;

import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.imageCode;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.intent;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.nextScreenWait;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.shown;
import static com.dallavan.android.ui.activity.login.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneActivity;
import com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordActivity;
import com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ApiServer;

/** The settings list, changing the phone and the password behind a code to the current phone, and an expired token. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * One server serves all tests in the class, so its users and tokens carry over from one test
     * to the next.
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
     * Taps the row at dataPosition and then idles the main looper so that the click's posted work,
     * such as starting the next screen, has run before the caller reads it.
     */
    static void tapRow(SettingActivity setting, int dataPosition) {
        RecyclerView list = setting.findViewById(R.id.settingListView);
        // Adapter positions run one ahead of the data positions this method takes, so data
        // position 3 taps adapter position 4.
        list.findViewHolderForAdapterPosition(dataPosition + 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Passes the code check on ValiateCodeActivity and returns the screen it opens. */
    static Intent verifyCurrentPhone(Intent valiate, String mobile) throws Exception {
        ValiateCodeActivity check = open(valiate);
        assertEquals(mobile, shown(check, R.id.phonenumber_phone_tv));
        click(check.findViewById(R.id.phonenumber_send_btn));
        // The send button's label turns into a countdown once the code request succeeds, so
        // waiting for that suffix ensures the server has issued the SMS code before it is read.
        waitFor(() -> shown(check, R.id.phonenumber_send_btn).endsWith("s后重新接收"));
        // The server records the last code it sent to each number, and the test types that code
        // back in as a user would.
        type(check, R.id.phonenumber_code_et, server.lastSmsCode(mobile));
        click(check.findViewById(R.id.phonenumber_next_btn));
        Intent next = nextScreenWait(check);
        // The check screen must close itself after handing off, so going back from the next screen
        // does not return to it.
        assertTrue(check.isFinishing());
        return next;
    }

    @Test
    public void thePhoneRowLeadsThroughTheCurrentPhoneToANewOneShownOnReturn() throws Exception {
        String mobile = "13922220001", newMobile = "13922220002";
        login(server, mobile);
        SettingActivity setting = open(intent(SettingActivity.class));
        // The settings list shows the number masked: 13922220001 keeps "139" and "0001", and
        // "****" replaces the four digits in between.
        assertTrue(texts(setting.getWindow().getDecorView()).contains("139****0001"));
        tapRow(setting, 3);
        Intent valiate = nextScreenWait(setting);
        // Row 3 opens the check with type 1, which leads on to SetNewPhoneActivity. The password
        // test expects type 0 from row 7.
        assertEquals(1, valiate.getIntExtra("type", -1));

        Intent next = verifyCurrentPhone(valiate, mobile);
        assertEquals(SetNewPhoneActivity.class.getName(), next.getComponent().getClassName());
        SetNewPhoneActivity set = open(next);
        type(set, R.id.newphone_phone_et, newMobile);
        click(set.findViewById(R.id.newphone_send_btn));
        waitFor(() -> server.lastSmsCode(newMobile) != null);
        type(set, R.id.newphone_code_et, server.lastSmsCode(newMobile));
        click(set.findViewById(R.id.newphone_next_btn));
        waitFor(set::isFinishing);
        // After the change the server holds the user only under the new number, and the old number
        // no longer resolves to any user.
        assertEquals(newMobile, server.user(newMobile).mobile);
        assertNull(server.user(mobile));

        // The finished child screen does not resume settings under the test controller, so
        // onResume is called by hand and the looper is idled to let the refreshed masked number
        // appear.
        setting.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(setting.getWindow().getDecorView()).contains("139****0002"));
    }

    @Test
    public void aNewPhoneNeedsAFreshCheckOfTheCurrentOne() throws Exception {
        String mobile = "13922220003", newMobile = "13922220004";
        login(server, mobile);
        // The screen is opened directly, without passing the current-phone check. Its smsToken
        // extra is a value that no check in this test produced.
        SetNewPhoneActivity set = open(intent(SetNewPhoneActivity.class).putExtra("smsToken", "used-up"));
        type(set, R.id.newphone_phone_et, newMobile);
        click(set.findViewById(R.id.newphone_next_btn));
        // Pressing next with an empty code is caught on the screen itself and shows the error text
        // before any request is made.
        assertEquals(set.getString(R.string.code_cant_be_null), shown(set, R.id.newphone_error_tv));
        click(set.findViewById(R.id.newphone_send_btn));
        // one Toast is reused: the send-code toast lands first, so it can't overwrite the refusal
        waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(set.getString(R.string.send_code_success)));
        type(set, R.id.newphone_code_et, server.lastSmsCode(newMobile));
        click(set.findViewById(R.id.newphone_next_btn));
        // Even with a valid code for the new number, the request is refused and the screen asks
        // for the old number to be checked again. The user stays under the old number.
        waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("请重新验证原手机号"));
        assertEquals(mobile, server.user(mobile).mobile);
    }

    @Test
    public void thePasswordRowSetsANewPasswordAfterTheCodeCheck() throws Exception {
        String mobile = "13922220005";
        login(server, mobile);
        // A known old password lets the final assertion show that the server value really changed.
        server.user(mobile).password = "old123";
        SettingActivity setting = open(intent(SettingActivity.class));
        tapRow(setting, 7);
        Intent valiate = nextScreenWait(setting);
        assertEquals(0, valiate.getIntExtra("type", -1));
        Intent next = verifyCurrentPhone(valiate, mobile);
        assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());

        UpdatePasswordActivity update = open(next);
        type(update, R.id.reset_new_password_et, "new123");
        // The two entries differ by one character, so the mismatch error must appear and the
        // server password must stay as it was.
        type(update, R.id.reset_new_password_again_et, "new12");
        click(update.findViewById(R.id.reset_new_password_next_step_btn));
        assertEquals(update.getString(R.string.two_password_not_equal), shown(update, R.id.reset_new_password_edit_error_tv));
        type(update, R.id.reset_new_password_again_et, "new123");
        click(update.findViewById(R.id.reset_new_password_next_step_btn));
        waitFor(update::isFinishing);
        assertEquals("new123", server.user(mobile).password);
    }

    @Test
    public void anExpiredTokenDropsTheStoredTokenAndOpensTheSmsLogin() throws Exception {
        String mobile = "13922220006";
        String token = login(server, mobile).getToken();
        // The removal holds the server state's monitor, the same object the test's other state
        // reads synchronize on.
        synchronized (server.state) {
            server.state.tokens.remove(token);
        }
        // With the stored token no longer known to the server, any authenticated request from this
        // screen should be rejected.
        UpdatePasswordActivity update = open(intent(UpdatePasswordActivity.class));
        type(update, R.id.reset_new_password_et, "new123");
        type(update, R.id.reset_new_password_again_et, "new123");
        click(update.findViewById(R.id.reset_new_password_next_step_btn));
        Intent next = nextScreenWait(update);
        assertEquals(FreePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The rejection clears the token kept on the device, and the user is sent to the SMS login
        // screen instead of staying on the form.
        assertNull(gateway().getUser().getToken());
        // The password was never set for this user, so it remaining null shows the update was not
        // applied.
        assertNull(server.user(mobile).password);
    }
    @Test
    public void theCurrentPhoneCheckAsksForTheImageCodeWhenTheServerWantsIt() throws Exception {
        String mobile = "13922220007";
        login(server, mobile);
        // The switch applies to the whole shared server, so the finally block turns it off even if
        // an assertion fails and later tests keep getting SMS codes without an image step.
        server.setAlwaysNeedImageCode(true);
        try {
            ValiateCodeActivity check = open(intent(ValiateCodeActivity.class).putExtra("mobile", mobile).putExtra("type", 1));
            click(check.findViewById(R.id.phonenumber_send_btn));
            waitFor(() -> check.getSupportFragmentManager().findFragmentByTag("imgVerifyDialog") != null);
            DialogFragment dialog = (DialogFragment) check.getSupportFragmentManager().findFragmentByTag("imgVerifyDialog");
            View sheet = dialog.getDialog().getWindow().getDecorView();
            ((EditText) sheet.findViewById(R.id.dialog_imageverify_code_edit)).setText(imageCode(server, dialog, "imageKey"));
            // Sending from the dialog continues the SMS request, so the button countdown and a
            // recorded code both confirm it got through.
            sheet.findViewById(R.id.dialog_imageverify_send_btn).performClick();
            waitFor(() -> shown(check, R.id.phonenumber_send_btn).endsWith("s后重新接收"));
            assertTrue(server.lastSmsCode(mobile) != null);
        } finally {
            server.setAlwaysNeedImageCode(false);
        }
    }
    @Test
    public void loggingOutClearsTheStoredUserAndReturnsToTheMainScreen() throws Exception {
        login(server, "13922220008");
        SettingActivity setting = open(intent(SettingActivity.class));
        // The exit button opens an action sheet, and the sheet's first item confirms the logout.
        setting.findViewById(R.id.settingFooterSafeExitBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("actionSheet");
        android.widget.ListView items = ((android.support.v7.app.AlertDialog) sheet.getDialog()).getListView();
        // performItemClick needs a row view, so one is built from the adapter for position 0
        // instead of being looked up on screen.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextScreenWait(setting);
        assertEquals(com.dallavan.android.ui.activity.main.MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // After logout no user is stored at all. This is stronger than the null token that the
        // expired-token test checks.
        assertNull(gateway().getUser());
    }
}
