/*
 * Wire shape of one address's presentation details, stored under the short keys "pb" and "ds";
 * either may be null.
 */
package com.dravador.network.json.address

import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressPresentationDetailsJson(
    @Json(name = "pb")
    val promoBanner: PromoBannerJson?,
    @Json(name = "ds")
    val domainSupported: Boolean?
)
