/*
 * Holds the outcome of loading a user profile: either error data or the profile itself.
 */
package com.dravador.closet

import com.dravador.core.error.UiErrorData
import com.dravador.models.user.profile.UserProfile

sealed class UiModel {
    data class Error(val uiErrorData: UiErrorData): UiModel()

    data class Success(val user: UserProfile): UiModel()
}
