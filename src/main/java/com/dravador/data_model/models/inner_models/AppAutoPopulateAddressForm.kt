/*
 * Flag that extends Feature; android is non-null, but a null enabled still yields false.
 */
package com.dravador.data_model.models.inner_models

class AppAutoPopulateAddressForm(val android: Android) : Feature() {
    val isEnabled: Boolean
        get() = android.enabled ?: false
}
