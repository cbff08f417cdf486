/*
 * Describes the visitor feature map in its stored JSON form: seven optional entries, each read
 * from the snake_case key in its Json annotation and holding a DefaultFeatureJson. Because every
 * property is nullable, a missing or null key leaves it null instead of failing the read. Changing
 * a Json name changes the stored key.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VisitorFeaturesJson(
    @Json(name = "app_intro_join_create_language") val appIntroJoinCreateLanguage: DefaultFeatureJson?,
    @Json(name = "app_intro_join_button_order_v2") val appIntroJoinButtonOrderV2: DefaultFeatureJson?,
    @Json(name = "app_onramp_sizes_screen_redesign") val appOnRampSizesScreenRedesign: DefaultFeatureJson?,
    @Json(name = "app_onramp_brands_screen_redesign") val appOnRampBrandsScreenRedesign: DefaultFeatureJson?,
    @Json(name = "app_onramp_community_screen_redesign") val appOnRampCommunityScreenRedesign: DefaultFeatureJson?,
    @Json(name = "sso_signup_email_read_only") val ssoSignupEmailReadOnly: DefaultFeatureJson?,
    @Json(name = "app_branch_deeplink_visit_tracking") val appBranchDeeplinkVisitTracking: DefaultFeatureJson?
)
