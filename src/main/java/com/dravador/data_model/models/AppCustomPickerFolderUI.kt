/*
 * Settings model whose isEnabled returns false when no android block is present.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.Android

data class AppCustomPickerFolderUI(
    val android: Android?
) {
    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
