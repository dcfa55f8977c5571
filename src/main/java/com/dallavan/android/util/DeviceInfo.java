/*
 * Gathers device identifiers, network state and install data; nothing is cached except the random
 * UUID. The getters that can hit a missing permission, service or lookup catch it and return ""
 * (or -1 for the network type), so callers get a value instead of an exception.
 */
package com.dallavan.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

/**
 * Device facts the event tracker sends. Everything but getScreenResolution reads the
 * application context from AppContextUtils. A value the system does not give out is "".
 */
public class DeviceInfo {
    /**
     * Filled lazily by getUuid and kept for the life of the process; it is never saved, so a
     * restart gives a new id.
     */
    private static String uuid;

    private static Context context() {
        return AppContextUtils.getAppContext();
    }

    /**
     * "widthxheight" in pixels, e.g. "1080x1920".
     */
    public static String getScreenResolution(Activity activity) {
        // Taken from the activity's current display metrics, so width and height swap when the
        // screen rotates.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Settings.Secure.ANDROID_ID.
     */
    public static String getDeviceId() {
        // getString gives null when the value is absent; that becomes "".
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The IMEI.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIdAlt() {
        // Without the phone-state permission getDeviceId throws SecurityException, which is caught
        // and returned as "".
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The IMSI.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        // Each step of this chain may yield null, and any null ends as "".
        WifiManager wm = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /**
     * The UMENG_CHANNEL meta-data of the application.
     */
    public static String getChannel() {
        // A missing package, no meta-data bundle or no UMENG_CHANNEL key all give "".
        try {
            ApplicationInfo ai = context().getPackageManager()
                    .getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            String channel = ai.metaData == null ? null : ai.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A random id made once per process.
     */
    public static synchronized String getUuid() {
        // synchronized keeps two first callers from making different ids.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // False when there is no LocationManager; otherwise whether the GPS provider is switched
        // on, not whether it has a fix.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The first non-loopback address of the device, IPv4 or IPv6 as asked; "" when there is none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            // Interfaces and their addresses are scanned in the order the system lists them and
            // the first match wins, so the result can change as networks come and go.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // useIPv4 true wants an Inet4Address; false takes any other non-loopback
                    // address, that is IPv6, and link-local addresses are not excluded.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }

    /**
     * ConnectivityManager's type of the active network (TYPE_WIFI, TYPE_MOBILE...), -1 when offline.
     */
    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is active but not yet connected also reports -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
