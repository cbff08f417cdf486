/*
 * Switches the video use case's role, logging rather than rethrowing any exception; a null use
 * case is skipped.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import timber.log.Timber

internal suspend fun LiveShowViewModel.switchRoleSafely() {
    try {
        liveStreamVideoUseCase?.switchRole()
    } catch (exception: Exception) {
        Timber.d("Exception while switching $exception")
    }
}
