/*
 * Backs the listings tray of a live show. At creation it fetches the show's tagged listings once
 * and turns each into a ListingsTrayModel. It then publishes them through a flow that the use case
 * derives from the raw data, the search query and the set of online users. Taps arrive through
 * handleInteraction, and the handlers call the repositories and emit one-off UI events such as
 * loading, errors, tracking and results passed back to the action sheet. The shared state is the
 * Data.Initial held in _data: the delete and like handlers replace its listings map with a fresh
 * LinkedHashMap, so order is kept and a new value is emitted. The Factory builds the view model
 * from fragment arguments and saved state, and the companion builds the per-listing models and the
 * auction detail text.
 */
package com.dravador.ui.fragments.livestream.listingstray

import android.os.Build
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.nested.AuctionsFS
import com.dravador.data.models.toNew
import com.dravador.data_model.models.toNew
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.domains.getDomain
import com.dravador.models.listing.closet.ClosetListingSummary
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.size.getSizeSetForDisplay
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.listingstray.models.FeaturedListingMedia
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayInteraction
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayModel
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayUiData
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayUiData.Data
import com.dravador.ui.fragments.livestream.listingstray.models.Mode
import com.dravador.ui.fragments.livestream.listingstray.usecase.FilteredListingsDataUiUseCase
import com.dravador.ui.fragments.livestream.models.ui.GuestSubmissionsUiData
import com.dravador.utils.asWholeNumber
import com.dravador.utils.toDisplayFormat
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every constructor value is fixed for the view model's lifetime, and mode decides nearly every
 * branch below. The init block starts network work at once, so the repositories and sessionStore
 * must be usable at construction.
 */
class ListingsTrayViewModel(
    private val liveStreamRepository: LiveStreamRepository,
    internal val listingRepository: ListingRepository,
    private val mode: Mode,
    private val featuredListingIds: Set<String>,
    private val homeDomain: Domain,
    private val viewingDomain: Domain,
    private val showDomain: Domain,
    val showId: String,
    private val showHostUserId: String,
    private val hideSoldItemPrice: Boolean,
    private val isSilentShow: Boolean,
    private val sessionStore: SessionStore,
    private val savedStateHandle: SavedStateHandle,
    private val auctionsFS: AuctionsFS?,
    private val isPostSubmissionsEnabled: Boolean,
    private val isCuratedShowsPreShowEnabled: Boolean,
    private val guestSubmissionsUiData: GuestSubmissionsUiData,
    private val isGuestListingSlideShowEnabled: Boolean,
    filteredListingsDataUiUseCase: FilteredListingsDataUiUseCase
) : BaseViewModel() {

    /**
     * The query and the online users start empty. _data stays null until loadData stores a result,
     * and it stays null if the first load fails.
     */
    private val _searchQuery = MutableStateFlow("")
    private val _onlineUsers = MutableStateFlow<Set<String>>(emptySet())
    private val _data = MutableStateFlow<ListingsTrayUiData?>(null)
    /**
     * Built once from the three state flows. The view collects this flow, so a change to any of
     * those flows produces a new emission without another network call.
     */
    val data: Flow<ListingsTrayUiData> = filteredListingsDataUiUseCase(
        _data,
        _searchQuery,
        _onlineUsers
    )

    // Consumes the saved tagged post id, so it is focussed only once
    private fun getFocussedTaggedPostIdLocal(): String? {
        // remove returns the stored value and deletes the key. A later load, or one after the
        // process is recreated from saved state, therefore falls back to the featured listing. It
        // returns null when no id was saved.
        return savedStateHandle.remove("TAGGED_POST_ID")
    }

    /**
     * Stays null when neither branch of setListingSubmissionsButtonData matches. For example,
     * VIEWER_PRE_SHOW with curated pre-shows disabled, or any viewer mode with post submissions
     * disabled, leaves it null.
     */
    private val _listingSubmissionsButtonData = MutableStateFlow<ListingSubmissionsButtonData?>(null)
    val listingSubmissionsButtonData: StateFlow<ListingSubmissionsButtonData?> = _listingSubmissionsButtonData.asStateFlow()

    /**
     * Ids of the listings the logged-in viewer has already submitted. It is filled only in the
     * viewer branch of setListingSubmissionsButtonData and is handed to LaunchViewerTagListing. It
     * stays empty if that fetch fails or has not finished yet.
     */
    val viewerSubmittedListings = MutableStateFlow(listOf<String>())

    init {
        // Swipe-to-delete is offered in every host and co-host mode, pre-show or live. Viewer
        // modes never receive it.
        if (mode == Mode.HOST_PRE_SHOW ||
            (mode == Mode.HOST_LIVE || mode == Mode.CO_HOST_LIVE
                    || mode == Mode.HOST_LIVE_REJOINED || mode == Mode.CO_HOST_LIVE_REJOINED)
        ) {
            offerUiEvent(ListingsTrayUiEvent.EnableSwipeToDelete())
        }
        // Both calls launch coroutines, so the listing load and the submissions fetch run in
        // parallel and can finish in either order.
        loadData()
        setListingSubmissionsButtonData()
    }

    fun handleInteraction(interaction: ListingsTrayInteraction) {
        // Any interaction type not listed here is ignored.
        when (interaction) {
            is ListingsTrayInteraction.FeaturedListing -> handleFeaturedListing(interaction)
            is ListingsTrayInteraction.ListingDetails -> handleListingDetails(interaction)
            is ListingsTrayInteraction.DeleteListing -> handleDeleteListing(interaction)
            is ListingsTrayInteraction.LikeListing -> handleLikeListing(interaction)
            is ListingsTrayInteraction.AuctionDetailLinkClick -> handleAuctionDetailLinkClick(interaction)
            else -> Unit
        }
    }

    fun setSearchQuery(query: String) {
        // Only the derived data flow reacts to this change, and nothing is refetched.
        _searchQuery.value = query
    }

    fun onAddListingClicked() {
        // The click is always tracked before the mode decides what happens.
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "add_listing")
            )
        )

        when (mode) {
            // Viewers get the tag-listing screen, seeded with the ids they already submitted, so
            // it can tell which ones are already in the show.
            Mode.VIEWER_PRE_SHOW, Mode.VIEWER_LIVE -> {
                offerUiEvent(
                    ListingsTrayUiEvent.PassBackResult(
                        ListingsTrayActionSheet.ListingTrayResult.LaunchViewerTagListing(viewerSubmittedListings.value)
                    )
                )
            }
            // In first-device live host modes adding is refused. A popup view is tracked, the
            // badge is cleared, and a non-cancellable error asks the user to switch devices.
            Mode.HOST_LIVE, Mode.CO_HOST_LIVE -> {
                offerUiEvent(
                    TrackingData(
                        "view",
                        Event.getScreenObject("popup", "error_add_listing_to_show_from_2nd_device")
                    )
                )
                offerUiEvent(ListingsTrayUiEvent.ClearBadge)

                // error message
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(
                            DravadorExceptionUtils.toDravadorException(
                                Exception()
                            ),
                            alertType = AlertType.NON_CANCELLABLE,
                            alternateErrorFormat = StringResOnly(R.string.to_add_listings_use_second_device)
                        )
                    )
                )
            }
            // Rejoined hosts and pre-show hosts are sent to the add-listing options instead.
            Mode.HOST_LIVE_REJOINED, Mode.CO_HOST_LIVE_REJOINED, Mode.HOST_PRE_SHOW -> {
                offerUiEvent(
                    ListingsTrayUiEvent.PassBackResult(
                        ListingsTrayActionSheet.ListingTrayResult.LaunchAddListingOptions
                    )
                )
            }
        }
    }

    fun setOnlineUsers(onlineUsers: Set<String>) {
        // The lambda ignores the old set, so this simply replaces it. The online flag inside each
        // model is taken from this set only at load time, so later changes reach the view only
        // through the use case.
        _onlineUsers.update { onlineUsers }
    }

    fun onScrollConsumed() {
        // Only Data.Initial carries shouldScroll. Clearing it after the view has scrolled matters
        // because the delete and like handlers copy the model and would otherwise keep the flag
        // set and scroll again.
        val uiData = _data.value as? Data.Initial

        uiData?.let {
            _data.value = it.copy(scrollToPosition = false)
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            // Any exception from the fetch or from model building ends in the catch below, which
            // turns off the loading indicator and reports ListError.
            try {
                offerUiEvent(ListingsTrayUiEvent.ListLoading(true))

                val container = liveStreamRepository.getTaggedPosts(showId)
                val listings = container.data
                // An empty show gets an empty state instead. canAddItem is true for the three host
                // modes but not for co-hosts. isHostView is true only for pre-show and rejoined
                // hosts, so HOST_LIVE can add items but does not get the host view.
                if (listings.isEmpty()) {
                    offerUiEvent(ListingsTrayUiEvent.ListLoading(false))
                    _data.value = ListingsTrayUiData.Empty.InitialData(
                        emptyMessage = StringResOnly(R.string.no_listings),
                        isAddButtonPointerVisible = mode == Mode.HOST_PRE_SHOW || mode == Mode.HOST_LIVE || mode == Mode.HOST_LIVE_REJOINED,
                        isGraphicVisible = mode == Mode.HOST_PRE_SHOW || mode == Mode.HOST_LIVE_REJOINED
                    )
                    return@launch
                }

                // Keyed by listing id in server order. A repeated id would overwrite the earlier
                // model but keep its first position, while the index stored in the model is still
                // the position in the server list.
                val items = LinkedHashMap<String, ListingsTrayModel>(listings.size)
                listings.forEachIndexed { index, listing ->
                    val model = listing.toUiModel(
                        index,
                        showHostUserId = showHostUserId,
                        isSelected = featuredListingIds.contains(listing.id),
                        mode = mode,
                        homeDomain = homeDomain,
                        viewingDomain = viewingDomain,
                        hideSoldItemPrice = hideSoldItemPrice,
                        loggedInUserId = sessionStore.loggedInUser().id,
                        _onlineUsers.value,
                        auctionsFS,
                        showDomain
                    )
                    items[model.id] = model
                }

                val focussedTaggedPostId = getFocussedTaggedPostIdLocal()
                // A saved tagged post id takes priority over the featured listing when choosing
                // what to focus.
                val blockToFindWhichItemToFocus: (ListingsTrayModel) -> Boolean =
                    if (focussedTaggedPostId != null) {
                        { it.id == focussedTaggedPostId }
                    } else {
                        { it.isSelected }
                    }

                // -1 when nothing matches. For example, with a saved id of "b" and listings a, b,
                // c, the index is 1 and shouldScroll is true. With no saved id and nothing
                // featured, the index is -1 and no scroll happens.
                val index = items.values.indexOfFirst(blockToFindWhichItemToFocus)

                offerUiEvent(ListingsTrayUiEvent.ListLoading(false))
                _data.value = Data.Initial(items, index, index != -1)
            } catch (e: Exception) {
                // The exception is only logged at debug level, and _data keeps its previous value,
                // which is null on the first load.
                Timber.d(e)
                offerUiEvent(ListingsTrayUiEvent.ListLoading(false))
                offerUiEvent(ListingsTrayUiEvent.ListError)
            }
        }
    }

    private fun setListingSubmissionsButtonData() {
        when {
            (mode == Mode.VIEWER_LIVE || (mode == Mode.VIEWER_PRE_SHOW && isCuratedShowsPreShowEnabled))
                    && isPostSubmissionsEnabled -> {
                viewModelScope.launch {
                    try {
                        val viewerUserId = sessionStore.loggedInUser().id
                        // Only the ids of the viewer's submissions for this show are kept.
                        val listingIds = liveStreamRepository.getUserShowListingSubmissions(
                            showId = showId,
                            userId = viewerUserId
                        ).data.map { it.id }

                        viewerSubmittedListings.update {
                            listingIds
                        }

                        this@ListingsTrayViewModel._listingSubmissionsButtonData.update {
                            ListingSubmissionsButtonData(isEnabled = true, showBadge = false)
                        }
                    } catch (ex: Exception) {
                        // A failed fetch still enables the button, with no badge.
                        // viewerSubmittedListings then stays empty.
                        this@ListingsTrayViewModel._listingSubmissionsButtonData.update {
                            ListingSubmissionsButtonData(isEnabled = true, showBadge = false)
                        }
                    }
                }
            }
            // Host-side modes need no fetch. The button is enabled only for rejoined and pre-show
            // hosts, so first-device live hosts see it disabled.
            mode == Mode.HOST_LIVE || mode == Mode.CO_HOST_LIVE
                    || mode == Mode.HOST_LIVE_REJOINED || mode == Mode.CO_HOST_LIVE_REJOINED
                    || mode == Mode.HOST_PRE_SHOW -> {
                this@ListingsTrayViewModel._listingSubmissionsButtonData.update {
                    ListingSubmissionsButtonData(
                        isEnabled = mode == Mode.HOST_LIVE_REJOINED
                                || mode == Mode.CO_HOST_LIVE_REJOINED
                                || mode == Mode.HOST_PRE_SHOW,
                        showBadge = guestSubmissionsUiData.newSubmissionsAvailable && guestSubmissionsUiData.isBadgeVisible
                    )
                }
            }
        }
    }

    private fun trackClick(interaction: ListingsTrayInteraction) {
        // Each interaction supplies its own tracking data, so the click is tracked before any work
        // or failure.
        offerUiEvent(interaction.toTrackingData())
    }

    /**
     * Toggles whether one listing is featured on the server. The local selection state is not
     * changed here, so the tray shows the new state only after it reloads.
     */
    private fun handleFeaturedListing(featuredListing: ListingsTrayInteraction.FeaturedListing) {
        viewModelScope.launch {
            try {
                trackClick(featuredListing)
                offerUiEvent(UiEvent.Loading(true))
                val postIds = if (featuredListing.isSelected) {
                    // pass empty list to remove from featured list
                    emptyList()
                } else {
                    // The repository receives the whole list of featured posts for the show, so
                    // featuring this listing sends only its own id.
                    listOf(featuredListing.id)
                }
                // If this throws, the catch turns off loading and shows an error. The click has
                // already been tracked by then.
                liveStreamRepository.updateFeaturedPosts(showId, postIds)

                offerUiEvent(UiEvent.Loading(false))
                // The slideshow path runs for silent shows, or when guest slideshows are enabled
                // and the listing was not created by the host. For example, featuring a guest's
                // listing with slideshows on starts a slideshow of its media, and unfeaturing it
                // cancels the slideshow.
                if (isSilentShow || (isGuestListingSlideShowEnabled && featuredListing.media.creatorId != showHostUserId)) {
                    // pass data to top
                    if (featuredListing.isSelected) {
                        offerUiEvent(ListingsTrayUiEvent.CancelSlideShow)
                    } else {
                        offerUiEvent(
                            ListingsTrayUiEvent.PassBackResult(
                                ListingsTrayActionSheet.ListingTrayResult.StartSlideShow(featuredListing.media)
                            )
                        )
                    }
                }  else {
                    // In all other cases the tray closes itself after a successful update.
                    offerUiEvent(ListingsTrayUiEvent.SelfDestruct)
                }
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))
                    )
                )
            }
        }
    }

    private fun handleListingDetails(listingDetails: ListingsTrayInteraction.ListingDetails) {
        // Opening details needs no network call, only tracking and passing the id back.
        trackClick(listingDetails)
        offerUiEvent(
            ListingsTrayUiEvent.PassBackResult(
                ListingsTrayActionSheet.ListingTrayResult.LaunchListingDetails(listingDetails.id)
            )
        )
    }

    /**
     * Removes a tagged listing on the server first and updates the local map only after that call
     * succeeds.
     */
    private fun handleDeleteListing(deleteListing: ListingsTrayInteraction.DeleteListing) {
        viewModelScope.launch {
            try {
                trackClick(deleteListing)
                offerUiEvent(UiEvent.Loading())
                liveStreamRepository.removeTaggedPost(showId, deleteListing.id)

                offerUiEvent(UiEvent.Loading(false))
                // This assumes the tray is loaded as Data.Initial. Any other state throws here,
                // and the catch below reports it as an error even though the server call already
                // succeeded.
                val oldData = requireNotNull(_data.value) as Data.Initial
                val newListingsData = oldData.listings
                    .toMutableMap()
                    .apply {
                        // Removing the last listing leaves a Data.Initial with an empty map rather
                        // than switching to the empty state.
                        remove(deleteListing.id)
                    }
                // Wrapping the map in a new LinkedHashMap keeps the order and gives the flow a new
                // value. copy keeps the focus index and shouldScroll as they were.
                _data.value = oldData.copy(
                    listings = LinkedHashMap(newListingsData)
                )
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))
                    )
                )
            }
        }
    }

    /**
     * Applies the like optimistically: the local model changes before the server call is made.
     */
    private fun handleLikeListing(likeListing: ListingsTrayInteraction.LikeListing) {
        trackClick(likeListing)
        // Nothing changes if the tray is not loaded as Data.Initial or the listing is no longer
        // present, although the click has already been tracked.
        val initial = _data.value as? Data.Initial ?: return
        val prevModel = initial.listings[likeListing.id] ?: return
        // The new like state is the opposite of the stored one, while the new count comes from the
        // interaction rather than from arithmetic here.
        val isLiked = !prevModel.callerHasLiked
        val array = initial.listings.toMutableMap()
        array[likeListing.id] = prevModel.copy(callerHasLiked = isLiked, likeCount = likeListing.getUpdatedLikeCount())
        _data.value = initial.copy(listings = LinkedHashMap(array))

        viewModelScope.launch {
            // runCatching discards any failure, so a failed like or unlike leaves the optimistic
            // local state in place.
            runCatching {
                if (isLiked) listingRepository.like(likeListing.id)
                else listingRepository.unlike(likeListing.id)
            }
        }
    }

    private fun handleAuctionDetailLinkClick(auctionDetailLinkClick: ListingsTrayInteraction.AuctionDetailLinkClick) {
        trackClick(auctionDetailLinkClick)

        // The listing must be present in loaded Data. Otherwise requireNotNull throws, and nothing
        // in this method catches it.
        val model = requireNotNull((_data.value as? Data)?.listings?.get(auctionDetailLinkClick.id))

        // The stored auction values are passed back so the auction detail screen opens prefilled.
        offerUiEvent(
                ListingsTrayUiEvent.PassBackResult(
                    ListingsTrayActionSheet.ListingTrayResult.LaunchAuctionDetailPrefill(
                        model.id,
                        model.title,
                        model.coverShot,
                        model.priceMoney,
                        model.auctionBasePrice,
                        model.auctionDurationInSeconds
                )
            )
        )
    }

    /**
     * One-off events for the tray. They are emitted through offerUiEvent alongside the base
     * UiEvent types.
     */
    interface ListingsTrayUiEvent : UiEvent {
        /**
         * The default swipe limit is 64.
         */
        data class EnableSwipeToDelete(val swipeLimit: Float = 64f) : ListingsTrayUiEvent
        object SelfDestruct : ListingsTrayUiEvent
        object ClearBadge : ListingsTrayUiEvent
        object CancelSlideShow : ListingsTrayUiEvent
        data class PassBackResult(val result: ListingsTrayActionSheet.ListingTrayResult) : ListingsTrayUiEvent
        data class ListLoading(val show: Boolean) : ListingsTrayUiEvent
        object ListError : ListingsTrayUiEvent
    }

    /**
     * The fragment's arguments are given to the base factory as default arguments, so the
     * SavedStateHandle also holds them. That is why some values below are read from handle and
     * others from arguments.
     */
    class Factory(val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        /**
         * Every requireNotNull below throws IllegalArgumentException with its message when a key
         * is missing, so creation fails instead of building a partial view model.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val arguments = fragment.requireArguments()
            val showDomainId = requireNotNull(arguments.getString("SHOW_DOMAIN_ID")) {
                "String for \"SHOW_DOMAIN_ID\" not found."
            }

            val isPostSubmissionsEnabled = requireNotNull(handle.get<Boolean>("IS_POST_SUBMISSIONS_ENABLED")) {
                "Value for \"IS_POST_SUBMISSIONS_ENABLED\" not present!!"
            }

            val guestSubmissionsUiData = requireNotNull(handle.get<GuestSubmissionsUiData>("LISTING_TRAY_SUBMISSIONS_INFO")) {
                "Value for \"LISTING_TRAY_SUBMISSIONS_INFO\" not present!!"
            }

            val isSlideShowEnabled = requireNotNull(handle.get<Boolean>("IS_SLIDE_SHOW_ENABLED")) {
                "Value for \"IS_SLIDE_SHOW_ENABLED\" not present!!"
            }

            val featureManager = fragment.fragmentComponent.featureManager
            val liveStreamRepository = fragment.fragmentComponent.liveStreamRepository
            val listingRepositoryV2 = fragment.fragmentComponent.listingRepositoryV2
            val mode = requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getSerializable("MODE", Mode::class.java)
                } else {
                    arguments.getSerializable("MODE") as Mode?
                }
            ) {
                "Serializable for \"MODE\" not found."
            }
            // A missing list means no listing starts as featured.
            val featuredListingIds = arguments.getStringArrayList("TAGGED_LISTINGS")?.toSet()
                ?: emptySet()
            // Both domains must be set on the fragment and are converted to the newer Domain
            // model.
            val homeDomain = requireNotNull(fragment.homeDomain).toNew()
            val viewingDomain = requireNotNull(fragment.viewingDomain).toNew()
            // The show domain is looked up by the id read above.
            val showDomain = fragment.fragmentComponent.domainStore.domains.getDomain(showDomainId)
            val showId = requireNotNull(arguments.getString("show_id")) {
                "String for \"show_id\" not found."
            }
            val showHostUserId = requireNotNull(arguments.getString("show_host_id")) {
                "String for \"show_host_id\" not found."
            }
            return ListingsTrayViewModel(
                liveStreamRepository,
                listingRepositoryV2,
                mode = mode,
                featuredListingIds = featuredListingIds,
                homeDomain = homeDomain,
                viewingDomain = viewingDomain,
                showDomain = showDomain,
                showId = showId,
                showHostUserId = showHostUserId,
                hideSoldItemPrice = featureManager.hideSoldItemPriceListingTray(),
                isSilentShow = arguments.getBoolean("IS_SILENT_SHOW"),
                sessionStore = fragment.fragmentComponent.sessionStore,
                savedStateHandle = handle,
                auctionsFS = featureManager.auctionsFs,
                isPostSubmissionsEnabled = isPostSubmissionsEnabled,
                isCuratedShowsPreShowEnabled = featureManager.isCuratedShowsPreShowEnabled,
                guestSubmissionsUiData = guestSubmissionsUiData,
                isGuestListingSlideShowEnabled = isSlideShowEnabled,
                filteredListingsDataUiUseCase = FilteredListingsDataUiUseCase()
            ) as T
        }
    }

    /**
     * State of the listing submissions button. It is published through
     * listingSubmissionsButtonData.
     */
    data class ListingSubmissionsButtonData(
        val isEnabled: Boolean,
        val showBadge: Boolean
    )
    companion object {
        @Suppress("LongParameterList")
        fun ClosetListingSummary.toUiModel(
            index: Int,
            showHostUserId: String,
            isSelected: Boolean,
            mode: Mode,
            homeDomain: Domain,
            viewingDomain: Domain,
            hideSoldItemPrice: Boolean,
            loggedInUserId: String,
            onlineUsers: Set<String>,
            auctionsFS: AuctionsFS?,
            showDomain: Domain
        ): ListingsTrayModel {
            val sizes = displaySize.getSizeSetForDisplay(homeDomain, viewingDomain)
            // Both SOLD and SOLD_OUT count as sold.
            val isSold = inventory.status == InventoryStatus.SOLD || inventory.status == InventoryStatus.SOLD_OUT
            val sellerName = StringResArgs(R.string.user_handle, *arrayOf(creatorUserName))
            val auctionBasePriceAmount = showContext?.basePriceAmount?.asWholeNumber(homeDomain)
            val auctionDurationSeconds = showContext?.auctionDurationSeconds
            // Auction details can be set only for these four inventory statuses, so, for example,
            // a sold listing gets no auction link or content.
            val canSetAuctionDetails = inventory.status == InventoryStatus.AVAILABLE ||
                inventory.status == InventoryStatus.RESERVED ||
                inventory.status == InventoryStatus.NOT_FOR_SALE
                || inventory.status == InventoryStatus.DROPPING_SOON

            // isHostMode is true in both pre-show modes and false in every live mode.
            val isHostMode = mode == Mode.HOST_PRE_SHOW || mode == Mode.VIEWER_PRE_SHOW
            val auctionsDomainEnabled = auctionsFS?.getAuctionFsData(showDomain)
            // This is false when auctionsFS is null, when there is no data for the show domain, or
            // when the flag is not true.
            val allowAuctionDetailsPrefill =
                auctionsDomainEnabled?.allowAuctionDetailsPrefill == true

            var hideSetAuctionDetailsOption = false
            val auctionDetailData: AuctionDetailData? =
                when {
                    allowAuctionDetailsPrefill && canSetAuctionDetails -> {
                        // The creator check comes first, so when the logged-in user is both
                        // creator and host, the creator branch wins.
                        when (loggedInUserId) {
                            // Listing created by the logged-in user
                            creatorId -> {
                                getAuctionDetailLinkAndContent(
                                    auctionBasePriceAmount,
                                    auctionDurationSeconds,
                                    isHostMode
                                )
                            }

                            // The host viewing another user's listing sees existing details as
                            // read-only content, with no link. If no details are set, the whole
                            // option is hidden.
                            showHostUserId -> {
                                if (auctionBasePriceAmount == null && auctionDurationSeconds == null) {
                                    // If this listing is not created by the host and the auction details aren't
                                    // set, then hide the auction details option.
                                    hideSetAuctionDetailsOption = true
                                    null
                                } else {
                                    getAuctionDetailLinkAndContent(
                                        auctionBasePriceAmount,
                                        auctionDurationSeconds,
                                        false
                                    )
                                }
                            }

                            else -> {
                                // Any other user gets no auction details.
                                null
                            }
                        }
                    }

                    else -> {
                        null
                    }
                }
            val auctionDetailLink = auctionDetailData?.auctionDetailLink
            val auctionDetailContent = auctionDetailData?.auctionDetailContent
            val auctionDetailLinkTrackingName = auctionDetailData?.auctionDetailLinkTrackingName

            // The small cover image URI is kept as a string for the tray thumbnail.
            val tinyImage = covershot.uriSmall.toString()
            val subContent = StringResArgs(R.string.size_label, *arrayOf(sizes))

            // brandName holds the price as a whole number for homeDomain, while listingBrandName
            // holds the brand's canonical name and may be null.
            val brandName = price.asWholeNumber(homeDomain)
            val listingBrandName = brand?.canonicalName

            // Live host and co-host modes feature the listing on tap, and viewers open its
            // details. HOST_PRE_SHOW gets no tap action.
            val interaction = when (mode) {
                Mode.HOST_LIVE,
                Mode.CO_HOST_LIVE,
                Mode.HOST_LIVE_REJOINED,
                Mode.CO_HOST_LIVE_REJOINED -> {
                    ListingsTrayInteraction.FeaturedListing(
                        id,
                        index,
                        isSelected,
                        FeaturedListingMedia(
                            creatorId,
                            id,
                            covershot,
                            pictures,
                            videos
                        )
                    )
                }
                Mode.VIEWER_LIVE, Mode.VIEWER_PRE_SHOW -> {
                    ListingsTrayInteraction.ListingDetails(id, index)
                }
                Mode.HOST_PRE_SHOW -> {
                    null
                }
            }

            val likes = aggregates.likes
            val condition = condition?.toDisplayFormat()
            val auctionBasePrice = showContext?.basePriceAmount
            return ListingsTrayModel(
                id,
                tinyImage,
                title,
                subContent,
                brandName,
                price,
                listingBrandName,
                isSelected,
                inventory.status,
                makeAvailableAt,
                isSold,
                interaction,
                sellerName,
                creatorId,
                onlineUsers.contains(creatorId),
                callerHasLiked,
                likes,
                condition,
                hideSoldItemPrice,
                auctionDetailContent,
                auctionDetailLink,
                auctionDetailLinkTrackingName,
                hideSetAuctionDetailsOption,
                auctionBasePrice,
                auctionDurationSeconds,
                showContext?.auctionPaymentFailedBuyer?.let { winnerInfo ->
                    StringResArgs(
                        R.string.payment_failed_error_message_auctions,
                        *arrayOf(winnerInfo.displayHandle)
                    )
                }
            )
        }

        /**
         * Decides the auction link, its tracking name and the summary text. For example, a price
         * of "50" with no duration and isHostMode true gives the edit link, "edit_auction_details"
         * and price-only content. Neither value set with isHostMode false gives all nulls.
         */
        private fun getAuctionDetailLinkAndContent(
            auctionBasePriceAmount: String?,
            auctionDurationSeconds: Int?,
            isHostMode: Boolean
        ): AuctionDetailData {
            val auctionDetailLink: StringResOnly?
            val auctionDetailLinkTrackingName: String?
            val auctionDetailContent: Format?
            when {
                // With nothing set, only a host-mode caller gets the add link, and there is no
                // content.
                auctionBasePriceAmount == null && auctionDurationSeconds == null -> {
                    auctionDetailLink = if (isHostMode) {
                        StringResOnly(R.string.add_auction_details)
                    } else {
                        null
                    }
                    auctionDetailLinkTrackingName = if (isHostMode) {
                        "add_auction_details"
                    } else {
                        null
                    }
                    auctionDetailContent = null
                }

                auctionBasePriceAmount == null && auctionDurationSeconds == null -> {
                    // Caught above so no need to check.
                    auctionDetailLink = null
                    auctionDetailLinkTrackingName = null
                    auctionDetailContent = null
                }

                else -> {
                    // Once any value is set, the link switches to edit, again only in host mode.
                    auctionDetailLink = if (isHostMode) {
                        StringResOnly(R.string.edit_auction_details)
                    } else {
                        null
                    }
                    auctionDetailLinkTrackingName = if (isHostMode) {
                        "edit_auction_details"
                    } else {
                        null
                    }

                    // The content does not depend on isHostMode. Both values are joined with the
                    // separator, and otherwise whichever single value is present is shown.
                    auctionDetailContent = if (
                        auctionBasePriceAmount != null
                        && auctionDurationSeconds != null
                    ) {
                        Strings(
                            values = listOf(
                                StringResArgs(
                                    R.string.auction_details_with_price_value,
                                    *arrayOf(auctionBasePriceAmount)
                                ),
                                StringResArgs(
                                    R.string.auction_details_duration,
                                    *arrayOf(auctionDurationSeconds)
                                )
                            ),
                            separator = StringResOnly(R.string.auction_details_separator)
                        )
                    } else if (
                        auctionBasePriceAmount != null
                        && auctionDurationSeconds == null
                    ) {
                        StringResArgs(
                            R.string.auction_details_with_price_value,
                            *arrayOf(auctionBasePriceAmount)
                        )
                    } else if (auctionDurationSeconds != null) {
                        StringResArgs(
                            R.string.auction_details_with_duration_value,
                            *arrayOf(auctionDurationSeconds)
                        )
                    } else {
                        null
                    }
                }
            }
            return AuctionDetailData(
                auctionDetailLink,
                auctionDetailContent,
                auctionDetailLinkTrackingName
            )
        }

        /**
         * Holds the three values returned by getAuctionDetailLinkAndContent. toUiModel unpacks
         * them into the model, and they stay null when no auction details apply.
         */
        private class AuctionDetailData(
            val auctionDetailLink: StringResOnly?,
            val auctionDetailContent: Format?,
            val auctionDetailLinkTrackingName: String?
        )
    }
}
