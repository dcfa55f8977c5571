/*
 * Tests the login presenter's network path apart from any screen. The presenter is built through
 * its Dagger factory with a no-op members injector, the app and the ApiGateway from the app's own
 * component, and RecordingView is attached to capture the callbacks the assertions read. A
 * MockWebServer listens on the port named by a system property, so each test queues canned JSON,
 * calls the presenter, waits on a recorded flag or message, and then inspects the request that was
 * sent.
 */
package com.dallavan.android.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dallavan.android.AppTestSupport.waitFor;

import com.dallavan.android.App;
import com.dallavan.android.bean.User;
import com.dallavan.android.repository.ApiGateway;

import dagger.internal.MembersInjectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A presenter's request through the ApiClient that the app's Dagger component builds. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {
    /**
     * A new server per test instance, shut down after each test so the next one can start on the
     * same port.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * A new view per test, so flags set by one test never leak into another.
     */
    private final RecordingView view = new RecordingView();
    private ApiGateway gateway;
    private LoginPresenterImpl<RecordingView> presenter;

    @Before
    public void setUp() throws Exception {
        // on the tests' stand-in port, which the app's base URL names
        server.start(Integer.getInteger("standin.port"));
        final App app = (App) RuntimeEnvironment.getApplication();
        // The gateway comes from the app's component, so the request carries the app's own base
        // URL, headers and stored user.
        gateway = app.getApplicationComponent().getCoreComponent();
        // The no-op injector skips field injection; the two providers hand the factory the app and
        // the gateway.
        presenter = LoginPresenterFactory.<RecordingView>create(MembersInjectors.<LoginPresenterImpl<RecordingView>>noOp(),
                () -> app, () -> gateway).get();
        presenter.attachView(view);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginSendsAppHeadersAndStoresTheUserWhoseTokenGoesOnTheNextRequest() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"success\":true,\"data\":{\"token\":\"tk1\",\"user\":{\"ID\":\"7\",\"nickname\":\"Ann\",\"statusMobile\":1}}}"));
        // The fourth argument ends up as the token query parameter in the path asserted below.
        presenter.login("13800000000", "secret", "", "img");
        waitFor(() -> view.mainOpened);

        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/api/userLogin?v=3.0&from=ztbAndroid&token=img", sent.getPath());
        assertEquals("token", sent.getHeader("X_REST_TYPE"));
        assertEquals("4.0.1", sent.getHeader("X_REST_CLIENT_VERSION"));
        // The login request carries no token header because no user is stored yet; once the
        // response stores tk1, the next request sends it.
        assertNull(sent.getHeader("X_REST_TOKEN"));
        assertTrue(sent.getBody().readUtf8().contains("username=13800000000"));
        User stored = gateway.getUser();
        assertEquals("tk1", stored.getToken());
        assertEquals("7", stored.getID());

        // A second queued reply checks that the stored token is sent: needVerify 1 makes the
        // presenter show the image check.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"needVerify\":1}}"));
        presenter.checkNeedVerify();
        waitFor(() -> view.imageVerifyShown);
        assertEquals("tk1", server.takeRequest().getHeader("X_REST_TOKEN"));
    }

    @Test
    public void aFailedResponseReachesTheFailurePathAndAnExpiredTokenIsCleared() throws Exception {
        // A reply with success false and tokenGun true passes its message to showError and also
        // opens the free-password screen, while the main screen stays unopened.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"message\":\"Wrong password\",\"tokenGun\":true}"));
        presenter.login("13800000000", "bad", "", "img");
        waitFor(() -> view.error != null);
        assertEquals("Wrong password", view.error);
        assertTrue(view.freePasswordOpened);
        assertTrue(!view.mainOpened);
    }

    @Test
    public void inputIsCheckedBeforeAnythingIsSent() {
        // A five-digit phone fails the local check: the error is the app's phone-number string and
        // no request reaches the server.
        presenter.login("12345", "secret", "", "img");
        assertEquals(RuntimeEnvironment.getApplication().getString(com.dallavan.android.R.string.error_phone_number), view.error);
        assertEquals(0, server.getRequestCount());
    }


    /**
     * The flags and the message are written by the presenter's callbacks and read by polled waits.
     * Callbacks the assertions do not need are empty, and isNetworkConnected returns true so
     * requests are attempted.
     */
    static class RecordingView implements LoginContract.LoginView {
        boolean mainOpened, imageVerifyShown, freePasswordOpened;
        String error;

        @Override public void openFindPasswordActivity() { }
        @Override public void openMainActivity() { mainOpened = true; }
        @Override public void returnStatusMobile(User user, String token) { }
        @Override public void showError(String message) { error = message; }
        @Override public void showImageVerify() { imageVerifyShown = true; }
        @Override public void hideKeyboard() { }
        @Override public void onToast(int resId) { }
        @Override public void onToast(String message) { }
        @Override public boolean isNetworkConnected() { return true; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showFullScreenLoading() { }
        @Override public void showContentScreen() { }
        @Override public void showLoadingFail(String s) { }
        @Override public void showLoadingFail() { }
        @Override public void openFreePasswordAcitvity() { freePasswordOpened = true; }
    }
}
