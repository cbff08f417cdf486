/*
 * Rows of a shows list for LivestreamsAdapter: section headers, grid show cards, linear show
 * cards, the loading footer, the empty state and the view-all row. toUiModel turns a ShowDetails
 * from the server into a grid card for the signed-in user.
 */
package com.dravador.shows.core

import com.dravador.core.string.StringResOnly
import com.dravador.models.livestream.ShowDetails
import com.dravador.models.livestream.ShowStatus
import com.dravador.models.livestream.ShowType
import java.time.ZonedDateTime

sealed class BaseLivestreamUiModel

data class LivestreamHeader(val title: StringResOnly) : BaseLivestreamUiModel()

/**
 * A grid show card. position (its index among the shows of the list) and isBookmarked change in
 * place on a copy when the list is renumbered or a bookmark is toggled.
 */
data class LivestreamUiModel(
    val showId: String,
    val title: String,
    val status: ShowStatus,
    val creatorId: String,
    val creatorUsername: String,
    val creatorPictureUrl: String?,
    val promoImageUrl: String,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val viewerCount: Int,
    val showTags: List<String>?,
    val isSilent: Boolean,
    /** The signed-in user's own show gets no bookmark control. */
    val isOwnShow: Boolean,
    /** On the show info (events) screen every card is the same host's, so the host row is hidden. */
    val isEventsScreen: Boolean = false,
    val followPickerSuggestionsEnabled: Boolean = false,
    var isBookmarked: Boolean,
    var position: Int = 0
) : BaseLivestreamUiModel() {
    val isLive: Boolean
        get() = status == ShowStatus.IN_PROGRESS

    val isCompleted: Boolean
        get() = status == ShowStatus.COMPLETED
}

/** A show card laid out as a full-width row. */
data class LivestreamLinearUiModel(
    val showId: String,
    val title: String,
    val status: ShowStatus,
    val creatorId: String,
    val creatorUsername: String,
    val promoImageUrl: String,
    val viewerCount: Int,
    val position: Int
) : BaseLivestreamUiModel() {
    val isLive: Boolean
        get() = status == ShowStatus.IN_PROGRESS
}

object LivestreamLoadingFooter : BaseLivestreamUiModel()

object LivestreamViewAllShows : BaseLivestreamUiModel()

/**
 * The empty state: its message, whether the call-to-action button shows and its label, and
 * whether the empty-content image shows.
 */
data class LivestreamEmpty(
    val emptyMessage: StringResOnly,
    val showCtaButton: Boolean,
    val ctaText: StringResOnly?,
    val showEmptyImage: Boolean
) : BaseLivestreamUiModel()

fun toUiModel(show: ShowDetails, userId: String): LivestreamUiModel = show.toUiModel(userId)

/**
 * A live show's end time is its actual end when known, else the scheduled one; its start is the
 * actual start once it started. The cover shot's large picture is used when there is one.
 */
fun ShowDetails.toUiModel(
    loggedInUserId: String,
    isEventsScreen: Boolean = false,
    followPickerSuggestionsEnabled: Boolean = false
): LivestreamUiModel = LivestreamUiModel(
    showId = id,
    title = title,
    status = status,
    creatorId = creator.id,
    creatorUsername = creator.username,
    creatorPictureUrl = creator.pictureUrl,
    promoImageUrl = (coverShot.uriLarge ?: coverShot.uri).toString(),
    startTime = startAt ?: scheduledStartAt,
    endTime = endAt ?: scheduledEndAt,
    viewerCount = liveViewerCount ?: 0,
    showTags = showTags,
    isSilent = showType == ShowType.SILENT,
    isOwnShow = creator.id == loggedInUserId,
    isEventsScreen = isEventsScreen,
    followPickerSuggestionsEnabled = followPickerSuggestionsEnabled,
    isBookmarked = isBookmarked
)
