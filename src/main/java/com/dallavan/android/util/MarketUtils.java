package com.dallavan.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开应用市场
 */
public class MarketUtils {

    /**
     * 获取到应用市场列表
     */
    public static ArrayList<String> getMarketPackages(Context context) {
        ArrayList<String> result = new ArrayList<>();

        if (context == null) {
            return result;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory("android.intent.category.APP_MARKET");
        PackageManager pm = context.getPackageManager();
        @SuppressWarnings("deprecation")
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (list != null && list.size() != 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Starts empty so a failed lookup is skipped by the isEmpty check below rather
                // than added.
                String pkg = "";
                try {
                    pkg = list.get(i).activityInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(pkg)) {
                    result.add(pkg);
                }

            }
        }
        return result;
    }

    /**
     * 过滤出已安装的市场包名
     */
    public static ArrayList<String> filterInstalledPackages(Context context, ArrayList<String>
            packages) {
        ArrayList<String> result = new ArrayList<>();
        if (context == null || packages == null || packages.size() == 0) {
            return result;
        }

        PackageManager pm = context.getPackageManager();
        //先得到所有安装应用的信息
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        //在循环中过滤出在应用市场里的包名
        int installedSize = packageInfos.size();
        int marketSize = packages.size();

        // The outer loop follows the given list, so results keep its order. The break stops at the
        // first installed match, so each input entry contributes at most one result.
        for (int j = 0; j < marketSize; j++) {
            for (int i = 0; i < installedSize; i++) {
                String marketPackage = packages.get(j);
                String currPkg = "";

                try {
                    currPkg = packageInfos.get(i).applicationInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The isEmpty check drops packages whose lookup failed, so an empty name can never
                // match.
                if (!TextUtils.isEmpty(currPkg) && currPkg.equals(marketPackage)) {
                    result.add(currPkg);
                    break;
                }
            }
        }

        return result;
    }

    public static void openAppMarket(String packageName, String appMarketPkg, Context context) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Setting the package sends the view to that store only. An empty value lets the
            // system choose or show a chooser.
            if (!TextUtils.isEmpty(appMarketPkg)) {
                intent.setPackage(appMarketPkg);
            }

            // NEW_TASK is required when the context is not an Activity, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
