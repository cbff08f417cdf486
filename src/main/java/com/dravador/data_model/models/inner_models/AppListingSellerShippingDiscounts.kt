/*
 * android is private, so isEnabled() is its only reader; null gives false.
 */
package com.dravador.data_model.models.inner_models

class AppListingSellerShippingDiscounts(
    private val android: Android?
) {
    fun isEnabled() = android?.enabled ?: false
}
