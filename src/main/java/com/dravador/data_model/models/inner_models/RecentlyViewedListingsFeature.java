/*
 * Three separate flags come from an optional android block; each getter returns false when the
 * block is absent. A present block starts with all three false.
 */
package com.dravador.data_model.models.inner_models;

public class RecentlyViewedListingsFeature extends com.dravador.data_model.models.inner_models.Feature{

    class Feature{
        boolean enabled = false;
        boolean user_tab_enabled = false;
        boolean listing_details_enabled = false;
    }
    Feature android;

    public boolean isEnabled(){
        if (android == null){
            return false;
        }else {
            return android.enabled;
        }
    }

    /**
     * Ignores android.enabled, so this can be true while isEnabled is false.
     */
    public boolean isRecentlyViewedListingsInUserTabEnabled() {
        if (android == null){
            return false;
        }else {
            return android.user_tab_enabled;
        }
    }

    public boolean isRecentlyViewedListingsInListingDetailsEnabled() {
        if (android == null){
            return false;
        }else {
            return android.listing_details_enabled;
        }
    }

}
