/*
 * Flag wrapper whose isEnabled yields false when android or its enabled value is null.
 */
package com.dravador.data_model.models.inner_models

data class AppAddressFlowV2(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
