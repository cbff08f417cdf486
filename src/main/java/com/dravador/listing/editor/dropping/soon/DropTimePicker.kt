/*
 * A compound view of four NumberPicker wheels (date, hour, minute and period) that shows a
 * DropTimeConfig's lists and reports what is selected. The constructor inflates the layout and
 * attaches one shared listener, and init then sets each wheel's range, labels and starting
 * selection. Changes are reported as wheel indexes, which callers map back through the config.
 */
package com.dravador.listing.editor.dropping.soon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.dravador.app.databinding.DropTimePickerBinding
import com.dravador.resources.R
import com.dravador.time.TimeFormatter

class DropTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: DropTimePickerBinding
    /**
     * Shared by all four wheels, it reads every wheel's current value on each change, so the
     * callback gets a full set of indexes.
     */
    private val valueChangeListener = NumberPicker.OnValueChangeListener { _, _, _ ->
        dateTimeListener?.invoke(
            binding.date.value,
            binding.hour.value,
            binding.minute.value,
            binding.period.value
        )
    }

    /**
     * Receives the date, hour, minute and period indexes in that order; nothing is sent while it
     * is null.
     */
    var dateTimeListener: ((Int, Int, Int, Int) -> Unit)? = null

    init {


        val inflater = LayoutInflater.from(context)

        binding = DropTimePickerBinding.inflate(inflater, this)

        binding.date.apply {
            setOnValueChangedListener(valueChangeListener)
            wrapSelectorWheel = false
        }
        binding.hour.apply {
            setOnValueChangedListener(valueChangeListener)
            wrapSelectorWheel = false
        }
        binding.minute.apply {
            setOnValueChangedListener(valueChangeListener)
            wrapSelectorWheel = false
        }
        binding.period.apply {
            setOnValueChangedListener(valueChangeListener)
            wrapSelectorWheel = false
        }

    }

    fun init(config: DropTimeConfig, timeFormatter: TimeFormatter) {
        // Destructuring is positional, so this order must match the constructor order of
        // DropTimeConfig.
        val (today, dateValues, dateSelection, hourValues, hourSelection, minuteValues, minuteSelection, periodValues, periodSelection, is24Hrs) = config
        binding.date.apply {
            minValue = 0
            // A wheel's value is an index from 0 to lastIndex into its list, and displayedValues
            // supplies the visible text.
            maxValue = dateValues.lastIndex

            displayedValues = dateValues.map {
                if (it == today) {
                    context.getString(R.string.today)
                } else {
                    timeFormatter.day(it)
                }
            }.toTypedArray()
            value = dateSelection
        }
        binding.hour.apply {
            minValue = 0
            maxValue = hourValues.lastIndex
            displayedValues = hourValues.map { it.toString() }.toTypedArray()

            value = hourSelection
        }
        binding.minute.apply {
            minValue = 0
            maxValue = minuteValues.lastIndex
            // Minutes are zero-padded to two digits, so 5 shows as 05.
            displayedValues = minuteValues.map { it.toString().padStart(2, '0') }.toTypedArray()
            value = minuteSelection
        }
        // In 24-hour mode the period wheel is hidden and left unconfigured, though its value is
        // still reported.
        if (is24Hrs) {
            binding.period.visibility = View.GONE
        } else {
            binding.period.apply {
                minValue = 0
                maxValue = periodValues.lastIndex
                displayedValues = periodValues.map { context.getString(it) }.toTypedArray()
                value = periodSelection
            }
        }
    }

}
