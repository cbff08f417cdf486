/*
 * Describes a user settings object that a Moshi generated adapter reads and writes, and exposes
 * the search visibility, implicit-share and pins settings through IExternalConnectionSettingsJson.
 */
package com.dravador.local.data.store.json

import com.dravador.local.data.store.json.markets.MarketJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserSettingsJson(
    @Json(name = "data_sale_blocked") val isDataSaleBlocked: Boolean,
    @Json(name = "search_visibility")
    override val searchVisibility: Boolean,
    @Json(name = "twitter_implicit_share_enabled")
    override val twitterImplicitShareEnabled: Boolean,
    @Json(name = "tumblr_implicit_share_enabled")
    override val tumblrImplicitShareEnabled: Boolean,
    @Json(name = "pins")
    override val pinterestSettings: PinterestSettingsJson?,
    @Json(name = "default_exp_obj") val globalMarketJson: MarketJson?,
    @Json(name = "global_viewing_domain") val globalViewingDomain: String?,
    @Json(name = "my_drafts_count") val myDraftsCount: Int = 0,
    @Json(name = "featured_payment_methods") val featuredPaymentMethods: List<String> = listOf(),
    @Json(name = "is_swipe_animation_shown") val isSwipeAnimationShown: Boolean = false,
    @Transient val hasSavedSearches: Boolean = false,
    @Json(name = "tooltip_settings") val tooltipSettings: TooltipSettingsJson? = null
): IExternalConnectionSettingsJson
