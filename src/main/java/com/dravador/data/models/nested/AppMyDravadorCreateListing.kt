/*
 * Feature flag: whether the My Dravador page offers creating a listing. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppMyDravadorCreateListing(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
