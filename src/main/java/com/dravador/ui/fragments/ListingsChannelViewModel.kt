/*
 * Backs a channel screen that shows a grid of listings. It keeps the channel's data in a LiveData,
 * merges paged feed responses into it, and reports listing impressions once per item. When a
 * listing is liked, it inserts or refreshes a similar-listings slider row in the grid: first a
 * loading state, then the repository result. Each slider is found by its UUID, and its load runs
 * in a coroutine job stored under that UUID. Every list change is followed by setChannelInfo and
 * then a GridSimilarListingEvent, so observers see the new list before the matching adapter event.
 */
package com.dravador.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.tracking.impression.ImpressionTracking
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.utils.tracking.ImpressionData
import com.dravador.data_model.models.ChannelFeed
import com.dravador.data_model.models.ChannelInfo
import com.dravador.data_model.models.FeedItem
import com.dravador.data.models.FeedItemContentType
import com.dravador.data_model.models.FeedItemImageLayout
import com.dravador.data_model.models.inner_models.FeedItemStoryType
import com.dravador.repository.listing.ListingRepository
import com.dravador.similar.grid.FeedSuggestedItem
import com.dravador.similar.grid.GridSimilarListingEvent
import com.dravador.similar.grid.GridSimilarSubItem
import com.dravador.similar.grid.LikeInfo
import com.dravador.utils.FeatureManager
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Most constructor arguments pass straight to BaseFeedViewModel; only listingRepository is kept
 * here, for loading similar listings.
 */
class ListingsChannelViewModel(
    private val listingRepository: ListingRepository,
    featureManager: FeatureManager,
    session: PMApplicationSession,
    sessionStore: SessionStore,
    localExperience: String,
    recentBrandsRepository: RecentBrandsRepository,
    userRepository: UserRepository,
    livestreamRepository: LiveStreamRepository,
    globalDbController: GlobalDbController,
    environment: Environment,
) : BaseFeedViewModel(
    featureManager, session, sessionStore, localExperience, recentBrandsRepository, userRepository,
    livestreamRepository, globalDbController, environment
) {

    /**
     * Both feature flags are read once at construction, so a later flag change does not affect an
     * existing view model.
     */
    private val gridSimilarEnabled = featureManager.isGridViewSimilarListingsEnabled()
    private val multiUnitEnabled = featureManager.isGridViewSimilarListingsMultiEnabled()

    /**
     * When multi-unit sliders are off, every slider uses this one id, so
     * sliderPositionFor(singleId) finds whichever slider is currently in the grid.
     */
    private val singleId = UUID.randomUUID()

    /**
     * Starting a new load for an id first cancels the job already stored under that id, so two
     * loads never update the same slider.
     */
    private var sliderIdToSimilarJob = mutableMapOf<UUID, Job>()

    private val _channelInfo: MutableLiveData<ChannelInfo> = MutableLiveData()
    val channelInfo: LiveData<ChannelInfo> = _channelInfo

    /**
     * Callers mutate the ChannelInfo they read and pass the same instance back; setting the value
     * still notifies observers, which is how list edits reach the UI.
     */
    fun setChannelInfo(channelInfo: ChannelInfo) {
        _channelInfo.value = channelInfo
    }

    // Visible ranges reported by the grid's scroll callback; the screen hands each back to onTrackViewResponse.
    private val _impressionLiveData = MutableLiveData<ImpressionTracking>()
    val impressionLiveData: LiveData<ImpressionTracking> = _impressionLiveData

    // Feed items already reported, so each shown listing gets one "observe" event.
    private val impressedItems = mutableSetOf<FeedItem>()

    /**
     * Called from the grid's scroll callback; observers route the value back into
     * onTrackViewResponse.
     */
    fun emitImpressionInstance(impression: ImpressionTracking) {
        _impressionLiveData.value = impression
    }

    /** Emits an "observe" impression for each listing in the visible range not reported before. */
    fun onTrackViewResponse(impression: ImpressionTracking) {
        // With no channel content loaded yet, the range is ignored.
        val items = channelInfo.value?.content?.data ?: return
        val first = impression.firstCompletelyVisible
        // The last index is capped to the list size: first=3, last=20 and 10 items gives the range
        // 3..9. With an empty list, last becomes -1 and the check below returns.
        val last = minOf(impression.lastCompletelyVisible, items.size - 1)
        if (first < 0 || first > last) return
        for (i in first..last) {
            val item = items[i]
            // Items with no content id at index 0 are skipped without being recorded, so they are
            // checked again on later scrolls.
            val listingId = item.getContentIdFromIndex(0) ?: continue
            // Set.add returns false for an item already reported, so a listing scrolled back into
            // view is not reported again.
            if (!impressedItems.add(item)) continue
            val properties = eventPropertiesOf(
                "listing_id" to listingId,
                "unit_position" to i,
                "lister_id" to item.contentOwnerId
            )
            offerUiEvent(ImpressionData("observe", Event.getActionObject("image", "listing"), properties))
        }
    }

    /**
     * Shared story type, content type and layout, applied by createFeedItem to every slider row.
     */
    private val storyType = FeedItemStoryType("local_similar_listing_MIFU")
    private val contentType = FeedItemContentType("local_similar_listings")
    private val layout = FeedItemImageLayout(
        "LOCAL_MIFU_SIMILAR_LISTINGS_SLIDER",
        null,
        null,
    )

    // Current value of the LiveData, failing when it has none.
    private val <T> LiveData<T>.valueOrError: T
        get() = value ?: error("Value in LiveData ($this) is null")

    /**
     * A previousContentCount of 0 marks the first page: the content is replaced and de-duplicated,
     * and a full refresh is sent. A later page has its duplicates removed, is appended, and the
     * range from the old count is announced. If no ChannelInfo is set yet, the response is
     * dropped.
     */
    fun onResponse(feed: ChannelFeed, previousContentCount: Int) {
        channelInfo.value?.let { channelInfo ->
            val event = if (previousContentCount == 0) {
                channelInfo.content = feed
                channelInfo.content?.createHashAndRemoveDups()
                GridSimilarListingEvent.FullRefresh
            } else {
                channelInfo.content?.removeDups(feed)
                channelInfo.content?.append(feed)
                GridSimilarListingEvent.UpdateRange(previousContentCount)
            }
            setChannelInfo(channelInfo)
            offerUiEvent(event)
        }
    }

    /**
     * Only a like (not an unlike) opens a slider, and only when the grid-similar feature is on.
     */
    fun onLikeClick(likeInfo: LikeInfo, contentEndIndex: Int, isPreviousItemInSameGroup: Boolean) {
        if (!gridSimilarEnabled) return
        if (likeInfo.isLiked.not()) return

        // The slider goes one row below the liked item, or two rows below when it does not share a
        // group with the item before it, capped at contentEndIndex. For example, position 4, not
        // in the same group, with contentEndIndex 5 gives min(6, 5) = 5.
        val index = if (isPreviousItemInSameGroup) {
            (likeInfo.position + 1).coerceAtMost(contentEndIndex) // adding below the like click.
        } else {
            (likeInfo.position + 2).coerceAtMost(contentEndIndex) // adding below like click's item.
        }

        val channelInfo = channelInfo.valueOrError
        // If the row at the target index already holds a slider, its UUID is reused and that row
        // is updated in place. An index past the list end yields null here.
        val currentSliderItem = channelInfo.content!!.data.getOrNull(index)?.contentArray?.first() as? FeedSuggestedItem
        val uuid = if (multiUnitEnabled) currentSliderItem?.uuid ?: UUID.randomUUID() else singleId

        // Cancels any load still running for this slider, so an older result cannot overwrite the
        // new loading state.
        sliderIdToSimilarJob[uuid]?.cancel()
        sliderIdToSimilarJob[uuid] = viewModelScope.launch {
            val sliderItem = createFeedItem(FeedSuggestedItem.Loading(uuid, likeInfo))

            // The LiveData is read again inside the coroutine, and the list is cast to
            // MutableList, so the content list must be mutable.
            val channelInfo = this@ListingsChannelViewModel.channelInfo.valueOrError
            val list = channelInfo.content!!.data as MutableList

            if (currentSliderItem != null) {
                // Updating the current slider.
                list[index] = sliderItem
                setChannelInfo(channelInfo) // this will update listeners before track().

                // The position is looked up again by UUID instead of reusing index.
                offerIfPositionIsValid(sliderPositionFor(uuid)) { pos ->
                    GridSimilarListingEvent.UpdateItem(pos)
                }
            } else {
                // With multiple sliders allowed, the new slider is inserted without touching any
                // existing one.
                if (multiUnitEnabled) {
                    list.add(index, sliderItem)
                    setChannelInfo(channelInfo)
                } else {
                    // A different slider is currently visible so we should replace/remove it.
                    val prevRemoveIndex = sliderPositionFor(uuid)
                    if (prevRemoveIndex != -1) {
                        // We are replacing the previous slider.
                        // Removing a slider & adding a loading.
                        when {
                            // Inserting first leaves prevRemoveIndex valid, because it lies above
                            // index. Example: previous slider at 3 and index 8. The loading row is
                            // added at 8, the row at 3 is removed, and the loading row ends at 7.
                            index > prevRemoveIndex -> {
                                // "new like" lower in grid
                                // 1. remove previous slider.
                                // 2. add another loading slider.

                                list.add(index, sliderItem)
                                list.removeAt(prevRemoveIndex)
                            }
                            // Removing first leaves index valid, because the removed row lies
                            // below it. Example: previous slider at 8 and index 3. Row 8 is
                            // removed, then the loading row is added at 3.
                            index < prevRemoveIndex -> {
                                // Scrolled up in the grid.
                                // 1. remove previous slider.
                                // 2. add another loading slider.

                                list.removeAt(prevRemoveIndex)
                                list.add(index, sliderItem)
                            }
                            // An equal index means a slider already sat at index, which the
                            // in-place update branch would have handled.
                            index == prevRemoveIndex -> error("This means we should be updating..")
                        }
                    } else {
                        // No slider was present, so this is a plain insert.
                        list.add(index, sliderItem)
                    }

                    // Update our list.
                    setChannelInfo(channelInfo)

                    // Sending events to do UI changes.
                    offerIfPositionIsValid(prevRemoveIndex) {
                        // The Remove event goes out before Add, and only when a previous slider
                        // was found.
                        GridSimilarListingEvent.Remove(it)
                    }
                }

                // The Add position is read from the updated list by UUID.
                offerIfPositionIsValid(sliderPositionFor(uuid)) { pos ->
                    GridSimilarListingEvent.Add(pos)
                }
            }

            // The loading view is tracked only after the list and adapter events are out.
            offerUiEvent(track("view", Event.getActionObject("interstitial", "similar_listings_loading")))

            // The fetch runs inside the stored job, so cancelling the job also stops the request.
            getSuggestions(uuid, likeInfo)
        }
    }

    /**
     * -1 is the not-found result from sliderPositionFor, so no event is sent for a missing slider.
     */
    private fun offerIfPositionIsValid(position: Int, eventCreator: (Int) -> GridSimilarListingEvent) {
        if (position != -1) {
            offerUiEvent(eventCreator(position))
        }
    }

    /**
     * Passed as the click callback to each sub-item. parentPosition is the slider's row in the
     * grid, and position is the tile inside the slider. The row must hold a Success slider, or the
     * cast throws.
     */
    private fun onSimilarListingClick(parentPosition: Int, position: Int) {
        val currentSlider = channelInfo.valueOrError.content!!.data[parentPosition].contentArray.first() as FeedSuggestedItem.Success

        // Checking[just for sanity], unit can't have a loading.
        when (val suggestionSubUnit = currentSlider.items[position]) {
            is GridSimilarSubItem.Loading -> error("We should not have loading in this click.")
            is GridSimilarSubItem.SummaryItem -> {
                val summary = suggestionSubUnit.summary

                offerUiEvent(
                    track(
                        "click",
                        Event.getActionObject("image", "listing"),
                        eventPropertiesOf(
                            "location" to "similar_listings",
                            "unit_position" to position,
                            "listing_id" to summary.idAsString,
                            "lister_id" to summary.userId,
                        )
                    )
                )
                // The click is tracked first, then listing details are opened for the clicked
                // summary.
                offerUiEvent(
                    GridSimilarListingEvent.Launch.ListingDetails(
                        listingId = summary.idAsString
                    )
                )
            }
            is GridSimilarSubItem.SeeMore -> {
                offerUiEvent(
                    track(
                        "click",
                        Event.getActionObject("link", "see_more"),
                        eventPropertiesOf(
                            "location" to "similar_listings",
                            "unit_position" to position,
                        )
                    )
                )
                // "See more" opens more listings for the liked listing, not for a tile.
                val listingId = currentSlider.likeInfo.listingId
                offerUiEvent(
                    GridSimilarListingEvent.Launch.SeeMore(
                        parentListingId = listingId,
                    )
                )
            }
        }
    }

    /**
     * Given to every non-loading slider as its close callback. It removes the row at position and
     * reports how many summary tiles the slider held.
     */
    private fun onSimilarCloseClick(position: Int) {
        val channelInfo = channelInfo.valueOrError
        
        // Removing and sending event with new list.
        val containerSliderItem = (channelInfo.content!!.data as MutableList).removeAt(position)

        // tracking count event.
        val eventCountPair: Pair<String, Int?> = when (val item = containerSliderItem.contentAsFeedSuggestedItem()) {
            is FeedSuggestedItem.Empty -> "similar_listings" to 0
            is FeedSuggestedItem.Error -> "similar_listings_try_again" to null
            is FeedSuggestedItem.Loading -> error("Close click on error is not possible")
            is FeedSuggestedItem.Success -> "similar_listings" to item.items.count { it is GridSimilarSubItem.SummaryItem }
        }
        // An Error slider has no count, so only the location is sent with the cancel click.
        val properties = if (eventCountPair.second != null) {
            eventPropertiesOf(
                "location" to eventCountPair.first,
                "count" to eventCountPair.second,
            )
        } else {
            eventPropertiesOf("location" to eventCountPair.first)
        }

        // The list is published before the Remove event, keeping the adapter and the data in step.
        setChannelInfo(channelInfo)

        offerUiEvent(
            GridSimilarListingEvent.Remove(position)
        )
        offerUiEvent(
            track(
                "click",
                Event.getActionObject("button", "cancel"),
                properties,
            )
        )
    }

    /**
     * Assumes the row's first content is a FeedSuggestedItem; other rows make the cast throw.
     */
    private fun FeedItem.contentAsFeedSuggestedItem() = contentArray.first() as FeedSuggestedItem

    /**
     * Only an Error slider has this callback. Its UUID and likeInfo are reused, so the retry
     * replaces the same row.
     */
    private fun onTryAgainClick(suggestionPosition: Int) {
        offerUiEvent(
            track(
                "click",
                Event.getActionObject("button", "try_again"),
                eventPropertiesOf("location" to "similar_listings_try_again")
            )
        )

        val channelInfo = channelInfo.valueOrError

        // The row must still hold an Error slider, or the cast throws.
        val item = channelInfo.content!!.data[suggestionPosition].contentAsFeedSuggestedItem() as FeedSuggestedItem.Error
        val uuid = item.uuid

        sliderIdToSimilarJob[uuid]?.cancel()
        sliderIdToSimilarJob[uuid] = viewModelScope.launch {
            val likeInfo = item.likeInfo

            val sliderItem = createFeedItem(FeedSuggestedItem.Loading(uuid, likeInfo))

            val channelInfo = this@ListingsChannelViewModel.channelInfo.valueOrError
            val list = channelInfo.content!!.data as MutableList
            // The row at the given position is replaced directly, with no new lookup by UUID.
            list[suggestionPosition] = sliderItem
            setChannelInfo(channelInfo) // this will update listeners before track().

            offerIfPositionIsValid(sliderPositionFor(uuid)) { pos ->
                GridSimilarListingEvent.UpdateItem(pos)
            }
            offerUiEvent(track("view", Event.getActionObject("interstitial", "similar_listings_loading")))
            getSuggestions(uuid, likeInfo)
        }
    }

    /**
     * Requests up to SIMILAR_LISTINGS_COUNT listings for the liked listing. A non-null
     * nextPageMaxValue adds a trailing SeeMore tile. The tracked count is only the summaries, so
     * 10 summaries plus SeeMore reports 10. Empty is used only when there are no summaries and no
     * further page.
     */
    private suspend fun getSuggestions(uuid: UUID, likeInfo: LikeInfo) {
        var unit: FeedSuggestedItem
        try {
            val response = listingRepository.getSimilarListing(likeInfo.listingId, SIMILAR_LISTINGS_COUNT)

            val items = response.data.map { summary -> GridSimilarSubItem.SummaryItem(summary, this::onSimilarListingClick) }

            val itemsWithMore = if (response.nextPageMaxValue != null) {
                items + GridSimilarSubItem.SeeMore(::onSimilarListingClick)
            } else {
                items
            }

            offerUiEvent(
                track(
                    "view",
                    Event.getActionObject("interstitial", "similar_listings"),
                    eventPropertiesOf("count" to items.size)
                )
            )

            unit = if (itemsWithMore.isNotEmpty()) {
                FeedSuggestedItem.Success(uuid, likeInfo, itemsWithMore, ::onSimilarCloseClick)
            } else {
                FeedSuggestedItem.Empty(uuid, likeInfo, ::onSimilarCloseClick)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure is tracked and shown as an Error slider, which offers close and
            // try-again actions.
            offerUiEvent(track("view", Event.getActionObject("interstitial", "similar_listings_try_again")))
            unit = FeedSuggestedItem.Error(uuid, likeInfo, ::onSimilarCloseClick, ::onTryAgainClick)
        }

        // The position is looked up again after the request, since rows may have moved meanwhile.
        // If the slider was closed, the result is dropped.
        val index = sliderPositionFor(uuid)
        if (index != -1) {
            val channelInfo = channelInfo.valueOrError
            (channelInfo.content!!.data as MutableList)[index] = createFeedItem(unit)
            setChannelInfo(channelInfo)

            offerUiEvent(GridSimilarListingEvent.UpdateItem(index))
        }
    }

    /**
     * Returns the first row containing a FeedSuggestedItem with this UUID, or -1 if there is none.
     */
    private fun sliderPositionFor(uuid: UUID) = channelInfo.valueOrError.content!!.data.indexOfFirst { feedItem ->
        feedItem.contentArray.any { it is FeedSuggestedItem && it.uuid == uuid }
    }

    /**
     * Wraps a slider state in a FeedItem carrying the shared story type, content type and layout.
     */
    private fun createFeedItem(content: FeedSuggestedItem) = FeedItem().apply {
        storyType = this@ListingsChannelViewModel.storyType
        contentArray = listOf(content)
        contentType = this@ListingsChannelViewModel.contentType
        imageLayout = layout
        computeFeedItemLayout()
    }

    /**
     * Wraps tracking data in a UI event; properties are optional.
     */
    private fun track(
        verb: String,
        directObject: Event.EventDetails,
        properties: EventProperties<String, Any>? = null
    ) = GridSimilarListingEvent.Track(TrackingData(verb, directObject, properties))

    /**
     * Builds the view model from the fragment's component, reading the component only when the
     * provider asks for an instance.
     */
    class Factory(
        private val fragment: PMFragment,
        private val localExperience: String,
    ) : ViewModelProvider.Factory {
        // The cast is unchecked because create returns a ListingsChannelViewModel whatever
        // modelClass is passed.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val fragmentComponent = fragment.fragmentComponent
            return ListingsChannelViewModel(
                fragmentComponent.listingRepository, fragmentComponent.featureManager,
                fragmentComponent.session, fragmentComponent.sessionStore, localExperience,
                fragmentComponent.recentBrandsRepository, fragmentComponent.userRepository,
                fragmentComponent.liveStreamRepository, GlobalDbController.getGlobalDbController(),
                fragmentComponent.environment
            ) as T
        }
    }

    companion object {
        /**
         * The page size sent with each similar-listings request.
         */
        private const val SIMILAR_LISTINGS_COUNT = 10
    }
}
