/*
 * Flag with private android data; isEnabled is false unless enabled is explicitly true.
 */
package com.dravador.data_model.models.inner_models

class AppBundleOfferSellerShippingDiscounts(private val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
