/*
 * Models two parcelable price errors: no price entered, or an invalid price carrying a minimum
 * selling price.
 */
package com.dravador.livestream.auctions.create

import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a `when` over the cases is exhaustive.
 */
sealed interface PriceError : Parcelable {

    @Parcelize
    object EmptyPrice : PriceError

    @Parcelize
    data class InvalidPrice(
        val minSellingPrice: Money
    ) : PriceError
}
