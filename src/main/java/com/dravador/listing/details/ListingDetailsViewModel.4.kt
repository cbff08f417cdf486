/*
 * Backs the listing details screen by holding its data in LiveData and sending one-shot UI actions
 * wrapped in Event. listingUpdated rebuilds the screen data when a fresh container for the same
 * listing arrives, and loadMoreListings reads that stored data to decide whether similar listings
 * should load. getAboutTheSellerData fetches the seller's closet and profile in a coroutine and
 * publishes a SellerData, while reportListing sends a report and pushes loading, success or error
 * actions. loadMoreListings needs listingDetailsUiData to hold a value with container data first,
 * or requireNotNull throws.
 */
package com.dravador.listing.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.data.models.ListingSummaryCollection
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.user.UserRepository as UserRepositoryV2
import com.dravador.resources.R
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.launch

class ListingDetailsViewModel(private val listingRepository: ListingRepository,
                              private val userRepository: UserRepository,
                              private val userRepositoryV2: UserRepositoryV2,
                              private val featureManager: FeatureManager,
                              private val session: PMApplicationSession,
                              private val gson: Gson) : ViewModel() {
    /**
     * Seller section state, written with FAILURE on any error so the section can still render from
     * the incoming SellerData.
     */
    private val _listingDetailsAboutTheSeller = MutableLiveData<SellerData>()
    /**
     * Events are consumed once, so a dialog or loading indicator is not replayed when an observer
     * re-subscribes.
     */
    private val _listingDetailsUiActions = MutableLiveData<Event<ListingDetailUiModel>>()
    private val _listingDetailsUiData = MutableLiveData<ListingDetailsData>()
    val listingDetailsUiData: LiveData<ListingDetailsData> = _listingDetailsUiData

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
                    body = StringResOnly(R.string.error_report)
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
                val bottomBarUiModel = setUpBottomBar(newListingDetailContainer.data)
                val chartType = getChartType(newListingDetailContainer)
                // sellSimilarData is copied from the previous value because the incoming container
                // does not provide it.
                _listingDetailsUiData.value = ListingDetailsData(
                    containerData = newListingDetailContainer,
                    widgetsExpandDetailsListings = getAdditionalInfo(newListingDetailContainer.data),
                    bottomBarData = bottomBarUiModel,
                    chartType = chartType,
                    listingDetailsVideos = toListingVideoUiModel(newListingDetailContainer.data),
                    sellSimilarData = oldContainer?.sellSimilarData
                )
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
                    smallCoverShot = listingSummary.smallCovershot,
                    userName = listingSummary.userName,
                    userId = listingSummary.userId,
                    shippingDiscount = listingSummary.shippingDiscountType,
                    isAvailableForPurchase = listingSummary.isAvailableForPurchase,
                    hasVideo = listingSummary.hasVideo(),
                    idAsString = listingSummary.idAsString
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
                        pageSize = "9"
                    )
                )

                // Gson turns this map into the JSON text {"return_last_active_at":"true"}, which
                // is sent as the profile request's params.
                val param = mapOf("return_last_active_at" to "true")
                val profile = userRepositoryV2.getUserProfile(
                    userId = sellerData.listingDetails.userId,
                    params = gson.toJson(param),
                    withUserState = true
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
                    sellerClosetList = closet,
                    aboutTheSeller = profile.data,
                    listingDetails = sellerData.listingDetails,
                    userBadge = userBadge,
                    daysToShip = daysToShip.toInt(),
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
}
