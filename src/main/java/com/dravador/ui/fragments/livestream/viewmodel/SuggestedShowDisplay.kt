/*
 * Counts down to a suggested show, publishing progress once a second, then navigates to it.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.HostSuggestedShow
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun LiveShowViewModel.displaySuggestedShow(show: HostSuggestedShow) {
    try {
        repeat(10) {
            delay(1000)
            // Progress runs 10, 20 and so on up to 100 over ten seconds.
            _suggestedShowData.value = LiveShowViewModel.SuggestedShowUiData(
                show,
                (it + 1) * 10
            )
        }
        goToSuggestedShow(show.id)
    } catch (ex: Exception) {
        // Cancelling the delay is also caught here, so navigation is skipped and only a log line
        // remains.
        Timber.d(ex.toString())
    }
}
