/*
 * Holds one opt-out flag, false until set, behind a plain getter and setter.
 */
package com.dravador.data_model.models;

public class BuyerTools {
    private boolean buyer_bundle_opt_out;

    public boolean isBuyerBundleOptOut() {
        return buyer_bundle_opt_out;
    }

    public void setBuyerBundleOptOut(boolean buyer_bundle_opt_out) {
        this.buyer_bundle_opt_out = buyer_bundle_opt_out;
    }
}
