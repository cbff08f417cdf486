/*
 * Feature flags for the quick-access filter bar over listing grids: whether it is shown, and
 * whether its My Size filter stays on across searches. Each is false when missing.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

class AppQuickAccessFilters(val android: Android?) {

    class Android(
        val enabled: Boolean?,
        @SerializedName("my_size_sticky_enabled") val mySizeStickyEnabled: Boolean?
    )

    val isEnabled: Boolean
        get() = android?.enabled ?: false

    val isQuickAccessFiltersMySizeStickyEnabled: Boolean
        get() = android?.mySizeStickyEnabled ?: false
}
