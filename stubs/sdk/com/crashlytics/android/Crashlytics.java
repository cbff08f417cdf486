/*
 * Stand-in for Fabric Crashlytics (not served). Non-fatal exceptions go on to Firebase
 * Crashlytics, which is served and which the app also uses; when no Firebase app is set up they
 * are written to the log instead.
 */
package com.crashlytics.android;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (IllegalStateException | NullPointerException noFirebase) {
            Log.w("Crashlytics", "Non-fatal exception", throwable);
        }
    }
}
