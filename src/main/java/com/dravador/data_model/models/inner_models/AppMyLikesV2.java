/*
 * isEnabled reports the android block's flag, or false when the block is absent.
 */
package com.dravador.data_model.models.inner_models;

public class AppMyLikesV2 {

    class Feature {
        boolean enabled = false;
    }
    Feature android;

    public boolean isEnabled(){
        return android == null ? false : android.enabled;
    }

}
