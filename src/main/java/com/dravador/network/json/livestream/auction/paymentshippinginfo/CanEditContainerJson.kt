/*
 * Wire model of CanEditContainer, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanEditContainerJson(
    @Json(name = "can_edit")
    val canEdit: Boolean
)
