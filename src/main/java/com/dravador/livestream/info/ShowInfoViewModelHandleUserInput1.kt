/*
 * Turns a tap on a host into a result passed back to the caller asking to open that host's closet;
 * taps by a user who is one of the hosts produce no event.
 */
package com.dravador.livestream.info

import com.dravador.livestream.info.ShowInfoBottomSheet.ShowInfoResult
import com.dravador.livestream.info.ShowInfoViewModel.Input
import com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.LoadHostCloset
import com.dravador.livestream.info.ShowInfoViewModel.ShowInfoUiEvent
import com.dravador.livestream.info.ShowInfoViewModel.UiState

internal suspend fun ShowInfoViewModel.handleHostClick(
    state: UiState,
    userInput: Input.UserInput
) {
    // The closet is only opened when the logged-in user is not one of the hosts
    val selfHost = state.hosts.firstOrNull { host ->
        host.id == sessionStore.loggedInUser().id
    }
    // isFollowing always comes from the first host, even when another co-host was tapped.
    if (selfHost == null) {
        // The caller must pass a HostClicked input, or the cast below throws ClassCastException.
        offerUiEvent(
            ShowInfoUiEvent.PassBackResult(
                showInfoResult = ShowInfoResult(
                    action = LoadHostCloset(
                        userId = (userInput as Input.UserInput.HostClicked).userId
                    ),
                    isFollowing = state.hosts.first().isFollowing
                )
            )
        )
    }
}
