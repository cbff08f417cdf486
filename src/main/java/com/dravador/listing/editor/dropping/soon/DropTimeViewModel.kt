/*
 * Backs a date, hour and minute picker for choosing a future drop or livestream start time. On
 * creation it reads the mode and any earlier selection from the SavedStateHandle, builds the wheel
 * value lists into a DropTimeConfig and snaps the first selection to a minute step. The screen
 * then calls onChange with wheel indexes each time the picker moves, which publishes the chosen
 * time, or null when it is not after now. apply wraps the current selection in an Event on result,
 * and Factory supplies the SavedStateHandle.
 */
package com.dravador.listing.editor.dropping.soon

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.core.Event
import com.dravador.data_model.models.inner_models.DroppingSoonFeature
import com.dravador.resources.R
import com.dravador.time.HourFormatProvider
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class DropTimeViewModel(
    droppingSoonFeature: DroppingSoonFeature,
    hourFormatProvider: HourFormatProvider,
    savedState: SavedStateHandle,
    private val local: ZonedDateTime = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES)
) : ViewModel() {

    val mode: DropTimeBottomSheet.Mode = savedState[ARGS_MODE] ?: DropTimeBottomSheet.Mode.DROPPING_SOON

    private val _selectedDateTime = MutableLiveData(savedState.get<ZonedDateTime?>(ARGS_SELECTED_TIME))

    val selectedDateTime: LiveData<ZonedDateTime?> = _selectedDateTime

    private val _dateTimeConfig = MutableLiveData<DropTimeConfig>()
    val dateTimeConfig: LiveData<DropTimeConfig> = _dateTimeConfig

    private val _result = MutableLiveData<Event<ZonedDateTime>>()
    val result: LiveData<Event<ZonedDateTime>> = _result


    init {
        val minuteInterval = mode.minuteInterval

        // This guards the division 60 / minuteInterval below, which would otherwise throw on zero.
        require(minuteInterval > 0) { "Cannot have interval as 0" }

        val maxDays = when (mode) {
            DropTimeBottomSheet.Mode.DROPPING_SOON -> droppingSoonFeature.noOfDays
            DropTimeBottomSheet.Mode.LIVESTREAM_START_TIME -> {
                val now = ZonedDateTime.now()
                // The count depends on the calendar: three months from now spans roughly 89 to 92
                // days.
                Duration.between(now, now.plusMonths(3)).toDays()
            }
        }
        // An interval of 30 gives [0, 30], and an interval of 1 gives 0 through 59.
        val minuteValues = (0 until (60 / minuteInterval)).map { it * minuteInterval }
        val dateValues = (0 until maxDays).map { local.plusDays(it).toLocalDate() }
        val hourValues = hourFormatProvider.hourRange()
        val periodIndex = if (hourFormatProvider.is24Hours()) emptyList<Int>()
        else listOf(R.string.period_am, R.string.period_pm)
        val current = selectedDateTime.value
        // A stored time that is not in the past snaps up to the next minute step; otherwise start after "local"
        val defaultDroppingSoon = if (current != null && !current.isBefore(local)) {
            // >= keeps a stored time that already sits on a step, while the default branch uses >
            // so its time lands strictly after local.
            current to minuteValues.indexOfFirst { t -> t >= current.minute }
        } else {
            local to minuteValues.indexOfFirst { t -> t > local.minute }
        }
        val normalizedTime = defaultDroppingSoon.let { (time, minuteIndex) ->
            if (minuteIndex == -1) {
                time.plusHours(1)
                    .withMinute(0).withSecond(0) to 0
            } else time
                .withMinute(minuteValues[minuteIndex]).withSecond(0) to minuteIndex
        }
        val selectedDateTimeValue = normalizedTime.first
        val selectedMinuteValues = normalizedTime.second
        // A normalized time equal to local is not after it, so no selection is published.
        _selectedDateTime.value = if (selectedDateTimeValue.isAfter(local)) selectedDateTimeValue else null
        // This is -1 when the date falls outside the maxDays window, for example a stored time far
        // ahead.
        val dateIndex = dateValues.indexOf(selectedDateTimeValue.toLocalDate())
        val hourIndex = hourValues.indexOf(hourFormatProvider.normalizedHour(selectedDateTimeValue.hour))
        // hour / 12 gives 0 for 0–11 and 1 for 12–23, matching the AM, PM order of periodIndex.
        val periodIndexSelected = (selectedDateTimeValue.hour / 12)
        _dateTimeConfig.value = DropTimeConfig(local.toLocalDate(),
            dateValues,
            dateIndex,
            hourValues,
            hourIndex,
            minuteValues,
            selectedMinuteValues,
            periodIndex, periodIndexSelected, hourFormatProvider.is24Hours()
        )
    }

    fun onChange(
        dateIndex: Int,
        hourIndex: Int,
        minuteIndex: Int,
        period: Int,
        now: ZonedDateTime = ZonedDateTime.now()
    ) {
        // init always sets the config, so this only fails if onChange somehow runs before
        // construction finishes.
        val currentConfig = checkNotNull(dateTimeConfig.value) { "Value in LiveData ($dateTimeConfig) is null" }
        val updatedConfig =
            ZonedDateTime.of(
                currentConfig.toDateValue(dateIndex),
                LocalTime.of(
                    currentConfig.toHourValue(hourIndex, period),
                    currentConfig.toMinuteValue(minuteIndex)
                ),
                ZoneId.systemDefault()
            )
        // A time that is not strictly after now is published as null, which apply refuses through
        // its checkNotNull.
        _selectedDateTime.value = updatedConfig.takeIf { it.isAfter(now) }

    }

    fun apply() {
        // This fails if apply runs while the selection is null.
        val selectedDateValue = checkNotNull(selectedDateTime.value) { "Apply should nave have been enabled when the value is null" }
        _result.value = Event(selectedDateValue)
    }


    fun getUiValues(): Pair<Int, Int> {
        return when (mode) {
            DropTimeBottomSheet.Mode.DROPPING_SOON -> R.string.dropping_soon_title to 0
            DropTimeBottomSheet.Mode.LIVESTREAM_START_TIME -> R.string.start_time to 8
        }
    }

    companion object {
        const val ARGS_MODE = "MODE"
        const val ARGS_SELECTED_TIME = "ARGS_SELECTED_TIME"
        const val DEFAULT_MINUTE_INTERVAL = 30
        const val SINGLE_MINUTE_INTERVAL = 1
    }

    class Factory(
        private val droppingSoonFeature: DroppingSoonFeature,
        private val hourFormatProvider: HourFormatProvider,
        owner: SavedStateRegistryOwner, defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The handle is filled from defaultArgs, giving the ARGS_MODE and ARGS_SELECTED_TIME
            // entries, and local keeps its default of the current minute.
            return DropTimeViewModel(droppingSoonFeature, hourFormatProvider, handle) as T
        }
    }
}
