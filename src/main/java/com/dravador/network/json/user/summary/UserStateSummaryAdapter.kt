/*
 * Converts between the wire-level UserStateSummaryJson and the app model UserStateSummary through
 * Moshi's @FromJson and @ToJson adapter methods, leaving the JSON text itself to the adapter for
 * UserStateSummaryJson. Each nested part is handed to an injected, part-specific adapter, and both
 * directions call the same adapter for the same part. Nullable parts (college, location,
 * sizesInfo, shows) are converted only when present, and null passes straight through. Gender,
 * featuredPaymentMethods and hasSavedSearches are copied unchanged. Because the two methods mirror
 * each other field for field, adding or renaming a field means changing both, or a round trip
 * loses data.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.summary.Brands
import com.dravador.models.user.summary.UserStateSummary
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

/**
 * SingleIn keeps one instance per AppComponent, and the multibinding adds it to that component's
 * set of JsonAdapterMarker bindings.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class UserStateSummaryAdapter @Inject constructor(
    private val notificationsAdapter: NotificationsAdapter,
    private val updatedAtWrapperAdapter: UpdatedAtWrapperAdapter,
    private val updatedAtNullableWrapperAdapter: UpdatedAtNullableWrapperAdapter,
    private val userInfoAdapter: UserInfoAdapter,
    private val tagsAdapter: TagsAdapter,
    private val collegeInfoAdapter: CollegeInfoAdapter,
    private val locationInfoAdapter: LocationInfoAdapter,
    private val draftsAdapter: UserDraftsAdapter,
    private val sizeInfoAdapter: SizesInfoAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserStateSummaryJson): UserStateSummary {
        return UserStateSummary(
            notificationsObject = notificationsAdapter.fromJson(json.notificationsObject),
            eventInvites = updatedAtWrapperAdapter.fromJson(json.eventInvites),
            directShareUsers = updatedAtWrapperAdapter.fromJson(json.directShareUsers),
            featureSettings = updatedAtWrapperAdapter.fromJson(json.featureSettings),
            brands = Brands(following = updatedAtWrapperAdapter.fromJson(json.brands.following)),
            catalog = updatedAtWrapperAdapter.fromJson(json.catalog),
            experiences = updatedAtWrapperAdapter.fromJson(json.experiences),
            i18n = updatedAtWrapperAdapter.fromJson(json.i18n),
            domains = updatedAtWrapperAdapter.fromJson(json.domains),
            userStateSummaryInfo = userInfoAdapter.fromJson(json.userInfo),
            tags = tagsAdapter.fromJson(json.tags),
            gender = json.gender,
            college = json.college?.let { collegeInfoAdapter.fromJson(it) },
            location = json.location?.let { locationInfoAdapter.fromJson(it) },
            featuredPaymentMethods = json.featuredPaymentMethods,
            drafts = draftsAdapter.fromJson(json.drafts),
            sizesInfo = json.sizesInfo?.let { sizeInfoAdapter.fromJson(it) },
            hasSavedSearches = json.hasSavedSearches,
            show = json.shows?.let { updatedAtNullableWrapperAdapter.fromJson(it) }
        )
    }

    @ToJson
    fun toJson(summary: UserStateSummary): UserStateSummaryJson {
        return UserStateSummaryJson(
            notificationsObject = notificationsAdapter.toJson(summary.notificationsObject),
            eventInvites = updatedAtWrapperAdapter.toJson(summary.eventInvites),
            directShareUsers = updatedAtWrapperAdapter.toJson(summary.directShareUsers),
            featureSettings = updatedAtWrapperAdapter.toJson(summary.featureSettings),
            brands = BrandsJson(following = updatedAtWrapperAdapter.toJson(summary.brands.following)),
            catalog = updatedAtWrapperAdapter.toJson(summary.catalog),
            experiences = updatedAtWrapperAdapter.toJson(summary.experiences),
            i18n = updatedAtWrapperAdapter.toJson(summary.i18n),
            domains = updatedAtWrapperAdapter.toJson(summary.domains),
            userInfo = userInfoAdapter.toJson(summary.userStateSummaryInfo),
            tags = tagsAdapter.toJson(summary.tags),
            gender = summary.gender,
            college = summary.college?.let { collegeInfoAdapter.toJson(it) },
            location = summary.location?.let { locationInfoAdapter.toJson(it) },
            featuredPaymentMethods = summary.featuredPaymentMethods,
            drafts = draftsAdapter.toJson(summary.drafts),
            sizesInfo = summary.sizesInfo?.let { sizeInfoAdapter.toJson(it) },
            hasSavedSearches = summary.hasSavedSearches,
            shows = summary.show?.let { updatedAtNullableWrapperAdapter.toJson(it) }
        )
    }
}
