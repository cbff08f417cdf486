package com.dravador.data_model.models;

public class BuyerToolsContainer {
    BuyerTools data;

    /**
     * Enabled only when data exists and the buyer has not opted out.
     */
    public boolean isBundleFeatureEnabled() {
        return data != null && !data.isBuyerBundleOptOut();
    }

    /**
     * Stores the inverse, because the field records opt-out rather than enablement.
     */
    public void setIsBundleFeatureEnabled(boolean isEnabled) {
        data.setBuyerBundleOptOut(!isEnabled);
    }

}
