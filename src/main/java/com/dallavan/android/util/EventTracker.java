/*
 * Sends analytics events to a tracking server. It first registers the device to get a session id,
 * then posts the event list to a page-view endpoint. The ready flag allows one report at a time. A
 * track call while ready builds pendingEvents from the new event plus any events saved under the
 * "hook" preference, and empties that preference. A call while a report is running appends the
 * event to the saved "hook" list instead. Failure callbacks call onReportFinished(false), which
 * writes the pending batch back into "hook" so the next report resends it. Requests run on the io
 * scheduler, and results come back on the main thread.
 */
package com.dallavan.android.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavan.android.bean.event.EventAttribute;
import com.dallavan.android.bean.event.EventBean;
import com.dallavan.android.data.network.okgo.OkGo;
import com.dallavan.android.data.network.okgo.adapter.ObservableResponse;
import com.dallavan.android.data.network.okgo.convert.StringConvert;
import com.dallavan.android.data.network.okgo.model.Response;
import com.dallavan.android.data.network.okgo.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EventTracker {


    /**
     * True when no report is in flight. track clears it before sending, and onReportFinished sets
     * it again.
     */
    private boolean ready = true;
    /**
     * The batch sent in the current report. It is rebuilt at the start of each ready track call
     * and merged back into the "hook" preference if the report fails.
     */
    public ArrayList<EventBean> pendingEvents = new ArrayList<>();
    /**
     * Scratch list used only while a report is running. It is filled, written to "hook" and
     * cleared within one call.
     */
    public ArrayList<EventBean> queuedEvents = new ArrayList<>();
    /**
     * Server-issued "tjSessionID". When it is empty, the next report registers the device first.
     * Otherwise it is sent as the ts query parameter of the page-view request.
     */
    private String sessionId;

    private static class SingletonHolder {
        private static final EventTracker INSTANCE = new EventTracker();
    }

    private EventTracker() {
    }

    public static final EventTracker getInstance() {
        return EventTracker.SingletonHolder.INSTANCE;
    }

    private void reportPageView(String eventInfo) {
        // The base address comes from the dallavan.trackerUrl system property, or a built-in
        // default, with "pv?ts=" and the session id appended. The body is the event list JSON
        // built in track.
        PostRequest<String> request = OkGo.<String>post(System.getProperty("dallavan.trackerUrl", "https://rpc.tracker.example/app/") + "pv?ts=" + sessionId)
                .upJson(eventInfo)
                .converter(new StringConvert());
        Observable<Response<String>> observable = request.adapt(new ObservableResponse<String>());
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(@NonNull io.reactivex.disposables.Disposable disposable) throws Exception {
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        try {
                            // The body must be a JSON object. A true "success" ends the report as
                            // successful. A false or missing flag, or a body that does not parse,
                            // takes the failure path so the batch is saved for retry.
                            JSONObject userJson = new JSONObject(stringResponse.body());
                            if (userJson.optBoolean("success")) {
                                // optString gives "" when the key is absent, and that empty id
                                // makes the next report register the device again.
                                sessionId = userJson.optString("tjSessionID");
                                Log.e("dev3_success",new Gson().toJson(pendingEvents));
                                onReportFinished(true);
                            } else {
                                onReportFinished(false);
                            }

                        } catch (Exception e) {
                            onReportFinished(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Network or conversion errors also count as failure, so the batch is
                        // written back to "hook".
                        onReportFinished(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void reportDeviceInfo(final String eventInfo, String resolution, String userId) {
        // Registration runs only when there is no session yet. Otherwise the event JSON goes
        // straight to reportPageView.
        if (TextUtils.isEmpty(sessionId)) {
            // LinkedHashMap keeps insertion order, so the registration JSON lists the fields in
            // the order they are put here.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("resolution", resolution);
            params.put("productKey", "demo");
            params.put("device_name", DeviceInfo.getDeviceModel());
            params.put("platform", "android");
            params.put("device_id", DeviceInfo.getDeviceId());
            params.put("mac_address", DeviceInfo.getMacAddress());
            params.put("imei", DeviceInfo.getDeviceIdAlt());
            params.put("imsi", DeviceInfo.getSubscriberId());
            params.put("channel", DeviceInfo.getChannel());
            params.put("app_version", PhoneUtils.getVersionName(AppContextUtils.getAppContext()));
            params.put("request_type", "post");
            params.put("uuid", DeviceInfo.getUuid());
            params.put("havagps", String.valueOf(DeviceInfo.isGpsEnabled()));
            params.put("os_version", DeviceInfo.getOsVersion());
            params.put("user_id", userId);
            params.put("client_ip", DeviceInfo.getIpAddress(true));
            params.put("network", String.valueOf(DeviceInfo.getNetworkType()));

            // Gson turns the map into a flat JSON object of string values; null values such as an
            // unknown user id are left out.
            final String json = new Gson().toJson(params);
            Log.e("dev11111", json);



            PostRequest<String> request = OkGo.<String>post(System.getProperty("dallavan.trackerUrl", "https://rpc.tracker.example/app/"))
                    .upJson(json)
                    .converter(new StringConvert());
            Observable<Response<String>> observable = request.adapt(new ObservableResponse<String>());
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public void accept(@NonNull io.reactivex.disposables.Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onNext(@NonNull Response<String> stringResponse) {
                            try {
                                JSONObject userJson = new JSONObject(stringResponse.body());
                                if (userJson.optBoolean("success")) {
                                    // On successful registration, the new session id is stored
                                    // before the page view is chained, because reportPageView puts
                                    // it in its URL. ready is not reset here, since the page-view
                                    // callback decides the outcome.
                                    sessionId = userJson.optString("tjSessionID");
                                    reportPageView(eventInfo);
                                } else {
                                    onReportFinished(false);
                                }
                            } catch (Exception e) {
                                onReportFinished(false);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            onReportFinished(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            Log.e("dev2_success",new Gson().toJson(pendingEvents));
            reportPageView(eventInfo);
        }


    }

    /**
     * On failure, the batch is merged with anything saved meanwhile and saved again. For example,
     * pending [A] with hook [B, C] leaves hook as [A, B, C]. On success, pendingEvents is kept
     * until the next ready track call clears it.
     */
    void onReportFinished(boolean ifSuccess) {
        if (!ifSuccess) {
            String hooks = (String)PrefsUtils.getPreference(AppContextUtils.getAppContext(), "hook", "");
            if (!TextUtils.isEmpty(hooks)) {
                // The TypeToken subclass gives Gson the generic List<EventBean> type, which a
                // plain class literal cannot carry.
                List<EventBean> oldHooks =  new Gson().fromJson(hooks,new TypeToken<List<EventBean>>(){}.getType());
                pendingEvents.addAll(oldHooks);
            }
            PrefsUtils.putPreference(AppContextUtils.getAppContext(), "hook", new Gson().toJson
                    (pendingEvents));
            Log.e("dev3",new Gson().toJson(pendingEvents));
        }
        // Set in both outcomes, so the next track call starts a new report instead of queueing.
        ready = true;
    }

    /**
     * Records an event with an empty EventAttribute. The timestamp is whole seconds as a string,
     * so 12345678 ms becomes "12345".
     */
    public void track(String userId, String eventName, String resolution) {
        try {
            if (ready) {
                // Cleared before any request is made, so track calls arriving during this report
                // take the queueing branch.
                ready = false;
                pendingEvents.clear();
                pendingEvents.add(new EventBean(eventName, Long.toString(new Date().getTime() / 1000), new
                        EventAttribute()));
                String hooks = (String)PrefsUtils.getPreference(AppContextUtils.getAppContext(), "hook", "");
                if (!TextUtils.isEmpty(hooks)) {
                    List<EventBean> oldHooks =  new Gson().fromJson(hooks,new TypeToken<List<EventBean>>() {}.getType());
                    pendingEvents.addAll(oldHooks);
                    // The saved events now travel in this batch, so the preference is emptied. If
                    // the report fails, onReportFinished writes them back.
                    PrefsUtils.putPreference(AppContextUtils.getAppContext(), "hook", "");
                }
                Log.e("dev1",new Gson().toJson(pendingEvents));
                // The batch is serialised once here and passed unchanged through device
                // registration to the page-view request.
                reportDeviceInfo(new Gson().toJson(pendingEvents), resolution, userId);
            } else {
                // While busy, the new event and the saved list are written back to "hook"
                // together. With hook [B] and new event D, hook becomes [D, B], to be picked up by
                // the next ready call.
                queuedEvents.add(new EventBean(eventName, Long.toString(new Date().getTime() / 1000), new
                        EventAttribute()));
                String hooks = (String)PrefsUtils.getPreference(AppContextUtils.getAppContext(), "hook", "");
                if (!TextUtils.isEmpty(hooks)) {
                    List<EventBean> oldHooks =  new Gson().fromJson(hooks,new TypeToken<List<EventBean>>(){}.getType());
                    queuedEvents.addAll(oldHooks);
                }
                PrefsUtils.putPreference(AppContextUtils.getAppContext(), "hook", new Gson().toJson(queuedEvents));
                Log.e("dev2",new Gson().toJson(queuedEvents));
                // The preference is the only store for queued events, so the list is emptied to
                // avoid writing the same events twice on later calls.
                queuedEvents.clear();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as track, but the event carries the caller's attribute instead of an empty one.
     */
    public void trackWithAttribute(String userId, String eventName, String resolution, EventAttribute attribute) {
        try {
            if (ready) {
                ready = false;
                pendingEvents.clear();
                pendingEvents.add(new EventBean(eventName, Long.toString(new Date().getTime() / 1000), attribute));
                String hooks = (String)PrefsUtils.getPreference(AppContextUtils.getAppContext(), "hook", "");
                if (!TextUtils.isEmpty(hooks)) {
                    List<EventBean> oldHooks =  new Gson().fromJson(hooks,new TypeToken<List<EventBean>>() {}.getType());
                    pendingEvents.addAll(oldHooks);
                    PrefsUtils.putPreference(AppContextUtils.getAppContext(), "hook", "");
                }
                Log.e("dev1",new Gson().toJson(pendingEvents));
                reportDeviceInfo(new Gson().toJson(pendingEvents), resolution, userId);
            } else {
                queuedEvents.add(new EventBean(eventName, Long.toString(new Date().getTime() / 1000), attribute));
                String hooks = (String)PrefsUtils.getPreference(AppContextUtils.getAppContext(), "hook", "");
                if (!TextUtils.isEmpty(hooks)) {
                    List<EventBean> oldHooks =  new Gson().fromJson(hooks,new TypeToken<List<EventBean>>(){}.getType());
                    queuedEvents.addAll(oldHooks);
                }
                PrefsUtils.putPreference(AppContextUtils.getAppContext(), "hook", new Gson().toJson(queuedEvents));
                Log.e("dev2",new Gson().toJson(queuedEvents));
                queuedEvents.clear();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dropping the session makes the next report register the device again before sending events.
     */
    public void clearSession() {
        sessionId = null;
    }
}
