/*
 * Whether the buyer may change one part of their payment and shipping info.
 */
package com.dravador.models.livestream.auction.paymentshippinginfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CanEditContainer(
    val canEdit: Boolean
) : Parcelable
