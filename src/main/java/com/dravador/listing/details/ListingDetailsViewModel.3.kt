/*
 * Holds the state of a listing details screen and turns user actions into one-shot events. UI
 * commands and alerts go out through listingDetailsUiActions, navigation requests go into
 * _launchActions, and the screen data lives in _listingDetailsUiData. Like, delete, copy and
 * similar-listing loads call ListingRepository inside viewModelScope, so their results are posted
 * only when they finish and are dropped if the ViewModel is cleared. Delete and copy post
 * ShowLoading before their request, then post a result event or an Error event.
 */
package com.dravador.listing.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.nested.Inventory
import com.dravador.repository.listing.ListingRepository
import com.dravador.resources.R
import com.dravador.utils.ListingFlowType
import kotlinx.coroutines.launch

class ListingDetailsViewModel(
    private val listingRepository: ListingRepository,
    private val session: PMApplicationSession,
    private val appStatusProvider: ExternalAppStatusProvider
) : ViewModel() {

    /**
     * Backing store for screen commands; only the read-only view below is exposed, so outside
     * callers can observe commands but cannot post them.
     */
    private val _listingDetailsUiActions = MutableLiveData<Event<ListingDetailUiModel>>()

    val listingDetailsUiActions: LiveData<Event<ListingDetailUiModel>>
        get() = _listingDetailsUiActions

    /**
     * Navigation requests (share, editor, repost dialog) are kept apart from the in-screen
     * commands above.
     */
    private val _launchActions = MutableLiveData<Event<LaunchActions>>()

    /**
     * onScrollEnd replaces this value wholesale rather than mutating it, and the other methods
     * read the loaded listing from it.
     */
    private val _listingDetailsUiData = MutableLiveData<ListingDetailsData>()
    private val listingDetailsUiData: LiveData<ListingDetailsData> = _listingDetailsUiData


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
            listingRepository.updateLikeStatus(listingId, like)
        }
    }

    private fun shareListing() {
        val listingDetails = listingDetails
        _launchActions.value = Event(LaunchActions.ShareListing(listingDetails))
    }

    /**
     * SOLD listings can be cloned only when cloneListingEnabled is set; otherwise SOLD and
     * RESERVED both get the same not-allowed alert. Every other status opens the editor in
     * EDIT_LISTING mode.
     */
    private fun editListing(cloneListingEnabled: Boolean) {
        val listingDetails = listingDetails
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
                        LaunchActions.ListingEditor(  listingDetailsContainer,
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
                with(listingDetails) {
                    val listingId = requireNotNull(idAsString)
                    listingRepository.deleteListing(listingId)
                    _listingDetailsUiActions.value = Event(ListingDetailUiModel.FireListingDeletedNotification(listingId))
                }
            } catch (e: Exception) {
                val exception = toDravadorException(e)
                _listingDetailsUiActions.value = Event(
                    ListingDetailUiModel.Error(
                        exception.toUiErrorData(
                            AlertType.CANCELLABLE,
                            StringResOnly(R.string.error_listing_delete)
                        )
                    )
                )
            }
        }
    }

    fun isGooglePayEnabled(): Boolean {
        // Both must hold: the featured payment method must equal "gp" and the provider must report
        // readiness.
        return (session.getFeaturedPaymentMethod() == "gp" && appStatusProvider.isGooglePayReady)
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
                        requireNotNull(listingDetails.idAsString),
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
                        similarListingData = similarListingSummaryCollection,
                        similarListingTitle = StringResOnly(R.string.similar_listings),
                        videoUiData = listingDetails.toListingVideoUiModel()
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
        _launchActions.value = Event(LaunchActions.RePoshDialog(listingFlowType, listingDetails.idAsString))
    }

    fun copyListing(listingFlowType: ListingFlowType) {
        _listingDetailsUiActions.value = Event(ListingDetailUiModel.ShowLoading(StringResOnly(com.raltetia.roktsdk.R.string.loading)))

        viewModelScope.launch {
            try {
                // The copy is requested for session.requireUserId(). The listing returned by the
                // repository, not the original, is the one opened in the editor, with the caller's
                // flow type.
                listingRepository.postListingCopy(session.requireUserId(), requireNotNull(listingDetails.idAsString)).let {
                    _listingDetailsUiActions.value = Event(ListingDetailUiModel.HideLoading)
                    _launchActions.value = Event(
                            LaunchActions.ListingEditor(  listingDetailsContainer,
                                    it,
                                    listingFlowType
                            )
                    )
                }
            } catch (e: Exception) {
                // Unlike delete, no fallback message is passed, so the alert text depends only on
                // the converted exception.
                val pmException = toDravadorException(e)
                _listingDetailsUiActions.value = Event(
                    ListingDetailUiModel.Error(uiData = pmException.toUiErrorData(AlertType.CANCELLABLE))
                )
            }
        }
    }

}
