/*
 * Reports whether the nested android flag is enabled, counting a missing android entry as
 * disabled.
 */
package com.dravador.data_model.models.inner_models;

public class AppUseForegroundService {
    private Feature android;

    public boolean isEnabled() {
        return android == null ? false : android.enabled;
    }

    class Feature {
        boolean enabled = false;
    }
}
