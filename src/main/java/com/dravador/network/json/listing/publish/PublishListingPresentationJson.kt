/*
 * Wire model of PublishListingPresentation, one field for each field of the domain model, under
 * its snake_case key.
 */
package com.dravador.network.json.listing.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishListingPresentationJson(
    @Json(name = "collect_phone_number_for_sms")
    val collectPhoneNumberForSms: Boolean?
)
