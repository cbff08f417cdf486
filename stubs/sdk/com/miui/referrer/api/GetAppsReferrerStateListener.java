/*
 * Stand-in for the callback type of Xiaomi's GetApps install referrer library, which no registry
 * here serves. AppsFlyer names this type in a method that the JVM verifies when AppsFlyer starts
 * (Android's runtime defers that check); with the type present, AppsFlyer looks for the library's
 * client class, finds none, and skips the Xiaomi referrer, as on a device without the library.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
