/*
 * Defines the shape every viewable story exposes: fixed content fields plus mutable viewer-state
 * flags.
 *
 * Turns story data for the consumption viewer into StoryUiModel instances. Server stories from a
 * Feed or a single Story, and stories still held locally as NewStory uploads, become Original,
 * Shared, Mentioned or Error models. createStoryUiModels drives the flow: it maps server stories
 * first, drops local stories whose serverId already appears among them, and puts the remaining
 * local ones ahead, with failed uploads first. Each single conversion catches its own exceptions
 * and yields an ErrorStoryUiModel, so one bad story never empties the list. Further helpers derive
 * the menu options for a story, tagged-listing models and the id of the user a story is attributed
 * to.
 */
package com.dravador.stories.consumption.model

import com.dravador.application.PMApplicationSession
import com.dravador.core.string.StringResArgs
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.Story
import com.dravador.data_model.models.story.StoryType
import com.dravador.resources.R
import com.dravador.stories.creation.model.NewStory
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.model.isFailed
import com.dravador.utils.AudioState
import com.dravador.utils.DateUtils
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.isZero
import timber.log.Timber

sealed class StoryUiModel {

    abstract val storyId: String?
    abstract val storyType: StoryType
    abstract val mediaType: MediaType
    abstract val contentUrl: String?
    /**
     * Nullable, unlike contentUrl, so a story may have no overlay.
     */
    abstract val overlayUrl: String?
    abstract val createdOn: String?
    abstract val creator: UserReference?
    abstract val overlayUiModels: List<OverlayUiModel>
    abstract val taggedListings: List<TaggerListingUiModel>
    /**
     * The vars below can be changed in place on a shared instance.
     */
    abstract var isFollowing: Boolean
    abstract var callerHasLiked: Boolean
    abstract var likeCount: Int
    abstract var isWatched: Boolean
    abstract var soundOn: Boolean

}

private const val ERROR_URL = "file:///android_asset/image/story_error_background.png"

/**
 * Compared in kbps against bitRateKbps with a strict greater-than, so a measured rate of exactly
 * 4000 still gets the 360p URL.
 */
private const val MIN_BITRATE_TO_PLAY_720P = 4000

/**
 * Any Story whose schemaVersion is above this is rejected as unsupported and shown as an UPGRADE
 * error model.
 */
private const val MIN_STORY_SCHEMA_VERSION = 1

/**
 * Convenience method which takes the data objects and converts them to consumption view UI data objects
 */
fun createStoryUiModels(
    session: PMApplicationSession,
    audioState: AudioState,
    storiesFeed: Feed,
    newStories: List<NewStory>,
    storyOwner: UserReference,
    bitRateKbps: Int,
    homeDomain: Domain
): List<StoryUiModel> {
    // internal function to get StoryUiModel from Feed object
    val serverStoryUiModel = storiesFeed.toStoryUiModel(session, audioState, storyOwner, bitRateKbps, homeDomain)
    // look through the new stories, if any of them is already in the server, remove it from the local new stories list
    val filteredNewStories = removeDuplicates(newStories, serverStoryUiModel)

    // Holds every converted local story, in-progress ones as well as failed ones, not only errors.
    val serverError = mutableListOf<StoryUiModel>()
    if (filteredNewStories.isNotEmpty()) {
        // failed stories come first, each group ordered by creation date
        serverError.addAll(
            filteredNewStories.partition { it.status.isFailed() }
                .let { pair ->
                    pair.first.sortedBy { DateUtils.getDateFromString(it.createdAt) } + pair.second.sortedBy { DateUtils.getDateFromString(it.createdAt) }
                }.map { ns ->
                    ns.toStoryUiModel(
                        audioState = audioState,
                        creator = storyOwner
                    )
                }
        )
    }
    // Local stories always come before server stories. For example, local failed A at 10:05,
    // uploading B at 10:00 and failed C at 10:01 give C, A, B, followed by the server list.
    val total = serverError + serverStoryUiModel
    // With no local and no server stories, the viewer still gets one page: an EMPTY error model
    // attributed to the owner.
    return total.ifEmpty {
        val noStoryNotification = ErrorStoryUiModel(
            errorType = ErrorType.EMPTY,
            storyId = null,
            storyType = StoryType.ORIGINAL,
            createdOn = null,
            overlayUrl = null,
            creator = storyOwner
        )
        listOf(noStoryNotification)
    }
}

/**
 * Single-story variant. The story's own creator is passed as owner, so a shared or mentioned story
 * credits its creator as sharer or mentioned user.
 */
internal fun createStoryUiModels(
    session: PMApplicationSession,
    audioState: AudioState,
    story: Story,
    bitRateKbps: Int,
    homeDomain: Domain
): List<StoryUiModel> {
    return listOf(story.toStoryUiModel(session, audioState, story.creator, bitRateKbps, homeDomain))
}

// Remove duplicate stories - with same ids. The server story list would be the master source.
// Our local storage is only used in the case either we are yet to receive the information about the story in new
// section, or we are sure we submitted something and the server list is still not up to date.
internal fun removeDuplicates(
    newStories: List<NewStory>,
    serverStoryUiModel: List<StoryUiModel>
): List<NewStory> {
    // Works on a copy, so the caller's list is left unchanged. Each server model is checked
    // against every remaining local story.
    val mutableNewStories = newStories.toMutableList()
    for (eachStory in serverStoryUiModel) {
        // Removes every local story whose serverId equals this server story's id, so several local
        // copies of one story all go.
        mutableNewStories.removeAll { newStory -> eachStory.storyId == newStory.serverId }
    }
    return mutableNewStories
}

/**
 * Keeps only Story entries from each feed item's content array and drops other content types.
 * Every story gets the same storyOwner, which becomes the sharer or mentioned user for shared and
 * mentioned stories.
 */
private fun Feed.toStoryUiModel(
    session: PMApplicationSession,
    audioState: AudioState,
    storyOwner: UserReference,
    bitRateKbps: Int,
    homeDomain: Domain
) = data
    .flatMap { it.contentArray.asSequence().filterIsInstance<Story>() }
    .map { it.toStoryUiModel(session, audioState, storyOwner, bitRateKbps, homeDomain) }

/**
 * Public variant that uses each story's own creator as owner instead of one fixed owner.
 */
fun Feed.toStoryUiModel(
    session: PMApplicationSession,
    audioState: AudioState,
    bitRateKbps: Int,
    homeDomain: Domain
) = data
    .flatMap { it.contentArray.asSequence().filterIsInstance<Story>() }
    .map { it.toStoryUiModel(session, audioState, it.creator, bitRateKbps, homeDomain) }

/**
 * Convenience method to convert the new stories to story view UI.
 *
 */
internal fun NewStory.toStoryUiModel(
    audioState: AudioState,
    creator: UserReference
): StoryUiModel {
    // Any exception inside, such as an INITIALIZED status or a null serverId, produces a
    // CONVERT_FAILED error model instead.
    return try {
        val statusConverted = when (status) {
            // error() throws IllegalStateException, which the catch below turns into an error
            // model.
            NewStoryStatus.INITIALIZED -> error("We should not be having a story with initialized state.")
            NewStoryStatus.STORY_FILLED,
            NewStoryStatus.OVERLAY_UPLOADING,
            NewStoryStatus.OVERLAY_UPLOADED,
            NewStoryStatus.STORY_UPLOADING,
            NewStoryStatus.STORY_UPLOADED,
            NewStoryStatus.SUBMIT_INITIATED,
            NewStoryStatus.SUBMITTED -> {
                // Every in-progress state, including SUBMITTED, is shown as uploading until the
                // story is PUBLISHED.
                OriginalStoryStatus.UPLOADING
            }

            NewStoryStatus.OVERLAY_UPLOAD_FAILED,
            NewStoryStatus.STORY_UPLOAD_FAILED,
            NewStoryStatus.SUBMIT_FAILED -> {
                OriginalStoryStatus.UPLOAD_FAILED
            }

            NewStoryStatus.TRANSCODING_FAILED -> OriginalStoryStatus.TRANSCODING_FAILED

            NewStoryStatus.PUBLISHED -> OriginalStoryStatus.UPLOADED
        }
        // Local file paths serve as the media and overlay URLs. A local story has no likes, no
        // overlays or tagged listings, and counts as not viewed.
        OriginalStoryUiModel(
            status = statusConverted,
            storyId = requireNotNull(serverId) { "We should be having a story id in this location." },
            storyType = StoryType.ORIGINAL,
            mediaType = this.type,
            contentUrl = this.storyFilePath,
            overlayUrl = this.overlayFilePath,
            overlayUiModels = emptyList(),
            taggedListings = emptyList(),
            createdOn = this.createdAt,
            creator = creator,
            likeCount = 0,
            isWatched = false,
            soundOn = audioState.muteState
        )
    } catch (exception: Exception) {
        // The error model keeps serverId, which may be null here, so the page can still be matched
        // to the story.
        Timber.e(exception, "NewStory conversion failed")
        ErrorStoryUiModel(
            errorType = ErrorType.CONVERT_FAILED,
            storyId = this.serverId,
            storyType = StoryType.ORIGINAL,
            creator = creator
        )
    }
}

/**
 * Converts the domain object [Story] to its equivalent UI model representation [StoryUiModel].
 */
internal fun Story.toStoryUiModel(
    session: PMApplicationSession,
    audioState: AudioState,
    storyOwner: UserReference,
    bitRateKbps: Int,
    homeDomain: Domain
): StoryUiModel {
    return try {
        // For example, schemaVersion 2 is above the minimum of 1, so the story throws and is shown
        // as an UPGRADE error.
        if (this.schemaVersion > MIN_STORY_SCHEMA_VERSION) throw UnsupportedStoryException()
        // A null overlay list counts as empty, and overlays that convert to null are dropped
        // rather than failing the story.
        val overlayUiModels = (this.overlays ?: emptyList()).mapNotNull { it.toOverlayUiModel(this.taggedBrands, this.taggedUsers) }

        // A media type without its matching content fails requireNotNull, throws
        // IllegalArgumentException and becomes a CONVERT_FAILED model.
        val storyUrl = when (this.media.mediaType) {
            MediaType.IMAGE -> {
                val imageMediaContent = requireNotNull(this.media.imageMediaContent) { "The type indicates it's an image, so we need the image media content" }
                imageMediaContent.default
            }

            MediaType.VIDEO -> {
                val videoMediaContent = requireNotNull(this.media.videoMediaContent) { "The type indicates it's a video, so we need the video media content" }
                // For example, bitRateKbps 4500 picks videoUrl720p, while 4000 or 1200 pick
                // videoUrl360p.
                if (bitRateKbps > MIN_BITRATE_TO_PLAY_720P) videoMediaContent.videoUrl720p else videoMediaContent.videoUrl360p
            }
        }

        // When the overlay is baked into the media, no separate overlay URL is given, so it is not
        // drawn twice.
        val overlayUrl = if (this.overlayBaked.not()) this.overlayMediaContent?.url else null

        // Used below so that the viewer's own stories count as followed. If this call throws, the
        // catch turns the story into a CONVERT_FAILED model.
        val userId = session.requireUserId()
        // All three branches share the media, overlay and tagged-listing values computed above.
        // They differ in the attribution fields and the format string.
        when (this.storyType) {
            StoryType.ORIGINAL -> {
                OriginalStoryUiModel(
                    status = OriginalStoryStatus.UPLOADED,
                    storyId = this.id,
                    storyType = StoryType.ORIGINAL,
                    mediaType = this.media.mediaType,
                    contentUrl = storyUrl,
                    overlayUrl = overlayUrl,
                    overlayUiModels = overlayUiModels,
                    taggedListings = this.taggedPosts?.map { it.toTaggedListing(homeDomain) } ?: emptyList(),
                    createdOn = this.activityAt,
                    isFollowing = this.creator.isCallerFollowing || userId == this.creator.userId,
                    isWatched = this.storyViewed,
                    callerHasLiked = this.callerHasLiked,
                    creator = this.creator,
                    likeCount = this.likeCount,
                    soundOn = audioState.muteState
                )
            }

            // The sharer is the feed owner passed in. The caption is built from the original
            // creator's display handle.
            StoryType.SHARED -> {
                SharedStoryUiModel(
                    sharedByUser = storyOwner,
                    subTitleText = StringResArgs(R.string.story_shared_format, *arrayOf(this.creator.displayHandle)),
                    storyId = this.id,
                    storyType = StoryType.SHARED,
                    mediaType = this.media.mediaType,
                    contentUrl = storyUrl,
                    overlayUrl = overlayUrl,
                    overlayUiModels = overlayUiModels,
                    taggedListings = this.taggedPosts?.map { it.toTaggedListing(homeDomain) } ?: emptyList(),
                    createdOn = this.activityAt,
                    isWatched = this.storyViewed,
                    callerHasLiked = this.callerHasLiked,
                    isFollowing = this.creator.isCallerFollowing || userId == this.creator.userId,
                    creator = this.creator,
                    likeCount = this.likeCount,
                    soundOn = audioState.muteState
                )
            }

            // The mentioned user is the feed owner passed in. The caption names the creator who
            // made the mention.
            StoryType.MENTIONED -> {
                MentionedStoryUiModel(
                    mentionedUser = storyOwner,
                    subTitleText = StringResArgs(R.string.story_mentioned_by_format, *arrayOf(this.creator.displayHandle)),
                    storyId = this.id,
                    storyType = StoryType.MENTIONED,
                    mediaType = this.media.mediaType,
                    contentUrl = storyUrl,
                    overlayUrl = overlayUrl,
                    overlayUiModels = overlayUiModels,
                    taggedListings = this.taggedPosts?.map { it.toTaggedListing(homeDomain) } ?: emptyList(),
                    createdOn = this.activityAt,
                    isWatched = this.storyViewed,
                    callerHasLiked = this.callerHasLiked,
                    isFollowing = this.creator.isCallerFollowing || userId == this.creator.userId,
                    creator = this.creator,
                    likeCount = this.likeCount,
                    soundOn = audioState.muteState
                )
            }
        }
    } catch (exception: Exception) {
        Timber.e(exception, "Story conversion failed")
        // UnsupportedStoryException maps to UPGRADE and every other failure to CONVERT_FAILED. The
        // server id and type are kept either way.
        ErrorStoryUiModel(
            errorType = if (exception is UnsupportedStoryException) ErrorType.UPGRADE else ErrorType.CONVERT_FAILED,
            storyId = this.id,
            storyType = this.storyType,
            creator = this.creator
        )
    }
}

/**
 * Returns a list of story options depending on the user situation.
 */
internal fun StoryUiModel.getStoryOptions(myUserId: String): ArrayList<StoryOption> {
    // The viewer counts as tagged when a user overlay names them or when they own one of the
    // tagged listings.
    val isTagged = this.overlayUiModels.any {
        it is UserOverlayUiModel && it.user.userId == myUserId
    } || this.taggedListings.any { it.userId == myUserId }

    return when (this) {
        is ErrorStoryUiModel, is LoadingStoryUiModel -> {
            // Error and loading pages offer no menu at all.
            arrayListOf()
        }

        is OriginalStoryUiModel -> {
            when (this.status) {
                // No action is offered while the upload is in progress or after transcoding
                // failed.
                OriginalStoryStatus.TRANSCODING_FAILED,
                OriginalStoryStatus.UPLOADING -> {
                    arrayListOf()
                }

                OriginalStoryStatus.UPLOAD_FAILED -> {
                    // A failed upload can only be removed; there is no ownership check, because
                    // local stories belong to the viewer.
                    arrayListOf(StoryOption.REMOVE)
                }

                OriginalStoryStatus.UPLOADED -> {
                    // Creator beats tagged: a creator who also tagged themselves still gets only
                    // REMOVE.
                    if (this.creator.userId == myUserId) {
                        arrayListOf(StoryOption.REMOVE)
                    } else if (isTagged) {
                        arrayListOf(StoryOption.REPORT, StoryOption.BLOCK_USER)
                    } else {
                        arrayListOf(StoryOption.REPORT)
                    }
                }
            }
        }

        is SharedStoryUiModel -> {
            // The sharer may remove the share whatever they think of the content.
            when (this.sharedByUser.userId == myUserId) {
                true -> {
                    arrayListOf(StoryOption.REMOVE)
                }

                false -> {
                    when {
                        this.creator.userId == myUserId -> {
                            arrayListOf(StoryOption.REMOVE)
                        }

                        isTagged -> {
                            arrayListOf(StoryOption.REPORT, StoryOption.BLOCK_USER)
                        }

                        else -> {
                            arrayListOf(StoryOption.REPORT)
                        }
                    }
                }
            }
        }

        is MentionedStoryUiModel -> {
            // The viewer whose feed shows the mention may remove it, block or report. Here
            // BLOCK_USER comes before REPORT, unlike the shared and original cases, and the list
            // order is the order returned.
            when (this.mentionedUser.userId == myUserId) {
                true -> {
                    arrayListOf(StoryOption.REMOVE, StoryOption.BLOCK_USER, StoryOption.REPORT)
                }

                false -> {
                    when {
                        this.creator.userId == myUserId -> {
                            arrayListOf(StoryOption.REMOVE)
                        }

                        isTagged -> {
                            arrayListOf(StoryOption.BLOCK_USER, StoryOption.REPORT)
                        }

                        else -> {
                            arrayListOf(StoryOption.REPORT)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Converts the [ListingSummary] model into a suitable UI model for the tagged listing.
 *
 */
internal fun ListingSummary.toTaggedListing(homeDomain: Domain): TaggerListingUiModel {
    // Prices are shown as whole numbers formatted for homeDomain. A null price money gives a null
    // display string.
    return TaggerListingUiModel(
        listingId = this.idAsString,
        smallCoverShot = this.smallCovershot,
        coverShotImage = this.regularCovershot,
        listingTitle = this.title,
        listingCreator = StringResArgs(R.string.user_handle, *arrayOf(this.userName)),
        listingPrice = this.priceMoney?.getWholeNumberDisplay(homeDomain),
        originalPrice = this.originalPriceMoney?.getWholeNumberDisplay(homeDomain),
        userId = this.userId,
        hideOriginalPriceIfZero = this.originalPriceMoney.isZero()
    )
}

/**
 * Gives the user a story page is attributed to: the creator for original and error stories, the
 * sharer for shared stories, and the mentioned user for mentioned stories. Loading pages, and
 * error models without a creator, give null.
 */
internal fun StoryUiModel.getOwnerId(): String? = when {
        this is ErrorStoryUiModel -> {
            this.creator?.userId
        }

        this is OriginalStoryUiModel -> {
            this.creator.userId
        }

        this is SharedStoryUiModel -> {
            this.sharedByUser.userId
        }

        this is MentionedStoryUiModel -> {
            this.mentionedUser.userId
        }

        else -> {
            null
        }
    }
