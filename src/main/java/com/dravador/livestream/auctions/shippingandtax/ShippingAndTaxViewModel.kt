/*
 * Backs the show's shipping-and-tax sheet: the shipping message that the auction settings give for
 * the listing's domain, the shipping note (the bundling wording when the show allows bundles), and
 * whether the domain's settings ask for the tax note.
 */
package com.dravador.livestream.auctions.shippingandtax

import androidx.annotation.StringRes
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data.models.nested.AuctionsFS
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShippingAndTaxViewModel(
    pageInfo: ShippingAndTaxBottomSheet.PageInfo,
    auctionsFS: AuctionsFS?,
) : BaseViewModel() {

    data class UiData(
        val shippingContentFS: String,
        @StringRes val shippingContent: Int,
        val showTaxMessage: Boolean,
    )

    private val _uiData = MutableStateFlow(
        auctionsFS?.getAuctionFsData(pageInfo.listingDomain).let { settings ->
            UiData(
                shippingContentFS = settings?.shippingMessage.orEmpty(),
                shippingContent = if (pageInfo.isBundlingEnabled) {
                    R.string.shipping_content_bundling_enabled
                } else {
                    R.string.shipping_content
                },
                showTaxMessage = settings?.showTaxMessage ?: false,
            )
        }
    )
    val uiData: StateFlow<UiData> = _uiData.asStateFlow()

    /** Reads the sheet's page info from its arguments and the auction settings from the features. */
    class Factory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val pageInfo = requireNotNull(handle.get<ShippingAndTaxBottomSheet.PageInfo>("page_info")) {
                "Value for \"page_info\" not present"
            }
            return ShippingAndTaxViewModel(
                pageInfo = pageInfo,
                auctionsFS = fragment.fragmentComponent.featureManager.auctionsFs,
            ) as T
        }
    }
}
