package com.dravador.ui.fragments.closetmetrics

import com.dravador.app.R
import com.dravador.core.string.StringResOnly

/**
 * A time window represented in our data
 * @param parameterValue the value used while passing in as a unique value
 * @param granularityValue the granularity that the time window represents - IE if the user is viewing all time the granularity is in years
 * @param text the display value
 * @param trackingName the name used for tracking
 */
enum class TimeWindow(
    val parameterValue: String,
    val granularityValue: String,
    val text: StringResOnly,
    val trackingName: String
) {
    /**
     * granularityValue repeats (three windows use day), so it cannot identify a window.
     * parameterValue and trackingName are each distinct but differ from each other, for example
     * mtd versus month.
     */
    MONTH_TO_DAY("mtd", "day", StringResOnly(R.string.current_month), "month"),
    CURRENT_DAY("day", "day", StringResOnly(R.string.current_day), "day"),
    WEEK_TO_DAY("wtd", "day", StringResOnly(R.string.current_week), "week"),
    YEAR_TO_DAY("ytd", "month", StringResOnly(R.string.current_year), "year"),
    PAST_YEAR("last_12m", "month", StringResOnly(R.string.twelve_months), "12_months"),
    ALL_TIME("all_time", "year", StringResOnly(R.string.all_time), "all"),
}
