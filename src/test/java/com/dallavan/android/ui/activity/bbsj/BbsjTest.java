/*
 * Exercises the step features against a local ApiServer started fresh for every test. A presenter
 * built with a recording proxy view posts step counts and reads or deletes stored records, while
 * the share and phone-settings screens are opened as real activities. Each test logs one fixed
 * mobile in and readies the shared event tracker before running. Presenter results are observed
 * only through the proxy, which files each callback's arguments under the method name, and waitFor
 * polls until the expected callback or server change shows up.
 */
package com.dallavan.android.ui.activity.bbsj;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.gateway;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.step.model.StepRecord;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.EventTracker;
import com.dallavan.android.util.PrefsUtils;

import java.io.File;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/** The step reports, the step share card and the phone settings help. */
@RunWith(RobolectricTestRunner.class)
public class BbsjTest {
    private static final String MOBILE = "13800000015";
    private ApiServer server;
    private Application app;
    /**
     * Holds the last arguments of each view callback, keyed by method name, so a repeated callback
     * overwrites the earlier entry. ConcurrentHashMap rejects null values, which is why the proxy
     * stores an empty array for calls without arguments.
     */
    private final Map<String, Object[]> viewCalls = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped in tearDown, so steps and events counted by one test
        // never show in another.
        server = startServer();
        app = RuntimeEnvironment.getApplication();
        // Logging in first lets the server attribute steps and events to this mobile's user, which
        // the assertions read back through server.user(MOBILE).
        login(server, MOBILE);
        resetTracker();
    }

    /** A send left in flight by an earlier test never reports back to this test's main looper. */
    private static void resetTracker() throws ReflectiveOperationException {
        // The flag is private and has no setter used here, so reflection sets it on the singleton
        // instance that every test in this JVM shares.
        java.lang.reflect.Field ready = EventTracker.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.setBoolean(EventTracker.getInstance(), true);
        // Runs after the flag is set, so each test starts with the tracker ready and its session
        // cleared.
        EventTracker.getInstance().clearSession();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportedStepsShowOnTheShareCardAndSharingRecordsTheEvent() throws Exception {
        BbsjStepPresenter<BbsjStepContract.BbsjStepView> presenter = stepPresenter();
        // The count is sent as text, and the day's records come back to the view as the
        // returnRecordList callback.
        presenter.addStep("8500", today());
        waitFor(() -> viewCalls.containsKey("returnRecordList"));
        // The server stored the parsed count under today's key, and the callback's first argument
        // is a list holding just that one record.
        assertEquals(Integer.valueOf(8500), server.user(MOBILE).steps.get(today()));
        assertEquals(1, ((List<?>) viewCalls.get("returnRecordList")[0]).size());

        // 8500 steps are expected to show as 0.85 in money; the amount fills in after the screen
        // opens, so it is polled rather than read once.
        BbsjShareActivity share = open(new Intent(app, BbsjShareActivity.class).putExtra("totalStep", 8500));
        TextView money = share.findViewById(R.id.step_share_moneyTv);
        waitFor(() -> "0.85".equals(money.getText().toString()));
        List<String> shown = texts(share.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("8500步") && shown.contains("8500") && shown.contains("1"));

        click(share.findViewById(R.id.share_wx_iv));
        // The share stand-in hands the card to the media store, which this host's JVM refuses
        // (java.io is not opened to Robolectric), so the listener reports the failure.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享到WEIXIN"));
        // Sharing records the friends-share event even though the share itself fails, and the
        // server only sees it once the tracker's send completes, hence the poll.
        waitFor(() -> server.eventCount("ztb_share_app_bbsj_friends") == 1);
    }

    @Test
    public void savingTheCardWritesThePictureToTheDevice() throws Exception {
        // Both storage permissions are granted up front so the save proceeds without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BbsjShareActivity share = open(new Intent(app, BbsjShareActivity.class).putExtra("totalStep", 300));
        click(share.findViewById(R.id.share_bendi_iv));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // File.list returns null when the directory does not exist, and the null check turns that
        // into an assertion failure instead of an exception.
        String[] saved = new File(AppConfig.EXTERNAL_STORAGE_PATH).list();
        assertTrue(saved != null && saved.length == 1 && saved[0].startsWith("ztb_"));
    }

    @Test
    public void aStepCountThatIsNoNumberShowsTheServersMessage() throws Exception {
        // A non-numeric count is still sent; the server rejects it and its message reaches the
        // view through the onToast callback.
        stepPresenter().addStep("many", today());
        waitFor(() -> viewCalls.containsKey("onToast"));
        assertEquals("步数不正确", viewCalls.get("onToast")[0]);
        // A rejected count leaves nothing stored for the user.
        assertTrue(server.user(MOBILE).steps.isEmpty());
    }

    @Test
    public void todaysStoredRecordsAreReadByDateAndDeleted() {
        BbsjStepPresenter<BbsjStepContract.BbsjStepView> presenter = stepPresenter();
        // Two records for today and one for a fixed past day are inserted through gateway(), which
        // the presenter was also given.
        gateway().insert(record(today(), 1200));
        gateway().insert(record(today(), 3400));
        gateway().insert(record("2020-01-01", 99));
        List<StepRecord> todays = presenter.loadTodayRecords();
        // Only the two records dated today come back; the past day's record is left out by its
        // date.
        assertEquals(2, todays.size());
        // Deletion reports success, and a fresh load finds one record left, so the delete reached
        // the store and not just the returned list.
        assertTrue(presenter.deleteRecord(todays.get(0)));
        assertEquals(1, presenter.loadTodayRecords().size());
    }

    @Test
    public void thePhoneSettingsHelpListsTheServersStepsAndTheRepairSwitchIsKept() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager has no sensors until one is added, so a step counter is
        // registered before the screen opens, and the test then expects the repair row to be
        // visible.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        BbsjStepAdapterActivity help = open(new Intent(app, BbsjStepAdapterActivity.class));
        // The help steps come from the server, so the test polls for one of their lines before
        // checking the layout.
        waitFor(() -> texts(help.getWindow().getDecorView()).contains("允许应用后台运行"));

        assertEquals(View.VISIBLE, help.findViewById(R.id.step_money_jbxf_ll).getVisibility());
        // The switch is read before and after each click rather than assumed; two clicks restore
        // the stored value so later tests find the preference unchanged.
        boolean before = PrefsUtils.isRepairEnabled();
        click(help.findViewById(R.id.step_money_jbxf_tv));
        assertEquals(!before, PrefsUtils.isRepairEnabled());
        click(help.findViewById(R.id.step_money_jbxf_tv));
        assertEquals(before, PrefsUtils.isRepairEnabled());
    }

    /**
     * Builds a presenter whose view is a dynamic proxy: every view method records its arguments in
     * viewCalls, boolean methods answer true and all others return null, so the view contract must
     * keep to void, boolean or object returns for this proxy to answer it.
     */
    @SuppressWarnings("unchecked")
    private BbsjStepPresenter<BbsjStepContract.BbsjStepView> stepPresenter() {
        BbsjStepPresenter<BbsjStepContract.BbsjStepView> presenter = new BbsjStepPresenter<>(app, gateway());
        presenter.attachView((BbsjStepContract.BbsjStepView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BbsjStepContract.BbsjStepView.class}, (proxy, method, args) -> {
                    viewCalls.put(method.getName(), args == null ? new Object[0] : args);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        return presenter;
    }

    /**
     * Only the day and the step count vary; the other constructor arguments are the same for every
     * record these tests insert.
     */
    private static StepRecord record(String day, int steps) {
        return new StepRecord(null, 1, false, false, false, false, day, steps, 0, 0, 0, 0,
                "", "", "", "", "", "", "", "");
    }

    private static String today() {
        // Formats the current date in the default time zone in the same yyyy-MM-dd form as the
        // fixed past day used for the older record.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
