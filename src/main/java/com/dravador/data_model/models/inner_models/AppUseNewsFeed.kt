/*
 * Reports whether the news feed is enabled, and treats a null android Feature as enabled.
 */
package com.dravador.data_model.models.inner_models

class AppUseNewsFeed(val android: Feature?) : com.dravador.data_model.models.inner_models.Feature() {

    class Feature {
        var enabled: Boolean = true
    }

    fun isEnabled(): Boolean = android?.enabled ?: true

}
