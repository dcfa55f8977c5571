/*
 * A single test runs the SMS login sequence through the ApiGateway taken from the App's component.
 * It checks that no image code is needed, asks for an SMS code, reads that code back from the
 * server, and sees a wrong code refused and the right one accepted. It then saves the returned
 * user with its token and fetches the profile to confirm the mobile matches. Each call blocks on
 * the first value the gateway emits.
 */
package com.dallavan.android.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dallavan.android.App;
import com.dallavan.android.AppTestSupport;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.LoginData;
import com.dallavan.android.bean.data.NeedImageCodeData;
import com.dallavan.android.bean.data.UserData;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** A new user's login round trip through the app's ApiClient against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerLoginRoundTripTest {
    private ApiServer server;
    /**
     * The app's own gateway; calling saveUser on it before getMine is what the final profile check
     * depends on.
     */
    private ApiGateway gateway;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        gateway = ((App) RuntimeEnvironment.getApplication()).getApplicationComponent().getCoreComponent();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsCodeFromTheLogLogsInAndTheTokenReadsTheUser() {
        String mobile = "13700000001";
        BaseResponse<NeedImageCodeData> verify = this.<NeedImageCodeData>call(HttpMethod.GET,
                "api/needInputVerify?v=3.0&easy=0&type=mobileLogin", null, new TypeToken<BaseResponse<NeedImageCodeData>>() {});
        // The test expects need 0 and so sends an empty verify value with the code request.
        assertEquals(0, verify.getData().getNeed());
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("verify", "");
        assertTrue(call(HttpMethod.POST, "api/generateCode?v=3.0&token=t", params, new TypeToken<BaseResponse<Object>>() {}).isSuccess());
        String code = server.lastSmsCode(mobile);
        assertNotNull(code);

        // Picks a code certain to differ from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        HttpParams wrong = login(mobile, code.equals("0000") ? "1111" : "0000");
        BaseResponse<LoginData> refused = call(HttpMethod.POST, "api/mobileLogin?v=3.0&from=ztbAndroid&resetPassword=0", wrong,
                new TypeToken<BaseResponse<LoginData>>() {});
        assertFalse(refused.isSuccess());

        BaseResponse<LoginData> login = call(HttpMethod.POST, "api/mobileLogin?v=3.0&from=ztbAndroid&resetPassword=0",
                login(mobile, code), new TypeToken<BaseResponse<LoginData>>() {});
        assertTrue(login.getMessage(), login.isSuccess());
        // The token comes back beside the user rather than inside it, so it is copied onto the
        // user before saving.
        login.getData().getUser().setToken(login.getData().getToken());
        gateway.saveUser(login.getData().getUser());

        BaseResponse<UserData> mine = call(HttpMethod.GET, "api/getMine?v=3.0", null, new TypeToken<BaseResponse<UserData>>() {});
        assertTrue(mine.isSuccess());
        assertEquals(mobile, mine.getData().getUser().getMobile());
    }

    /**
     * Builds the form fields for mobileLogin: the mobile number, and the SMS code as checkCode.
     */
    private static HttpParams login(String mobile, String code) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("checkCode", code);
        return params;
    }

    /**
     * Sends one request with only method, response type, url and params set, then blocks for the
     * first emitted response. The TypeToken keeps the full generic BaseResponse type for parsing.
     */
    private <T> BaseResponse<T> call(HttpMethod method, String url, HttpParams params, TypeToken<BaseResponse<T>> type) {
        return gateway.<BaseResponse<T>>request(method, type.getType(), url, null, null, params, null).blockingFirst();
    }
}
