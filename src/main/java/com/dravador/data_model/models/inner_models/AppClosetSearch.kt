/*
 * Flag holder where a null android or a null enabled gives isEnabled false.
 */
package com.dravador.data_model.models.inner_models

class AppClosetSearch(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
