/*
 * Sets up the app once per process and holds state that the rest of the code reaches through the
 * static getInstance(). onCreate stores the instance, builds the Dagger AppComponent, initializes
 * helper libraries and registers an activity counter that sends startup and background events. It
 * then swaps in a bundled monospace font, configures the shared OkGo HTTP client and starts an
 * accelerometer step counter. The *Step fields, nowTime, payType and userID are plain fields
 * exposed through setters and getters, and nothing here saves them.
 */
package com.dallavan.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.dallavan.android.data.network.okgo.OkGo;
import com.dallavan.android.data.network.okgo.interceptor.HttpLoggingInterceptor;
import com.dallavan.android.di.component.AppComponent;
import com.dallavan.android.di.component.DaggerAppComponent;
import com.dallavan.android.di.factory.AppModule;
import com.dallavan.android.service.motion.ShakeDetector;
import com.dallavan.android.util.AppContextUtils;
import com.dallavan.android.util.DeviceInfo;
import com.dallavan.android.util.EventTracker;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class App extends MultiDexApplication {
    /**
     * Null until onCreate runs; onCreate sets it before any other setup, so code reached during
     * that setup can already call getInstance().
     */
    private static App            instance;
    private        AppComponent   applicationComponent;
    private        int            nowTime;
    private        int            bwStep;
    private        int            btStep;
    private        int            qcStep;
    private        int            totalStep;
    private        int            payType;
    private        int            ywStep;
    /**
     * Null until setUserID runs, and passed unchanged to every tracked event.
     */
    private        String         userID;
    private        Typeface       typeface;
    /**
     * Started activities minus stopped ones, where 0 means none is started. The change from 0 to 1
     * marks coming to the foreground, and the change from 1 to 0 marks going to the background.
     */
    private        int            activityStartCount;

    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity act) {
            // app 启动和 app 唤醒计入 ztb_app_startup 事件
            if (activityStartCount == 0 && getSharedPreferences("Privacy", 0).getBoolean("is_agree", false)) {
                // Events are sent only once is_agree in the Privacy preferences is true, but the
                // count changes either way, so it stays correct if consent comes later.
                EventTracker.getInstance().clearSession();
                EventTracker.getInstance().track(userID, "ztb_app_startup", DeviceInfo.getScreenResolution(act));
            }

            // Incremented after the check, so only the start that leaves 0 sends startup. Example:
            // activity A opens B, and B starts before A stops, so the count goes 1, 2, 1 and no
            // event fires.
            activityStartCount++;
        }

        @Override
        public void onActivityStopped(Activity act) {
            // Decremented before the check, so the background event fires when the last started
            // activity stops and the count reaches 0.
            activityStartCount--;

            // app 退出到后台
            if (activityStartCount == 0 && getSharedPreferences("Privacy", 0).getBoolean("is_agree", false)) {
                EventTracker.getInstance().track(userID, "ztb_app_background", DeviceInfo.getScreenResolution(act));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Configures the one OkHttpClient that OkGo uses: the logging interceptor only when the app is
     * debuggable, 60000 ms (60 s) for each of the read, write and connect timeouts, and a retry
     * count of 3.
     */
    private void initOkGo() {
        HttpLoggingInterceptor    loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY logs full request and response bodies for every call in debuggable builds.
        HttpLoggingInterceptor.Level logLevel      = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor.setPrintLevel(logLevel);
        loggingInterceptor.setColorLevel(Level.SEVERE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The check reads the installed app's flags, so a build without the debuggable flag never
        // adds the interceptor.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addInterceptor(loggingInterceptor);
        }
        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setRetryCount(3);
    }

    /**
     * Loads the bundled font, then uses reflection to write it into the static Typeface.MONOSPACE
     * field, so code that asks for the monospace typeface gets this font.
     */
    private void initTypeface() {
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Knockout-30.otf");
        try {
            final Field staticField = Typeface.class.getDeclaredField("MONOSPACE");
            staticField.setAccessible(true);
            staticField.set(null, typeface);
        }
        catch (NoSuchFieldException e) {
            // Either reflection failure is only printed: typeface still holds the loaded font, and
            // MONOSPACE keeps its earlier value.
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Adds the secondary dex files to the class loader before the base context is attached, so
        // classes stored in them can load during startup.
        MultiDex.install(this);
        super.attachBaseContext(base);
    }

    public AppComponent getApplicationComponent() {
        return applicationComponent;
    }

    public int getBtStep() {
        return btStep;
    }

    public int getBwStep() {
        return bwStep;
    }

    public int getNowTime() {
        return nowTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getQcStep() {
        return qcStep;
    }

    /**
     * Each call resets the configuration to setToDefaults() values, whose fontScale is 1, so text
     * sizes ignore the system font-size setting.
     */
    @Override public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public int getYwStep() {
        return ywStep;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        //构建Dagger组件
        applicationComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        applicationComponent.inject(this);

        AppContextUtils.init(this);
        // The older screens ask for permissions through Dexter, which needs the context first.
        com.karumi.dexter.Dexter.initialize(this);

        // Registered inside onCreate, before any activity starts, so the counter sees the first
        // start and begins from 0.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        initTypeface();
        initOkGo();
        initStepDetector();
    }

    /**
     * Counts the steps that the accelerometer shows into totalStep, which the Health page reads.
     */
    private void initStepDetector() {
        // Each shake callback adds 1 to totalStep. setTotalStep can overwrite the running count at
        // any time, and later shakes add to the new value.
        ShakeDetector shakeDetector = new ShakeDetector(this);
        shakeDetector.setListener(new ShakeDetector.ShakeListener() {
            @Override
            public void onShake() {
                totalStep++;
            }
        });
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // SENSOR_DELAY_UI asks for a rate suited to UI updates. App never unregisters the
        // listener, so counting goes on for the life of the process.
        sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void setApplicationComponent(AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    public void setBtStep(int btStep) {
        this.btStep = btStep;
    }

    public void setBwStep(int bwStep) {
        this.bwStep = bwStep;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setQcStep(int qcStep) {
        this.qcStep = qcStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setYwStep(int ywStep) {
        this.ywStep = ywStep;
    }
}
