/*
 * State of a saved payment method. Any state the app does not know reads as Active.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json

enum class StatusJson {
    @Json(name = "active")
    Active,

    @Json(name = "expired")
    Expired
}
