/*
 * How an order reaches the buyer. Any other value reads as HOME_DELIVERY.
 */
package com.dravador.network.json.shipping.options

import com.squareup.moshi.Json

enum class DeliveryTypeJson {
    @Json(name = "home_delivery")
    HOME_DELIVERY,

    @Json(name = "pickup_location")
    PICKUP_LOCATION
}
