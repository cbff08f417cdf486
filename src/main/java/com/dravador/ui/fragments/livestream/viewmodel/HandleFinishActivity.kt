/*
 * Ends the live show by server error key: null finishes the activity, the host time-limit error
 * runs onHostExit, and other keys are ignored.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.error.ErrorType

internal suspend fun LiveShowViewModel.handleFinishActivity(serverErrorKey: ErrorType?) {
    when (serverErrorKey) {
        null -> offerUiEvent(LiveShowViewModel.UiEvent.FinishActivity)
        ErrorType.SHOWS_HOST_EXCEEDED_TIME_LIMIT -> onHostExit()
        else -> {}
    }
}
