/*
 * Tests the screens that gate a user on a verified mobile and on a real name plus ID number,
 * against a local ApiServer shared by the class. Each test either logs in or saves the logged-in
 * user with statusMobile 0 into the gateway, opens a gate, and after each step checks both the
 * server's user and the user the gateway stores. verifyMobile is the shared sequence of sending a
 * code, reading the code the server recorded for that mobile and entering it. Each test uses its
 * own mobiles so users on the server don't collide.
 */
package com.dallavan.android.ui.activity.authentication;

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
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.User;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ApiServer;
import standin.server.State;

/** The gates that ask for a verified mobile, and the name and ID number of the user. */
@RunWith(RobolectricTestRunner.class)
public class VerificationScreensTest {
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
     * Sends a code, waits until the server has recorded one for that mobile, types it and presses
     * next; what follows differs per gate, so the caller checks it.
     */
    static void verifyMobile(android.app.Activity gate, String mobile) throws Exception {
        type(gate, R.id.phonenumber_authentication_phone_et, mobile);
        click(gate.findViewById(R.id.phonenumber_authentication_send_btn));
        waitFor(() -> server.lastSmsCode(mobile) != null);
        type(gate, R.id.phonenumber_authentication_code_et, server.lastSmsCode(mobile));
        click(gate.findViewById(R.id.phonenumber_authentication_next_btn));
    }

    /** The user as a WeChat sign-in stores it, with no verified mobile. */
    static User unverified(User user) {
        user.setStatusMobile(0);
        return user;
    }

    @Test
    public void theJoinGateVerifiesTheMobileThenTheIdCardAndGoesOnToChoosePeople() throws Exception {
        // The logged-in user is stored back with statusMobile 0, so the gate treats the mobile as
        // unverified and has to run.
        gateway().saveUser(unverified(login(server, "13933330001")));
        PlanRechargeNeed need = new PlanRechargeNeed();
        need.setProductID(1);
        // Product 1 in the extra must come through both gates; the ChoosePeople intent is checked
        // for it at the end.
        PhoneNumberAuthenticationActivity gate = open(intent(PhoneNumberAuthenticationActivity.class).putExtra("planRechargeNeed", need));
        // A mobile other than the login one; afterwards the server has a user with it, and the
        // stored user has it with statusMobile 1.
        verifyMobile(gate, "13933330002");
        Intent next = nextScreenWait(gate);
        assertEquals(ImproveIdcardInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13933330002", server.user("13933330002").mobile);
        assertEquals("13933330002", gateway().getUser().getMobile());
        assertEquals(1, gateway().getUser().getStatusMobile());

        ImproveIdcardInfoActivity idCard = open(next);
        type(idCard, R.id.imoroveidcard_realname_et, "张三");
        type(idCard, R.id.imoroveidcard_idcard_et, "11010519491231002X");
        click(idCard.findViewById(R.id.improve_idcardinfo_next_step_btn));
        Intent choose = nextScreenWait(idCard);
        assertEquals(ChoosePeoPleActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(1, ((PlanRechargeNeed) choose.getSerializableExtra("planRechargeNeed")).getProductID());
        State.User user = server.user("13933330002");
        assertEquals("张三", user.name);
        // A passed ID step sets statusSFZ to 1 both on the server and in the stored user.
        assertEquals(1, user.statusSFZ);
        assertEquals("11010519491231002X", gateway().getUser().getIdCard());
        assertEquals(1, gateway().getUser().getStatusSFZ());
    }

    @Test
    public void theShareGateBindsTheMobileAndClosesAWrongCodeShowsTheServersMessage() throws Exception {
        gateway().saveUser(unverified(login(server, "13933330003")));
        ShareUpdateMobileActivity gate = open(intent(ShareUpdateMobileActivity.class));
        type(gate, R.id.phonenumber_authentication_phone_et, "13933330004");
        // 9999 is typed without any code being requested, so it is refused; the message shows in
        // the error text and the gate stays open.
        type(gate, R.id.phonenumber_authentication_code_et, "9999");
        click(gate.findViewById(R.id.phonenumber_authentication_next_btn));
        waitFor(() -> shown(gate, R.id.phonenumber_authentication_error_tv).length() > 0);
        assertTrue(!gate.isFinishing());

        // The same gate then succeeds with the code the server sent, and finishes itself.
        verifyMobile(gate, "13933330004");
        waitFor(gate::isFinishing);
        assertEquals(1, server.user("13933330004").statusMobile);
        assertEquals("13933330004", gateway().getUser().getMobile());
        assertEquals(1, gateway().getUser().getStatusMobile());
    }

    @Test
    public void nameAndIdNumberAreCheckedHereAndOnTheServer() throws Exception {
        login(server, "13933330005");
        UpdateIDcardActivity update = open(intent(UpdateIDcardActivity.class));
        type(update, R.id.imoroveidcard_idcard_et, "110105194912310021");
        click(update.findViewById(R.id.improve_idcardinfo_next_step_btn));
        // An empty name is refused at once with the string resource, so no wait is needed.
        assertEquals(update.getString(R.string.real_name_cant_be_null), shown(update, R.id.reset_new_password_edit_error_tv));

        type(update, R.id.imoroveidcard_realname_et, "李四");
        type(update, R.id.imoroveidcard_idcard_et, "12345");
        click(update.findViewById(R.id.improve_idcardinfo_next_step_btn));
        // The malformed number is only refused after a wait, unlike the empty name, and the
        // server's statusSFZ stays 0.
        waitFor(() -> shown(update, R.id.reset_new_password_edit_error_tv).equals("身份证号码格式不正确"));
        assertEquals(0, server.user("13933330005").statusSFZ);

        type(update, R.id.imoroveidcard_idcard_et, "110105194912310021");
        click(update.findViewById(R.id.improve_idcardinfo_next_step_btn));
        // With a valid number the screen finishes; the server then stores the ID number, and the
        // stored user has the name and statusSFZ 1.
        waitFor(update::isFinishing);
        assertEquals("110105194912310021", server.user("13933330005").idCard);
        assertEquals("李四", gateway().getUser().getName());
        assertEquals(1, gateway().getUser().getStatusSFZ());
    }
}
