/*
 * Reports whether this editor is on, treating missing android settings as off.
 */
package com.dravador.data_model.models.inner_models

class ListingEditorV2(private val android: Android?) {
    val isEnabled: Boolean get() = android?.enabled ?: false
}
