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
     * Stores the inverse, because the field records opt-out rather than enablement. A container
     * without data gets one, so the saved choice is kept.
     */
    public void setIsBundleFeatureEnabled(boolean isEnabled) {
        if (data == null) {
            data = new BuyerTools();
        }
        data.setBuyerBundleOptOut(!isEnabled);
    }

}
