/*
 * Builds the selectable list of seller shipping discounts and tracks the chosen one. Init selects
 * the row matching the passed id, or the presentation's default id when none is given, and emits a
 * Data event. Each click then either re-emits the whole list with the clicked row selected, or
 * emits a SelectionError for a disabled row.
 */
package com.dravador.ui.fragments.shippingdiscount

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.data_model.models.SellerShippingDiscounts

class ShippingDiscountViewModel(
    private val sellerShippingDiscounts: SellerShippingDiscounts,
    currentDiscountId: String?,
) : BaseViewModel() {
    sealed class ShippingDiscountUiEvent : UiEvent {
        data class Data(
            val shippingDiscountUiModels: List<ShippingDiscountViewHolderModel>,
        ) : ShippingDiscountUiEvent()

        data class SelectionError(val message: String) : ShippingDiscountUiEvent()
    }

    data class ShippingDiscountViewHolderModel(
        val shippingDiscount: SellerShippingDiscount,
        val isSelected: Boolean,
    )

    /**
     * Stays null when no enabled discount matches the starting id, and a click on a disabled row
     * leaves it unchanged.
     */
    var currentDiscount: SellerShippingDiscount? = null
        private set

    init {
        val defaultDiscountId = sellerShippingDiscounts.presentation.defaultDiscountId
        val currentShippingDiscountIdNonNull = currentDiscountId ?: defaultDiscountId
        offerUiEvent(
            ShippingDiscountUiEvent.Data(
                sellerShippingDiscounts.data.map {
                    // A disabled discount is never preselected even when its id matches, so a
                    // disabled default leaves every row unselected and currentDiscount null.
                    val isSelected = it.enabled && it.id == currentShippingDiscountIdNonNull
                    if (isSelected) {
                        currentDiscount = it
                    }
                    ShippingDiscountViewHolderModel(
                        shippingDiscount = it,
                        isSelected = isSelected,
                    )
                },
            ),
        )
    }

    val presentationMessage get() = sellerShippingDiscounts.presentation.message

    /**
     * position indexes sellerShippingDiscounts.data directly, so it must follow the same order as
     * the rows shown; an out-of-range value throws from the list lookup.
     */
    fun handleOnShippingDiscountClicked(position: Int) {
        val allDiscounts = sellerShippingDiscounts.data
        val clickedShippingDiscount = allDiscounts[position]
        if (clickedShippingDiscount.enabled) {
            // Selection is by index, so only the clicked row is marked selected and every other
            // row is cleared.
            offerUiEvent(
                ShippingDiscountUiEvent.Data(
                    allDiscounts.mapIndexed { i, shippingDiscount ->
                        val isSelected = i == position
                        if (isSelected) {
                            currentDiscount = shippingDiscount
                        }
                        ShippingDiscountViewHolderModel(
                            shippingDiscount = shippingDiscount,
                            isSelected = isSelected,
                        )
                    },
                ),
            )
        } else {
            // A disabled discount must carry an errorMessage; without one this throws
            // IllegalArgumentException instead of emitting an event.
            offerUiEvent(
                ShippingDiscountUiEvent.SelectionError(
                    message = clickedShippingDiscount.errorMessage
                        ?: throw IllegalArgumentException("Error message must be present if shipping option is disabled"),
                ),
            )
        }
    }
}
