/*
 * Converts the wire-level UserInfoDetailsJson to the domain UserInfoDetails and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.profile

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserInfoDetails
import com.dravador.network.json.user.ABSegmentAdapter
import com.dravador.network.json.user.CoverShotAdapter
import com.dravador.network.json.user.ExternalServiceInfoAdapter
import com.dravador.network.json.user.ProfileAdapter
import com.dravador.network.json.user.ProfileGenderFilterAdapter
import com.dravador.network.json.user.ProfileHeaderImageAdapter
import com.dravador.network.json.user.ProfileV2Adapter
import com.dravador.network.json.user.SettingsAdapter
import com.dravador.network.json.user.StoryCollectionStatusAdapter
import com.dravador.network.json.user.UserAggregatesAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Holds ten injected adapters as private vals and keeps no other state; each nested value that
 * needs converting goes to one of them. The single ExternalServiceInfoAdapter serves all seven
 * linked-service fields (apInfo, fbInfo, gpInfo, igInfo, pnV2Info, twInfo and tmInfo), so a change
 * to it changes how each of those is read and written. UserProfileAdapter receives this class by
 * injection and calls it for the data part of every profile, so converting a whole profile in
 * either direction passes through the two methods below.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserInfoDetailsAdapter @Inject constructor(
    private val externalServiceInfoAdapter: ExternalServiceInfoAdapter,
    private val profileAdapter: ProfileAdapter,
    private val profileV2Adapter: ProfileV2Adapter,
    private val userAggregatesAdapter: UserAggregatesAdapter,
    private val coverShotAdapter: CoverShotAdapter,
    private val profileHeaderImageAdapter: ProfileHeaderImageAdapter,
    private val settingsAdapter: SettingsAdapter,
    private val abSegmentAdapter: ABSegmentAdapter,
    private val genderFilterAdapter: ProfileGenderFilterAdapter,
    private val callerStoryStatusAdapter: StoryCollectionStatusAdapter
) : JsonAdapterMarker {

    /**
     * Builds the domain model with named arguments, so the order here need not match the
     * constructor. Every nested value except coverShot is guarded by ?.let: a null nested object
     * gives null without calling its adapter, and a present one is converted by it. coverShot goes
     * to coverShotAdapter as it is, with no guard. Plain values such as ids, timestamps, devices
     * and roles are copied unchanged. lastName is the one field reshaped: a null lastName becomes
     * an empty string, so lastName = null reads in as lastName = "" and never as null.
     */
    @FromJson
    fun fromJson(json: UserInfoDetailsJson) = UserInfoDetails(
        abSegment = json.abSegment?.let { abSegmentAdapter.fromJson(it) },
        aggregates = json.aggregates?.let { userAggregatesAdapter.fromJson(it) },
        apInfo = json.apInfo?.let { externalServiceInfoAdapter.fromJson(it) },
        blocked = json.blocked,
        callerIsFollowing = json.callerIsFollowing,
        callerJustInVisitAt = json.callerJustInVisitAt,
        callerStoryStatus = json.callerStoryStatus?.let { callerStoryStatusAdapter.fromJson(it) },
        coverShot = coverShotAdapter.fromJson(json.coverShot),
        createdAt = json.createdAt,
        devices = json.devices,
        displayHandle = json.displayHandle,
        displayStatus = json.displayStatus,
        email = json.email,
        externalUserId = json.externalUserId,
        fbInfo = json.fbInfo?.let { externalServiceInfoAdapter.fromJson(it) },
        firstName = json.firstName,
        fullName = json.fullName,
        gender = json.gender?.let { genderFilterAdapter.fromJson(it) },
        gpInfo = json.gpInfo?.let { externalServiceInfoAdapter.fromJson(it) },
        gpUserId = json.gpUserId,
        headerImage = json.headerImage?.let { profileHeaderImageAdapter.fromJson(it) },
        homeDomain = json.homeDomain,
        id = json.id,
        igInfo = json.igInfo?.let { externalServiceInfoAdapter.fromJson(it) },
        lastActiveAt = json.lastActiveAt,
        lastName = json.lastName.orEmpty(),
        lastViewedNotification = json.lastViewedNotification,
        lastViewedNotificationTime = json.lastViewedNotificationTime,
        lastViewedNotificationNumber = json.lastViewedNotificationNumber,
        pnV2Info = json.pnV2Info?.let { externalServiceInfoAdapter.fromJson(it) },
        profile = json.profile?.let { profileAdapter.fromJson(it) },
        profileV2 = json.profileV2?.let { profileV2Adapter.fromJson(it) },
        regApp = json.regApp,
        regMethod = json.regMethod,
        roles = json.roles,
        searchVisibility = json.searchVisibility,
        settings = json.settings?.let { settingsAdapter.fromJson(it) },
        status = json.status,
        suLevel = json.suLevel,
        twInfo = json.twInfo?.let { externalServiceInfoAdapter.fromJson(it) },
        tmInfo = json.tmInfo?.let { externalServiceInfoAdapter.fromJson(it) },
        username = json.username,
        vacationHoldEndAt = json.vacationHoldEndAt,
        vacationHoldStartAt = json.vacationHoldStartAt
    )

    /**
     * Mirrors fromJson field by field, calling each nested adapter's toJson under the same null
     * guards and passing coverShot to coverShotAdapter unguarded. lastName is written as it
     * stands, with no orEmpty, so a value read with a null lastName is written back with an empty
     * string rather than null. Apart from that field, a value read by fromJson and written here
     * carries every field back unchanged, as far as the nested adapters are themselves inverse.
     */
    @ToJson
    fun toJson(value: UserInfoDetails) = UserInfoDetailsJson(
        abSegment = value.abSegment?.let { abSegmentAdapter.toJson(it) },
        aggregates = value.aggregates?.let { userAggregatesAdapter.toJson(it) },
        apInfo = value.apInfo?.let { externalServiceInfoAdapter.toJson(it) },
        blocked = value.blocked,
        callerIsFollowing = value.callerIsFollowing,
        callerJustInVisitAt = value.callerJustInVisitAt,
        callerStoryStatus = value.callerStoryStatus?.let { callerStoryStatusAdapter.toJson(it) },
        coverShot = coverShotAdapter.toJson(value.coverShot),
        createdAt = value.createdAt,
        devices = value.devices,
        displayHandle = value.displayHandle,
        displayStatus = value.displayStatus,
        email = value.email,
        externalUserId = value.externalUserId,
        fbInfo = value.fbInfo?.let { externalServiceInfoAdapter.toJson(it) },
        firstName = value.firstName,
        fullName = value.fullName,
        gender = value.gender?.let { genderFilterAdapter.toJson(it) },
        gpInfo = value.gpInfo?.let { externalServiceInfoAdapter.toJson(it) },
        gpUserId = value.gpUserId,
        headerImage = value.headerImage?.let { profileHeaderImageAdapter.toJson(it) },
        homeDomain = value.homeDomain,
        id = value.id,
        igInfo = value.igInfo?.let { externalServiceInfoAdapter.toJson(it) },
        lastActiveAt = value.lastActiveAt,
        lastName = value.lastName,
        lastViewedNotification = value.lastViewedNotification,
        lastViewedNotificationTime = value.lastViewedNotificationTime,
        lastViewedNotificationNumber = value.lastViewedNotificationNumber,
        pnV2Info = value.pnV2Info?.let { externalServiceInfoAdapter.toJson(it) },
        profile = value.profile?.let { profileAdapter.toJson(it) },
        profileV2 = value.profileV2?.let { profileV2Adapter.toJson(it) },
        regApp = value.regApp,
        regMethod = value.regMethod,
        roles = value.roles,
        searchVisibility = value.searchVisibility,
        settings = value.settings?.let { settingsAdapter.toJson(it) },
        status = value.status,
        suLevel = value.suLevel,
        twInfo = value.twInfo?.let { externalServiceInfoAdapter.toJson(it) },
        tmInfo = value.tmInfo?.let { externalServiceInfoAdapter.toJson(it) },
        username = value.username,
        vacationHoldEndAt = value.vacationHoldEndAt,
        vacationHoldStartAt = value.vacationHoldStartAt
    )
}
