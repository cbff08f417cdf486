/*
 * Feature flag for curated shows: whether their pre-show part is on; false when missing.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

class AppCuratedShows(val android: Android?) {

    class Android(@SerializedName("pre_show_enabled") val preShowEnabled: Boolean?)

    val isPreShowEnabled: Boolean
        get() = android?.preShowEnabled ?: false
}
