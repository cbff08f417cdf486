/*
 * Reports whether the nested android feature flag is enabled; a missing android entry counts as
 * disabled.
 */
package com.dravador.data_model.models.inner_models;

public class AppMultiPhotoSelectionFeature extends com.dravador.data_model.models.inner_models.Feature {
    Feature android;

    public boolean isEnabled() {
        return android == null ? false : android.enabled;
    }

    class Feature {
        boolean enabled = false;
    }
}
