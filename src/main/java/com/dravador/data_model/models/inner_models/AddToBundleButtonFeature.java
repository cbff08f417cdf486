/*
 * Without the android block the feature is off and the title null; with it, enabled starts true
 * until set.
 */
package com.dravador.data_model.models.inner_models;

public class AddToBundleButtonFeature {
    class Feature{
        String title;
        boolean enabled = true;
    }

    Feature android;

    public boolean isEnabled(){
        if (android == null){
            return false;
        }else {
            return android.enabled;
        }
    }

    public String getTitle() {
        return android == null ? null : android.title;
    }
}
