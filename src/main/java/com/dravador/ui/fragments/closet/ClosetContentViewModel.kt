/*
 * Holds the closet screen's state, which combines the base listing grid with the profile of the
 * closet's owner. A saved "USER" profile is used first, and the repository is asked for one only
 * when none was saved. The outcome is published once through uiState as either Failure or
 * ContentUiData. The nested factory builds the view model from the fragment's component, its
 * arguments and feature flags.
 */
package com.dravador.ui.fragments.closet

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Domain
import com.dravador.listing.summary.ListingSummaryViewModel
import com.dravador.listing.summary.datasource.ClosetListingSummaryDataSource
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.profile.UserProfile
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.v2.listing.ListingRepository as ListingRepositoryV2
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Extends the shared listing-summary view model, passing all grid settings straight up, and adds
 * only profile loading and the closet-specific empty-state text.
 */
class ClosetContentViewModel(
  handle: SavedStateHandle,
  val userId: String,
  val sessionStore: SessionStore,
  val userRepository: UserRepository,
  listingSummaryDataSource: ListingSummaryDataSource,
  private val homeDomain: Domain,
  viewingDomain: Domain?,
  gridViewExperience: ListingSummaryGridViewExperience,
  listingRepository: ListingRepository,
  listingRepositoryV2: ListingRepositoryV2,
  gridViewHighlightEnabled: Boolean,
  isListingVideoHighlightEnabled: Boolean,
  searchRequest: String?,
) : ListingSummaryViewModel(
    userId,
    listingSummaryDataSource,
    homeDomain,
    viewingDomain,
    gridViewExperience,
    listingRepository,
    listingRepositoryV2,
    gridViewHighlightEnabled,
    isListingVideoHighlightEnabled,
    searchRequest,
  ) {

  private val closetOwnerId: String = requireNotNull(handle.get<String>("USER_ID")) { "Value for \"USER_ID\" not present!!" }

  /**
   * Failure means the profile fetch threw, and ContentUiData carries what the closet header and
   * empty state need.
   */
  sealed interface ClosetContentUiState {
    object Failure : ClosetContentUiState

    data class ContentUiData(
      val userProfile: UserProfile?,
      val isClosetOwner: Boolean,
      val emptyClosetFormat: Format,
    ) : ClosetContentUiState
  }

  /**
   * Null until loadUserProfile settles, so collectors can tell "not yet known" apart from Failure.
   */
  private val _uiState = MutableStateFlow<ClosetContentUiState?>(null)
  val uiState: StateFlow<ClosetContentUiState?> = _uiState.asStateFlow()

  /**
   * Taken from the saved-state handle, so a profile passed in arguments or restored after process
   * death skips the network call.
   */
  var userProfile: UserProfile? = handle.get<UserProfile>("USER")

  /** Get the profile for the user ID handed in, unless one is already present. */
  fun loadUserProfile() {
    viewModelScope.launch {
      // The repository call is made only when no profile is already held, which keeps repeated
      // calls from fetching again.
      if (userProfile == null) {
        try {
          offerUiEvent(UiEvent.Loading(true))
          userProfile = userRepository.getUserProfile(
            userId = closetOwnerId,
            apiParams = null,
            callerStoryStatus = null,
          )
          offerUiEvent(UiEvent.Loading(false))
        } catch (th: Exception) {
          // Loading is cleared before the error is sent so the spinner never stays up after a
          // failure.
          offerUiEvent(UiEvent.Loading(false))
          offerUiEvent(UiEvent.Error(th.toDravadorException().toUiErrorData()))
          // userProfile stays null here, so the let block below is skipped and Failure remains the
          // final state.
          _uiState.value = ClosetContentUiState.Failure
        }
      }

      userProfile?.let { profile ->
        val isClosetOwner = sessionStore.loggedInUser().id == profile.data.id
        _uiState.value = ClosetContentUiState.ContentUiData(
          userProfile = userProfile,
          isClosetOwner = isClosetOwner,
          emptyClosetFormat = if (isClosetOwner) {
            StringResOnly(R.string.listings_get_started)
          } else {
            StringResArgs(
              R.string.listings_get_started_other_user,
              *arrayOf(profile.data.username),
            )
          },
        )
      }
    }
  }

  /**
   * The load starts as soon as the view model is built, so uiState is populated without a call
   * from the fragment.
   */
  init {
    loadUserProfile()
  }

  class ClosetContentViewModelFactory(
    private val fragment: PMFragment,
    private val homeDomain: Domain,
    private val viewingDomain: Domain?,
    private val searchRequest: String?,
  ) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle,
    ): T = with(fragment.fragmentComponent) {
      // userId is the viewer (buyer id for tracking); the closet owner is read from "USER_ID" in
      // the handle, as the grid's data source does, and requireNotNull throws if it is missing.
      ClosetContentViewModel(
        handle = handle,
        homeDomain = homeDomain,
        userId = session.requireUserId(),
        viewingDomain = viewingDomain,
        sessionStore = sessionStore,
        userRepository = userRepository(),
        listingSummaryDataSource = ClosetListingSummaryDataSource(
          userRepository,
          requireNotNull(handle.get<String>("USER_ID")) { "Value for \"USER_ID\" not present!!" },
        ),
        gridViewExperience = ListingSummaryGridViewExperience.StandardExperience,
        listingRepository = listingRepository,
        listingRepositoryV2 = listingRepositoryV2,
        gridViewHighlightEnabled = featureManager.isListingShippingDiscountGridEnabled,
        isListingVideoHighlightEnabled = featureManager.isAppHighlightListingVideoGridEnabled,
        searchRequest = searchRequest,
      ) as T
    }
  }
}
