/*
 * isEnabled falls back to false if android or its enabled flag is null.
 */
package com.dravador.data_model.models.inner_models

data class AppDisplayVideoAfterCovershot(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
