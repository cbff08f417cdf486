/*
 * Card networks as the server names them. Unknown is the fallback for any other network.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json

enum class CardTypeJson {
    @Json(name = "AMEX")
    AmericanExpress,

    @Json(name = "DISCOVER")
    Discover,

    @Json(name = "JCB")
    JCB,

    @Json(name = "MASTERCARD")
    MasterCard,

    @Json(name = "VISA")
    Visa,

    @Json(name = "UNKNOWN")
    Unknown
}
