/*
 * Parcelable states, so any of them can be saved in a Bundle: a singleton Loading, an Error
 * flagging whether a dialog is shown, and Data where only type is required and the other parts
 * default to null.
 */
package com.dravador.offer.seller

import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.Parcelize

interface OfferSellerStateModel : Parcelable {

    @Parcelize
    object Loading : OfferSellerStateModel

    @Parcelize
    data class Error(val showDialog: Boolean) : OfferSellerStateModel

    @Parcelize
    data class Data(
        val type: TypeState,
        val offer: Money? = null,
        val discount: DiscountState? = null,
        val earnings: EarningsState? = null,
        val makeOfferState: MakeOfferState? = null,
    ) : OfferSellerStateModel
}
