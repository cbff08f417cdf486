/*
 * Feature flags for the user's own shows: whether the account menu has a My Shows entry, and
 * whether that entry carries a "new" tag. Each is false when it or the Android section is missing.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

class AppMyShows(val android: Android?) {

    class Android(
        @SerializedName("menu_enabled") val menuEnabled: Boolean?,
        @SerializedName("new_tag_enabled") val newTagEnabled: Boolean?
    )

    val isMenuEnabled: Boolean
        get() = android?.menuEnabled ?: false

    val isNewTagEnabled: Boolean
        get() = android?.newTagEnabled ?: false
}
