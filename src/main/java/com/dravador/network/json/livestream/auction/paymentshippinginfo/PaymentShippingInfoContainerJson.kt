/*
 * Wire model of the answer to setting a show's shipping and payment: the saved info under data, the payment methods' facts under meta and how the sheet is dressed under presentation.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentShippingInfoContainerJson(
    @Json(name = "data")
    val data: PaymentShippingInfoJson,
    @Json(name = "meta")
    val meta: PaymentMethodsMetaJson?,
    @Json(name = "presentation")
    val presentation: PaymentShippingInfoPresentationJson
)
