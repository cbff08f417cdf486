/*
 * What part of a checkout a discount lowers, as the server names it: the item price, the shipping
 * or the tax (the three discount totals an order carries). A name the app does not know reads as
 * Unknown (NetworkModule's fallback).
 */
package com.dravador.network.json.v2.checkout

import com.squareup.moshi.Json

enum class DiscountTargetTypeJson {
    @Json(name = "price")
    Price,

    @Json(name = "shipping")
    Shipping,

    @Json(name = "tax")
    Tax,

    Unknown
}
