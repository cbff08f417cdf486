/*
 * Builds ShippingDiscountViewModel from the seller's shipping discounts and the id of the one
 * already chosen, if any.
 */
package com.dravador.ui.fragments.shippingdiscount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.data_model.models.SellerShippingDiscounts

class ShippingDiscountViewModelFactory(
    private val sellerShippingDiscounts: SellerShippingDiscounts,
    private val selectedShippingDiscountId: String?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ShippingDiscountViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return ShippingDiscountViewModel(sellerShippingDiscounts, selectedShippingDiscountId) as T
    }
}
