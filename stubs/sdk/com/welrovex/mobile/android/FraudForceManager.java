/*
 * Stand-in for the device-print SDK's FraudForceManager (not served). The fraud service that reads
 * a blackbox cannot be had; the blackbox here is the Base64 of a small JSON of this device's
 * traits (model, OS, locale, time zone, screen, app package).
 */
package com.welrovex.mobile.android;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

public final class FraudForceManager {
    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public String getBlackbox(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject traits = new JSONObject();
        try {
            traits.put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .put("os", "Android " + Build.VERSION.RELEASE)
                    .put("sdk", Build.VERSION.SDK_INT)
                    .put("locale", Locale.getDefault().toLanguageTag())
                    .put("timezone", TimeZone.getDefault().getID())
                    .put("screen", metrics.widthPixels + "x" + metrics.heightPixels)
                    .put("package", context.getPackageName())
                    .put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(traits.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
