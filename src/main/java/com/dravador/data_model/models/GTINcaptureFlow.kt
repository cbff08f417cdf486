/*
 * Reports whether GTIN capture is enabled; missing Android settings count as disabled.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.Android

data class GTINcaptureFlow(val android: Android?) {
    fun isEnabled(): Boolean = android?.enabled ?: false
}
