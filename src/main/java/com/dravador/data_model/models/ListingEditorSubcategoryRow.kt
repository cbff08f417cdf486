/*
 * A row counts as enabled only when Android settings exist and enable it.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.Android

data class ListingEditorSubcategoryRow(val android: Android?) {
    fun isEnabled() = android?.enabled ?: false
}
