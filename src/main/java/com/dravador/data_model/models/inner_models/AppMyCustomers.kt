/*
 * Plain class wrapping android; isEnabled() gives false when android is null.
 */
package com.dravador.data_model.models.inner_models

class AppMyCustomers(
    val android: Android?
) {
    fun isEnabled() = android?.enabled ?: false
}
