/*
 * Sealed set of states a seller offer screen renders: a loading placeholder with default text, a
 * full data state, or an error holding an optional dialog. Values not yet known are nullable.
 */
package com.dravador.offer.seller

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.ui.fragments.base.DialogType
import com.raltetia.roktsdk.R

sealed interface OfferSellerUiModel {

    data class Loading(val text: StringResOnly = StringResOnly(R.string.loading)) : OfferSellerUiModel

    /**
     * Separate discount and earnings loading flags let those rows refresh on their own while the
     * rest stays shown; a null dialogType shows no dialog.
     */
    data class UiData(
        val toolbarTitleRes: Int,
        val imageUrl: String,
        val title: String,
        val subTitleRes: Int,
        val bundleUi: BundleUiData?,
        val price: String?,
        val offerCurrencySymbol: String,
        val offer: String?,
        val showOfferCalculator: Boolean,
        val discountExpandedHintRes: Int,
        val discount: String?,
        val discountLoading: Boolean = false,
        val discountFooter: String?,
        val earnings: String?,
        val earningsLoading: Boolean = false,
        val showEarningsReload: Boolean = false,
        val loadingText: Format? = null,
        val dialogType: DialogType? = null
    ) : OfferSellerUiModel

    data class ErrorUi(val dialogType: DialogType?) : OfferSellerUiModel
}
