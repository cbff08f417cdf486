/*
 * Chooses which guest listing result the add-listing sheet returns and delivers it, along with
 * click tracking, as UI events for the fragment to collect. Factory builds the view model from the
 * fragment's arguments through a SavedStateHandle. Both keys are required, and a missing value
 * throws IllegalArgumentException when the view model is created.
 */
package com.dravador.ui.fragments.livestream.create.addlisting

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.models.ui.GuestSubmissionsUiData
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData

class AddListingViewModel(
    private val isPostSubmissionsEnabled: Boolean,
    val guestSubmissionsUiData: GuestSubmissionsUiData
) : BaseViewModel() {

    sealed class AddListingUiEvent : UiEvent {

        class ReturnResult(val type: AddListingType): AddListingUiEvent()
    }

    fun onGuestListingClicked() {
        offerUiEvent(
            TrackingData(
                action = "click",
                directObject = Event.getActionObject("button", "shared_listing")
            )
        )
        // The result goes out after the tracking event. Disabled submissions with count 3 still
        // give GUEST_LISTING; only disabled with count 0 gives GUEST_LISTING_DISABLED.
        offerUiEvent(
            AddListingUiEvent.ReturnResult(
                if (isPostSubmissionsEnabled || guestSubmissionsUiData.count != 0) {
                    AddListingType.GUEST_LISTING
                } else {
                    AddListingType.GUEST_LISTING_DISABLED
                }
            )
        )
    }

    class Factory(
        private val fragment: PMFragment
    ): AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The cast ignores modelClass, so this factory serves only requests for
            // AddListingViewModel.
            return AddListingViewModel(
                isPostSubmissionsEnabled = requireNotNull(handle.get<Boolean>("IS_POST_SUBMISSIONS_ENABLED")) {
                    "Value for \"IS_POST_SUBMISSIONS_ENABLED\" not present!!"
                },
                guestSubmissionsUiData = requireNotNull(handle.get<GuestSubmissionsUiData>("LISTING_TRAY_SUBMISSIONS_INFO")) {
                    "Value for \"LISTING_TRAY_SUBMISSIONS_INFO\" not present!!"
                }
            ) as T
        }
    }
}
