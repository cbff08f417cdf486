/*
 * isEnabled is true only when android is present and its enabled flag is true.
 */
package com.dravador.data_model.models.inner_models

data class AppClearNotificationOnClick(private val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
