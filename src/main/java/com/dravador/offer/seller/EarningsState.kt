/*
 * Parcelable states for seller earnings: loading, loaded with an Earnings value, or failed with an
 * ErrorModel.
 */
package com.dravador.offer.seller

import android.os.Parcelable

import com.dravador.core.ErrorModel
import com.dravador.models.earning.Earnings
import kotlinx.parcelize.Parcelize

sealed interface EarningsState : Parcelable {

    @Parcelize
    data class Loaded(val earnings: Earnings) : EarningsState

    /**
     * A singleton object, since loading carries no data.
     */
    @Parcelize
    object Loading : EarningsState

    @Parcelize
    data class Failed(val error: ErrorModel) : EarningsState
}
