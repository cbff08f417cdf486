/*
 * Feature flag: whether bidding in a show's auction is done by swiping. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppAuctionsSwipeToBidFS(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
