/*
 * Loads one listing's details on viewModelScope and turns them into screen state. Short-lived
 * commands (show or hide loading, errors, closing for an app update) go to an Event-wrapped
 * LiveData, and the assembled screen data goes to a second LiveData. A fetch loads from the
 * listing repository, then builds the bottom bar, picks a chart type (which may call the catalog
 * repository), maps the videos and decides on sell-similar data. A not-found or gone error carries
 * a retry object that runs the same fetch again.
 */
package com.dravador.listing.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.data.models.showMeasurementChart
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.listing.ListingRepository
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.launch

class ListingDetailsViewModel(
    private val listingRepository: ListingRepository,
    private val categoryRepository: CatalogRepository,
    private val featureManager: FeatureManager,
    private val session: PMApplicationSession,
) : ViewModel() {
    /**
     * Carries one-off commands for the screen: loading, hide loading, errors and the app-update
     * exit.
     */
    private val _listingDetailsUiActions = MutableLiveData<Event<ListingDetailUiModel>>()

    /**
     * Holds the assembled screen state. It is set only after a load fully succeeds.
     */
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
                    listingVideos = videos,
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
                        errorMessage = StringResOnly(
                            com.dravador.resources.R.string.error_listing_not_found,
                        )
                    )
                    val retry = ListingDetailsRetry(this@ListingDetailsViewModel, listingMode)
                    _listingDetailsUiActions.value =
                        Event(ListingDetailUiModel.ListingDetailsError(uiError, retry))
                } else {
                    val uiError = ex.toUiErrorData(
                        alertType = AlertType.AUTO_HIDE,
                        errorMessage = StringResOnly(com.dravador.resources.R.string.error_load_listing),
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
     * Flags are derived from ownership, availability, offer state and price validity. Liking is
     * always allowed.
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

        return BottomBar(
            canCounterOffer = canCounter,
            canMakeOffer = canOffer,
            canBuyOther = canBuyOther,
            canAcceptListing = canAcceptListing,
            canLikeListing = true,
            canShare = !listingDetails.isAvailableForPurchase(),
            showShippingDiscountDetails = if (featureManager.isAppHighlightListingShippingDiscountDetailsEnabled()) {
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
}
