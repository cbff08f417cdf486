/*
 * Defines parcelable states for an offer attempt, so each can be saved and restored alongside
 * other parcelable state.
 */
package com.dravador.offer.seller

import android.os.Parcelable

import com.dravador.core.ErrorModel
import kotlinx.parcelize.Parcelize

/**
 * State representing the UI status of making an offer.
 */
sealed interface MakeOfferState : Parcelable {

    @Parcelize
    object Loading : MakeOfferState

    @Parcelize
    data class Error(val error: ErrorModel) : MakeOfferState

    /**
     * Carries a specific invalid-input reason, kept apart from general errors.
     */
    @Parcelize
    data class ValidationError(val error: MakeOfferValidationError) : MakeOfferState

    @Parcelize
    object Successful : MakeOfferState
}
