/*
 * Shipping flow of a checkout: the single-method V1 flow, or a choice of shipping methods. Any
 * other value reads as V1.
 */
package com.dravador.network.json.v2.checkout

import com.squareup.moshi.Json

enum class ShippingFlowTypeJson {
    @Json(name = "v1")
    V1,

    @Json(name = "multi_shipping_method")
    MultiShippingMethod
}
