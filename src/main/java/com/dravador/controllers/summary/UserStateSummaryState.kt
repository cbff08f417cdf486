/*
 * States published by the summary scheduler: Loading before each fetch, Data with the summary,
 * Error when a fetch throws.
 */
package com.dravador.controllers.summary

import com.dravador.models.user.summary.UserStateSummary

sealed class UserStateSummaryState {
    data class Data(val data: UserStateSummary): UserStateSummaryState()

    object Loading: UserStateSummaryState()

    object Error: UserStateSummaryState()
}
