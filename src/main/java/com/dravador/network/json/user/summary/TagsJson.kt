/*
 * Wire model of Tags, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsJson(
    @Json(name = "is_wholesale_buyer_authorized")
    val isWholesaleBuyerAuthorized: Boolean,
    @Json(name = "is_buyer")
    val isBuyer: Boolean,
    @Json(name = "is_lister")
    val isLister: Boolean,
    @Json(name = "is_show_host")
    val isShowHost: Boolean,
    @Json(name = "is_show_host_eligible")
    val isShowHostEligible: Boolean,
    @Json(name = "is_show_host_certification_queue")
    val isShowHostCertificationQueue: Boolean
)
