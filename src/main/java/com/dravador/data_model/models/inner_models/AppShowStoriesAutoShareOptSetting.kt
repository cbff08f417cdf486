/*
 * Keeps android private and exposes only whether its enabled is true.
 */
package com.dravador.data_model.models.inner_models

data class AppShowStoriesAutoShareOptSetting(private val android: Android?) {
    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
