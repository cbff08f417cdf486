/*
 * Carries an offer's amount, the seller's earnings from it and when it was created, parsed from
 * snake_case JSON and passable as a Parcelable.
 */
package com.dravador.ui.fragments.offers.details.models.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferInfo(
    @SerializedName("offer_amount") val offerAmount: Money,
    @SerializedName("seller_earnings") val sellerEarnings: Money,
    @SerializedName("created_at") val createdAt: ZonedDateTime
) : Parcelable
