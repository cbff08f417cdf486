/*
 * The feature counts as enabled only if android is non-null and enabled.
 */
package com.dravador.data_model.models.inner_models

class AppPoshStories(
        private val android: Android?) {
    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
