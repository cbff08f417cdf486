/*
 * Three flags come from an optional android block, each behind its own getter that returns false
 * when the block is absent. A present block starts with all three false.
 */
package com.dravador.data_model.models.inner_models;

public class AppListingStickyFBShareToggle {

    class Feature {
        boolean enabled = false;
        boolean new_sticky = false;
        boolean edit_sticky = false;
    }
    Feature android;

    public boolean isEnabled(){
        return android == null ? false : android.enabled;
    }
    public boolean isNewListingStickyEnabled() {
        return  android == null ? false : android.new_sticky;
    }
    public boolean isEditListingStickyEnabled() {
        return  android == null ? false : android.edit_sticky;
    }
}
