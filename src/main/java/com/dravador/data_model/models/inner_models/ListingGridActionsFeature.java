/*
 * isEnabled reports the android block's flag, or false when the block is absent; here the name
 * Feature means the inner class.
 */
package com.dravador.data_model.models.inner_models;

public class ListingGridActionsFeature extends com.dravador.data_model.models.inner_models.Feature {

    class Feature{
        boolean enabled = false;
    }
    Feature android;

    public boolean isEnabled(){
        if (android == null){
            return false;
        }else {
            return android.enabled;
        }
    }

}
