/*
 * Adds a header for a user's shared listings on top of the listing summary view model: a title
 * built from the username, a subtitle built from the display handle, login and own-profile flags,
 * and the follow status. The state starts from the share data given to the constructor, with both
 * flags false and no text. An init coroutine then fills it, either from that share data plus the
 * session, or by first fetching the user by name. Later calls flip the follow status or emit a
 * closet-launch event, using the stored share data.
 */
package com.dravador.ui.fragments.usershares

import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResArgs
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.toOld
import com.dravador.data_model.models.toOld
import com.dravador.listing.summary.ListingSummaryViewModel
import com.dravador.listing.summary.datasource.UserSharesListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.repository.listing.ListingRepository
import com.dravador.resources.R
import com.dravador.utils.toUserShareData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The domains are converted with toOld before they reach the superclass, and its last argument is
 * always null.
 */
class UserSharesViewModel(
    userName: String,
    userShareData: UserSharesFragment.UserShareData?,
    userSharesListingSummaryDataSource: UserSharesListingSummaryDataSource,
    homeDomain: Domain,
    viewingDomain: Domain?,
    gridViewExperience: ListingSummaryGridViewExperience,
    listingRepository: ListingRepository,
    listingRepositoryV2: com.dravador.repository.v2.listing.ListingRepository,
    gridViewHighlightEnabled: Boolean,
    isListingVideoHighlightEnabled: Boolean,
    sessionStore: SessionStore
) : ListingSummaryViewModel(
    userName,
    userSharesListingSummaryDataSource,
    homeDomain.toOld(),
    viewingDomain?.toOld(),
    gridViewExperience,
    listingRepository,
    listingRepositoryV2,
    gridViewHighlightEnabled,
    isListingVideoHighlightEnabled,
    null
) {
    /**
     * Placeholder state that the UI sees until the init coroutine writes the real values; when
     * userShareData is null it stays null until the fetch succeeds.
     */
    internal val _userShareUiState =
        MutableStateFlow(
            UserSharesUiData(
                userShareData = userShareData,
                isLoggedIn = false,
                isCurrentUser = false,
                title = null,
                subtitle = null
            )
        )
    val userSharesUiState: StateFlow<UserSharesUiData> = _userShareUiState

    init {
        viewModelScope.launch {
            if (userShareData != null) {
                // Only the first emission of sessionInfo is read, so later login changes do not
                // update isLoggedIn.
                val sessionInfo = sessionStore.sessionInfo.first()
                val isLoggedIn = sessionInfo is UserSessionInfo
                // Ids are compared case-sensitively here, while updateFollowing compares them
                // ignoring case.
                val isCurrentUser = sessionInfo is UserSessionInfo && sessionInfo.id == userShareData.id
                val title =
                    StringResArgs(
                        R.string.shop_closet_listings_msg,
                        *arrayOf(userShareData.username)
                    )
                val subtitle =
                    StringResArgs(
                        R.string.user_handle_format,
                        *arrayOf(userShareData.displayHandle)
                    )
                // copy keeps the userShareData that the state already holds and fills in only the
                // derived fields.
                _userShareUiState.value =
                    _userShareUiState.value.copy(
                        isLoggedIn = isLoggedIn,
                        isCurrentUser = isCurrentUser,
                        title = title,
                        subtitle = subtitle
                    )
            } else {
                // Any exception in this block, including from the fetch or the session read,
                // becomes a UI error event, and the state keeps its defaults with
                // userShareData null.
                try {
                    val userDetails = userSharesListingSummaryDataSource.fetchUser(userName)
                    val profile = userDetails.data
                    val sessionInfo = sessionStore.sessionInfo.first()
                    val isLoggedIn = sessionInfo is UserSessionInfo
                    val isCurrentUser = sessionInfo is UserSessionInfo && sessionInfo.id == userDetails.data.id
                    val title =
                        StringResArgs(R.string.shop_closet_listings_msg, *arrayOf(profile.username))
                    val subtitle =
                        StringResArgs(
                            R.string.user_handle_format,
                            *arrayOf(profile.displayHandle)
                        )
                    // The whole state is replaced, and the fetched profile becomes the share data
                    // that updateFollowing and launchUserCloset later depend on.
                    val uiData = UserSharesUiData(
                        userShareData = profile.toUserShareData(),
                        isLoggedIn = isLoggedIn,
                        isCurrentUser = isCurrentUser,
                        title = title,
                        subtitle = subtitle
                    )
                    _userShareUiState.value = uiData
                } catch (e: Exception) {
                    offerUiEvent(
                        UiEvent.Error(
                            e.toDravadorException().toUiErrorData()
                        )
                    )
                }
            }
        }
    }

    /**
     * Changes state only when share data is present and its id matches ignoring case, so "AbC"
     * matches "abc". Otherwise the call does nothing, which includes calls made before a pending
     * fetch completes.
     */
    fun updateFollowing(userId: String, isFollowing: Boolean) {
        val userShareData = _userShareUiState.value.userShareData
        if (userShareData != null && userId.equals(userShareData.id, ignoreCase = true)) {
            _userShareUiState.value =
                _userShareUiState.value.copy(
                    userShareData = userShareData.copy(
                        isFollowing = isFollowing
                    )
                )
        }
    }

    /**
     * Emits no event while share data is null, for example before the fetch finishes or after it
     * fails.
     */
    fun launchUserCloset() {
        val userShareData = _userShareUiState.value.userShareData
        if (userShareData != null) {
            offerUiEvent(
                LaunchUserCloset(closetId = userShareData.id)
            )
        }
    }
}
