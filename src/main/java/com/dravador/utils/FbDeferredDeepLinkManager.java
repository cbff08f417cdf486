/*
 * The state of the deferred deep link of a Facebook ad install (the link the ad carried, handed to
 * the app on its first start): not requested, requested, received, or expired once the user has
 * signed up or logged in and the link no longer applies. One instance serves the app
 * (getInstance); the landing screen reads the state to tell an ad-click visit apart.
 */
package com.dravador.utils;

public class FbDeferredDeepLinkManager {

    public enum DL_STATE {
        DL_NOT_REQUESTED,
        DL_REQUESTED,
        DL_RECEIVED,
        DL_EXPIRED
    }

    private static FbDeferredDeepLinkManager instance;

    private volatile DL_STATE state = DL_STATE.DL_NOT_REQUESTED;

    public FbDeferredDeepLinkManager() {
        synchronized (FbDeferredDeepLinkManager.class) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    public static synchronized FbDeferredDeepLinkManager getInstance() {
        if (instance == null) {
            instance = new FbDeferredDeepLinkManager();
        }
        return instance;
    }

    public static DL_STATE getCurrentDeepLinkProcessingState() {
        return getInstance().state;
    }

    public void markAsExpired() {
        state = DL_STATE.DL_EXPIRED;
    }
}
