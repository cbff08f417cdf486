/*
 * Enumerates reasons an entered offer is rejected; cases needing a limit or symbol carry that
 * value as parcelable data.
 */
package com.dravador.offer.seller

import android.os.Parcelable

import com.dravador.models.domains.Money
import kotlinx.parcelize.Parcelize

/**
 * A sealed interface that represents all the different errors that could occur when the user enters invalid inputs.
 */
sealed interface MakeOfferValidationError : Parcelable {

    @Parcelize
    object InvalidOfferPrice : MakeOfferValidationError

    @Parcelize
    data class OfferPriceAtLeast(val minAllowedPrice: Money) : MakeOfferValidationError

    @Parcelize
    data class OfferPriceAtMost(val maxAllowedPrice: Money) : MakeOfferValidationError

    /**
     * Limit expressed as a whole-number percent rather than a Money amount.
     */
    @Parcelize
    data class OfferPriceAtLeastPercent(val percent: Int) : MakeOfferValidationError

    /**
     * Holds only a symbol string, not an amount.
     */
    @Parcelize
    data class NetEarningsIsNegative(val symbol: String) : MakeOfferValidationError

    @Parcelize
    object RequireShipping : MakeOfferValidationError
}
