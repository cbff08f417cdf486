/*
 * Feature flag: whether the shows tab has the explore drawer. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class ExploreShowsDrawer(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
