/*
 * Reads the android flag; a null entry or null enabled value counts as disabled.
 */
package com.dravador.data_model.models.inner_models

data class AppUseCamera2 (val android: Android?) {

    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
