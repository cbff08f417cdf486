/*
 * Drives a screen of one user's sold-out listings by reusing ListingSummaryViewModel with a search
 * request built from the USER_ID saved-state argument. A second argument, USER_SHARE_DETAILS,
 * seeds a StateFlow of SoldItemsUiData. A coroutine started at construction then fills in the
 * login flag, whether the closet is the viewer's own, and the display formats. Every later update
 * copies the flow's current value, so it changes only its own fields, and user actions leave the
 * view model as UI events.
 */
package com.dravador.ui.fragments.solditems

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.toOld
import com.dravador.data_model.models.toOld
import com.dravador.listing.summary.ListingSummaryViewModel
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.v2.listing.ListingRepository as ListingRepositoryV2
import com.dravador.resources.R
import com.dravador.ui.fragments.usershares.LaunchUserCloset
import com.dravador.ui.fragments.usershares.UserSharesFragment
import com.dravador.utils.FilterResultsManager
import com.dravador.utils.SearchFilterModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SoldItemsViewModel(
    savedStateHandle: SavedStateHandle,
    listingSummaryDataSource: ListingSummaryDataSource,
    homeDomain: Domain,
    viewingDomain: Domain?,
    gridViewExperience: ListingSummaryGridViewExperience,
    listingRepository: ListingRepository,
    listingRepositoryV2: ListingRepositoryV2,
    gridViewHighlightEnabled: Boolean,
    isListingVideoHighlightEnabled: Boolean,
    sessionStore: SessionStore,
) : ListingSummaryViewModel(
    userId = userIdOf(savedStateHandle),
    listingSummaryDataSource = listingSummaryDataSource,
    homeDomain = homeDomain.toOld(),
    viewingDomain = viewingDomain?.toOld(),
    gridViewExperience = gridViewExperience,
    listingRepository = listingRepository,
    listingRepositoryV2 = listingRepositoryV2,
    gridViewHighlightEnabled = gridViewHighlightEnabled,
    isListingVideoHighlightEnabled = isListingVideoHighlightEnabled,
    searchRequest = searchRequestOf(userIdOf(savedStateHandle)),
) {
    private var filter : String? = null
    /**
     * Required argument: construction throws IllegalArgumentException when the saved state lacks
     * it, so the screen must be opened with it.
     */
    internal val userShareData: UserSharesFragment.UserShareData =
        savedStateHandle.get<UserSharesFragment.UserShareData>("USER_SHARE_DETAILS")
            ?: throw IllegalArgumentException("Value for \"USER_SHARE_DETAILS\" not present!!")

    /**
     * Starts with placeholder values, so collectors can render before the init coroutine finishes.
     */
    internal val _soldItemsUiState = MutableStateFlow(
        SoldItemsUiData(
            userShareData = userShareData,
            isUserLoggedIn = false,
            isMyCloset = false,
            noItemsSoldFormat = null,
            userHandleFormat = null,
        ))

    val soldItemsUiState: StateFlow<SoldItemsUiData> = _soldItemsUiState

    init {
        viewModelScope.launch {
            // Only the first emission of sessionInfo is read, so later session changes do not
            // update this flag.
            val sessionInfo = sessionStore.sessionInfo.first()
            val isUserLoggedIn = sessionInfo is UserSessionInfo
            val isMyCloset = sessionInfo is UserSessionInfo && sessionInfo.id == userShareData.id
            // Copying the current value keeps userShareData, which updateFollowing may already
            // have changed, while the four session-derived fields are replaced.
            _soldItemsUiState.value = _soldItemsUiState.value.copy(
                isUserLoggedIn = isUserLoggedIn,
                isMyCloset = isMyCloset,
                noItemsSoldFormat = StringResOnly(R.string.no_sales_yet),
                userHandleFormat = StringResArgs(R.string.user_handle_format, *arrayOf(userShareData.displayHandle)),
            )
        }
    }

    /**
     * Applies a follow or unfollow result only when userId matches the shown user, ignoring case:
     * "Abc" matches "abc". Any other id leaves the state untouched.
     */
    fun updateFollowing(userId: String, isFollowing: Boolean) {
        _soldItemsUiState.value.userShareData?.let { userShareData ->
            if (userId.equals(other = userShareData.id, ignoreCase = true)) {
                _soldItemsUiState.value = _soldItemsUiState.value.copy(
                    userShareData = userShareData.copy(
                        isFollowing = isFollowing
                    )
                )
            }
        }
    }

    /**
     * Emits a LaunchUserCloset event carrying the shown user's id; nothing is sent while
     * userShareData is null.
     */
    fun launchUserCloset() {
        _soldItemsUiState.value.userShareData?.let {
            offerUiEvent(LaunchUserCloset(it.id))
        }
    }

    /**
     * These helpers live in the companion because they run inside the superclass constructor
     * arguments, before any instance member can be used.
     */
    companion object {
        /**
         * Called twice during construction, once for userId and once for the search request, and
         * both calls read the same key.
         */
        private fun userIdOf(savedStateHandle: SavedStateHandle): String =
            savedStateHandle.get<String>("USER_ID")
                ?: throw IllegalArgumentException("Value for \"USER_ID\" not present!!")

        // Builds the search request for the given user's sold-out listings
        private fun searchRequestOf(userId: String): String {
            // A new manager and model are made on every call, so no filter state is shared between
            // view model instances.
            val filterManager = FilterResultsManager()
            val filterModel = SearchFilterModel()

            with (filterModel) {
                // Registers the facet names category_v2 through department on the model before the
                // availability and creator filters are added.
                setFacet("category_v2")
                setFacet("category_feature")
                setFacet("color")
                setFacet("size")
                setFacet("brand")
                setFacet("department")
                setAvailability("sold_out")

                // Limits results to this user's listings; combined with sold_out availability,
                // this yields the user's sold items.
                primaryFilters.addCreatorId(userId)
            }

            filterManager.setSearchModel(filterModel)

            // Serialises the model registered just above into the request string handed to the
            // superclass.
            return filterManager.getSearchRequestString(false)
        }
    }
}
