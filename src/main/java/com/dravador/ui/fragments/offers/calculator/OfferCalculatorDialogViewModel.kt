/*
 * Runs an offer calculator dialog. It reads a listing price and a list of discount percentages
 * from the SavedStateHandle, shows the formatted price, and lets the user pick one discount to
 * work out the resulting offer. Picking a discount writes its index back to the handle, so init
 * can rebuild the chosen offer after recreation. Applying sends either the computed amount or a
 * not-selected event. Factory passes in the fragment's home domain, which is used for all money
 * formatting.
 */
package com.dravador.ui.fragments.offers.calculator

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.inner_models.OfferDiscountPercentage
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.subtractByDiscountPercent
import java.math.BigDecimal

class OfferCalculatorDialogViewModel(
    private val domain: Domain,
    private val savedStateHandle: SavedStateHandle
): BaseViewModel() {

    data class OfferCalculatorUiModel(
        val listingPriceStr: String,
        val offerDiscountPercentageList: List<OfferDiscountPercentage>,
        val selectedIndex: Int,
        val selectedOfferStr: String
    )

    sealed class OfferCalculatorEvents: UiEvent {
        data class ReturnAppliedDiscount(val selectedOfferValue: BigDecimal): OfferCalculatorEvents()
        /**
         * Carries both the previous and current index so the view can update the old and new rows
         * from one event.
         */
        data class DiscountSelected(val previousSelectedIndex: Int, val currentSelectedIndex: Int, val selectedOfferStr: String): OfferCalculatorEvents()
        object DiscountNotSelected: OfferCalculatorEvents()
    }

    //Saved State
    private val listingPrice: Money
    private val offerList: List<OfferDiscountPercentage>
    /**
     * Holds CONST_NOT_SELECTED (-1) while nothing is picked; otherwise it must be a valid index
     * into offerList.
     */
    private var selectedDiscountIndex = CONST_NOT_SELECTED

    private val _offerDialogUi = MutableLiveData<OfferCalculatorUiModel>()
    val offerDialogUi: LiveData<OfferCalculatorUiModel> = _offerDialogUi

    /**
     * Derived from selectedDiscountIndex rather than saved, so init recomputes it whenever a saved
     * index is restored.
     */
    private var selectedOffer: Money? = null

    init {
        listingPrice = savedStateHandle.get<Money>("LISTING_PRICE")
            ?: throw IllegalArgumentException("Value for \"LISTING_PRICE\" not present!!")
        offerList = savedStateHandle.get<List<OfferDiscountPercentage>>("OFFER_PERCENTAGES")
            ?: throw IllegalArgumentException("Value for \"OFFER_PERCENTAGES\" not present!!")
        selectedDiscountIndex = CONST_NOT_SELECTED

        val listingPriceStr = listingPrice.getFormattedDisplay(domain)

        // The saved index replaces the reset above, so a selection made before recreation comes
        // back here.
        selectedDiscountIndex = savedStateHandle.get<Int>(SAVE_ARGS_SELECTED_INDEX)
            ?: CONST_NOT_SELECTED

        val selectedOfferStr = if (selectedDiscountIndex != CONST_NOT_SELECTED) {
            // The discount value at the restored index is applied to listingPrice, the same step
            // handleSelectDiscountClick performs.
            selectedOffer = listingPrice.subtractByDiscountPercent(offerList[selectedDiscountIndex].value)
            selectedOffer?.getWholeNumberDisplay(domain) ?: "-"
        } else "-"

        // This is the only value offerDialogUi ever gets; later changes reach the view only as
        // events.
        _offerDialogUi.value = OfferCalculatorUiModel(listingPriceStr, offerList, selectedDiscountIndex, selectedOfferStr)
    }

    fun handleApplyOfferClick() {
        // The index and selectedOffer are always set together, both in init and in
        // handleSelectDiscountClick, so a selected index implies a computed offer.
        if (selectedDiscountIndex != CONST_NOT_SELECTED) {
            val selectedOfferValue = selectedOffer?.value
                ?: throw IllegalArgumentException("Required value was null.")
            offerUiEvent(OfferCalculatorEvents.ReturnAppliedDiscount(selectedOfferValue))
        } else {
            offerUiEvent(OfferCalculatorEvents.DiscountNotSelected)
        }
    }

    fun handleSelectDiscountClick(selectedIndex: Int) {
        val prevSelectedIndex = selectedDiscountIndex
        selectedDiscountIndex = selectedIndex

        // The index is saved before the offer is computed, so init later derives the same offer
        // from it; selectedIndex must lie within offerList.
        savedStateHandle.set(SAVE_ARGS_SELECTED_INDEX, selectedIndex)
        selectedOffer = listingPrice.subtractByDiscountPercent(offerList[selectedIndex].value)

        val selectedOfferStr = selectedOffer?.getWholeNumberDisplay(domain) ?: "-"

        offerUiEvent(OfferCalculatorEvents.DiscountSelected(prevSelectedIndex, selectedDiscountIndex, selectedOfferStr))
    }

    companion object {
        const val SAVE_ARGS_SELECTED_INDEX = "OFFER_CALCULATOR_SELECTED_INDEX"
        const val CONST_NOT_SELECTED = -1
    }

    class Factory(
        private val fragment: PMFragment,
        defaultBundle: Bundle
    ) : AbstractSavedStateViewModelFactory(fragment, defaultBundle) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Any other requested class is rejected, so this factory only ever builds this view
            // model.
            if (!modelClass.isAssignableFrom(OfferCalculatorDialogViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
            }

            // The home domain is needed to format prices, so creation fails without it.
            val domainObj = fragment.homeDomain
                ?: throw IllegalArgumentException("Required value was null.")

            return OfferCalculatorDialogViewModel(domainObj, handle) as T
        }
    }
}
