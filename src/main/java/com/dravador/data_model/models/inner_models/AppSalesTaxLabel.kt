/*
 * Supplies sales tax label text, preferring labels from the android Feature and falling back to
 * string resources when either value is null.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.app.R
import com.dravador.application.PMApplication

class AppSalesTaxLabel(val android: Feature?) : com.dravador.data_model.models.inner_models.Feature() {

    class Feature (
        val offer_label: String? = null,
        val order_label: String? = null
            )

    /**
     * Uses R.string.estimated_tax when android or offer_label is null.
     */
    fun getOfferSalesTaxString(): String = android?.offer_label ?:
                PMApplication.getContext().getString(R.string.estimated_tax)

    /**
     * Uses R.string.tax when android or order_label is null.
     */
    fun getOrderSalesTaxString(): String = android?.order_label ?:
                PMApplication.getContext().getString(R.string.tax)
}
