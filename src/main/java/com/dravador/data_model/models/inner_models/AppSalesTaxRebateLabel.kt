/*
 * Exposes the android offer and order label strings through two getters.
 */
package com.dravador.data_model.models.inner_models

data class AppSalesTaxRebateLabel(val android: Feature) : com.dravador.data_model.models.inner_models.Feature() {
    /**
     * Within this class, Feature names this nested type, so android holds these labels.
     */
    class Feature (val offer_label: String, val order_label: String)

    fun getOfferLabel(): String {
        return android.offer_label
    }

    fun getOrderLabel(): String {
        return android.order_label
    }
}
