/*
 * Opens the contact screen as a logged-in user and presses its two buttons. The online chat
 * button, after the chat SDK is initialised, shows a toast that it cannot connect. The hotline
 * button, with CALL_PHONE granted, starts an ACTION_CALL intent whose data is a tel: URI for the
 * hotline number.
 */
package com.dallavan.android.ui.activity.contract;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dallavan.android.R;
import com.sobot.chat.ZCSobotApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/** Contact us: the online chat and the hotline. */
@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {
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
    public void opensTheChatAndCallsTheHotline() throws Exception {
        login(server, "13900000901");
        // The chat SDK is initialised before the screen opens; the toast is asserted right after
        // the click, so the chat button reports its result without waiting.
        ZCSobotApi.initSobotSDK(RuntimeEnvironment.getApplication(), "sobot-key", "");
        ContractActivity contact = open(new Intent(RuntimeEnvironment.getApplication(), ContractActivity.class));
        click(contact.findViewById(R.id.business_online_btn));
        assertEquals("在线客服暂时无法连接，请稍后再试", ShadowToast.getTextOfLatestToast());

        // The permission is granted on the application's shadow before the click, so the call
        // intent below is started with CALL_PHONE already held.
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(contact.findViewById(R.id.customer_service_btn));
        // getNextStartedActivity removes and returns the oldest recorded started intent; had the
        // chat button started a screen, that intent would be returned here instead of the call.
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4005550100", call.getDataString());
    }
}
