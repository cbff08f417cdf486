/*
 * Exposes an on/off flag from an optional android section.
 */
package com.dravador.data_model.models.inner_models

data class StyleTagsCreation(
    val android: Android?
) {
    /**
     * A missing android section counts as disabled.
     */
    fun enabled(): Boolean {
        return android?.enabled ?: false
    }
}
