/*
 * Models the user state summary response, with one property per top-level JSON key, for Moshi to
 * decode. Many sections share UpdatedAtWrapperJson, while user_shows uses the nullable wrapper
 * variant. Non-null properties make decoding fail when their key is missing or null. The nullable
 * ones (shows, college, location, sizesInfo, hasSavedSearches) decode to null instead.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen generates this class's JsonAdapter at compile time, so decoding it needs no
 * reflection.
 */
@JsonClass(generateAdapter = true)
class UserStateSummaryJson(
  @Json(name = "notifications")
  val notificationsObject: NotificationsJson,

  @Json(name = "event_invites")
  val eventInvites: UpdatedAtWrapperJson,

  @Json(name = "direct_share_users")
  val directShareUsers: UpdatedAtWrapperJson,

  @Json(name = "feature_settings")
  val featureSettings: UpdatedAtWrapperJson,

  @Json(name = "brands")
  val brands: BrandsJson,

  @Json(name = "catalog")
  val catalog: UpdatedAtWrapperJson,

  @Json(name = "experiences")
  val experiences: UpdatedAtWrapperJson,

  @Json(name = "i18n")
  val i18n: UpdatedAtWrapperJson,

  @Json(name = "domains")
  val domains: UpdatedAtWrapperJson,

  @Json(name = "user_shows")
  val shows: UpdatedAtNullableWrapperJson?,

  @Json(name = "user_info")
  val userInfo: UserInfoJson,

  @Json(name = "tags")
  val tags: TagsJson,

  @Json(name = "gender")
  val gender: String,

  @Json(name = "college")
  val college: CollegeInfoJson?,

  @Json(name = "location")
  val location: LocationInfoJson?,

  @Json(name = "featured_payment_methods")
  val featuredPaymentMethods: List<String>,

  @Json(name = "user_drafts")
  val drafts: UserDraftsJson,

  @Json(name = "sizes")
  val sizesInfo: SizesInfoJson?,

  @Json(name = "has_saved_searches") val hasSavedSearches: Boolean?
)
