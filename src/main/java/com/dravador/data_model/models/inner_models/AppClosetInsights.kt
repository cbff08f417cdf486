/*
 * isEnabled reports false whenever android or its enabled value is absent.
 */
package com.dravador.data_model.models.inner_models

class AppClosetInsights(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
