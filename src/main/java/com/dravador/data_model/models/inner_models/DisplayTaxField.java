/*
 * isEnabled reads only the nested android flag; a missing android entry counts as disabled.
 */
package com.dravador.data_model.models.inner_models;

public class DisplayTaxField {
    boolean enabled = false;
    Feature android;

    public boolean isEnabled() {
        return android == null ? false : android.enabled;
    }

    class Feature {
        boolean enabled = false;
    }
}
