/*
 * Holds the state of a price-range picker as three mutually exclusive kinds of selection: the
 * all-prices option, any number of predefined range chips, and one custom min/max range. Each tap
 * handler rewrites the LiveData for each part, so choosing one kind clears the others. The min and
 * max text handlers write parsed amounts into the current custom-range object. onApplyClicked
 * validates the custom range, then emits either a one-shot Finish event with the chosen ranges or
 * a ValidationError event. An empty range list stands for all prices, both at start-up and on
 * finish.
 */
package com.dravador.ui.fragments.price.range

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.PMCurrency
import com.dravador.data_model.models.price.PriceRange
import com.dravador.utils.getPriceRangeDisplayName
import java.math.BigDecimal
import com.dravador.models.domains.Domain as ViewingDomain

/**
 * selectedPriceRanges is read only in init; allPriceRanges is kept so getSelectedRange can tell
 * when every chip is selected.
 */
class PriceRangePickerViewModel(
        private val allPriceRanges: List<PriceRange>,
        selectedPriceRanges: List<PriceRange>,
        private val homeDomain: Domain,
        private val viewingDomain: ViewingDomain,
        private val currency: PMCurrency
): ViewModel() {

    private val _mutableAllPrice = MutableLiveData<PriceRangeInfoAll>()
    val allPrice: LiveData<PriceRangeInfoAll> = _mutableAllPrice

    private val _mutablePriceRange = MutableLiveData<List<PriceRangeInfo>>()
    val priceRange: LiveData<List<PriceRangeInfo>> = _mutablePriceRange

    private val _mutableUiEvent = MutableLiveData<Event<UIEvent>>()
    val uiEvent: LiveData<Event<UIEvent>> = _mutableUiEvent

    private val _mutableCustomPriceRangeInfo = MutableLiveData<PriceRangeInfoCustom>()
    val customPriceRangeInfo: LiveData<PriceRangeInfoCustom> = _mutableCustomPriceRangeInfo

    /**
     * These reset values are the targets of onAllPriceClicked and unSelectCustomPriceFilter.
     */
    private val defaultAllPriceRangeInfo = PriceRangeInfoAll(false)
    private val defaultCustomPriceRangeInfo = PriceRangeInfoCustom(null,null,false,null)

    init {
        _mutableAllPrice.value = defaultAllPriceRangeInfo

        // wrap the predefined price ranges with their selection state
        _mutablePriceRange.value = allPriceRanges.map {
            // Chips are matched by equality with the incoming selection.
            PriceRangeInfo(it, selectedPriceRanges.contains(it))
        }

        // init selected custom range
        if (selectedPriceRanges.size == 1 && !allPriceRanges.contains(selectedPriceRanges[0])) {
            // Exactly one selected range that is not among the predefined ones is treated as
            // custom. For example, with chips 0–50 and 50–100, a selection of 10–75 restores min
            // 10 and max 75 with the custom option on.
            val selectedCustomPriceRange = selectedPriceRanges[0]
            _mutableCustomPriceRangeInfo.value = defaultCustomPriceRangeInfo.copy(
                    min = selectedCustomPriceRange.min,
                    max = selectedCustomPriceRange.max,
                    isSelected = true
            )
        } else {
            _mutableCustomPriceRangeInfo.value = defaultCustomPriceRangeInfo
        }

        // An empty incoming selection means all prices; any chip or custom range turns it off.
        _mutableAllPrice.value =
                PriceRangeInfoAll(selectedPriceRanges.isEmpty())
    }

//region AllPrice
    fun onAllPriceClicked() {
        // Choosing all prices clears every chip and resets the custom range to its empty default,
        // including any typed min and max.
        markAllPriceSelected()
        unSelectAllPriceRanges()
        unSelectCustomPriceFilter()
    }
//endregion

//region PriceRanges
    fun onPriceRangeTapped(position: Int) {
        // position indexes the current chip list, and an index outside it throws. The list is
        // copied so that a new list is set rather than the observed one being edited.
        val allPriceRanges = (priceRange.value ?: throw IllegalStateException("Value in LiveData ($priceRange) is null")).toMutableList()
        if (allPriceRanges.isNotEmpty()) {
            val updatedFilterChip = allPriceRanges[position].copy(
                    isSelected = !allPriceRanges[position].isSelected)
            allPriceRanges[position] = updatedFilterChip
            // Tapping any chip drops the custom range back to its default.
            unSelectCustomPriceFilter()
            _mutablePriceRange.value = allPriceRanges
        }

        val selectedPriceRanges = _mutablePriceRange.value?.find { it.isSelected }
        val customPriceRangeInfo = _mutableCustomPriceRangeInfo.value

        // All prices is selected again only when the toggle left no chip selected and the custom
        // range is off; otherwise it is cleared.
        if (selectedPriceRanges == null &&
                customPriceRangeInfo != null &&
                !customPriceRangeInfo.isSelected) {
            markAllPriceSelected()
        } else {
            markAllPriceSelected(false)
        }
    }
//endregion

//region CustomPriceFilter
    fun onCustomPriceRangeClicked(tag: String?) {
        // The tag is stored as focusedViewTag on the custom range.
        markCustomPriceSelected(tag)
    }
//endregion

//region Private helper methods
// region PriceRanges
    private fun unSelectAllPriceRanges() {
        // Only selected chips are copied; unchanged ones are reused.
        val updatedPriceRanges = (priceRange.value ?: throw IllegalStateException("Value in LiveData ($priceRange) is null")).map { filterChip ->
            if (filterChip.isSelected) filterChip.copy(isSelected = false) else filterChip
        }
        _mutablePriceRange.value = updatedPriceRanges
    }
// endregion

//region custom price
    private fun getCustomPriceRangeDisplayName(): String? {
        val customPriceRangeInfo = customPriceRangeInfo.value ?: throw IllegalStateException("Value in LiveData ($customPriceRangeInfo) is null")

        // The label comes from the custom bounds formatted for the home domain.
        return getPriceRangeDisplayName(customPriceRangeInfo.min, customPriceRangeInfo.max, homeDomain)
    }
//endregion

    fun getSelectedPricesAsCSV(): String {
        val selectedOptions = getSelectedRange()
        // Display names are joined with the default ", " separator. The result is empty when no
        // custom range is on and either all or none of the chips are chosen.
        return selectedOptions.joinToString { it.displayName }
    }

    fun onMinPriceTextChanged(minPriceText: String) {
        // Empty text clears the bound. Text BigDecimal cannot parse also clears it.
        val money = if (minPriceText.isNotEmpty()) {
            minPriceText.toBigDecimalOrNull()?.let { Money(it, currency) }
        } else {
            null
        }
        // The parsed amount is written into the object already held, so no new value is set on the
        // LiveData; validation and apply read it back from there.
        customPriceRangeInfo.value?.let {
            customPriceRangeInfo.value?.min = money
        } ?: throw IllegalStateException("Value in LiveData ($customPriceRangeInfo) is null")
    }

    fun onMaxPriceTextChanged(maxPriceText: String) {
        val money = if (maxPriceText.isNotEmpty()) {
            maxPriceText.toBigDecimalOrNull()?.let { Money(it, currency) }
        } else {
            null
        }
        customPriceRangeInfo.value?.let {
            // Same parsing rules as for the minimum: empty or unparseable text clears the upper
            // bound.
            customPriceRangeInfo.value?.max = money
        } ?: throw IllegalStateException("Value in LiveData ($customPriceRangeInfo) is null")
    }

    fun onApplyClicked() {
        if (validateData()) {
            // Nothing is emitted when validation fails, because validateData has already posted
            // the error event.
            _mutableUiEvent.value = Event(UIEvent.Finish(getSelectedRange()))
        }
    }
//endregion

//region Private helper methods
//region CustomPriceRange
    private fun markCustomPriceSelected(tag: String?) {
        // return immediately if there is no value or it is already selected
        if (_mutableCustomPriceRangeInfo.value?.isSelected != false) return

        // Choosing the custom range clears all prices and every chip. Because the early return
        // leaves only the unselected case, the toggle below always turns it on.
        markAllPriceSelected(false)
        unSelectAllPriceRanges()

        customPriceRangeInfo.value?.let {
            // focusedViewTag records which field the tap came from.
            val updatedCustomRangeInfo = it.copy(isSelected = !it.isSelected, focusedViewTag = tag)
            _mutableCustomPriceRangeInfo.value = updatedCustomRangeInfo
        } ?: throw IllegalStateException("Value in LiveData ($customPriceRangeInfo) is null")
    }

    private fun unSelectCustomPriceFilter() {
        // A value is set only when it differs, so observers are not notified of a reset that
        // changes nothing.
        if (_mutableCustomPriceRangeInfo.value != defaultCustomPriceRangeInfo)
            _mutableCustomPriceRangeInfo.value = defaultCustomPriceRangeInfo
    }
//endregion
    private fun markAllPriceSelected(isSelected: Boolean = true) {
        // isSelected defaults to true, so a bare call selects all prices.
        allPrice.value?.let {
            val updatedValue = it.copy(isSelected = isSelected)
            _mutableAllPrice.value = updatedValue
        } ?: throw IllegalStateException("Value in LiveData ($allPrice) is null")
    }
//endregion

//region Domain and validation
    private fun validateData(): Boolean {
        // When the custom range is off, the method returns true without any checks, since chips
        // need no validation.
        var retVal = true
        if (customPriceRangeInfo.value?.isSelected == true) {
            val customPriceRangeInfo = customPriceRangeInfo.value ?: throw IllegalStateException("Value in LiveData ($customPriceRangeInfo) is null")
            if (customPriceRangeInfo.min != null && customPriceRangeInfo.max != null) {
                when {
                    // A minimum above the maximum fails, e.g. min 80 with max 20.
                    customPriceRangeInfo.min!!.value >
                            customPriceRangeInfo.max!!.value -> {
                        _mutableUiEvent.value = Event(UIEvent.ValidationError(
                                StringResOnly(R.string.minmax_custom_price_error_msg)))
                        retVal = false
                    }
                    // compareTo is used so that amounts differing only in scale, such as 5.0 and
                    // 5.00, also count as equal and fail.
                    customPriceRangeInfo.min!!.value.compareTo(customPriceRangeInfo.max!!.value) == 0 -> {
                        _mutableUiEvent.value = Event(UIEvent.ValidationError(
                                StringResOnly(R.string.minmax_custom_price_error_msg)))
                        retVal = false
                    }
                    customPriceRangeInfo.max!!.value >
                            // A maximum above the viewing domain's maxListingPriceAmount fails
                            // with invalid_price; the minimum is never checked against that limit.
                            viewingDomain.maxListingPriceAmount.value -> {
                        _mutableUiEvent.value = Event(UIEvent.ValidationError(
                                StringResOnly(R.string.invalid_price)))
                        retVal = false
                    }
                    else -> retVal = true
                }
            } else if (customPriceRangeInfo.min != null) {
                // A lower bound alone is accepted as is.
                retVal = true
            } else if (customPriceRangeInfo.max != null) {
               retVal = if (customPriceRangeInfo.max!!.value >
                       viewingDomain.maxListingPriceAmount.value) {
                    _mutableUiEvent.value = Event(UIEvent.ValidationError(
                            StringResOnly(R.string.invalid_price)))
                    false
                } else {
                    true
                }
            } else {
                // A selected custom range with neither bound fails.
                _mutableUiEvent.value = Event(UIEvent.ValidationError(
                        StringResOnly(R.string.no_custom_price_error_msg)))
                retVal = false
            }
        }

        return retVal
    }
//endregion

//region Helper
    private fun getSelectedRange(): List<PriceRange> {
        // When the custom range is on, it is the only result, labelled with its display name or an
        // empty string.
        val customPriceRange =  (customPriceRangeInfo.value ?: throw IllegalStateException("Value in LiveData ($customPriceRangeInfo) is null")).let {
            if (it.isSelected) {
                PriceRange(
                        min = it.min,
                        max = it.max,
                        displayName = getCustomPriceRangeDisplayName() ?: "")
            } else {
                null
            }
        }

        return if (customPriceRange == null) {
            val filterChips = priceRange.value ?: throw IllegalStateException("Value in LiveData ($priceRange) is null")
            val selectedRanges = filterChips.filter { it.isSelected }.map { it.priceRange }.toList()
            // Every chip selected is reported as an empty list, the same as all prices; e.g. 4 of
            // 4 chips gives [], while 2 of 4 gives those 2.
            return if (selectedRanges.size == allPriceRanges.size) listOf() else selectedRanges
        } else {
            listOf(customPriceRange)
        }
    }
//endregion

    sealed class UIEvent {
        /**
         * ValidationError carries a string resource to show; Finish carries the ranges to return.
         */
        data class ValidationError(val message: Format): UIEvent()
        data class Finish(val selectedPriceRanges: List<PriceRange>): UIEvent()
    }
}
