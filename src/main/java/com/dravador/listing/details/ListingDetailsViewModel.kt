/*
 * Loads a listing for the details screen and publishes it to the UI through LiveData streams,
 * choosing at construction between the moderation queue flow and the normal listing flow. In
 * moderation mode, a blank loading overlay is shown first. A coroutine then fetches the next
 * moderated listing, wraps it together with moderation metadata, the bottom bar and video models,
 * hides the overlay and posts the combined state. Failures are mapped by error type to cancellable
 * error dialogs. Dismissing any of these dialogs routes back through the listing-interaction
 * handler to complete moderation.
 *
 * Loads one listing's details on viewModelScope and turns them into screen state. Short-lived
 * commands (show or hide loading, errors, closing for an app update) go to an Event-wrapped
 * LiveData, and the assembled screen data goes to a second LiveData. A fetch loads from the
 * listing repository, then builds the bottom bar, picks a chart type (which may call the catalog
 * repository), maps the videos and decides on sell-similar data. A not-found or gone error carries
 * a retry object that runs the same fetch again.
 *
 * Holds the state of a listing details screen and turns user actions into one-shot events. UI
 * commands and alerts go out through listingDetailsUiActions, navigation requests go into
 * _launchActions, and the screen data lives in _listingDetailsUiData. Like, delete, copy and
 * similar-listing loads call ListingRepository inside viewModelScope, so their results are posted
 * only when they finish and are dropped if the ViewModel is cleared. Delete and copy post
 * ShowLoading before their request, then post a result event or an Error event.
 *
 * Backs the listing details screen by holding its data in LiveData and sending one-shot UI actions
 * wrapped in Event. listingUpdated rebuilds the screen data when a fresh container for the same
 * listing arrives, and loadMoreListings reads that stored data to decide whether similar listings
 * should load. getAboutTheSellerData fetches the seller's closet and profile in a coroutine and
 * publishes a SellerData, while reportListing sends a report and pushes loading, success or error
 * actions. loadMoreListings needs listingDetailsUiData to hold a value with container data first,
 * or requireNotNull throws.
 *
 * Turns each user interaction on a listing details screen into either a one-shot event on a
 * LiveData stream or an update of the screen's state. handleListingInteraction is the single entry
 * point: most branches just wrap the interaction's data in an Event for _launchActions, and
 * anything without its own branch is handed on through _launchInteraction. A few branches do real
 * work first. They read the current listing, check whether the home domain may buy from the
 * listing's domain, pick an offer, checkout or size-selector path from the inventory, or run a
 * coroutine that blocks the seller. The video branches replace listingDetailsUiData with a copy
 * that holds updated video models, so that data must already be set before those interactions
 * arrive.
 *
 * Drives a listing details screen by holding the current listing state and emitting one-shot UI
 * and navigation events. The screen state lives in one LiveData, and the UI reads it through a
 * read-only view. Two further LiveData streams carry `Event`-wrapped messages: one for loading,
 * error and toast-style messages, and one for screens to launch. Network work for comment reports
 * and moderation votes runs in `viewModelScope`. Each of these calls posts a loading event first
 * and then a result event or an error event. Video seek updates replace the state with a copied
 * value, so observers get a fresh object.
 *
 * Drives a listing details screen: the listing is read from a SavedStateHandle LiveData, and user
 * actions become one-shot Event values on two streams, one for launching other flows (size picker,
 * checkout, offer) and one for in-screen updates (loading, error, finish, comment removal). Most
 * methods read the listing through getListingDetails, which throws when the saved state holds no
 * container, so they may only be called once that data has been stored. Size handling picks
 * between a size selector and a search dialog from the category's size sets. Comment deletion runs
 * in viewModelScope and, after the repository call succeeds, edits the cached listing in place.
 *
 * Builds and updates the UI state for a listing details screen and sends one-shot launch actions
 * to the screen. Listing videos are mapped into UI models by server status, using locally stored
 * upload state, connection bitrate and a feature flag. The screen reads the current state from
 * listingDetailsUiData and gets navigation through Event-wrapped launch actions. The media, mute
 * and promo handlers each copy the current state and change one part of it, so they do nothing
 * until a state has been set.
 *
 * A lifecycle ViewModel with no state or logic of its own that only nests plain data holders:
 * seller data for the listing screen, one entry per closet listing, and a pair of listing and
 * lister IDs.
 */
package com.dravador.listing.details

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.userMySizeSetting
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.UiErrorData
import com.dravador.core.string.StringResArgs
import com.dravador.data.meta.MySizePickerInfo
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.PMSizeItem
import com.dravador.data_model.models.ShippingDiscountType
import com.dravador.data_model.models.inner_models.AppSuggestedUserBadges
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.data_model.models.inner_models.Inventory
import com.dravador.data_model.models.showMeasurementChart
import com.dravador.data_model.models.toNew
import com.dravador.data.models.toNew
import com.dravador.db.DbApi
import com.dravador.db.listing.video.model.ListingVideoStatus
import com.dravador.listing.details.model.ListingMediaGallery
import com.dravador.listing.details.model.Media
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.listing.details.usecases.toMediaData
import com.dravador.listing.editor.video.models.ListingVideoServerStatus
import com.dravador.listing.editor.video.player.ListingVideoPlayerInfo
import com.dravador.models.user.UserInfoDetails
import com.dravador.repository.v2.user.UserRepository as UserRepositoryV2
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.DeepLinkLaunchInfo
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.ListingFlowType
import com.dravador.utils.ListingsFilterUtils
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.domain.canPurchase
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.event_tracking.EventProperties
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.ListingDetailsModerationContainer
import com.dravador.environment.Environment
import com.dravador.listing.details.usecases.ListingVideoUseCase
import com.dravador.local.data.store.session.SessionStore
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.user.UserRepository
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.resources.R
import com.dravador.utils.FeatureManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loading starts in init, so every collaborator must be usable at construction time, and observers
 * that attach later read the latest posted state from the LiveData.
 *
 * Collaborators come in through the constructor. homeDomain is compared with each listing's origin
 * domain before offer or buy actions, sessionStore supplies the logged-in user for blocking, and
 * listingMediaUseCase owns video play, mute and retry state.
 *
 * The constructor takes all its dependencies, so this class builds no repository, session or use
 * case of its own.
 */
class ListingDetailsViewModel(
    private val listingMode: ListingDetailsFragment.ListingMode,
    private val environment: Environment,
    private val listingRepository: ListingRepository,
    private val userRepository: UserRepository,
    private val userRepositoryV2: com.dravador.repository.v2.user.UserRepository,
    private val categoryRepository: CatalogRepository,
    private val featureManager: FeatureManager,
    private val homeDomain: Domain,
    private val localExperience: String,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    private val gson: Gson,
    private val connectionManager: ConnectionManager,
    private val appStatusProvider: ExternalAppStatusProvider,
    private val listingMediaUseCase: ListingVideoUseCase,
    private val scheme: String,
) : ViewModel() {

    /**
     * Only state and listingDetails are val; reassigning any other field changes what equals and
     * hashCode return for this instance.
     */
    data class SellerData(
        val state: ListingDetailsStickyAdapter.STATE,
        var webURL: String,
        var closet: List<AboutTheSellerUiData>,
        var user: UserInfoDetails?,
        val listingDetails: ListingDetails,
        var presentation: AppSuggestedUserBadges.SuggestedUserLevelPresentation?,
        var shipTime: Int,
        var shippingDiscountEnabled: Boolean,
        var videoEnabled: Boolean
    )

    data class AboutTheSellerUiData(
        var covershotId: String,
        var username: String,
        var userId: String,
        var shippingDiscountType: ShippingDiscountType?,
        var isAvailableForPurchase: Boolean,
        var hasVideo: Boolean,
        var id: String
    )

    data class SellSimilarData(
        val listingId: String, val listerId: String
    )

    companion object {
        private const val MIN_BITRATE_TO_PLAY_720P = 4000
    }

    /**
     * Read through on every access, so the value always matches the current state of the video use
     * case rather than a copy.
     */
    val mute: Boolean
        get() = listingMediaUseCase.mute

    /**
     * One-shot UI commands such as overlays and errors are wrapped in Event, so a re-attaching
     * observer can consume each one only once.
     *
     * Carries one-off commands for the screen: loading, hide loading, errors and the app-update
     * exit.
     *
     * Backing store for screen commands; only the read-only view below is exposed, so outside
     * callers can observe commands but cannot post them.
     *
     * Events are consumed once, so a dialog or loading indicator is not replayed when an observer
     * re-subscribes.
     *
     * Receives loading, hide-loading, alert and block-result events. Each value is wrapped in
     * Event, and the block flow posts several of them in a fixed order.
     *
     * Loading, hide-loading, message and error events, each wrapped in `Event` so a redelivered
     * value can be told apart from a new one.
     *
     * Wrapped in Event so an observer can consume each action once.
     */
    private val _listingDetailsUiActions = MutableLiveData<Event<ListingDetailUiModel>>()
    val listingDetailsUiActions: LiveData<Event<ListingDetailUiModel>> = _listingDetailsUiActions

    /**
     * Navigation requests (share, editor, repost dialog) are kept apart from the in-screen
     * commands above.
     *
     * Receives every navigation, dialog and sheet request this class decides on. Most interaction
     * branches end by assigning exactly one Event here.
     *
     * Navigation requests such as size search, full-screen media and the moderation prompt.
     */
    // NOTE : If you want to set any event to ListingDetails fragment, then use this venue.
    private val _launchActions = MutableLiveData<Event<LaunchActions>>()
    val launchActions: LiveData<Event<LaunchActions>> = _launchActions

    /**
     * Receives any interaction that no explicit branch handles, passed on unchanged inside an
     * Event.
     */
    private val _launchInteraction = MutableLiveData<Event<ListingInteraction>>()
    val launchInteraction: LiveData<Event<ListingInteraction>> = _launchInteraction

    /**
     * Persistent screen state, unlike the Event streams: a new observer receives the last posted
     * value straight away.
     *
     * Holds the assembled screen state. It is set only after a load fully succeeds.
     *
     * onScrollEnd replaces this value wholesale rather than mutating it, and the other methods
     * read the loaded listing from it.
     *
     * Holds the screen's current data as plain state rather than an Event. It is the only stream
     * exposed read-only, and the video branches overwrite it with modified copies.
     *
     * The mutable state is private, and the read-only alias is what the other methods read back
     * through `.value`.
     */
    // Single holder of the screen state; each handler copies it and replaces only the fields it
    // changes, and while it is null those copies leave it null.
    private val _listingDetailsUiData = MutableLiveData<ListingDetailsData>()

    private fun fetchListingDetails(listingMode: ListingDetailsFragment.ListingMode.ListingDetailsMode) {
        // Loading is posted before the coroutine starts, so it always comes before any result or
        // error from this fetch.
        _listingDetailsUiActions.value = Event(ListingDetailUiModel.ShowLoading(StringResOnly(com.raltetia.roktsdk.R.string.loading)))
        viewModelScope.launch {
            try {
                val listingDetailsData = listingRepository.getListingDetails(listingMode.listingId, listingMode.referrerOpts)
                // With no originDomain the listing is not rendered at all. The screen is told to
                // finish and show app update, and HideLoading is not sent on this path.
                if (listingDetailsData.data.originDomain == null) {
                    _listingDetailsUiActions.value =
                        Event(ListingDetailUiModel.FinishAndShowAppUpdateScreen)

                    return@launch
                }
                val bottomBar = setUpBottomBar(listingDetailsData.data)
                // getChartType suspends and may call the catalog repository, so HideLoading waits
                // for those lookups. A failure there lands in the catch below.
                val chartType = getChartType(listingDetailsData)
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.HideLoading)
                val videos = toListingVideoUiModel(listingDetailsData.data)

                // Because ?: binds tighter than ||, a null inventory counts as not received. For
                // example, a wholesale listing gives true no matter what the inventory holds.
                val isSellSimilarShow = listingDetailsData.data.isWholeSale() || listingDetailsData.data.inventory?.callerHasReceived ?: false
                // Example: the flag is on, the viewer is not the seller, and the listing is
                // neither wholesale nor received, so SellSimilarData gets the listing id and
                // seller id. If the viewer is the seller, the result is null.
                val sellSimilarData = if(featureManager.isAppListingDetailsSellSimilarEnabled() &&
                    (listingDetailsData.data.userId != session.requireUserId() && // if user is not seller
                    !isSellSimilarShow) // if listing is not WholeSale and inventory is not callerHasReceived
                ) SellSimilarData(listingDetailsData.data.idAsString, listingDetailsData.data.userId) else null

                _listingDetailsUiData.value = ListingDetailsData(
                    listingDetailsData,
                    getAdditionalInfo(listingDetailsData.data),
                    bottomBar,
                    chartType,
                    listingVideoUiModels = videos,
                    sellSimilarData = sellSimilarData
                )
            } catch (e: Exception) {
                // Every exception is mapped first. Only HTTP_NOT_FOUND and HTTP_GONE get the
                // not-found message and a retry action.
                val ex = e.toDravadorException()
                if (
                    ex.exceptionDetails.errorType == ErrorType.HTTP_NOT_FOUND ||
                    ex.exceptionDetails.errorType == ErrorType.HTTP_GONE
                ) {
                    val uiError = ex.toUiErrorData(
                        alertType = AlertType.AUTO_HIDE,
                        alternateErrorFormat = StringResOnly(
                            com.dravador.resources.R.string.error_listing_not_found,
                        )
                    )
                    val retry = ListingDetailsRetry(this@ListingDetailsViewModel, listingMode)
                    _listingDetailsUiActions.value =
                        Event(ListingDetailUiModel.ListingDetailsError(uiError, retry))
                } else {
                    val uiError = ex.toUiErrorData(
                        alertType = AlertType.AUTO_HIDE,
                        alternateErrorFormat = StringResOnly(com.dravador.resources.R.string.error_load_listing),
                    )
                    // Any other failure gets the generic load error and no retry.
                    _listingDetailsUiActions.value =
                        Event(ListingDetailUiModel.ListingDetailsError(uiError))
                }
            }
        }
    }

    /**
     * If the origin domain supports measurement charts, only a measurement chart can show, and a
     * missing one gives NONE with no fallback to the size chart. Otherwise the size chart is
     * checked.
     */
    private suspend fun getChartType(listingDetailsData: ListingDetailsContainer): ChartType {

        return if (listingDetailsData.data.originDomain?.showMeasurementChart() == true) {
            if (showMeasurementChart(listingDetailsData)) {
                ChartType.MEASUREMENT
            } else {
                ChartType.NONE
            }
        } else if (showSizeChart(listingDetailsData)) {
            ChartType.SIZE_CHART
        } else {
            ChartType.NONE
        }
    }

    private suspend fun  showSizeChart(listingDetailsData: ListingDetailsContainer): Boolean {
        // A listing with no category gets no chart, and the repository is not called.
        val catId = listingDetailsData.data.category?.id ?: return false
        val chart = categoryRepository.getSizeChartForCategory(catId)
        // Only the first entry is checked. A list whose first sizeChart is empty returns false
        // even if later entries have data.
        return chart.isNotEmpty() && chart[0].sizeChart.isNotEmpty()
    }

    private suspend fun showMeasurementChart(listingDetailsData: ListingDetailsContainer): Boolean {
        val catId = listingDetailsData.data.category?.id ?: return false
        // Both inch rows and at least one size system are needed. A null chart or null sizeSystems
        // gives false.
        return categoryRepository.getMeasurementChartFromCategory(catId)?.let {
            it.inches.isNotEmpty() && it.sizeSystems?.isNotEmpty() == true
        } ?: false
    }


    /**
     * Flags are derived from ownership, availability, offer state and price validity.
     */
    private fun setUpBottomBar(listingDetails: ListingDetails): BottomBar {
        val isOwner =  session.requireUserId() == listingDetails.userId
        val hasOffers = listingDetails.hasOffers()
        val haveIOffered = listingDetails.haveIOffered()
        val hasValidPrice = listingDetails.isPriceValidForOffer()

        var canCounter = false
        var canOffer = false
        var canAcceptListing = false
        var canBuyOther = false

        if ((listingDetails.isAvailableForPurchase()) && (isOwner)) {
            canAcceptListing = true
        }

        // Example: the listing is available with a valid price and has no offers, so canOffer is
        // true. If any offer exists or the viewer has offered, canCounter is true instead. The two
        // are never both true.
        if (hasValidPrice && (listingDetails.isAvailableForPurchase())) {
            if ((hasOffers) || (haveIOffered)) {
                canCounter = true
            } else {
                canOffer = true
            }
        }

        // For an available listing, the owner gets accept while other viewers get buy, so these
        // two flags are never both true.
        if (listingDetails.isAvailableForPurchase() && !isOwner) {
            canBuyOther = true
        }

        // Offers already made show the view-offer button, the owner of an available listing gets
        // the price drop, and a listing no longer for sale shows its status instead of buying.
        return BottomBar(
            showViewOffer = canCounter,
            showMakeOffer = canOffer,
            showBuyNow = canBuyOther,
            showPriceDrop = canAcceptListing,
            showPriceLayout = true,
            showListingStatusView = !listingDetails.isAvailableForPurchase(),
            showShippingDiscount = if (featureManager.isAppHighlightListingShippingDiscountDetailsEnabled()) {
                // When the flag is on, discount details show only for an available listing that
                // has a shipping discount type.
                val isListingAvailableAndHasShippingDiscount =
                    listingDetails.isAvailableForPurchase() && listingDetails.getShippingDiscountType() != null
                isListingAvailableAndHasShippingDiscount
            } else {
                false
            }
        )
    }

    // Action passed with the "listing not found" error; loads the listing again.
    class ListingDetailsRetry(
        private val vm: ListingDetailsViewModel,
        private val listingMode: ListingDetailsFragment.ListingMode.ListingDetailsMode
    ): Function0<Unit> {
        /**
         * This reruns the full fetch with the stored mode, so the loading command is posted again.
         */
        override fun invoke() {
            vm.fetchListingDetails(listingMode)
        }
    }

    val listingDetailsUiData: LiveData<ListingDetailsData> = _listingDetailsUiData

    private fun getListingDetailsContainer(): ListingDetailsContainer {
        return listingDetailsUiData.value?.containerData ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun getModerationData(): ModerationData {
        return listingDetailsUiData.value?.moderationData ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Chooses a launch action. An empty categoryId, no size sets, or an empty scrubbed list gives
     * a plain search dialog. More than one set, or one set with at least two scrubbed sizes, gives
     * the selector. One set with exactly one scrubbed size gives the dialog with that size.
     */
    fun launchSizePicker(sizes: ArrayList<String>?) {
        val listingDetails = getListingDetails()
        val listingCategoryId = listingDetails.categoryId
        if (listingCategoryId.isEmpty()) {
            _launchActions.value =
                Event(LaunchActions.SearchForSizeDialog(listingDetails = listingDetails, sizeItems = null, addMySize = false))
        } else {
            // Only the emptiness of the caller's sizes matters: a non-empty list goes to the else
            // branch, which opens the dialog with inStock true and no sizes.
            if (sizes.isNullOrEmpty()) {
                val category = listingDetails.category
                val myPickerInfo = MySizePickerInfo()
                myPickerInfo.currentCategory = category
                myPickerInfo.setDepartment(listingDetails.department)
                // Size sets come from the local database for this category in the home domain's
                // default size system.
                myPickerInfo.sizeSets = DbApi.getAllSizeSetsAndSizesForCategory(category.id, homeDomain.defaultSizeSystem)
                val sizeSets = myPickerInfo.sizeSets
                if (sizeSets.isNullOrEmpty()) {
                    _launchActions.value =
                        Event(
                            LaunchActions.SearchForSizeDialog(
                                listingDetails = listingDetails,
                                sizeItems = null,
                                addMySize = false
                            )
                        )
                } else {
                    // With several sets, each set's sizes are replaced in place by the scrubbed
                    // list before myPickerInfo is handed to the selector.
                    if (sizeSets.size > 1) {
                        sizeSets.forEach {
                            it.sizes = ListingsFilterUtils.getScrubbedSizeList(it.sizes, null)
                        }
                        _launchActions.value = Event(LaunchActions.SizeSelector(listingDetails, myPickerInfo))
                    } else {
                        val sizeSet = sizeSets[0]
                        val scrubbedSizes = ListingsFilterUtils.getScrubbedSizeList(sizeSet.sizes, null)
                        if (scrubbedSizes.isNullOrEmpty()) {
                            _launchActions.value = Event(
                                LaunchActions.SearchForSizeDialog(
                                    listingDetails = listingDetails,
                                    sizeItems = null,
                                    addMySize = false
                                )
                            )
                        } else {
                            // Example: scrubbing leaves two sizes, so the set keeps them and the
                            // selector opens; if it leaves one, that single-item list goes to the
                            // dialog.
                            if (scrubbedSizes.size > 1) {
                                sizeSet.sizes = scrubbedSizes
                                _launchActions.value =
                                    Event(LaunchActions.SizeSelector(listingDetails, myPickerInfo))
                            } else {
                                _launchActions.value = Event(
                                    LaunchActions.SearchForSizeDialog(
                                        listingDetails = listingDetails,
                                        sizeItems = scrubbedSizes,
                                        addMySize = false
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                _launchActions.value =
                    Event(LaunchActions.SearchForSizeDialog(listingDetails = listingDetails, sizeItems = null, addMySize = true))
            }
        }
    }

    /**
     * Returns (current price, original price) as whole-number strings for the home domain; either
     * side is null when that money field is null.
     */
    fun getPriceDetails(): Pair<String?, String?> {
        val listingDetails = getListingDetails()
        val priceDisplay = listingDetails.priceMoney?.getWholeNumberDisplay(homeDomain)
        val origPriceDisplay = listingDetails.originalPriceMoney?.getWholeNumberDisplay(homeDomain)
        return Pair(priceDisplay, origPriceDisplay)
    }

    fun deleteListingFromNotification(listingId: String) {
        // Safe calls mean that with no loaded listing nothing happens, instead of the throw that
        // getListingDetails would raise.
        if (listingId == listingDetailsUiData.value?.containerData?.data?.idAsString) {
            _listingDetailsUiActions.value = Event(ListingDetailUiModel.Finish)
        }
    }

    /**
     * The listing fields are added only when a container is loaded, while content and
     * buy_now_disabled are always present.
     */
    fun getTrackingProperties(): EventProperties<String, Any> {
        val container = listingDetailsUiData.value?.containerData
        val properties = EventProperties<String, Any>()
        if (container != null) {
            val listing = container.data
            properties.put("listing_id", listing.idAsString)
            properties.put("lister_id", listing.userId)
            properties.put("buyer_id", session.requireUserId())
            val priceTxt = listing.priceMoney?.getFormattedDisplay(homeDomain)
            // listing_price is omitted when there is no price, since a null is never stored.
            if (priceTxt != null) properties.put("listing_price", priceTxt)
            if (listing.isPoshPassEligible) {
                properties.put("posh_pass_eligible", "true")
            }
            val promo = container.presentation?.promoBanner
            if (promo != null) {
                properties.put("banner_name", promo.name)
            }
            val inventoryStatus = listing.inventory.status
            properties.put("inventory_status", inventoryStatus)
        }
        if (isGooglePayEnabled()) {
            properties.put("content", "buy_android_pay")
        } else {
            properties.put("content", "buy_now")
        }
        properties.put("buy_now_disabled", isBuyNowDisabled())
        return properties
    }

    fun isMyListing(): Boolean {
        // True when the signed-in user is the lister.
        return session.requireUserId() == getListingDetails().userId
    }

    fun handleCheckoutFlow(sizeItem: PMSizeItem) {
        val listingDetails = getListingDetails()
        // When buy now is disabled, handleBuyNowDisabled supplies the event instead of the
        // checkout launch.
        val launchData: Event<LaunchActions> = if (isBuyNowDisabled()) {
            handleBuyNowDisabled(listingDetails, sizeItem)
        } else {
            Event(
                LaunchActions.CheckOutFlow(
                    listingDetails = getListingDetails(),
                    sizeId = sizeItem.id
                )
            )
        }
        // postValue hands the value to the main thread, so this can be called off it, but values
        // posted before delivery overwrite each other and only the last one arrives.
        _launchActions.postValue(launchData)
    }

    fun handleOfferFlow(sizeItem: PMSizeItem) {
        _launchActions.postValue(Event(LaunchActions.OfferFlow(getListingDetails(), sizeItem)))
    }

    private fun getListingDetails(): ListingDetails {
        return listingDetailsUiData.value?.containerData?.data
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Any other action code is ignored; for 111, modelString must be the Gson JSON of a
     * PMSizeItem.
     */
    fun handleCheckoutFlow(action: Int, modelString: String?) {
        // A size was picked: relaunch the size search with the chosen size
        if (action == 111) {
            launchSizeSearch(gson.fromJson(modelString, PMSizeItem::class.java))
        }
    }

    fun deleteComment(commentId: String, adapterIndex: Int, commentIndex: Int) {
        // The loading event is set first, on the calling thread, before the network work starts.
        _listingDetailsUiActions.value = Event(
            ListingDetailUiModel.ShowLoading(
                StringResOnly(
                    com.dravador.resources.R.string.delete
                )
            )
        )
        // viewModelScope runs on the main dispatcher, so setting value inside the coroutine is
        // allowed.
        viewModelScope.launch {
            try {
                listingRepository.deleteComment(requireNotNull(getListingDetails().idAsString), commentId)
                // commentIndex addresses the listing's own comment list, while adapterIndex is
                // only passed back in CommentDeleted for the view to use.
                requireNotNull(getListingDetails().comments).removeAt(commentIndex)
                // The cached comment count is lowered by one to match the removed item, with no
                // call to refresh it.
                requireNotNull(getListingDetails().aggregates).comments--
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.CommentDeleted(adapterIndex))
            } catch (e: Exception) {
                // Any exception from the steps above, including a failed removal after the server
                // call has succeeded, is turned into a cancellable alert that uses the
                // delete-failed message.
                val exception = e.toDravadorException()
                val uiErrorData: UiErrorData = exception.toUiErrorData(
                    AlertType.CANCELLABLE,
                    alternateErrorFormat = StringResOnly(com.dravador.resources.R.string.error_listing_delete)
                )
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.Error(uiErrorData))
            }
        }
    }

    /**
     * Dispatches on the interaction's type. Every branch except BlockUser runs synchronously and
     * sets LiveData through value, which LiveData only allows on the main thread, so this must be
     * called from the main thread.
     */
    fun handleListingInteraction(interaction: ListingInteraction) {

        when (interaction) {
            is ListingInteraction.HorizontalMediaClicked -> {
                // Precondition: screen data must already have been posted here. A null value makes
                // this cast throw rather than skip the click.
                val listingDetailsData = listingDetailsUiData.value as ListingDetailsData
                launchFullScreen(
                    listingDetailsData,
                    interaction.adapterIndex,
                    interaction.videoOffset
                )
            }

            is ListingInteraction.LikeListing -> likeListing(interaction.listingDetails)
            is ListingInteraction.UnlikeListing -> likeListing(interaction.listingDetails)
            is ListingInteraction.ShareListing -> shareListing()
            is ListingInteraction.ReportListing -> reportListing(interaction.reason)
            is ListingInteraction.BlockUser -> {
                // Runs in viewModelScope so the block request is cancelled with the ViewModel. Its
                // dispatcher is the main one, which lets the body keep assigning LiveData values
                // directly.
                viewModelScope.launch {
                    try {
                        // ShowLoading is posted before the suspending call, so the progress
                        // message is visible for the whole request.
                        _listingDetailsUiActions.value =
                            Event(
                                ListingDetailUiModel.ShowLoading(
                                    StringResOnly(
                                        R.string.blocking_user
                                    )
                                )
                            )

                        // These reads sit inside the try, so an exception from them is reported to
                        // the user the same way as a failed block request.
                        val blockingUserId = getListingDetails().userId
                        val currentLoggedInUserId = sessionStore.loggedInUser().id
                        userRepository.blockUser(
                            currentLoggedInUserId,
                            blockingUserId
                        )
                        // setValue dispatches synchronously to active observers, so they see
                        // HideLoading and then BlockSuccessful in that order. An observer that is
                        // inactive at that moment gets only the latest event.
                        _listingDetailsUiActions.value =
                            Event(ListingDetailUiModel.HideLoading)
                        _listingDetailsUiActions.value =
                            Event(ListingDetailUiModel.BlockSuccessful)

                    } catch (exception: Exception) {
                        // The failure path mirrors the success path: loading is hidden first, then
                        // a self-dismissing error message follows.
                        _listingDetailsUiActions.value =
                            Event(ListingDetailUiModel.HideLoading)
                        _listingDetailsUiActions.value = Event(
                            ListingDetailUiModel.AutoHideDialogMessage(R.string.error_block_user)
                        )
                    }
                }
            }
            is ListingInteraction.Edit -> editListing(interaction.isCloneEnabled)
            is ListingInteraction.DeleteListing -> deleteListing()
            is ListingInteraction.ReListListing -> if (interaction.listingFlowType == ListingFlowType.LIST_SIMILAR_LISTING && featureManager.isAppListingDetailsSellSimilarEnabled()) {
                // The sell-similar dialog opens only when both the flow type is
                // LIST_SIMILAR_LISTING and the feature flag is on. With the flag off, even
                // LIST_SIMILAR_LISTING falls through to rePoshListing.
                _launchActions.value =
                    Event(LaunchActions.SellSimilarDialog(getListingDetails().idAsString))
            } else {
                rePoshListing(interaction.listingFlowType)
            }

            is ListingInteraction.AddToBundle -> {
                _launchActions.value =
                    Event(
                        LaunchActions.AddToBundleAction(
                            getListingDetails()
                        )
                    )
            }

            is ListingInteraction.MakeOffer -> {
                // Offers are allowed only when canPurchase accepts the pair of home domain and
                // listing origin domain. requireNotNull throws IllegalArgumentException if the
                // listing has no origin domain.
                val listingDetails = getListingDetails()
                val currentDomain = homeDomain.toNew()
                val listingDomain = requireNotNull(listingDetails.originDomain).toNew()
                if (currentDomain.canPurchase(listingDomain)) {
                    // This return leaves handleListingInteraction entirely, so a listing without
                    // inventory posts no event at all.
                    val inventory = getListingDetails().inventory ?: return
                    // Decision table: a multi-item listing with exactly one size, a multi-item
                    // listing with no size list, and a single-item listing all open the offer flow
                    // with the first size. Only a multi-item listing whose size list does not have
                    // exactly one entry opens the size selector. For example, three sizes open the
                    // selector, and so does an empty list, since 0 is not 1.
                    when {
                        inventory.multi_item -> {
                            val sizeQuantities = inventory.size_quantities
                            if (sizeQuantities != null) {
                                if (sizeQuantities.size == 1) {
                                    _launchActions.value =
                                        Event(
                                            LaunchActions.OfferFlow(
                                                interaction.listingDetails,
                                                inventory.firstSize.sizeItem
                                            )
                                        )
                                } else {
                                    _launchActions.value =
                                        Event(
                                            LaunchActions.SizeSelectorDialog(
                                                inventory,
                                                requireNotNull(listingDetails.idAsString),
                                                113
                                            )
                                        )
                                }
                            } else {
                                _launchActions.value =
                                    Event(
                                        LaunchActions.OfferFlow(
                                            interaction.listingDetails,
                                            inventory.firstSize.sizeItem
                                        )
                                    )
                            }
                        }
                        else -> {
                            _launchActions.value =
                                Event(
                                    LaunchActions.OfferFlow(
                                        interaction.listingDetails,
                                        inventory.firstSize.sizeItem
                                    )
                                )
                        }
                    }

                } else {
                    // Reached when canPurchase rejects the domains. The user gets the
                    // cross-country purchase error instead of any launch action.
                    _listingDetailsUiActions.value =
                        Event(
                            ListingDetailUiModel.ShowAlertMessage(
                                null,
                                StringResOnly(R.string.other_country_purchase_error)
                            )
                        )

                }
            }
            is ListingInteraction.BuyButton -> {
                // Follows the same domain check and inventory table as MakeOffer, but the listing
                // is read once and reused. Each non-selector leaf also chooses between checkout
                // and the buy-now-disabled path.
                val listingDetails = getListingDetails()
                val currentDomain = homeDomain.toNew()
                val listingDomain = requireNotNull(listingDetails.originDomain).toNew()

                if (currentDomain.canPurchase(listingDomain)) {
                    // As with offers, a missing inventory returns from the whole handler without
                    // posting anything.
                    val inventory = listingDetails.inventory ?: return
                    when {
                        inventory.multi_item -> {
                            val sizeQuantities = inventory.size_quantities
                            if (sizeQuantities != null)
                                when {
                                    sizeQuantities.size == 1 -> {
                                        // When buy now is disabled, the Event returned by
                                        // handleBuyNowDisabled is posted and is given the first
                                        // size's sizeItem. Otherwise checkout starts with the
                                        // first size's id rather than its sizeItem.
                                        _launchActions.value = if (isBuyNowDisabled())
                                            handleBuyNowDisabled(
                                                interaction.listingDetails,
                                                inventory.firstSize.sizeItem
                                            )
                                        else
                                            Event(
                                                LaunchActions.CheckOutFlow(
                                                    interaction.listingDetails,
                                                    inventory.firstSize.id
                                                )
                                            )
                                    }
                                    else -> {
                                        // Several sizes, or an empty size list, need the user to
                                        // choose before checkout, so the size selector opens
                                        // instead.
                                        _launchActions.value =
                                            Event(
                                                LaunchActions.SizeSelectorDialog(
                                                    inventory,
                                                    requireNotNull(listingDetails.idAsString),
                                                    245
                                                )
                                            )
                                    }
                                }
                            else {
                                // A multi-item listing without a size list is treated like a
                                // single-size listing.
                                _launchActions.value = if (isBuyNowDisabled())
                                    handleBuyNowDisabled(
                                        interaction.listingDetails,
                                        inventory.firstSize.sizeItem
                                    )
                                else
                                    Event(
                                        LaunchActions.CheckOutFlow(
                                            interaction.listingDetails,
                                            inventory.firstSize.id
                                        )
                                    )
                            }
                        }

                        else -> {
                            // A single-item listing goes straight to checkout, or to the
                            // buy-now-disabled path, using its first size.
                            _launchActions.value = if (isBuyNowDisabled())
                                handleBuyNowDisabled(
                                    interaction.listingDetails,
                                    inventory.firstSize.sizeItem
                                )
                            else
                                Event(
                                    LaunchActions.CheckOutFlow(
                                        interaction.listingDetails,
                                        inventory.firstSize.id
                                    )
                                )
                        }
                    }
                } else {
                    _listingDetailsUiActions.value =
                        Event(
                            ListingDetailUiModel.ShowAlertMessage(
                                null,
                                StringResOnly(R.string.other_country_purchase_error)
                            )
                        )

                }
            }
            is ListingInteraction.PromoBanner -> {
                // A banner's destination_url wins over its target. The target is turned into a
                // link only when no URL is present, using the environment's deep-link scheme. A
                // link that fails isValidDeepLink leaves deepLinkLaunchInfo null, and then nothing
                // is launched.
                val currentListing = getListingDetails()
                var deepLinkLaunchInfo: DeepLinkLaunchInfo? = null
                val targetWrapper = interaction.finalBanner
                if (targetWrapper.destination_url != null) {
                    val deepLink = targetWrapper.destination_url
                    val uri = Uri.parse(deepLink)
                    if (DeepLinkUtils.isValidDeepLink(uri)) {
                        deepLinkLaunchInfo = DeepLinkUtils.getDeepLinkLaunchInfo(uri, true)
                    }
                } else if (targetWrapper.target != null) {
                    val deepLink =
                        TargetUtils.getDeepLink(targetWrapper.target, environment.deepLinkScheme)
                    if (deepLink != null) {
                        val uri = Uri.parse(deepLink)
                        if (DeepLinkUtils.isValidDeepLink(uri)) {
                            deepLinkLaunchInfo = DeepLinkUtils.getDeepLinkLaunchInfo(uri, true)
                        }
                    }
                }

                if (deepLinkLaunchInfo != null) {
                    // Banner info is cleared only when a valid link is actually launched. An
                    // unusable banner leaves it in place.
                    clearAllBannerInfo()
                    // some deep links needs extra data as input
                    if (deepLinkLaunchInfo.fragmentClass != null) {
                        // The share flow screen needs a "MODE" parcelable describing this listing,
                        // built from its id and large covershot. The listing is also attached as
                        // data. The non-null assertion throws if the listing has no id.
                        if (deepLinkLaunchInfo.fragmentClass == ShareFlowFragment::class.java) {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "MODE",
                                ShareFlowMode.ListingMode(
                                    currentListing.idAsString!!,
                                    currentListing.largeCovershot
                                )
                            )
                            deepLinkLaunchInfo.bundle = bundle
                            deepLinkLaunchInfo.data = currentListing
                        }
                        // Both branches post the same Promo event; they differ only in whether a
                        // bundle and data were attached just above.
                        _launchActions.value = Event(LaunchActions.Promo(deepLinkLaunchInfo))
                    } else {
                        _launchActions.value = Event(LaunchActions.Promo(deepLinkLaunchInfo))
                    }
                }
            }
            is ListingInteraction.AffirmPromotionClick ->
                _launchActions.value =
                    Event(
                        LaunchActions.Affirm(interaction.priceAmount)
                    )

            is ListingInteraction.SellerClosetClick ->
                _launchActions.value = Event(
                    LaunchActions.SellerCloset(
                        interaction.userId,
                        interaction.username
                    )
                )
            is ListingInteraction.AllDressingRoom -> {
                _launchActions.value =
                    Event(LaunchActions.MyPoshBundle)
            }
            is ListingInteraction.SizeView -> {
                _launchActions.value =
                    Event(LaunchActions.SizeDialogFragment(interaction))
            }
            is ListingInteraction.SizeChart -> {
                _launchActions.value = Event(LaunchActions.SizeChart(interaction))
            }
            is ListingInteraction.MeasurementChart -> {
                _launchActions.value =
                    Event(LaunchActions.MeasurementChart(interaction))
            }

            is ListingInteraction.DressingRoom -> {
                // The non-null assertion throws if the listing details carry no user id.
                _launchActions.value =
                    Event(
                        LaunchActions.PoshBundle(
                            interaction.listingDetails.userId!!
                        )
                    )
            }
            is ListingInteraction.SimilarListingAddToBundleAction -> {
                // Pairs the buyer id from the interaction with the similar listing's owner id
                // taken from its summary.
                _launchActions.value =
                    Event(
                        LaunchActions.PoshBundleSimilarListing(
                            interaction.buyerId,
                            interaction.summary.userId
                        )
                    )
            }
            is ListingInteraction.SystemMessage -> {
                _launchActions.value =
                    Event(LaunchActions.MappPage(interaction.destinationUrl))
            }
            is ListingInteraction.ClosetItemClicked -> {
                _launchActions.value =
                    Event(
                        LaunchActions.LaunchListingDetails(interaction.closetItem)
                    )
            }
            is ListingInteraction.UserClicked -> {
                _launchActions.value =
                    Event(
                        LaunchActions.SellerCloset(
                            interaction.userId,
                            interaction.username
                        )
                    )
            }
            is ListingInteraction.AddComment -> {
                _launchActions.value =
                    Event(
                        LaunchActions.CommentForAdd(
                            interaction.listingDetails
                        )
                    )
            }
            is ListingInteraction.PriceDrop -> {
                _launchActions.value =
                    Event(
                        LaunchActions.PriceDropSheet(
                            interaction.listingDetailsContainer
                        )
                    )
            }
            is ListingInteraction.ReplyComment -> {
                _launchActions.value =
                    Event(
                        LaunchActions.CommentForReply(
                            interaction.listingDetails,
                            interaction.commentHandle
                        )
                    )
            }
            is ListingInteraction.ReportComment -> {
                _launchActions.value =
                    Event(LaunchActions.ReportComment(interaction.comment))
            }
            is ListingInteraction.ActionBarMenu -> {
                _launchActions.value =
                    Event(
                        LaunchActions.ShowActionBarMenu(
                            interaction.listingDetails
                        )
                    )
            }
            is ListingInteraction.ModerationInfo -> {
                // The moderation prompt opens only when metadata is present. Without it, the click
                // is ignored.
                val sensitiveContentInfo = getModerationData()
                if (sensitiveContentInfo.hasMetaData) {
                    _launchActions.value = Event(
                        LaunchActions.ShowModerationPrompt(
                            sensitiveContentInfo.moderationInfoTitle,
                            sensitiveContentInfo.moderationDescription
                        )
                    )
                }
            }
            is ListingInteraction.ModerationAgree -> {
                // Each moderation answer is sent as a fixed code, "agree", "disagree" or
                // "not_sure", through the same postModerationResponse call.
                postModerationResponse("agree")
            }
            is ListingInteraction.ModerationDisAgree -> {
                postModerationResponse("disagree")
            }
            is ListingInteraction.ModerationNotSure -> {
                postModerationResponse("not_sure")
            }
            is ListingInteraction.FetchNextModerationListing -> fetchModerationDetails()
            is ListingInteraction.PlayListingVideo -> {
                // checkNotNull throws IllegalStateException if no screen data has been posted yet.
                // The use case returns the updated video models, and copy keeps every other field
                // of the screen data unchanged.
                val listingDetailsData = checkNotNull(listingDetailsUiData.value)
                val listingVideoUiModels = listingDetailsData.listingVideoUiModels
                val updatedVideos =
                    listingMediaUseCase.playListingVideo(
                        listingVideoUiModels,
                        interaction.listingVideoId
                    )
                _listingDetailsUiData.value = listingDetailsData.copy(listingVideoUiModels = updatedVideos)
            }
            is ListingInteraction.OnVideoClick -> {
                // OnVideoClick and ExpandVideo forward identical fields, including the current
                // playback position in ms, to the same player launcher.
                launchListingVideoPlayer(
                    interaction.videoUrl,
                    interaction.listingId,
                    interaction.listingVideoId,
                    interaction.listerId,
                    interaction.contentCurrentPositionMs
                )
            }
            is ListingInteraction.ExpandVideo -> {
                launchListingVideoPlayer(
                    interaction.videoUrl,
                    interaction.listingId,
                    interaction.listingVideoId,
                    interaction.listerId,
                    interaction.contentCurrentPositionMs
                )
            }
            is ListingInteraction.MuteClicked -> {
                // mute is read only after updateMuteState, so the event carries the state that
                // call leaves behind, together with both positions from the interaction.
                listingMediaUseCase.updateMuteState()
                _launchActions.value = Event(
                    LaunchActions.UpdateMuteState(
                        listingMediaUseCase.mute,
                        interaction.mediaPosition,
                        interaction.position
                    )
                )
            }
            is ListingInteraction.RetryListingVideoUpload -> {
                // Unlike PlayListingVideo, this branch tolerates missing screen data and hands the
                // use case a null list. The state is replaced only when the use case returns a
                // list.
                val listingDetailsData = listingDetailsUiData.value
                val currentListingVideos = listingDetailsData?.listingVideoUiModels
                val updatedListingVideos = listingMediaUseCase.retryVideoUploading(
                    currentListingVideos,
                    interaction.listingId,
                    interaction.listingVideoId
                )
                updatedListingVideos?.let {
                    _listingDetailsUiData.value = listingDetailsData?.copy(listingVideoUiModels = it)
                }
            }
            is ListingInteraction.PoshPromoClickedAction -> handleListingInteraction(
                ListingInteraction.PromoBanner(interaction.listingDetails, interaction.banner, interaction.location)
            )
            // Remembered so the pager comes back to this page when the list is rebuilt.
            is ListingInteraction.MediaScrollChanged -> mediaViewPagerPosition = interaction.position
            is ListingInteraction.SellSimilar -> {
                // Opens the sell-similar dialog directly with the interaction's listing id. Unlike
                // ReListListing, this path does not check the feature flag.
                _launchActions.value =
                    Event(LaunchActions.SellSimilarDialog(interaction.data.listingId))
            }
            else -> {
                // Interactions without their own branch are forwarded unchanged for a consumer of
                // _launchInteraction to handle.
                _launchInteraction.value = Event(interaction)
            }
        }
    }

    private fun reportListing(message: String) {
        // The loading action is posted synchronously, before the coroutine starts, so it always
        // comes before the result action.
        _listingDetailsUiActions.value = Event(
            ListingDetailUiModel.ShowLoading(StringResOnly(R.string.reporting))
        )
        viewModelScope.launch {
            try {
                // A null listing id makes requireNotNull throw inside the try, so it surfaces as
                // the same cancellable error dialog as a failed request.
                listingRepository.reportListing(session.requireUserId(), requireNotNull(getListingDetails().idAsString), message)
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.AutoHideDialogMessage(R.string.reported))
            } catch (e: Exception) {
                val vm = DravadorExceptionUtils.toDravadorException(e).toUiErrorData(
                    alertType = AlertType.CANCELLABLE,
                    alternateErrorFormat = StringResOnly(R.string.error_report)
                )
                _listingDetailsUiActions.value = Event(
                    ListingDetailUiModel.Error(vm)
                )
            }
        }
    }

    fun listingUpdated(newListingDetailContainer: ListingDetailsContainer) {
        val oldContainer = listingDetailsUiData.value
        // Updates for a different listing id are dropped, so a stale or unrelated container cannot
        // replace the screen's data.
        if (oldContainer?.containerData?.data?.idAsString == newListingDetailContainer.data.idAsString) {
            viewModelScope.launch {
                try {
                    val bottomBarUiModel = setUpBottomBar(newListingDetailContainer.data)
                    val chartType = getChartType(newListingDetailContainer)
                    // sellSimilarData is copied from the previous value because the incoming container
                    // does not provide it.
                    _listingDetailsUiData.value = ListingDetailsData(
                        containerData = newListingDetailContainer,
                        additionalInfo = getAdditionalInfo(newListingDetailContainer.data),
                        bottomBar = bottomBarUiModel,
                        chartType = chartType,
                        listingVideoUiModels = toListingVideoUiModel(newListingDetailContainer.data),
                        sellSimilarData = oldContainer?.sellSimilarData
                    )
                } catch (e: Exception) {
                    Timber.e(e, "ListingUpdatedError")
                }
            }
        }
    }

    fun loadMoreListings(): Boolean {
        val oldContainer = requireNotNull(listingDetailsUiData.value)
        // A missing presentation block counts as similar listings being disabled.
        val isSimilarListingsEnabled = requireNotNull(oldContainer.containerData).presentation?.isSimilarListingsEnabled ?: false
        // True only while similar listings have not been loaded and the feature is enabled, so a
        // second call after they load returns false.
        return oldContainer.similarListingsData == null && isSimilarListingsEnabled
    }

    private fun extractSellerCloset(closet: ListingSummaryCollection) : List<AboutTheSellerUiData> {
        val aboutTheSellerUiDataList = mutableListOf<AboutTheSellerUiData>()
        // A closet with null data yields an empty list, which getAboutTheSellerData then treats as
        // a failed load.
        closet.data?.let {
            for (listingSummary in it) {
                val aboutTheSellerUiData = AboutTheSellerUiData(
                    covershotId = listingSummary.smallCovershot,
                    username = listingSummary.userName,
                    userId = listingSummary.userId,
                    shippingDiscountType = listingSummary.shippingDiscountType,
                    isAvailableForPurchase = listingSummary.isAvailableForPurchase,
                    hasVideo = listingSummary.hasVideo(),
                    id = listingSummary.idAsString
                )
                aboutTheSellerUiDataList.add(aboutTheSellerUiData)
            }
        }
        return aboutTheSellerUiDataList
    }

    fun getAboutTheSellerData(sellerData: SellerData) {
        viewModelScope.launch {
            try {
                // Only the first nine closet items are requested, and the page size is passed as a
                // string.
                val closet = extractSellerCloset(
                    userRepository.getUserCloset(
                        userId = sellerData.listingDetails.userId,
                        count = "9"
                    )
                )

                // Gson turns this map into the JSON text {"return_last_active_at":"true"}, which
                // is sent as the profile request's params.
                val param = mapOf("return_last_active_at" to "true")
                val profile = userRepositoryV2.getUserProfile(
                    userId = sellerData.listingDetails.userId,
                    apiParams = gson.toJson(param),
                    callerStoryStatus = true
                )

                // The display state depends only on whether the closet has items. A profile that
                // loads while the closet is empty still yields FAILURE.
                val displayState = if (closet.isNotEmpty()) ListingDetailsStickyAdapter.STATE.SUCCESS
                else ListingDetailsStickyAdapter.STATE.FAILURE
                // A badge is looked up only when the feature flag is on and the profile has a
                // suLevel.
                val userBadge = if (featureManager.isAppSuggestedUserBadgesEnabled && profile.data.suLevel != null) {
                    featureManager.appSuggestedUserBadgesLevelPresentations[profile.data.suLevel!!]
                } else {
                    null
                }
                // Average ship time per shipped order, converted from seconds to days
                val daysToShip = if ((profile.data.aggregates?.sellerOrdersShipped ?: 0) > 0) {
                    ((profile.data.aggregates?.sellerOrderShipTime)?.div((profile.data.aggregates?.sellerOrdersShipped)!!))?.div(86400) ?: 0
                } else {
                    // Used when the shipped-order count is null or zero, so the division above
                    // never divides by zero.
                    0
                }
                // For example, a total ship time of 864000 seconds over 5 shipped orders gives
                // 172800 seconds per order, then 2 days.
                _listingDetailsAboutTheSeller.value = SellerData(
                    state = displayState,
                    webURL = sellerData.webURL,
                    closet = closet,
                    user = profile.data,
                    listingDetails = sellerData.listingDetails,
                    presentation = userBadge,
                    shipTime = daysToShip.toInt(),
                    shippingDiscountEnabled = sellerData.shippingDiscountEnabled,
                    videoEnabled = sellerData.videoEnabled
                )
            } catch (e: Exception) {
                // Any failure in either call, including the profile after the closet succeeded,
                // keeps the caller's SellerData and marks it FAILURE.
                _listingDetailsAboutTheSeller.value = sellerData.copy(state = ListingDetailsStickyAdapter.STATE.FAILURE)
            }
        }
    }


    /**
     * Acts only when a listing is loaded and its id matches; it mutates that loaded object in
     * place and posts UpdateLikeState so the view redraws from it. For example, a call for id "42"
     * while "7" is shown does nothing.
     */
    fun likeListingFromNotification(listingId: String, liked: Boolean) {
        val data = listingDetailsUiData.value?.containerData?.data
        if (data != null && listingId == data.idAsString) {
            data.listingLikeStatus = liked
            _listingDetailsUiActions.value = Event(ListingDetailUiModel.UpdateLikeState)
        }
    }

    /**
     * The view is told the flipped state first and the repository call runs afterwards in the
     * background, so the UI does not wait for the request.
     */
    private fun likeListing(updatedListing: ListingDetails) {
        val newLikeState = !updatedListing.listingLikeStatus
        _listingDetailsUiActions.value = Event(ListingDetailUiModel.LikeListing(newLikeState, updatedListing))
        // requireNotNull throws if the listing has no id, after the LikeListing event has already
        // been posted.
        updateLikeStatus(requireNotNull(updatedListing.idAsString), newLikeState)
    }

    private fun updateLikeStatus(listingId: String, like: Boolean) {
        viewModelScope.launch {
            try {
                if (like) listingRepository.like(listingId) else listingRepository.unLike(listingId)
            } catch (e: Exception) {
                Timber.e(e, "UpdateLikeStatusError")
                likeListingFromNotification(listingId, !like)
            }
        }
    }

    private fun shareListing() {
        val listingDetails = getListingDetails()
        _launchActions.value = Event(LaunchActions.ShareListing(listingDetails))
    }

    /**
     * SOLD listings can be cloned only when cloneListingEnabled is set; otherwise SOLD and
     * RESERVED both get the same not-allowed alert. Every other status opens the editor in
     * EDIT_LISTING mode.
     */
    private fun editListing(cloneListingEnabled: Boolean) {
        val listingDetails = getListingDetails()
        when (listingDetails.listingStatus) {
            Inventory.ListingStatus.SOLD -> {
                if (cloneListingEnabled) {
                    _listingDetailsUiActions.value = Event(ListingDetailUiModel.CloneListing)
                } else {
                    _listingDetailsUiActions.value = Event(
                        ListingDetailUiModel.ShowAlertMessage(
                            StringResOnly(R.string.empty),
                            StringResOnly(R.string.listing_edit_not_allowed_message)
                        )
                    )
                }
            }
            Inventory.ListingStatus.RESERVED -> _listingDetailsUiActions.value = Event(
                ListingDetailUiModel.ShowAlertMessage(
                    StringResOnly(R.string.empty),
                    StringResOnly(R.string.listing_edit_not_allowed_message)
                )
            )
            else -> {
                _launchActions.value = Event(
                        LaunchActions.ListingEditor(  getListingDetailsContainer(),
                                listingDetails,
                                ListingFlowType.EDIT_LISTING
                        )
                )
            }
        }
    }

    private fun deleteListing() {
        // Posted on the calling thread before the coroutine starts, so loading appears before the
        // request begins.
        _listingDetailsUiActions.value = Event(ListingDetailUiModel.ShowLoading(StringResOnly(R.string.delete)))
        viewModelScope.launch {
            // Any exception, including a missing id caught by requireNotNull, becomes a
            // cancellable alert that uses the delete-specific fallback message.
            try {
                with(getListingDetails()) {
                    val listingId = requireNotNull(idAsString)
                    listingRepository.deleteListing(listingId)
                    _listingDetailsUiActions.value = Event(ListingDetailUiModel.FireListingDeletedNotification(listingId))
                }
            } catch (e: Exception) {
                val exception = e.toDravadorException()
                _listingDetailsUiActions.value = Event(
                    ListingDetailUiModel.Error(
                        exception.toUiErrorData(
                            AlertType.CANCELLABLE,
                            alternateErrorFormat = StringResOnly(R.string.error_listing_delete)
                        )
                    )
                )
            }
        }
    }

    fun isGooglePayEnabled(): Boolean {
        // Both must hold: the featured payment method must equal "gp" and the provider must report
        // readiness.
        return (session.getFeaturedPaymentMethod() == "gp" && appStatusProvider.isGooglePayReady())
    }

    fun onScrollEnd() {
        val data = listingDetailsUiData.value
        val containerData = data?.containerData
        // A missing container or presentation counts as zero, which makes the method return before
        // any request.
        val similiarListingsCount = containerData?.presentation?.similiarListingsCount ?: 0

        // Short-circuit order matters: loadMoreListings() is evaluated only when the count is
        // positive.
        if (similiarListingsCount <= 0 || !loadMoreListings()) {
            return
        }
        viewModelScope.launch {
            try {
                val similarListingSummaryCollection =
                    listingRepository.getSimilarListing(
                        requireNotNull(getListingDetails().idAsString),
                        similiarListingsCount
                    ).also {
                        // Duplicates are removed from the fetched collection in place before it is
                        // stored.
                        it.createHashAndRemoveDups()
                    }

                // containerData was captured before launch, so the rebuild uses the container as
                // it was at scroll time. It is non-null here because a positive count required it,
                // and that also makes data!! non-null.
                requireNotNull(containerData).let { listingContainer ->
                    val listingDetails = listingContainer.data
                    val bottomBar = setUpBottomBar(listingDetails)
                    val chartType = getChartType(listingContainer)
                    _listingDetailsUiData.value = ListingDetailsData(
                        containerData = listingContainer,
                        sellSimilarData = data!!.sellSimilarData,
                        additionalInfo = data.additionalInfo,
                        bottomBar = bottomBar,
                        chartType = chartType,
                        similarListingsData = similarListingSummaryCollection,
                        similarListingResource = StringResOnly(R.string.similar_listings),
                        listingVideoUiModels = toListingVideoUiModel(listingDetails)
                    )
                }
            } catch (e: Exception) {
                // Apart from HideLoading, a failure is silent, and the existing screen data stays
                // unchanged.
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.HideLoading)
            }
        }
    }

    private fun rePoshListing(listingFlowType: ListingFlowType) {
        _launchActions.value = Event(LaunchActions.RePoshDialog(listingFlowType, getListingDetails().idAsString))
    }

    fun copyListing(listingFlowType: ListingFlowType) {
        _listingDetailsUiActions.value = Event(ListingDetailUiModel.ShowLoading(StringResOnly(com.raltetia.roktsdk.R.string.loading)))

        viewModelScope.launch {
            try {
                // The copy is requested for session.requireUserId(). The listing returned by the
                // repository, not the original, is the one opened in the editor, with the caller's
                // flow type.
                listingRepository.postListingCopy(session.requireUserId(), requireNotNull(getListingDetails().idAsString)).let {
                    _listingDetailsUiActions.value = Event(ListingDetailUiModel.HideLoading)
                    _launchActions.value = Event(
                            LaunchActions.ListingEditor(  getListingDetailsContainer(),
                                    it,
                                    listingFlowType
                            )
                    )
                }
            } catch (e: Exception) {
                // Unlike delete, no fallback message is passed, so the alert text depends only on
                // the converted exception.
                val pmException = e.toDravadorException()
                _listingDetailsUiActions.value = Event(
                    ListingDetailUiModel.Error(uiErrorData = pmException.toUiErrorData(AlertType.CANCELLABLE))
                )
            }
        }
    }

    /**
     * Seller section state, written with FAILURE on any error so the section can still render from
     * the incoming SellerData.
     */
    private val _listingDetailsAboutTheSeller = MutableLiveData<SellerData>()
    val listingDetailsAboutTheSeller: LiveData<SellerData> = _listingDetailsAboutTheSeller

    /**
     * Stays null until the UI stores a pager position here, so the media pager can be restored
     * after the view is recreated.
     *
     * Cleared to null whenever the full-screen gallery is launched.
     */
    var mediaViewPagerPosition: Int? = null

    /**
     * Picks the overlay text: the generic loading string while this is true, and the next-listing
     * string otherwise.
     */
    private var isFirstModeratedListing = true

    /**
     * For Moderation: Posts the user's decision on a "moderated" listing.
     *
     */
    private fun postModerationResponse(decision: String) {
        // The loading event goes out before the coroutine starts, so the UI shows progress even if
        // the vote fails at once.
        val loadingContent = StringResOnly(R.string.submitting_you_feedback)
        _listingDetailsUiActions.value = Event(ListingDetailUiModel.ShowLoading(loadingContent))

        viewModelScope.launch {
            // A failed vote calls the error handler and returns, so the loading-hide and follow-up
            // steps below never run.
            try {
                listingRepository.postModerationVote(
                    listingId = requireNotNull(getListingDetails().idAsString),
                    moderationReason = getModerationData().moderationReason ?: " ",
                    decision = decision
                )
            } catch (e: Exception) {
                handleListingModerationError(e)
                return@launch
            }

            try {
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.HideLoading)

                // The prompt shows only when the local flag is set and the session has no
                // moderation flag yet. Both flags are then set, so it cannot show twice; every
                // other vote refetches the moderation details.
                if (isFirstModeratedListing && !session.hasUserModeratedListings()) {
                    isFirstModeratedListing = false
                    session.setUserModerationFlag(true)
                    _launchActions.value = Event(LaunchActions.ShowModerationContinuationPrompt)
                } else {
                    fetchModerationDetails()
                }
            } catch (e: Exception) {
                handleListingModerationError(e)
            }
        }
    }

    private fun clearAllBannerInfo() {
        getListingDetailsContainer().presentation?.clearPromoBanner()
    }

    fun addCommentToListing(listingId: String, comment: Comment) {
        // The comment is added only when the id matches the listing now held. A null state or
        // another listing's id leaves the data unchanged.
        if (listingId == listingDetailsUiData.value?.containerData?.data?.idAsString) {
            listingDetailsUiData.value?.containerData?.data?.addComment(comment)
        }
    }

    fun reportComment(reason: String, commentId: String) {
        _listingDetailsUiActions.value =
            Event(ListingDetailUiModel.ShowLoading(StringResOnly(R.string.reporting)))

        // `requireUserId` and `requireNotNull` run inside the try, so a missing user or listing id
        // becomes the same cancellable error as a failed request.
        viewModelScope.launch {
            try {
                val userId = session.requireUserId()
                val listingId = requireNotNull(getListingDetails().idAsString)
                listingRepository.reportComment(userId, listingId, commentId, reason)
                _listingDetailsUiActions.value =
                    Event(ListingDetailUiModel.AutoHideDialogMessage(R.string.reported))
            } catch (e: Exception) {
                // The exception is first turned into a Dravador exception, and its UI error data
                // falls back to the generic report-error text.
                val uiErrorData = DravadorExceptionUtils.toDravadorException(e).toUiErrorData(
                    alertType = AlertType.CANCELLABLE,
                    alternateErrorFormat = StringResOnly(R.string.error_report)
                )
                _listingDetailsUiActions.value =
                    Event(ListingDetailUiModel.Error(uiErrorData))
            }
        }
    }

    private fun launchSizeSearch(selectedSize: PMSizeItem) {
        getListingDetails().let { listingDetails ->
            val searchData = SearchFilterModel().apply {
                // The availability filter comes from the dropping-soon feature setting, and the
                // my-size filter depends on the session and the stored size setting.
                availability = featureManager.getDroppingSoonFeature().availabilityFilter
                enableMySizeFilter(
                    MySizeHelper(
                        featureManager, session.isMySizeSet,
                        sessionStore.userMySizeSetting(), session
                    ).enableMySize(localExperience)
                )
                // The department and the "ct" trigger are set together, and only when the listing
                // has a department.
                if (listingDetails.department != null) {
                    department = listingDetails.department
                    searchTrigger = "ct"
                }

                val displayCat = listingDetails.category.display
                // The category and its five facets are set only when the category display text is
                // non-null and non-empty; otherwise the search keeps no category.
                if (displayCat != null && displayCat.isNotEmpty()) {
                    category = listingDetails.categoryId
                    setFacet("brand")
                    setFacet("size")
                    setFacet("color")
                    setFacet("category_feature")
                    setFacet("department")
                }
                // The chosen size is added as a filter only when the local database has an item
                // for its id.
                if (DbApi.getSizeItemFromSizeId(selectedSize.id) != null) {
                    filters.addSize(selectedSize)
                }
            }
            val event = Event(
                LaunchActions.SizeSearch(
                    searchData,
                    listingDetails.categoryId,
                    listingDetails.department
                )
            )
            _launchActions.value = event
        }
    }

    private fun launchFullScreen(
        listingDetailsData: ListingDetailsData,
        adapterIndex: Int,
        videoOffset: Long
    ) {
        // The stored pager position is reset before the gallery list is rebuilt.
        mediaViewPagerPosition = null
        val listingDetails = listingDetailsData.containerData.data

        // Media order is covershot, then videos, then pictures, and `adapterIndex` points into
        // this list. For example, with a covershot, one video and three pictures there are five
        // items, and index 1 is the video.
        val galleryPics = mutableListOf<Media>().apply {
            if (listingDetails.hasCovershot()) {
                add(
                    Media.Image(
                        largeUrl = listingDetails.largeCovershot,
                        thumbnailUrl = listingDetails.smallCovershot
                    )
                )
            }

            // When video consumption is disabled, the list holds no videos, so the index of the
            // first picture moves down by the number of videos.
            val monetizedVideos = if (featureManager.isListingVideoConsumptionEnabled) {
                // Uploaded videos are opened in their playable form
                listingDetailsData.listingVideoUiModels?.map { model ->
                    if (model is ListingVideoUiModel.UploadedListingVideoUiModel) {
                        // An uploaded video is rebuilt as a play model with the same ids and URLs
                        // plus the current `mute` value; other models are converted unchanged.
                        ListingVideoUiModel.PlayListingVideoUiModel(
                            model.listingId,
                            model.listingVideoId,
                            model.listerId,
                            model.videoUrl,
                            model.thumbnailUrl,
                            mute
                        ).toMediaData()
                    } else {
                        model.toMediaData()
                    }
                }
            } else {
                null
            }

            if (monetizedVideos != null) {
                addAll(monetizedVideos)
            }
            addAll(listingDetails.pictures.map {
                Media.Image(
                    largeUrl = it.largePictureUrl,
                    thumbnailUrl = it.urlSmall
                )
            })
        }
        // `videoOffset` goes with the index, so the full-screen player can resume at the same
        // point.
        val selectionData = SelectionData(adapterIndex, videoOffset)
        // The listing id and lister id go to the gallery as extra tracking values.
        val extraTrackingConfig = mapOf(
            Pair("listing_id", listingDetailsData.containerData.data.idAsString),
            Pair("lister_id", listingDetailsData.containerData.data.userId)
        )
        val listingMediaGallery = ListingMediaGallery(galleryPics, extraTrackingConfig)
        _launchActions.value =
            Event(LaunchActions.FullScreen(listingMediaGallery = listingMediaGallery, selectionData = selectionData))
    }

    fun updateSeekPosition(listingVideoId: String, seekPosition: Long = 0L, isPaused: Boolean) {
        // Throws `IllegalStateException` if no listing data has been posted yet.
        val listingDetailsUiData =
            checkNotNull(listingDetailsUiData.value)

        // The use case returns the updated list of video models for the given id, seek position
        // and paused state.
        val updatedVideoUiModels = listingMediaUseCase.updateSeekPosition(
            listingDetailsUiData.listingVideoUiModels,
            listingVideoId,
            seekPosition,
            isPaused
        )
        // Posting a copy, rather than changing the held value, makes LiveData observers receive
        // the new video models.
        listingDetailsUiData.copy(listingVideoUiModels = updatedVideoUiModels)
            .let { _listingDetailsUiData.value = it }
    }

    /**
     * Null means visibility is not yet decided, as distinct from an explicit true or false.
     */
    private val _promoVisibility = MutableStateFlow<Boolean?>(null)

    // Suspends because DRAFT videos read the repository and READY videos wait for the first
    // connection info. Each server video becomes at most one UI model, in the original order.
    private suspend fun toListingVideoUiModel(
        listingDetails: ListingDetails
    ): List<ListingVideoUiModel> {
        // A listing without an id throws IllegalArgumentException before any video is mapped.
        val listingId = requireNotNull(listingDetails.idAsString)
        val listingVideos = listingDetails.videos.orEmpty()
        // mapNotNull drops the null returned for UNKNOWN, so those videos are simply left out of
        // the list.
        return listingVideos.mapNotNull { listingVideo ->
            when (listingVideo.status) {
                ListingVideoServerStatus.SUBMITTED -> {
                    ListingVideoUiModel.VideoUploadingUiModel(
                        listingId = listingId,
                        listingVideoId = listingVideo.id
                    )
                }
                // The server only says draft, so the locally stored video for this listing decides
                // the state. Any of the three failure statuses shows as failed, using the local
                // server id. Any other status, including no local record, shows as still
                // uploading.
                ListingVideoServerStatus.DRAFT -> {
                    val listingVideoEntityModel = listingRepository.getListingVideo(listingId)
                    when (listingVideoEntityModel?.status) {
                        ListingVideoStatus.FFMPEG_VALIDATION_FAILED,
                        ListingVideoStatus.SUBMISSION_FAILED,
                        ListingVideoStatus.UKNOWN_UPLOAD_FAILURE ->
                            ListingVideoUiModel.VideoFailedUiModel(
                                listingId = listingId,
                                listingVideoId = listingVideoEntityModel.serverId
                            )
                        else ->
                            ListingVideoUiModel.VideoUploadingUiModel(
                                listingId = listingId,
                                listingVideoId = listingVideo.id
                            )
                    }
                }
                ListingVideoServerStatus.READY -> {
                    // A READY video must carry media, video content and a thumbnail, or
                    // requireNotNull throws and the whole mapping fails.
                    val mediaInfo =
                        requireNotNull(requireNotNull(listingVideo.media).videoMediaContent)
                    val mediaContent =
                        requireNotNull(requireNotNull(listingVideo.media).thumbnailContent)
                    // The bitrate must be strictly above 4000 kbps for 720p. For example, 4000
                    // gives the 360p url and 4001 gives the 720p url.
                    val url =
                        if (connectionManager.info.first().downStreamBitrateKbps > 4000
                        ) {
                            mediaInfo.videoUrl720p
                        } else {
                            mediaInfo.videoUrl360p
                        }

                    // With autoplay enabled, the model carries the current mute state so
                    // handleMuteStateChanged can refresh it later.
                    if (featureManager.isAppListingVideoAutoPlayEnabled()) {
                        ListingVideoUiModel.PlayListingVideoUiModel(
                            listingId = listingId,
                            listingVideoId = listingVideo.id,
                            listerId = listingDetails.userId,
                            videoUrl = url,
                            thumbnailUrl = mediaContent.largePictureUrl,
                            mute = mute,
                        )
                    } else {
                        ListingVideoUiModel.UploadedListingVideoUiModel(
                            listingId = listingId,
                            listingVideoId = listingVideo.id,
                            listerId = listingDetails.userId,
                            videoUrl = url,
                            thumbnailUrl = mediaContent.largePictureUrl
                        )
                    }
                }
                ListingVideoServerStatus.UNKNOWN -> {
                    null
                }
            }
        }
    }

    private fun launchListingVideoPlayer(
        videoUrl: String,
        listingId: String,
        listingVideoIdServer: String,
        sellerId: String,
        seekPosition: Long
    ) {
        // Wrapping the info in Event lets the observer act on this launch only once, even if it
        // observes again.
        _launchActions.value =
            Event(
                LaunchActions.LaunchListingVideoPlayer(
                    listingVideoPlayerInfo =
                        ListingVideoPlayerInfo(
                            videoUrl = videoUrl,
                            listingId = listingId,
                            listingVideoId = listingVideoIdServer,
                            listerId = sellerId,
                            seekPositionMs = seekPosition
                        )
                )
            )
    }

    // Returns null when no country is set or when its id is not in the origin domain's list. If a
    // country is set, a missing domain or list throws.
    private fun getAdditionalInfo(listingDetails: ListingDetails): StringResArgs? {
        return if (listingDetails.countryOfOrigin == null) {
            null
        } else {
            requireNotNull(requireNotNull(listingDetails.originDomain).countryOfOrigins)
                .find { it.id == listingDetails.countryOfOrigin }
                ?.let { country ->
                    StringResArgs(
                        R.string.country_of_origin_format,
                        *arrayOf(country.displayName)
                    )
                }
        }
    }

    private fun handleBuyNowDisabled(
        listingDetails: ListingDetails,
        sizeItem: PMSizeItem
    ): Event<LaunchActions> {
        // A buyer who has already offered is sent to that offer through its target deep link.
        // Otherwise the offer flow starts, marked as coming from disabled Buy Now.
        return if (listingDetails.haveIOffered()) {
            val target = listingDetails.offerData.target
            val deepLink = target?.let { TargetUtils.getDeepLink(it, scheme) }

            val deepLinkLaunch =
                DeepLinkUtils.getDeepLinkLaunchInfo(DeepLinkUtils.parse(deepLink, scheme, gson), true)!!

            // The bundle is changed in place and then assigned back, so the launch info carries
            // is_bna_disabled.
            val newBundle =
                deepLinkLaunch.bundle.apply { putBoolean("is_bna_disabled", true) }
            deepLinkLaunch.bundle = newBundle
            Event(
                LaunchActions.BuyNowDisabledViewOffer(deepLinkLaunch)
            )
        } else {
            Event(
                LaunchActions.OfferFlow(
                    listingDetails = listingDetails,
                    sizeItem = sizeItem,
                    isBuyNowDisabled = true
                )
            )
        }
    }

    fun handleMediaFullScreenResults(mediaSelection: SelectionData) {
        // Keeps everything else in the state and replaces only the media selection.
        _listingDetailsUiData.value =
            _listingDetailsUiData.value?.copy(mediaSelection = mediaSelection)
    }

    // Only playable models take a new mute value, read from getMute once per model. All other
    // video models stay unchanged.
    fun handleMuteStateChanged() {
        if (_listingDetailsUiData.value != null) {
            val uiModels =
                _listingDetailsUiData.value
                    ?.listingVideoUiModels
                    ?.map {
                        when (it) {
                            is ListingVideoUiModel.PlayListingVideoUiModel ->
                                it.copy(
                                    mute = mute
                                )
                            else -> it
                        }
                    }
            _listingDetailsUiData.value =
                _listingDetailsUiData.value?.copy(listingVideoUiModels = uiModels)
        }
    }

    // False both before any state is loaded and when the presentation has no info promo banner.
    fun isPromoAvailable() =
        listingDetailsUiData.value?.containerData?.presentation?.promoBanner != null

    // Banner visibility only changes when the listing has a promo banner
    fun handlePromoBanner(show: Boolean) {
        // Calls without a banner are ignored, so visibility keeps its last value, which is false
        // at first.
        if (isPromoAvailable()) {
            _promoVisibility.value = show
        }
    }

    val promoVisibility: MutableStateFlow<Boolean?> = _promoVisibility

    // Starts loading as soon as all state above is initialized
    init {
        // Only these two modes trigger a fetch; in any other mode nothing is loaded and the
        // LiveData streams stay empty.
        if (listingMode is ListingDetailsFragment.ListingMode.ModerationDetailsMode) {
            fetchModerationDetails()
        } else if (listingMode is ListingDetailsFragment.ListingMode.ListingDetailsMode) {
            fetchListingDetails(listingMode)
        }
    }

    /**
     * Defaults to false while no data has been posted or the presentation block is absent.
     */
    fun isBuyNowDisabled(): Boolean {
        return listingDetailsUiData.value?.containerData?.presentation?.isBuyNowDisabled ?: false
    }

    /**
     * The overlay event is set synchronously, before the coroutine starts, so the loading state is
     * visible before any network work begins.
     */
    private fun fetchModerationDetails() {
        _listingDetailsUiActions.value =
            if (isFirstModeratedListing) Event(
                ListingDetailUiModel.ShowBlankOverlay(
                    StringResOnly(com.raltetia.roktsdk.R.string.loading)
                )
            ) else Event(
                ListingDetailUiModel.ShowBlankOverlay(
                    StringResOnly(R.string.loading_next_listing)
                )
            )
        // Runs on viewModelScope, so the fetch is cancelled if the ViewModel is cleared, and the
        // LiveData values can be assigned directly from the main dispatcher.
        viewModelScope.launch {
            try {
                // Any exception thrown from here to the end of the block is caught below,
                // including a ClassCastException from the cast on the next statement, and is shown
                // as an error dialog.
                val moderationListing =
                    listingRepository.getListingDetailsForModeration(session.requireUserId())
                // create listing details container with custom data
                val listingDetailsCard = moderationListing.data as ListingDetails
                // get bottom buttons
                val bottomBar = setUpBottomBar(listingDetailsCard)

                // Rebuilds a container from the cast card and the response presentation, so
                // isBuyNowDisabled reads the moderation response's presentation.
                val container = ListingDetailsContainer(
                    listingDetailsCard,
                    moderationListing.presentation
                )
                val moderationData = ModerationData(
                    moderationLabel = moderationListing.moderationLabel,
                    moderationPreface = moderationListing.moderationPrefaceText,
                    moderationDescription = moderationListing.moderationDescription,
                    moderationReason = moderationListing.moderationReason,
                    hasMetaData = moderationListing.hasMetaData(),
                    moderationInfoTitle = getModerationInfoTitle(moderationListing)
                )
                // The overlay is hidden just before the data is posted, so observers never see the
                // overlay removed over an empty screen.
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.HideBlankOverlay)
                val listingVideoUiModelList = toListingVideoUiModel(listingDetailsCard)
                // isSellAboutTheItem is always true on this path, because this method is only
                // reached in ModerationDetailsMode.
                _listingDetailsUiData.value = ListingDetailsData(
                    containerData = container,
                    additionalInfo = getAdditionalInfo(listingDetailsCard),
                    bottomBar = bottomBar,
                    isSellAboutTheItem = listingMode is ListingDetailsFragment.ListingMode.ModerationDetailsMode,
                    moderationData = moderationData,
                    listingVideoUiModels = listingVideoUiModelList
                )
            } catch (exception: Exception) {
                handleListingModerationError(exception)
            }
        }
    }

    /** The title of the moderation prompt: what the listing was reported as. */
    private fun getModerationInfoTitle(moderationListing: ListingDetailsModerationContainer): Int =
        when (moderationListing.moderationReason) {
            "replica" -> R.string.replica
            "prohibited" -> R.string.prohibited_illegal
            "mistagged_brand" -> R.string.moderation_mistagged_brand
            "offensive" -> R.string.moderation_offensive
            "offline_transaction" -> R.string.moderation_transaction_off_dravador
            else -> R.string.moderation_unsupported_other
        }

    /**
     * Handle the errors from listing moderation.
     */
    private fun handleListingModerationError(exception: Exception) {
        // The exception is normalised first so its errorType can select a message; each branch
        // builds an Event but does not post it yet.
        val dravadorException = exception.toDravadorException()
        val errorEvent = when (dravadorException.exceptionDetails.errorType) {
            // An empty queue gets a blank header and a specific body. Cancelling it completes
            // moderation, just like the other branches.
            ErrorType.MODERATION_QUEUE_EMPTY_ERROR ->
                Event(
                    ListingDetailUiModel.ListingDetailsError(
                        dravadorException.toUiErrorData(
                            AlertType.CANCELLABLE,
                            titleFormat = StringResOnly(R.string.empty),
                            alternateErrorFormat = StringResOnly(R.string.no_listing_moderation_message)
                        )
                    ) { handleListingInteraction(ListingInteraction.CompleteListingModeration) }
                )

            ErrorType.MODERATION_LIMIT_REACHED_ERROR ->
                Event(
                    ListingDetailUiModel.ListingDetailsError(
                        dravadorException.toUiErrorData(
                            AlertType.CANCELLABLE,
                            titleFormat = StringResOnly(R.string.empty),
                            alternateErrorFormat = StringResOnly(R.string.limit_reached_moderation_message)
                        )
                    ) { handleListingInteraction(ListingInteraction.CompleteListingModeration) }
                )

            else ->
                run {
                    // Only unexpected errors are logged; the two known queue states are treated as
                    // normal outcomes.
                    Timber.e(exception, "ListingModerationError")
                    Event(
                        ListingDetailUiModel.ListingDetailsError(
                            dravadorException.toUiErrorData(
                                AlertType.CANCELLABLE,
                                alternateErrorFormat = StringResOnly(R.string.error)
                            )
                        ) { handleListingInteraction(ListingInteraction.CompleteListingModeration) }
                    )
                }
        }
        // A single assignment posts whichever branch's event was built, so exactly one error
        // dialog is emitted per failure.
        _listingDetailsUiActions.value = errorEvent
    }

}
