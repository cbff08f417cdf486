/*
 * Wire model of Settings, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.user

import com.dravador.local.data.store.json.PinterestSettingsJson
import com.dravador.local.data.store.json.markets.MarketJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsJson(
    @Json(name = "search_visibility")
    val searchVisibility: Boolean?,
    @Json(name = "twitter_implicit_share_enabled")
    val twitterImplicitShareEnabled: Boolean?,
    @Json(name = "tumblr_implicit_share_enabled")
    val tumblrImplicitShareEnabled: Boolean?,
    @Json(name = "default_exp_obj")
    val defaultExpObj: MarketJson?,
    @Json(name = "data_sale_blocked")
    val dataSaleBlocked: Boolean?,
    @Json(name = "pins")
    val pins: PinterestSettingsJson?
)
