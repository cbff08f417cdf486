/*
 * Loads the brands a given user follows and exposes them as state for a grid screen. The factory
 * builds the view model from the fragment's component, and init at once starts a coroutine that
 * reads the user's share data from saved state, fetches the followed brands and publishes one
 * BrandsUiState. uiState stays null until that load finishes, so the closet click does nothing
 * before then. Clicks become one-off UI events: a tracking event plus a brand launch, or a closet
 * launch for the shown user.
 */
package com.dravador.ui.fragments.brands

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.usershares.UserSharesFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BrandsGridViewModel(
        handle: SavedStateHandle,
        userRepository: UserRepository,
        sessionStore: SessionStore
) :
        BaseViewModel() {

    /**
     * Takes the repository and session store from the fragment's component; the unchecked cast
     * holds only when modelClass is BrandsGridViewModel.
     */
    class BrandsGridViewModelFactory(val fragment: BrandsGridFragment) : AbstractSavedStateViewModelFactory() {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return BrandsGridViewModel(
                    handle,
                    fragment.fragmentComponent.userRepository(),
                    fragment.fragmentComponent.sessionStore
            ) as T
        }
    }

    data class BrandsUiState(val userShareData: UserSharesFragment.UserShareData?, val isMyCloset: Boolean, val userHandleFormat: Format?, val brandList: List<BrandsGridItem>)

    /**
     * index is the brand's position in the fetched list, so the third brand gets 2.
     */
    data class BrandsGridItem(
            val id: String?,
            val name: String,
            val url: String?,
            val index: Int
    )

    private val _uiState = MutableStateFlow<BrandsUiState?>(null)
    val uiState: StateFlow<BrandsUiState?> = _uiState.asStateFlow()


    init {
        offerUiEvent(UiEvent.Loading(true))

        viewModelScope.launch {
            // Whoever opens the screen must store the share data under this key; without it the
            // coroutine throws before any request is sent.
            val userShareData = handle.get<UserSharesFragment.UserShareData>("USER_SHARE_DETAILS")
                    ?: throw IllegalArgumentException("Value for \"USER_SHARE_DETAILS\" not present!!")

            // Asks only for the logo, id and slug fields; the loading flag is cleared only after
            // this call returns.
            val brandsRemote = userRepository.getBrandsFollowing(userShareData.id, "logo,id,slug")
            offerUiEvent(UiEvent.Loading(false))
            _uiState.value = BrandsUiState(
                    userShareData,
                    sessionStore.loggedInUser().id == userShareData.id,
                    StringResArgs(R.string.user_handle_format, *arrayOf(userShareData.displayHandle)),
                    brandsRemote.data.mapIndexed { index, it -> BrandsGridItem(it.id, it.canonicalName, it.logo?.urlThumb, index) })

        }
    }

    fun onBrandClicked(brandData: BrandsGridItem) {
        // The tracking event is offered before the brand launch event.
        offerUiEvent(TrackingData(
                "click",
                Event.getActionObject(
                        "link",
                        "brand_carousel_click"),
                eventPropertiesOf(
                        "content_type" to "brands_i_follow",
                        "brand" to brandData.name
                )))
        offerUiEvent(BrandsGridUiEvent.LaunchBrand(brandData.name))
    }


    fun launchUserCloset() {
        _uiState.value?.userShareData?.let {
            offerUiEvent(com.dravador.ui.fragments.usershares.LaunchUserCloset(it.id))
        }
    }

    sealed interface BrandsGridUiEvent : UiEvent {

        data class LaunchBrand(val brandName: String) : BrandsGridUiEvent

        data class LaunchUserCloset(val userId: String) : BrandsGridUiEvent

    }
}
