/*
 * Tracks a tap on a show tag and, when the tapped position has a tag, passes that tag back to the
 * caller with the first host's follow state.
 */
package com.dravador.livestream.info

import com.dravador.livestream.info.ShowInfoBottomSheet.ShowInfoResult
import com.dravador.livestream.info.ShowInfoViewModel.Input
import com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.ShowTag
import com.dravador.livestream.info.ShowInfoViewModel.ShowInfoUiEvent
import com.dravador.livestream.info.ShowInfoViewModel.UiState
import com.dravador.utils.tracking.eventPropertiesOf

internal fun ShowInfoViewModel.handleShowTagClick(
    state: UiState,
    userInput: Input.UserInput
) {
    // The input must be ShowTagClicked; its position is both the tracked unit_position and the
    // index into showTags.
    val position = (userInput as Input.UserInput.ShowTagClicked).position
    val eventProperties = eventPropertiesOf(
        "unit_position" to position
    )
    trackClick(
        elementType = "button",
        elementName = "show_tag",
        properties = eventProperties
    )
    // getOrNull and the safe call skip the result for a null tag list or an out-of-range position,
    // e.g. position 3 with two tags only tracks the click.
    state.pageInfo.showTags?.getOrNull(position)
        ?.let { showTag ->
        offerUiEvent(
                event = ShowInfoUiEvent.PassBackResult(
                    showInfoResult = ShowInfoResult(
                        action = ShowTag(showTag),
                        isFollowing = state.hosts.first().isFollowing
                    )
                )
            )
    }
}
