/*
 * Parcelable pairing of seller shipping discounts with an integer selected-discount index.
 */
package com.dravador.offer.seller

import android.os.Parcelable

import com.dravador.models.discount.seller.SellerShippingDiscounts
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountData(
    val data: SellerShippingDiscounts,
    val selectedDiscountIndex: Int,
) : Parcelable
