/*
 * isEnabled is false without the android block; here the name Feature means the inner class, not
 * the superclass.
 */
package com.dravador.data_model.models.inner_models;

public class FeedLazyLoadFeature extends com.dravador.data_model.models.inner_models.Feature {

    class Feature {
        boolean enabled = false;
        int bubble_display_interval;
        String title;
    }

    Feature android;

    public boolean isEnabled(){
        return android == null ? false : android.enabled;
    }

    /**
     * Reads the android block directly, as does the interval getter; a true isEnabled guarantees
     * the block exists.
     */
    public String getTitle(){
        return android.title;
    }

    public int geBubbleDisplayIntervalInSeconds() {
        return android.bubble_display_interval;
    }
}
