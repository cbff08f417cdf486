/*
 * isEnabled treats a missing android entry or a missing flag as disabled.
 */
package com.dravador.data_model.models.inner_models

data class AppCategoryFilterAllMarketSwitcher(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
