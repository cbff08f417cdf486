/*
 * Converts a show in both directions between the wire model ShowDetailsJson and the domain model
 * ShowDetails, handing each nested field to its own injected adapter (users, listings, images,
 * videos, status, type and settings). The @FromJson and @ToJson methods follow Moshi's
 * adapter-method convention. Once this object is added to a Moshi builder, Moshi reads the
 * ShowDetailsJson with its own adapter and then passes it here for mapping, and it does the
 * reverse when writing.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.livestream.ShowDetails
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.style.StyleTagsDataJson
import com.dravador.network.json.user.UserReferenceAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

/**
 * Only one instance exists per AppComponent, and it is added to the JsonAdapterMarker
 * multibinding. domainsStore is read on every conversion, so the domain lookup uses whatever the
 * store holds at parse time.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class ShowDetailsAdapter @Inject constructor(
    private val userReferenceAdapter: UserReferenceAdapter,
    private val closetListingSummaryAdapter: ClosetListingSummaryAdapter,
    private val listingImageAdapter: ListingImageAdapter,
    private val domainsStore: DomainsStore,
    private val videoAdapter: ListingVideoAdapter,
    private val showStatusAdapter: ShowStatusAdapter,
    private val showTypeAdapter: ShowTypeAdapter,
    private val showSettingsAdapter: ShowSettingsAdapter
) : JsonAdapterMarker {
    /**
     * Nullable lists such as taggedPosts, showTags and videos stay null rather than becoming
     * empty. Style tags keep only their name. The origin-domain string is resolved through
     * domainsStore.domains.getDomain, and callerHasBookmarked becomes isBookmarked. For example, a
     * show with scheduledStartAt at 18:00 and no scheduledEndAt gets an end of 18:30.
     */
    @FromJson
    fun fromJson(json: ShowDetailsJson): ShowDetails =
        ShowDetails(
            id = json.id,
            title = json.title,
            creator = userReferenceAdapter.fromJson(json.creator),
            hosts = json.hosts.map { userReferenceAdapter.fromJson(it) },
            scheduledStartAt = json.scheduledStartAt,
            // Without a scheduled end, the show is assumed to last 30 minutes
            scheduledEndAt = json.scheduledEndAt ?: json.scheduledStartAt
                .plusMinutes(30),
            startAt = json.startAt,
            endAt = json.endAt,
            taggedPosts = json.taggedPosts
                ?.map { closetListingSummaryAdapter.fromJson(it) },
            featuredPostIds = json.featuredPostIds,
            coverShot = listingImageAdapter.fromJson(json.coverShot),
            status = showStatusAdapter.fromJson(json.status),
            liveViewerCount = json.liveViewerCount,
            originDomain = domainsStore.domains.getDomain(json.originDomain),
            isBookmarked = json.callerHasBookmarked,
            showTags = json.showTags?.map { it.name },
            videos = json.videos?.map { videoAdapter.fromJson(it) },
            showType = showTypeAdapter.fromJson(json.type),
            settings = showSettingsAdapter.fromJson(json.settings),
            postSubmissionsCount = json.postSubmissionsCount,
            streamProvider = json.streamProvider,
            chatProvider = json.chatProvider
        )

    /**
     * Mapping back is not an exact inverse of fromJson. A show parsed without an end time is
     * written with the derived end time, so 18:00 is written out with an end of 18:30. Each tag
     * name is wrapped in a new StyleTagsDataJson, so any other tag data is lost. originDomain is
     * written as its name.
     */
    @ToJson
    fun toJson(details: ShowDetails): ShowDetailsJson =
        ShowDetailsJson(
            id = details.id,
            title = details.title,
            creator = userReferenceAdapter.toJson(details.creator),
            hosts = details.hosts.map { userReferenceAdapter.toJson(it) },
            scheduledStartAt = details.scheduledStartAt,
            scheduledEndAt = details.scheduledEndAt,
            startAt = details.startAt,
            endAt = details.endAt,
            taggedPosts = details.taggedPosts
                ?.map { closetListingSummaryAdapter.toJson(it) },
            featuredPostIds = details.featuredPostIds,
            coverShot = listingImageAdapter.toJson(details.coverShot),
            status = showStatusAdapter.toJson(details.status),
            liveViewerCount = details.liveViewerCount,
            originDomain = details.originDomain.name,
            callerHasBookmarked = details.isBookmarked,
            showTags = details.showTags?.map { StyleTagsDataJson(it) },
            videos = details.videos?.map { videoAdapter.toJson(it) },
            type = showTypeAdapter.toJson(details.showType),
            settings = showSettingsAdapter.toJson(details.settings),
            postSubmissionsCount = details.postSubmissionsCount,
            streamProvider = details.streamProvider,
            chatProvider = details.chatProvider
        )
}
