/*
 * Shows a list of time windows, marks the one passed in as current, and returns the tapped one to
 * the caller. onCreate reads the isSales flag and the current window from the fragment arguments.
 * onViewCreated uses both to reveal the current-day row and to highlight the selection. Each row's
 * click goes through onTimeWindowClicked, which logs a tracking event and hands back an Intent
 * with RESULT_OK.
 */
package com.dravador.ui.fragments.closetmetrics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetTimeWindowBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding
import java.io.Serializable

class TimeWindowActionSheet : PMFragment() {
    private val binding by viewBinding(ActionSheetTimeWindowBinding::bind)

    private var isSales = false

    /**
     * Set in onCreate from the CURRENT_TIME argument and read in onViewCreated, which the fragment
     * lifecycle runs afterwards.
     */
    private lateinit var timeWindow: TimeWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSales = requireArguments().getBoolean("isSales")
        // Throws if the argument is missing or holds another type, since neither a null nor a
        // foreign value can be cast to TimeWindow.
        timeWindow = requireArguments().get("CURRENT_TIME") as TimeWindow
        hideActionBar(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding delegate binds this inflated view through
        // ActionSheetTimeWindowBinding::bind, so this layout and that binding class must stay
        // matched.
        return inflater.inflate(R.layout.action_sheet_time_window, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run{
            // The current-day row is made visible and clickable only for sales; otherwise it keeps
            // whatever visibility the layout gives it.
            if (isSales) {
                currentDayLayout.visibility = View.VISIBLE
                currentDayLayout.setOnClickListener { onTimeWindowClicked(TimeWindow.CURRENT_DAY) }
            }

            currentMonthLayout.setOnClickListener { onTimeWindowClicked(TimeWindow.MONTH_TO_DAY) }
            currentWeekLayout.setOnClickListener { onTimeWindowClicked(TimeWindow.WEEK_TO_DAY) }
            currentYearLayout.setOnClickListener { onTimeWindowClicked(TimeWindow.YEAR_TO_DAY) }
            pastYearLayout.setOnClickListener { onTimeWindowClicked(TimeWindow.PAST_YEAR) }
            allTimeLayout.setOnClickListener { onTimeWindowClicked(TimeWindow.ALL_TIME) }
            // Highlight the currently selected time window
            when (timeWindow) {
                TimeWindow.MONTH_TO_DAY -> {
                    currentMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.burgundy))
                    monthCheckmark.visibility = View.VISIBLE
                }
                TimeWindow.WEEK_TO_DAY -> {
                    currentWeek.setTextColor(ContextCompat.getColor(requireContext(), R.color.burgundy))
                    weekCheckmark.visibility = View.VISIBLE
                }
                TimeWindow.YEAR_TO_DAY -> {
                    currentYear.setTextColor(ContextCompat.getColor(requireContext(), R.color.burgundy))
                    yearCheckmark.visibility = View.VISIBLE
                }
                TimeWindow.PAST_YEAR -> {
                    twelveMonths.setTextColor(ContextCompat.getColor(requireContext(), R.color.burgundy))
                    twelveMonthsCheckmark.visibility = View.VISIBLE
                }
                TimeWindow.ALL_TIME -> {
                    allTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.burgundy))
                    allTimeCheckmark.visibility = View.VISIBLE
                }
                TimeWindow.CURRENT_DAY -> {
                    currentDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.burgundy))
                    dayCheckmark.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

    }

    private fun onTimeWindowClicked(timeWindow: TimeWindow) {
        val intent = Intent()
        // The cast picks the Serializable overload of putExtra, so the receiver must read
        // TIME_WINDOW back as a Serializable.
        intent.putExtra("TIME_WINDOW", timeWindow as Serializable)
        // The click is tracked under the window's trackingName before the result is sent back.
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", timeWindow.trackingName),
            eventScreenInfo,
            eventScreenProperties
        )
        passBackResultsV2(Activity.RESULT_OK, intent)
    }

    override fun getTrackingScreenName(): String {
        return "time_range"
    }
}
