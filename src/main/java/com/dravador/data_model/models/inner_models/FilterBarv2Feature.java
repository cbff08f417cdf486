/*
 * isEnabled defaults to true when the android block is absent, unlike its siblings, yet a present
 * block's flag starts false.
 */
package com.dravador.data_model.models.inner_models;

public class FilterBarv2Feature extends com.dravador.data_model.models.inner_models.Feature {

    class Feature {
        boolean enabled;
    }   
    Feature android;

    public boolean isEnabled(){
        return android == null ? true : android.enabled;
    }

}
