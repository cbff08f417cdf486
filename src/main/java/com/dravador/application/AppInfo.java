/*
 * What the app tells the server about itself and the device: the version name, the maker and
 * model of the device, and a device id. The id is made once, at the first start, and kept in the
 * app's preferences, so it stays the same across starts until the app's data is cleared.
 */
package com.dravador.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public class AppInfo {
    private static final String PREFS_NAME = "app_info";
    private static final String DEVICE_ID_KEY = "device_id";

    private static AppInfo instance;

    public final String deviceID;
    public final String versionName;
    public final String brand;
    public final String model;

    private AppInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(DEVICE_ID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_ID_KEY, id).apply();
        }
        deviceID = id;
        versionName = readVersionName(context);
        brand = Build.BRAND;
        model = Build.MODEL;
    }

    /**
     * The one instance, made from the application's context on first use.
     */
    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo(PMApplication.getContext());
        }
        return instance;
    }

    private static String readVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
