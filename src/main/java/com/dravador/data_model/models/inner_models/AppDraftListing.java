/*
 * isEnabled reports android.enabled, or false when the android block is absent.
 */
package com.dravador.data_model.models.inner_models;

public class AppDraftListing {

    class Feature {
        boolean enabled = false;
    }
    Feature android;

    boolean enabled = false;
    public boolean isEnabled(){
        return android == null ? false : android.enabled;
    }

}
