package com.dravador.listing.details

import android.widget.ImageView
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingSummary
import com.dravador.data.models.ListingSummaryCollection
import com.dravador.data.models.nested.FindSimilarOptions
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.FeatureManager
import com.dravador.utils.LikeActionHelper
import com.dravador.utils.ShareActionHelper
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.video.player.PlayerState

/**
 * Fills a sticky adapter with the listing's media, find-similar options and similar-listing grid,
 * and turns video player state changes into tracking events; every builder method returns early
 * while the adapter is null.
 */
class ListingDetailsFragment : PMFragment(), ListingNotificationHandler {
    private lateinit var session: PMApplicationSession
    private lateinit var featureManager: FeatureManager
    private lateinit var trackingManager: EventTrackingManager
    /**
     * Nullable, so each method reads it into a local first; calls made while it is unset add or
     * notify nothing.
     */
    private var adapter: ListingDetailsStickyAdapter? = null
    /**
     * Matched only by identity, so removeFooterItem drops the one footer row registered with this
     * exact object and nothing else.
     */
    private val footerObject = Any()
    /**
     * Adapter index of the row holding video. It is the single gallery row when the gallery is
     * enabled, otherwise the last video row added; e.g. 3 rows plus the gallery row gives
     * itemCount 4 and index 3.
     */
    private var videoPosition: Int = 0
    /**
     * When false, no video rows or gallery video entries are built, even if the listing has video
     * models.
     */
    private var isListingVideoConsumptionEnabled = false
    /**
     * Only chooses between the auto-play and plain video row layouts inside addVideo.
     */
    private var isListingVideoConsumptionAutoPlayEnabled = false

    /**
     * Builds the gallery list in a fixed order: cover shot, then videos, then each picture. For
     * example, a cover, 2 videos and 3 pictures give indices 0, 1–2 and 3–5, and gallery paging
     * depends on that order.
     */
    private fun addListingImagesAndVideos(data: ListingDetailsData) {
        val adapter = adapter ?: return

        val mediaList = mutableListOf<ListingDetailsGalleryMedia>()
        val listing = data.containerData.data
        // Kept outside the gallery list too, because the non-gallery branch reuses it as its first
        // standalone row.
        val listingDetailsImageData = ListingDetailsImageData(listing, listing.getLargeCovershot(), true, listing.getCovershotCreatorName())
        val listingDetailsImage = ListingDetailsGalleryMedia.ListingDetailsImage(R.layout.listing_details_horizontal_scroll_image_container, listingDetailsImageData)
        mediaList.add(listingDetailsImage)
        val selectedMedia = data.mediaSelection
        // Null video models are skipped the same way as the feature being off, so the gallery then
        // holds only images.
        if (isListingVideoConsumptionEnabled && data.listingVideoUiModels != null) {
            data.listingVideoUiModels.forEach {
                val video = ListingDetailsGalleryMedia.ListingDetailsVideo(R.layout.listing_details_horizontal_scroll_video_container, it)
                mediaList.add(video)
            }
        }

        listing.pictures.forEach {
            val listingDetailsImageData = ListingDetailsImageData(listing, it.largePictureUrl, isCovershot = false, ownerUserName = it.creatorUserName)
            val listingDetailsImage = ListingDetailsGalleryMedia.ListingDetailsImage(R.layout.listing_details_horizontal_scroll_image_container, listingDetailsImageData)
            mediaList.add(listingDetailsImage)
        }

        // One instance is shared by every row added below, so each image or video row carries the
        // full media list and the selection.
        val mediaGalleryData = MediaGalleryData(mediaList, selectedMedia)

        // Gallery mode adds a single view-pager row for all media, and videoPosition points at
        // that row.
        if (featureManager.isListingImageGalleryEnabled()) {
            adapter.addContentItem(arrayListOf(R.layout.listing_details_media_viewpager_container, mediaGalleryData))
            videoPosition = adapter.itemCount - 1
        } else {
            // Read once so both checks below agree. Videos then go either right after the cover
            // row or after all picture rows.
            val isAppDisplayVideoAfterCovershotEnabled = featureManager.isAppDisplayVideoAfterCovershotEnabled()
            // Non-gallery mode adds one row per image, starting with the cover data built above.
            adapter.addContentItem(arrayListOf(R.layout.listing_details_image_container, listingDetailsImageData, mediaGalleryData))
            if(isAppDisplayVideoAfterCovershotEnabled) {
                addVideo(data, mediaGalleryData)
            }
            // Picture rows are rebuilt here instead of reusing mediaList entries, because these
            // rows take a different layout and also carry the shared gallery data.
            listing.pictures.forEach {
                adapter.addContentItem(arrayListOf(R.layout.listing_details_image_container, ListingDetailsImageData(listing, it.largePictureUrl, isCovershot = false, ownerUserName = it.creatorUserName), mediaGalleryData))
            }
            if(!isAppDisplayVideoAfterCovershotEnabled) {
                addVideo(data, mediaGalleryData)
            }
        }
    }

    /**
     * Appends one row per video model and overwrites videoPosition after each one, so it ends at
     * the last video row. With the feature off or models null, nothing changes, including
     * videoPosition.
     */
    private fun addVideo(data: ListingDetailsData, mediaGalleryData: MediaGalleryData) {
        val adapter = adapter ?: return
        if (isListingVideoConsumptionEnabled && data.listingVideoUiModels != null) {
            data.listingVideoUiModels.forEach {
                // Only the layout differs. The same model and gallery data go into both variants.
                if (isListingVideoConsumptionAutoPlayEnabled) {
                    adapter.addContentItem(arrayListOf(R.layout.listing_details_video_container_auto_play, it, mediaGalleryData))
                } else {
                    adapter.addContentItem(arrayListOf(R.layout.listing_details_video_container, it, mediaGalleryData))
                }
                videoPosition = adapter.itemCount - 1
            }
        }
    }

    private fun populateFindSimilarOptions(data: ListingDetails) {
        val adapter = adapter ?: return

        // Options are filled only when the flag is on and the listing's userId differs from the
        // session user, so owners never see them on their own listings.
        if (featureManager.isFindSimilarOptionsEnabled()
            && data.userId != session.userId
        ) {
            val findSimilarOptions = featureManager.getFindSimilarOptions()
            adapter.fillFindSimilarOptions(FindSimilarOptions(findSimilarOptions), data)
        }
    }

    /**
     * Does nothing for an empty collection, so no orphan header label is added. Otherwise it adds
     * the header, then the grid.
     */
    private fun updateSimilarListingData(data: ListingSummaryCollection, title: StringResOnly) {
        val adapter = adapter ?: return
        if (!data.isEmpty) {
            adapter.addContentItem(arrayListOf(R.layout.sticky_header_label, title.res))
            // The helpers are passed as function references, so grid cells wire like, bundle and
            // share through this fragment with the "similar_listing_grid" location.
            val result: Int = adapter.fillSimilarListing(
                data,
                eventScreenInfo,
                ::likeActionHelper,
                ::bundleActionHelper,
                ::shareActionHelper,
                shouldShowDiscountLabel = featureManager.isListingShippingDiscountGridEnabled(),
                shouldShowHighlightVideo = featureManager.isAppHighlightListingVideoGridEnabled()
            )
            // The view event and footer removal happen only when fillSimilarListing reports a
            // positive count. Zero leaves the footer in place. content_size reports the size of
            // the summary map, not this result.
            if (result > 0) {
                // track display of similar listing
                eventTrackingManager.track(
                    "view",
                    Event.getActionObject("screen", "similar_listing_grid"),
                    pageInfo = eventScreenInfo,
                    extraProperties = eventScreenProperties.mergeWith(
                        eventPropertiesOf(
                            "content_size" to data.listingSummaryMap.size
                            , "location" to "similar_listing_grid"
                        )
                    )
                )
                adapter.removeFooterItem(footerObject)
            }
        }
    }

    /**
     * Redraws only the first row of the header, actions and likes sections, so like counts and
     * states refresh without rebinding the whole list.
     */
    private fun updateLikes() {
        val adapter = adapter ?: return
        adapter.notifyItemChanged(adapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.HEADER))
        adapter.notifyItemChanged(adapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.ACTIONS))
        adapter.notifyItemChanged(adapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.LIKES_VIEW))
    }

    internal fun likeActionHelper(view: ImageView, pos: Int, item: ListingSummary, callback: LikeActionHelper.Listener) {
        // pos is passed through so the helper can tell the callback which grid cell changed.
        LikeActionHelper.setLikeButton(view, this, pos, item, callback, "similar_listing_grid")
    }

    internal fun bundleActionHelper(view: ImageView, item: ListingSummary, callback: BundleActionHelper.Listener) {
        // The current user's id comes from requireUserId on every bind, not from a cached value.
        BundleActionHelper.setAddToBundleButton(view, this, item, session.requireUserId(), callback, "similar_listing_grid")
    }

    internal fun shareActionHelper(view: ImageView, item: ListingSummary) {
        ShareActionHelper.setShareButton(view, this, item, "similar_listing_grid")
    }

    /**
     * Translates player states into video tracking events. Every event merges listing, lister and
     * video ids into the screen properties, so events from different videos stay distinguishable.
     */
    internal fun handlePlayback(listingVideoUiModel: ListingVideoUiModel.PlayListingVideoUiModel, playerState: PlayerState) {
        val baseEventProperties = eventScreenProperties
            .mergeWith(
                eventPropertiesOf("content_type" to "listing_video"
                    , "listing_id" to listingVideoUiModel.listingId
                    , "lister_id" to listingVideoUiModel.listerId
                    , "listing_video_id" to listingVideoUiModel.listingVideoId
                )
            )
        // Started, Stopped, Paused and Resumed report progress and duration. Buffering has no
        // position and sends only the lister id. Any other state is ignored.
        when (playerState) {
            is PlayerState.Started -> {
                trackingManager.track(
                    eventType = "start",
                    eventDetails = getVideoEventDetails(
                        listingVideoUiModel.listerId,
                        playerState.progressMs,
                        playerState.durationMs
                    ),
                    extraProperties = baseEventProperties
                )
            }
            is PlayerState.Stopped -> {
                trackingManager.track(
                    eventType = "stop",
                    eventDetails = getVideoEventDetails(
                        listingVideoUiModel.listerId,
                        playerState.progressMs,
                        playerState.durationMs
                    )
                    , extraProperties = baseEventProperties
                )
            }
            is PlayerState.Buffering -> {
                // A buffering flag of true is reported as a system "pause" and false as a
                // "resume", both with reason "buffer". Only this branch then calls
                // handleVideoState.
                trackingManager.track(
                    eventType = if (playerState.isBuffering) "pause" else "resume",
                    eventDetails = getVideoEventDetails(listingVideoUiModel.listerId),
                    extraProperties = baseEventProperties.mergeWith(
                        eventPropertiesOf(
                            "initiated_by" to "system",
                            "reason" to "buffer"
                        )
                    ),
                )
                handleVideoState()
            }
            is PlayerState.Paused -> {
                // A user pause sends two events: a "pause" marked user_intended, then a click on
                // the pause button.
                trackingManager.track(
                    eventType = "pause",
                    eventDetails = getVideoEventDetails(
                        listingVideoUiModel.listerId,
                        playerState.progressMs,
                        playerState.durationMs
                    ),
                    extraProperties = baseEventProperties.mergeWith(
                        eventPropertiesOf(
                            "initiated_by" to "user",
                            "reason" to "user_intended"
                        )
                    ),
                )
                trackingManager.track(
                    eventType = "click",
                    eventDetails = Event.getActionObject("button", "pause"),
                    extraProperties = baseEventProperties,
                )
            }
            is PlayerState.Resumed -> {
                // Mirrors the pause branch: a user "resume" event, then a click on the play
                // button.
                trackingManager.track(
                    eventType = "resume",
                    eventDetails = getVideoEventDetails(
                        listingVideoUiModel.listerId,
                        playerState.progressMs,
                        playerState.durationMs
                    ),
                    extraProperties = baseEventProperties.mergeWith(
                        eventPropertiesOf(
                            "initiated_by" to "user",
                            "reason" to "user_intended"
                        )
                    ),
                )
                trackingManager.track(
                    eventType = "click",
                    eventDetails = Event.getActionObject("button", "play"),
                    extraProperties = baseEventProperties,
                )
            }
            else -> Unit
        }
    }

}
