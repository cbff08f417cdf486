/*
 * Describes the user detail payload as Moshi reads it: each constructor property is bound to a
 * snake_case JSON key through its Json annotation, and nested objects are read into their own Json
 * types such as ProfileJson, SettingsJson and UserAggregatesJson. The seven keys ending in _info,
 * from ap_info to tm_info, all share ExternalServiceInfoJson, so one shape serves every linked
 * service. Most timestamps stay raw strings. caller_just_in_visit_at is the only field typed as
 * ZonedDateTime, and reading it requires an adapter for that type to be registered on the Moshi
 * instance.
 */
package com.dravador.network.json.user.profile

import com.dravador.network.json.user.ABSegmentJson
import com.dravador.network.json.user.CoverShotJson
import com.dravador.network.json.user.ExternalServiceInfoJson
import com.dravador.network.json.user.ProfileGenderFilterJson
import com.dravador.network.json.user.ProfileHeaderImageJson
import com.dravador.network.json.user.ProfileJson
import com.dravador.network.json.user.ProfileV2Json
import com.dravador.network.json.user.SettingsJson
import com.dravador.network.json.user.StoryCollectionStatusJson
import com.dravador.network.json.user.UserAggregatesJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Moshi builds a Kotlin adapter from this annotation that honours nullability. The six non-null
 * properties are cover_shot, display_handle, first_name, home_domain, id and username; each must
 * be present and non-null, or parsing throws a JsonDataException. Any nullable key that is absent
 * or null simply yields null. Making another property non-null therefore turns every payload that
 * lacks it into a parse failure.
 */
@JsonClass(generateAdapter = true)
class UserInfoDetailsJson (
    @Json(name = "ab_segment") val abSegment : ABSegmentJson?,
    @Json(name = "aggregates") val aggregates : UserAggregatesJson?,
    @Json(name = "ap_info") val apInfo : ExternalServiceInfoJson?,
    @Json(name = "blocked") val blocked : Boolean?,
    @Json(name = "caller_is_following") val callerIsFollowing : Boolean?,
    @Json(name = "caller_just_in_visit_at") val callerJustInVisitAt : ZonedDateTime?,
    @Json(name = "caller_story_status") val callerStoryStatus : StoryCollectionStatusJson?,
    @Json(name = "cover_shot") val coverShot : CoverShotJson,
    @Json(name="created_at") val createdAt : String?,
    @Json(name = "devices") val devices : List<String>?,
    @Json(name="display_handle") val displayHandle : String,
    @Json(name="display_status") val displayStatus : String?,
    @Json(name = "email") val email : String?,
    @Json(name = "external_user_id") val externalUserId : String?,
    @Json(name = "fb_info") val fbInfo : ExternalServiceInfoJson?,
    @Json(name="first_name") val firstName : String,
    @Json(name="full_name") val fullName : String?,
    @Json(name="gender") val gender : ProfileGenderFilterJson?,
    @Json(name="gp_info") val gpInfo : ExternalServiceInfoJson?,
    @Json(name = "gp_user_id") val gpUserId : String?,
    @Json(name = "header_image") val headerImage : ProfileHeaderImageJson?,
    @Json(name="home_domain") val homeDomain : String,
    @Json(name = "id") val id : String,
    @Json(name = "ig_info") val igInfo : ExternalServiceInfoJson?,

    @Json(name = "last_active_at") val lastActiveAt : String?,
    @Json(name="last_name") val lastName : String?,
    @Json(name = "last_viewed_notification") val lastViewedNotification : String?,
    @Json(name = "last_viewed_notification_time") val lastViewedNotificationTime : String?,
    @Json(name = "last_viewed_notification_number") val lastViewedNotificationNumber : Int?,
    @Json(name = "pn_v2_info") val pnV2Info : ExternalServiceInfoJson?,
    @Json(name = "profile") val profile : ProfileJson?,
    @Json(name = "profile_v2") val profileV2 : ProfileV2Json?,
    @Json(name = "reg_app") val regApp : String?,
    @Json(name = "reg_method") val regMethod : String?,
    @Json(name = "roles") val roles : List<String>?,
    @Json(name = "search_visibility") val searchVisibility : Boolean?,
    @Json(name = "settings") val settings : SettingsJson?,
    @Json(name = "status") val status : String?,
    @Json(name = "su_level") val suLevel : String?,
    @Json(name = "tw_info") val twInfo : ExternalServiceInfoJson?,
    @Json(name = "tm_info") val tmInfo : ExternalServiceInfoJson?,
    @Json(name="username") val username : String,
    @Json(name = "vacation_hold_end_at") val vacationHoldEndAt : String?,
    @Json(name = "vacation_hold_start_at") val vacationHoldStartAt : String?
)
