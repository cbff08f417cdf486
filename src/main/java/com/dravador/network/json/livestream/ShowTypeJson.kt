/*
 * Kind of show as the server names it: a live show or a silent one.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json

enum class ShowTypeJson {
    @Json(name = "live")
    LIVE,

    @Json(name = "silent")
    SILENT
}
