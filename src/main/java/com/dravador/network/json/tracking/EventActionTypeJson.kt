/*
 * Wire form of a tracked event's action, under the value the tracking server knows it by.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.Json

enum class EventActionTypeJson {
    @Json(name = "view")
    View,
    @Json(name = "click")
    Click,
    @Json(name = "long_press")
    LongPress
}
