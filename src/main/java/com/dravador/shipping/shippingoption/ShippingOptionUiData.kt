/*
 * What the shipping-option screen shows: the first load, the loaded rows with the page's banner
 * and footer texts and the save/dialog/error flags of the current state, or a failed load. It is
 * Parcelable because every value is kept in the saved state.
 */
package com.dravador.shipping.shippingoption

import android.os.Parcelable
import com.dravador.core.ErrorModel
import kotlinx.parcelize.Parcelize

sealed class ShippingOptionUiData : Parcelable {

    @Parcelize
    object Loading : ShippingOptionUiData()

    @Parcelize
    data class Loaded(
        val items: List<ShippingOptionUiItem>,
        val bannerText: String?,
        val footerText: String?,
        val isLoading: Boolean,
        val showDialog: Boolean,
        val errorModel: ErrorModel?
    ) : ShippingOptionUiData()

    @Parcelize
    data class Failed(val errorModel: ErrorModel) : ShippingOptionUiData()
}
