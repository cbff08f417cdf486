/*
 * isEnabled is false without the android block. The interval getter reads the block directly, so
 * it needs that block, which a true isEnabled guarantees.
 */
package com.dravador.data_model.models.inner_models;

public class FeedAutoRefreshFeature {
    class Feature {
        boolean enabled = false;
        int auto_refresh_interval;
    }
    Feature android;

    public boolean isEnabled(){
        return android == null ? false : android.enabled;
    }

    public int geAutoRefreshIntervalInSeconds() {
        return android.auto_refresh_interval;
    }
}
