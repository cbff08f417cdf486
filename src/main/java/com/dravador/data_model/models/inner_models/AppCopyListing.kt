/*
 * isEnabled is true only when android.enabled is explicitly true.
 */
package com.dravador.data_model.models.inner_models

data class AppCopyListing(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
