/*
 * Reports enabled only when android is present and its enabled is true.
 */
package com.dravador.data_model.models.inner_models

class AppSellTabCurrencyIcon(val android: Android?) {
    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
