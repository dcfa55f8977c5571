/*
 * Walks the sign-in and registration screens against one ApiServer shared by the class, reading
 * SMS and image codes from server state and checking results both on screen and in the server's
 * stored users. Each test instance subscribes to EventBus before its test and unsubscribes after,
 * collecting the MessageEvents posted so finishes can be checked by their code and action. The
 * image-code setting is reset after every test because some tests turn it on. The helpers intent,
 * type, shown and nextScreenWait are static so other test classes can reuse them.
 */
package com.dallavan.android.ui.activity.login;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.login.findpassword.FindPasswordActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordActivity;
import com.dallavan.android.ui.activity.login.setpassword.SetPasswordActivity;
import com.dallavan.android.ui.activity.updatemobile.UpdateMobileActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** Signing in and registering: SMS code, password, forgotten password, WeChat, and an expired token. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * Shared across the class; users, passwords and codes from earlier tests stay in its state, so
     * each test uses its own mobile.
     */
    private static ApiServer server;
    /**
     * An instance field, so each test starts with an empty list that only its own subscription
     * fills.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void listen() {
        // Registering this instance makes onEvent receive every MessageEvent posted during the
        // test.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering is paired with listen; a test instance left registered would keep
        // receiving events from later tests.
        EventBus.getDefault().unregister(this);
        // Turns the image-code requirement off again so a test that enabled it does not carry it
        // into the next.
        server.setAlwaysNeedImageCode(false);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Sets the text directly without key events; an id that is not an EditText on this activity
     * throws.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The image code shown, read as a user reads the picture: the code of the key the screen drew it with. */
    public static String imageCode(ApiServer server, Object holder, String keyField) throws Exception {
        // getDeclaredField looks only at the holder's own class, so keyField must name a String
        // field declared there, not in a superclass; setAccessible lets a private field be read.
        Field key = holder.getClass().getDeclaredField(keyField);
        key.setAccessible(true);
        String token = (String) key.get(holder);
        // the screen's own image load makes the code; a second fetch would make another
        waitFor(() -> server.imageCode(token) != null);
        return server.imageCode(token);
    }

    @Test
    public void aNewMobileRegistersWithAnImageAndSmsCodeThenSetsAPassword() throws Exception {
        String mobile = "13911110001";
        server.setAlwaysNeedImageCode(true);
        FreePasswordActivity free = open(intent(FreePasswordActivity.class).putExtra("action", "mine"));
        type(free, R.id.free_password_phone_et, mobile);
        click(free.findViewById(R.id.free_password_phone_btn));
        waitFor(() -> free.getSupportFragmentManager().findFragmentByTag("imgVerifyDialog") != null);
        DialogFragment dialog = (DialogFragment) free.getSupportFragmentManager().findFragmentByTag("imgVerifyDialog");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.dialog_imageverify_code_edit)).setText(imageCode(server, dialog, "imageKey"));
        sheet.findViewById(R.id.dialog_imageverify_send_btn).performClick();
        // The countdown label shows that the SMS was sent; the button stays disabled while it
        // runs.
        waitFor(() -> shown(free, R.id.free_password_phone_btn).endsWith("s后重新发送"));
        assertTrue(!free.findViewById(R.id.free_password_phone_btn).isEnabled());

        // The SMS code is read from server state for this mobile, just as a user would read the
        // message.
        type(free, R.id.free_password_code_et, server.lastSmsCode(mobile));
        click(free.findViewById(R.id.free_password_join_in_ztb_btn));
        // Registration creates the user on the server before the next screen starts; both are
        // waited for, in that order.
        waitFor(() -> server.user(mobile) != null);
        Intent next = nextScreenWait(free);
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The action extra given at the start is passed on to the password screen.
        assertEquals("mine", next.getStringExtra("action"));

        SetPasswordActivity set = open(next);
        type(set, R.id.set_password_et, "secret1");
        click(set.findViewById(R.id.set_password_confirm_btn));
        // Setting the password posts one event with code 7 and the same action, and it finishes
        // both this screen and the registration screen behind it.
        waitFor(() -> !events.isEmpty());
        assertEquals(7, events.get(0).getCode());
        assertEquals("mine", events.get(0).getAction());
        assertTrue(set.isFinishing() && free.isFinishing());
        assertEquals("secret1", server.user(mobile).password);
        // The app now holds the newly registered user.
        assertEquals(server.user(mobile).ID, gateway().getUser().getID());
    }

    /**
     * Polls nextScreen until an intent has been started and returns it; the one-slot array carries
     * the value out of the lambda.
     */
    public static Intent nextScreenWait(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextScreen(from)) != null);
        return next[0];
    }

    @Test
    public void theSmsScreenShowsItsOwnMessagesForAWrongPhoneAndAWrongCode() throws Exception {
        FreePasswordActivity free = open(intent(FreePasswordActivity.class));
        type(free, R.id.free_password_phone_et, "1234");
        click(free.findViewById(R.id.free_password_phone_btn));
        // A four-digit phone is refused locally with the phone-number error, before any code is
        // sent.
        assertEquals(free.getString(R.string.error_phone_number), shown(free, R.id.edit_error_tv));

        type(free, R.id.free_password_phone_et, "13911110002");
        type(free, R.id.free_password_code_et, "12");
        click(free.findViewById(R.id.free_password_join_in_ztb_btn));
        // A two-digit code is refused locally with the code-length error.
        assertEquals(free.getString(R.string.please_edit_four_number_code), shown(free, R.id.edit_error_tv));

        // 0000 was never sent to this number, so the server rejects it; the wait only requires the
        // error text to change, and no user is created.
        type(free, R.id.free_password_code_et, "0000");
        click(free.findViewById(R.id.free_password_join_in_ztb_btn));
        waitFor(() -> !shown(free, R.id.edit_error_tv).equals(free.getString(R.string.please_edit_four_number_code)));
        assertNull(server.user("13911110002"));
    }

    @Test
    public void aVoiceCodeStartsItsCountdownAndLogsAnExistingUserIn() throws Exception {
        String mobile = "13911110003";
        // The user is created by logging in, given a password, then signed out locally with
        // clearUser, so the code login below signs in an existing user.
        server.setAlwaysNeedImageCode(false);
        com.dallavan.android.AppTestSupport.login(server, mobile);
        server.user(mobile).password = "pw1234";
        gateway().clearUser();
        FreePasswordActivity free = open(intent(FreePasswordActivity.class));
        type(free, R.id.free_password_phone_et, mobile);
        click(free.findViewById(R.id.free_password_code_btn));
        waitFor(() -> free.getSupportFragmentManager().findFragmentByTag("speechVerifyDialog") != null);
        DialogFragment speech = (DialogFragment) free.getSupportFragmentManager().findFragmentByTag("speechVerifyDialog");
        speech.getDialog().getWindow().getDecorView().findViewById(R.id.speech_verify_send_btn).performClick();
        // The voice request starts a countdown with its own label and shows a success dialog; its
        // code is then read from server state like an SMS code.
        waitFor(() -> shown(free, R.id.free_password_code_btn).endsWith("s后重新接收"));
        assertTrue(free.getSupportFragmentManager().findFragmentByTag("speechVerifysuccessDialog") != null);
        type(free, R.id.free_password_code_et, server.lastSmsCode(mobile));
        click(free.findViewById(R.id.free_password_join_in_ztb_btn));
        waitFor(free::isFinishing);
        assertEquals(server.tokenOf(mobile), gateway().getUser().getToken());
    }

    @Test
    public void aPasswordLoginFailsWithTheServersMessageThenSucceeds() throws Exception {
        String mobile = "13911110004";
        com.dallavan.android.AppTestSupport.login(server, mobile);
        server.user(mobile).password = "pw1234";
        gateway().clearUser();
        // The action card travels through both screens and comes back in the posted event.
        FreePasswordActivity free = open(intent(FreePasswordActivity.class).putExtra("action", "card"));
        click(free.findViewById(R.id.free_password_login_btn));
        // The login button starts LoginActivity at once, so nextScreen is read without waiting.
        LoginActivity login = open(nextScreen(free));
        type(login, R.id.login_phone_edt, mobile);
        type(login, R.id.login_password_edt, "wrong");
        click(login.findViewById(R.id.login_join_in_ztb_btn));
        // The wrong password shows the server's message in the error view.
        waitFor(() -> shown(login, R.id.edit_error_tv).equals("用户名或密码错误"));

        type(login, R.id.login_password_edt, "pw1234");
        click(login.findViewById(R.id.login_join_in_ztb_btn));
        // Success finishes the login screen and the free-password screen behind it.
        waitFor(login::isFinishing);
        assertTrue(free.isFinishing());
        assertEquals("card", events.get(0).getAction());
        assertEquals(server.tokenOf(mobile), gateway().getUser().getToken());
    }

    @Test
    public void aForgottenPasswordIsResetThroughAnSmsCodeAndLeadsBackToThePasswordLogin() throws Exception {
        String mobile = "13911110005";
        com.dallavan.android.AppTestSupport.login(server, mobile);
        gateway().clearUser();
        LoginActivity login = open(intent(LoginActivity.class));
        // The forgot-password button starts FindPasswordActivity at once; the reset screen below,
        // reached after a server check of the code, has to be waited for.
        click(login.findViewById(R.id.login_find_password_btn));
        FindPasswordActivity find = open(nextScreen(login));
        type(find, R.id.find_password_phone_et, mobile);
        click(find.findViewById(R.id.find_password_sendcode_btn));
        waitFor(() -> shown(find, R.id.find_password_sendcode_btn).endsWith("s后重新发送"));
        type(find, R.id.find_password_code_et, server.lastSmsCode(mobile));
        click(find.findViewById(R.id.find_password_next_step_btn));
        ResetPasswordActivity reset = open(nextScreenWait(find));

        type(reset, R.id.reset_new_password_et, "newpass1");
        type(reset, R.id.reset_new_password_again_et, "newpass2");
        click(reset.findViewById(R.id.reset_new_password_next_step_btn));
        // Mismatched new passwords are caught on the screen before any request.
        assertEquals(reset.getString(R.string.two_password_not_equal), shown(reset, R.id.reset_new_password_edit_error_tv));
        type(reset, R.id.reset_new_password_again_et, "newpass1");
        click(reset.findViewById(R.id.reset_new_password_next_step_btn));
        // The reset leads back to the password login, and the new password is stored on the
        // server.
        Intent back = nextScreenWait(reset);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("newpass1", server.user(mobile).password);
    }

    @Test
    public void anUnregisteredMobileCannotResetAPassword() throws Exception {
        FindPasswordActivity find = open(intent(FindPasswordActivity.class));
        type(find, R.id.find_password_phone_et, "13911110006");
        click(find.findViewById(R.id.find_password_sendcode_btn));
        // A code is still sent to an unregistered number; the refusal comes only when the code is
        // checked, and no user is created.
        waitFor(() -> server.lastSmsCode("13911110006") != null);
        type(find, R.id.find_password_code_et, server.lastSmsCode("13911110006"));
        click(find.findViewById(R.id.find_password_next_step_btn));
        waitFor(() -> shown(find, R.id.find_password_edit_error_tv).equals("该手机号尚未注册"));
        assertNull(server.user("13911110006"));
    }

    @Test
    public void weChatSignInWithoutAMobileLeadsToBindingOne() throws Exception {
        String mobile = "13911110007";
        FreePasswordActivity free = open(intent(FreePasswordActivity.class).putExtra("action", "mine"));
        Map<String, String> auth = new HashMap<>();
        auth.put("access_token", "wx-token");
        auth.put("openid", "wx-open-7");
        // Primes the result that the next WeChat authorisation returns; its openid later appears
        // on the user bound to the mobile.
        UMShareAPI.completeNextAuth(auth);
        click(free.findViewById(R.id.free_password_wechat_iv));
        // With no mobile on the WeChat account, the next screen is the mobile-binding one.
        UpdateMobileActivity bind = open(nextScreenWait(free));
        type(bind, R.id.phonenumber_authentication_phone_et, mobile);
        click(bind.findViewById(R.id.phonenumber_authentication_send_btn));
        waitFor(() -> server.lastSmsCode(mobile) != null);
        type(bind, R.id.phonenumber_authentication_code_et, server.lastSmsCode(mobile));
        click(bind.findViewById(R.id.phonenumber_authentication_next_btn));
        // Binding posts the same event code 7 as registration, and the server's user and the app's
        // user both carry the mobile and a statusMobile of 1.
        waitFor(() -> !events.isEmpty());
        assertEquals(7, events.get(0).getCode());
        assertEquals("wx-open-7", server.user(mobile).openid);
        assertEquals(1, server.user(mobile).statusMobile);
        assertEquals(mobile, gateway().getUser().getMobile());
        assertEquals(1, gateway().getUser().getStatusMobile());
    }

    @Test
    public void aCancelledWeChatSignInStaysOnTheScreen() throws Exception {
        FreePasswordActivity free = open(intent(FreePasswordActivity.class));
        // No auth result is primed here, so the sign-in ends with the cancel toast and the screen
        // stays open.
        click(free.findViewById(R.id.free_password_wechat_iv));
        waitFor(() -> "取消登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!free.isFinishing());
    }
    @Test
    public void aWrongImageCodeShowsTheServersMessageInTheDialogAndSendsNoSms() throws Exception {
        String mobile = "13911110008";
        server.setAlwaysNeedImageCode(true);
        FreePasswordActivity free = open(intent(FreePasswordActivity.class));
        type(free, R.id.free_password_phone_et, mobile);
        click(free.findViewById(R.id.free_password_phone_btn));
        waitFor(() -> free.getSupportFragmentManager().findFragmentByTag("imgVerifyDialog") != null);
        DialogFragment dialog = (DialogFragment) free.getSupportFragmentManager().findFragmentByTag("imgVerifyDialog");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        // Sending an empty code is refused in the dialog itself, before any request.
        sheet.findViewById(R.id.dialog_imageverify_send_btn).performClick();
        assertEquals("验证码不能为空", ((TextView) sheet.findViewById(R.id.dialog_imageverify_error_tv)).getText().toString());
        ((EditText) sheet.findViewById(R.id.dialog_imageverify_code_edit)).setText("zz");
        // A wrong code reaches the server, whose message is shown in the dialog's error view, and
        // no SMS code is recorded for the mobile.
        sheet.findViewById(R.id.dialog_imageverify_send_btn).performClick();
        waitFor(() -> "图形验证码错误".equals(((TextView) sheet.findViewById(R.id.dialog_imageverify_error_tv)).getText().toString()));
        assertNull(server.lastSmsCode(mobile));
    }

    @Test
    public void afterThreeWrongPasswordsTheLoginAsksForTheImageCode() throws Exception {
        String mobile = "13911110009";
        com.dallavan.android.AppTestSupport.login(server, mobile);
        server.user(mobile).password = "pw1234";
        gateway().clearUser();
        LoginActivity login = open(intent(LoginActivity.class));
        assertTrue(!login.findViewById(R.id.login_img_code_ll).isShown());
        type(login, R.id.login_phone_edt, mobile);
        type(login, R.id.login_password_edt, "wrong");
        // Each click is waited on until the server's failed-login count, stored under the key all,
        // reaches that attempt's number, so the three failures are counted one by one. i is copied
        // into failed because the lambda needs an effectively final value.
        for (int i = 1; i <= 3; i++) {
            int failed = i;
            click(login.findViewById(R.id.login_join_in_ztb_btn));
            waitFor(() -> server.state.failedLogins.getOrDefault("all", 0) == failed);
        }
        // Three failures still leave the image-code field hidden; the reply to the fourth attempt
        // reveals it with the image-code error, since no code was typed.
        assertTrue(!login.findViewById(R.id.login_img_code_ll).isShown());
        click(login.findViewById(R.id.login_join_in_ztb_btn));
        waitFor(() -> login.findViewById(R.id.login_img_code_ll).isShown() && shown(login, R.id.edit_error_tv).equals("图形验证码错误"));
        type(login, R.id.login_password_edt, "pw1234");
        // verifyUuid is the login screen's field holding the key its image was drawn with;
        // imageCode returns the matching code from the server.
        type(login, R.id.login_img_code_edt, imageCode(server, login, "verifyUuid"));
        click(login.findViewById(R.id.login_join_in_ztb_btn));
        waitFor(login::isFinishing);
        // The successful login stores the token the server issued for this mobile.
        assertEquals(server.tokenOf(mobile), gateway().getUser().getToken());
    }
}
