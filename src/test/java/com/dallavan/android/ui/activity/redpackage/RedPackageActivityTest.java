/*
 * Checks a red packet from award to cash-out against a local API server. The user logs in,
 * verifies an ID and joins product 2, then the test calls the red packet API directly so the
 * server awards 2.00. RedPackageActivity opens with that amount as an extra; its button moves the
 * whole packet into the love jar balance, and a second press only toasts because none is left.
 */
package com.dallavan.android.ui.activity.redpackage;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dallavan.android.R;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.MineJobs;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;
import standin.server.State;

/** Red packets: the amount the Mine tab passes, and cashing it out into the love jar. */
@RunWith(RobolectricTestRunner.class)
public class RedPackageActivityTest {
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
    public void cashesTheRedPacketOutIntoTheLoveJarThenHasNoneLeft() throws Exception {
        login(server, "13900000601");
        MineJobs.verifyId("吴九", "110105194912310096");
        // Joining creates the order whose ID the red packet request below refers to.
        MineJobs.joinCard(server, "13900000601", 2, 2000);
        HttpParams params = new HttpParams();
        params.put("orderID", server.lastOrderId());
        params.put("payApp", "jktapp");
        params.put("actionType", "0");
        // blockingFirst waits for the server's answer, so the awarded amount can be read right
        // after.
        gateway().request(HttpMethod.POST, new TypeToken<BaseResponse<Object>>() {}.getType(),
                "api/redPacket?v=3.3", null, null, params, null).blockingFirst();
        State.User user = server.user("13900000601");
        assertEquals(2.0, user.redPack, 0.001);

        // The screen shows the amount passed in this extra.
        RedPackageActivity red = open(new Intent(RuntimeEnvironment.getApplication(), RedPackageActivity.class)
                .putExtra("redpack", user.redPack));
        assertTrue(texts(red.getWindow().getDecorView()).toString().contains("2.00"));
        click(red.findViewById(R.id.redpackage_btn));
        // The server clears the red packet once it is cashed out; the test waits for that before
        // checking the balance.
        waitFor(() -> user.redPack == 0);
        // The full 2.00 packet moves into the user's balance.
        assertEquals(2.0, user.balance, 0.001);

        click(red.findViewById(R.id.redpackage_btn));
        // With nothing left, a second press only shows a toast saying there is no red packet to
        // cash out.
        waitFor(() -> "暂无可提现的红包".equals(ShadowToast.getTextOfLatestToast()));
    }
}
