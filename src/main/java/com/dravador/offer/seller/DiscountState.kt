/*
 * Parcelable states for seller discounts: loaded discount data, an empty offer, loading, or failed
 * with an error; loading and failure both carry a blocking flag.
 */
package com.dravador.offer.seller

import android.os.Parcelable

import com.dravador.core.ErrorModel
import kotlinx.parcelize.Parcelize

sealed interface DiscountState: Parcelable {
    @Parcelize
    data class Loaded(
        val discounts: DiscountData
    ) : DiscountState

    /**
     * A singleton object, so every empty-offer state is the same instance and carries no data.
     */
    @Parcelize
    object OfferEmpty : DiscountState

    @Parcelize
    data class Loading(
        val blocking: Boolean
    ) : DiscountState

    @Parcelize
    data class Failed(
        val error: ErrorModel,
        val blocking: Boolean
    ) : DiscountState
}
