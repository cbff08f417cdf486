/*
 * Drives an onboarding screen that shows suggested brands and lets the user follow or unfollow
 * them. fetchBrands loads the suggestions from UserRepository and merges in the brands already
 * followed in the local database through handleNewBrands. It then publishes the list to the brands
 * StateFlow, framed by a Header row and a ViewAllBrands row. suggestedBrandsHashMap, keyed by
 * canonical name, is the state shared between loading, merging and clicks. onBrandClicked relies
 * on userId, which fetchBrands fills in first.
 */
package com.dravador.ui.fragments.onramp.brands

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.signup.GenderFilter
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Gets its initial brand list and gender filter from the SavedStateHandle, then fetches fresh
 * brands as soon as it is created.
 */
class OnRampBrandsViewModel(
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val sessionStore: SessionStore,
    private val globalDbController: GlobalDbController,
    private val isFriendsRedesignEnabled: Boolean,
    handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Row types for the brand list; Header always comes first, followed by either Retry alone or
     * the brand rows and then ViewAllBrands.
     */
    sealed interface OnRampBrandsUiModel {
        object Header : OnRampBrandsUiModel
        object Retry : OnRampBrandsUiModel
        object ViewAllBrands : OnRampBrandsUiModel
        /**
         * index is 1-based because the Header takes list position 0. fromServer separates
         * suggested brands from locally followed extras, and the var fields are changed in place
         * during a retry merge.
         */
        data class BrandData(
            val id: String?,
            val name: String,
            val url: String?,
            val index: Int,
            var isFollowing: Boolean = false,
            var fromServer: Boolean = false
        ) :
            OnRampBrandsUiModel
    }

    sealed interface OnRampBrandsUiEvents : UiEvent {
        data class LaunchFindFriends(
            val isFriendsRedesignEnabled: Boolean
        ) : OnRampBrandsUiEvents
    }

    /**
     * Null until the coroutine in fetchBrands reads the session; a click before then throws inside
     * onBrandClicked and ends up as an error event.
     */
    private var userId: String? = null

    private val _brands: MutableStateFlow<List<OnRampBrandsUiModel>> = MutableStateFlow(
        handle[BRANDS_KEY] ?: emptyList()
    )
    val brands = _brands.asStateFlow()

    val gender: GenderFilter? = handle[GENDER_KEY]

    /**
     * Insertion order decides the order of the merged list; fetchBrands clears it before each load
     * so that stale entries don't carry over.
     */
    private val suggestedBrandsHashMap = linkedMapOf<String, OnRampBrandsUiModel.BrandData>()

    init {
        fetchBrands()
    }

    fun onContinueClicked() {
        val actionObject = Event.getActionObject("button", "next")
        offerUiEvent(TrackingData("click", actionObject))
        offerUiEvent(OnRampBrandsUiEvents.LaunchFindFriends(isFriendsRedesignEnabled))
    }

    fun fetchBrands() {
        suggestedBrandsHashMap.clear()
        viewModelScope.launch {
            userId = sessionStore.loggedInUser().id
            val brandList = mutableListOf<OnRampBrandsUiModel>()
            brandList.add(OnRampBrandsUiModel.Header)

            try {
                offerUiEvent(UiEvent.Loading())
                val brands = userRepository.getSuggestBrandsForUser(
                    userId ?: throw UninitializedPropertyAccessException("userId")
                ).data
                // The rows are numbered from 1, so three suggestions get indexes 1, 2 and 3.
                brands.forEachIndexed { index, brand ->
                    OnRampBrandsUiModel.BrandData(
                        id = brand.id,
                        name = brand.canonicalName,
                        url = brand.logo?.urlSmall,
                        index = index + 1,
                        isFollowing = checkIfFollowing(brand.canonicalName),
                        fromServer = true
                    ).also {
                        brandList.add(it)
                        suggestedBrandsHashMap[brand.canonicalName] = it
                    }
                }
                // Appends only the followed brands that were not among the suggestions, so none is
                // listed twice.
                brandList.addAll(handleNewBrands())
                brandList.add(OnRampBrandsUiModel.ViewAllBrands)
                _brands.emit(brandList)
                offerUiEvent(UiEvent.Loading(false))
            } catch (e: Exception) {
                // Any failure, including a missing userId, replaces everything with Header plus
                // Retry and drops any rows added so far.
                offerUiEvent(UiEvent.Loading(false))
                brandList.clear()
                brandList.add(OnRampBrandsUiModel.Header)
                brandList.add(OnRampBrandsUiModel.Retry)
                _brands.emit(brandList)
            }
        }
    }

    /**
     * Returns false when the database has no followed-brands list at all.
     */
    private fun checkIfFollowing(brandName: String) =
        globalDbController.allFollowingBrands?.any { brandName == it.canonical_name } ?: false

    // Merges the locally followed brands into the suggested brands
    fun handleNewBrands(fromRetry: Boolean = false): List<OnRampBrandsUiModel> {
        // Changes go to this copy for the current result, except that brands new to the map are
        // also added to suggestedBrandsHashMap so later calls can see them.
        val updatedSuggestions = suggestedBrandsHashMap.toMutableMap()
        globalDbController.allFollowingBrands?.forEach {
            val found = suggestedBrandsHashMap[it.canonical_name]

            if (found != null) {
                updatedSuggestions[it.canonical_name] = found.copy(
                    isFollowing = true
                )
            } else {
                // New entries continue the numbering; with three suggestions, the first followed
                // brand that wasn't suggested gets index 4 and the next gets 5.
                val index = updatedSuggestions.size + 1
                updatedSuggestions[it.canonical_name] = OnRampBrandsUiModel.BrandData(
                    id = it.id,
                    name = it.canonical_name,
                    url = it.logo?.urlSmall,
                    index = index,
                    isFollowing = true,
                    fromServer = false
                )

                suggestedBrandsHashMap[it.canonical_name] = OnRampBrandsUiModel.BrandData(
                    id = it.id,
                    name = it.canonical_name,
                    url = it.logo?.urlSmall,
                    index = index,
                    isFollowing = true,
                    fromServer = false
                )
            }
        }

        val finalOutput = mutableListOf<OnRampBrandsUiModel>()

        // A retry rebuilds and publishes the complete list itself, while the default path returns
        // only the extra local rows for fetchBrands to insert.
        if (fromRetry) {
            finalOutput.add(OnRampBrandsUiModel.Header)
            updatedSuggestions.forEach { (_, uiModel) ->
                if (uiModel.fromServer) {
                    // Server rows are always kept, with their follow flag refreshed from the
                    // database; local rows stay only while they are still followed.
                    uiModel.isFollowing = checkIfFollowing(uiModel.name)
                    finalOutput.add(uiModel)
                } else {
                    if (checkIfFollowing(uiModel.name)) {
                        finalOutput.add(uiModel)
                    }
                }
            }

            finalOutput.add(OnRampBrandsUiModel.ViewAllBrands)
            _brands.value = finalOutput
        } else {
            // Followed brands that were also suggested are left out here because fetchBrands has
            // already added them as server rows.
            updatedSuggestions.forEach { (_, uiModel) ->
                if (!uiModel.fromServer && uiModel.isFollowing) {
                    finalOutput.add(uiModel)
                }
            }
        }

        return finalOutput
    }

    /**
     * Sends the tracking click at once, then updates the follow state in the database, on the
     * server and in the list, in that order.
     */
    fun onBrandClicked(brand: OnRampBrandsUiModel.BrandData) {
        val eventName = if (brand.isFollowing) {
            "unfollow_brand"
        } else {
            "follow_brand"
        }

        val properties = eventPropertiesOf(
            "brand" to brand.name
        ).apply {
            // brand_id is left out when the id is null or blank.
            brand.id?.let {
                if (it.isNotBlank()) this["brand_id"] = it
            }
            this["unit_position"] = brand.index
        }

        val actionObject = Event.getActionObject("button", eventName)
        offerUiEvent(TrackingData("click", actionObject, properties))

        viewModelScope.launch {
            try {
                // Whether to follow or unfollow is decided by the database state, not by the row's
                // isFollowing flag.
                val isAlreadyFollowed = globalDbController.isFollowingBrand(brand.name)

                if (isAlreadyFollowed) {
                    globalDbController.unFollowBrand(brand.name)
                    listingRepository.unFollowBrand(
                        brand.name,
                        userId ?: throw UninitializedPropertyAccessException("userId")
                    )
                } else {
                    globalDbController.followBrand(brand.name, brand.id)
                    listingRepository.followBrand(
                        brand.name,
                        userId ?: throw UninitializedPropertyAccessException("userId")
                    )
                }

                // The updated row goes in at the brand's current list position, and the row is
                // replaced with a copy because mutating it in place would not change what the
                // StateFlow holds.
                val brands = requireNotNull(_brands.value).toMutableList()
                val index = brands.indexOf(brand)
                // The stored index can drift from the list position after a retry merge
                brands[index] = brand.copy(
                    isFollowing = !isAlreadyFollowed
                )

                // Keeps the shared map in step so that a later handleNewBrands(fromRetry = true)
                // starts from the toggled state.
                suggestedBrandsHashMap[brand.name] = brand.copy(
                    isFollowing = !isAlreadyFollowed
                )

                _brands.emit(brands)
            } catch (e: Exception) {
                // A failure after the database call leaves that local change in place and only
                // shows an error; the list is not re-emitted.
                offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))))
            }
        }

    }

     /**
      * Seeds the SavedStateHandle with the fragment's arguments, which is where BRANDS_KEY and
      * GENDER_KEY are read from.
      */
     class OnRampBrandsViewModelFactory(
        private val fragment: PMFragment
    ) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The redesign flag is read once, when the view model is created, and does not change
            // for its lifetime.
            return with(fragment.fragmentComponent) {
                OnRampBrandsViewModel(
                    userRepository(),
                    listingRepositoryV2,
                    sessionStore,
                    globalDbController,
                    visitorFeatureStore.visitorFeatures.value
                        .features.isAppOnRampCommunityScreenRedesignEnabled(),
                    handle
                )
            } as T
        }
    }

    /**
     * Argument keys the view model reads from its SavedStateHandle.
     */
    private companion object {
        const val BRANDS_KEY = "BRAND"
        const val GENDER_KEY = "GENDER"
    }
}
