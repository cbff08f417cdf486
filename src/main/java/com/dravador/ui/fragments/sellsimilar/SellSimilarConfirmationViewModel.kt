/*
 * Copies a listing for the signed-in user and turns the outcome into UI events for the
 * confirmation popup. onListNowClicked sends a loading state with a message, then calls the
 * repository inside viewModelScope. On success it wraps the copied details in a list-similar
 * skeleton mode for the editor. Any exception becomes a cancellable error titled with the oops
 * string.
 */
package com.dravador.ui.fragments.sellsimilar

import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.editor.v2.ui.ListingEditor.Mode
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.resources.R
import kotlinx.coroutines.launch

class SellSimilarConfirmationViewModel(
    private val listingRepository: ListingRepository,
    private val userId: String,
    private val listingId: String,
) : BaseViewModel() {
    fun onListNowClicked() {
        offerUiEvent(UiEvent.Loading(true, StringResOnly(R.string.loading_listing_copy)))
        // The coroutine is tied to the view model and is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val listingDetails = listingRepository.copyListing(
                    userId,
                    listingId,
                )
                val mode = Mode.Skeleton.ListSimilar(listingDetails)

                // Loading is switched off before the launch event, on success and on failure
                // alike.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(SellSimilarConfirmationEvent.LaunchListingEditor(mode))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))

                // Every exception type is caught here and converted, so the caller always receives
                // either a launch event or an error event.
                val dravadorException = DravadorExceptionUtils.toDravadorException(e)
                val uiErrorData = DravadorExceptionUtils.toUiErrorData(
                    dravadorException,
                    AlertType.CANCELLABLE,
                    StringResOnly(R.string.oops),
                )

                offerUiEvent(UiEvent.Error(uiErrorData))
            }
        }
    }

    /**
     * These screen-specific events travel on the same stream as the shared UiEvent types.
     */
    sealed class SellSimilarConfirmationEvent : UiEvent {
        data class LaunchListingEditor(
            val mode: Mode,
        ) : SellSimilarConfirmationEvent()
    }
}
