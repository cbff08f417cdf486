/*
 * Holds the state of the sold-date filter picker: either the whole range or a custom from/to range
 * whose ends are shown through the time formatter. The init block seeds the state from any
 * previously chosen SoldDate. Each select callback replaces one end of the range, switching into
 * custom mode first when needed. onApplyClicked checks the current state and emits one UI event:
 * either the result to pass back or an error message.
 */
package com.dravador.my.orders.filters.solddate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.my.orders.models.SoldDate
import com.dravador.time.TimeFormatter
import java.time.Instant

/**
 * A null selectedSoldDate means no earlier filter; this value is only used to build the initial
 * state.
 */
class SoldDateSelectViewModel(
    private val timeFormatter: TimeFormatter,
    selectedSoldDate: SoldDate?,
) : BaseViewModel() {
    /**
     * Set in init for both cases, so the requireNotNull calls below find a value.
     */
    private val _uiModel = MutableLiveData<SolDateUiModel>()
    val uiModel: LiveData<SolDateUiModel> = _uiModel

    init {
        if (selectedSoldDate == null) {
            _uiModel.value = SolDateUiModel.AllRange
        } else {
            _uiModel.value = SolDateUiModel.CustomRange(
                DateHolder(
                    getFormatDateForDisplay(selectedSoldDate.start),
                    selectedSoldDate.start
                ),
                DateHolder(
                    getFormatDateForDisplay(selectedSoldDate.end),
                    selectedSoldDate.end
                )
            )
        }
    }

    /**
     * dateInMs is epoch milliseconds; only the from end changes and the to end is kept as it is.
     */
    fun onStartDateSelected(dateInMs: Long) {
        // Switching first makes the cast below succeed; coming from AllRange, the other end starts
        // unset with the "select" label.
        if (requireNotNull(uiModel.value) !is SolDateUiModel.CustomRange) {
            onCustomRangeSelected()
        }

        _uiModel.value = (_uiModel.value as SolDateUiModel.CustomRange).run {
            val apiDate = Instant.ofEpochMilli(dateInMs)

            this.copy(fromDate = DateHolder(getFormatDateForDisplay(apiDate), apiDate))
        }
    }

    /**
     * Mirrors onStartDateSelected, but replaces only the to end.
     */
    fun onEndDateSelected(dateInMs: Long) {
        if (requireNotNull(uiModel.value) !is SolDateUiModel.CustomRange) {
            onCustomRangeSelected()
        }

        _uiModel.value = (_uiModel.value as SolDateUiModel.CustomRange).run {
            val apiDate = Instant.ofEpochMilli(dateInMs)

            this.copy(toDate = DateHolder(getFormatDateForDisplay(apiDate), apiDate))
        }
    }

    fun onApplyClicked() {
        offerUiEvent(
            when (val model = requireNotNull(uiModel.value)) {
                // Choosing the whole range passes back a null SoldDate, which means no date limit.
                SolDateUiModel.AllRange -> {
                    SoldDateUiEvent.PassBackResults()
                }

                is SolDateUiModel.CustomRange -> {
                    // Need to validate sold date dates
                    val usesSoldDateModel = model

                    // Both ends must be picked; if either is still unset, the sold-date error is
                    // emitted instead.
                    if (usesSoldDateModel.fromDate.date != null && usesSoldDateModel.toDate.date != null) {
                        // For example, from at 1000 ms and to at 500 ms fails and gives the
                        // from/to error, while two equal instants pass.
                        if (isDateRangeValid(
                                usesSoldDateModel.fromDate.date,
                                usesSoldDateModel.toDate.date
                            )
                        ) {
                            SoldDateUiEvent.PassBackResults(
                                SoldDate(
                                    usesSoldDateModel.fromDate.date,
                                    usesSoldDateModel.toDate.date
                                )
                            )
                        } else {
                            SoldDateUiEvent.Error(StringResOnly(R.string.error_from_to_date))
                        }
                    } else {
                        SoldDateUiEvent.Error(StringResOnly(R.string.error_sold_date))
                    }
                }
            }
        )
    }

    /**
     * Throws away any picked dates; choosing custom again starts from two unset ends.
     */
    fun onAllDateSelected() {
        _uiModel.value = SolDateUiModel.AllRange
    }

    /**
     * Does nothing when the state is already custom, so dates that were already picked are kept.
     */
    fun onCustomRangeSelected() {
        if (_uiModel.value !is SolDateUiModel.CustomRange) {
            _uiModel.value =
                SolDateUiModel.CustomRange(
                    DateHolder(
                        displayString = StringResOnly(R.string.select),
                        date = null
                    ),
                    DateHolder(
                        StringResOnly(R.string.select),
                        date = null
                    )
                )
        }
    }

    private fun isDateRangeValid(fromDate: Instant, toDate: Instant): Boolean {
        // The start may be before or the same as the end
        return (fromDate.isBefore(toDate) || fromDate == toDate)
    }

    /**
     * Picked dates are labelled with plain text from the formatter's date-with-year output, unlike
     * the "select" resource used for unset ends.
     */
    private fun getFormatDateForDisplay(apiDate: Instant) = StringOnly(timeFormatter.dateWithYear(apiDate))

    sealed class SolDateUiModel {
        object AllRange : SolDateUiModel()

        data class CustomRange(
            val fromDate: DateHolder,
            val toDate: DateHolder
        ) : SolDateUiModel()
    }

    /**
     * date stays null until that end is picked; displayString is then the "select" resource.
     */
    data class DateHolder(
        val displayString: Format,
        val date: Instant?
    )

    sealed class SoldDateUiEvent : UiEvent {
        /**
         * A null soldDate means the whole range was applied.
         */
        data class PassBackResults(val soldDate: SoldDate? = null) : SoldDateUiEvent()
        /**
         * Carries the string resource for whichever check failed.
         */
        data class Error(val errorMessage: StringResOnly) : SoldDateUiEvent()
    }
}
