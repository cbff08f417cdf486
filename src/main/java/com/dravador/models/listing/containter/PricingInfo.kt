/*
 * What a listing would bring in an offer to likers: the offer amount the buyer would see and the
 * seller's earnings from it.
 */
package com.dravador.models.listing.containter

import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.Parcelize

@Parcelize
data class PricingInfo(
    val offerAmount: Money,
    val earningsAmount: Money
) : Parcelable
