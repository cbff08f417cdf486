/*
 * Turns java.time values into display text, using pattern and phrase strings from the activity's
 * resources, the locale from LocaleProvider and the 24-hour setting from HourFormatProvider.
 * Absolute formatters build a fresh DateTimeFormatter on each call, so a changed locale or clock
 * setting applies at once. The relative methods take the Duration between a moment and now and
 * pick the largest nonzero unit, which then goes to one of the private per-unit helpers at the
 * bottom. The remaining-time methods instead split the gap into whole hours plus leftover minutes
 * and join the two phrases.
 */
package com.dravador.time

import android.app.Activity
import com.dravador.resources.R
import com.dravador.utils.isToday
import com.dravador.utils.isTomorrow
import com.dravador.utils.isWithinTimeFrame
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

class TimeFormatter(
    private val activity: Activity,
    private val hourFormat: HourFormatProvider,
    private val localeProvider: LocaleProvider
) {

    companion object {
        /**
         * Built without a locale; the "yy" pattern prints only the last two digits of the year, so
         * year 2031 formats as "31".
         */
        val TWO_YEAR_FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("yy")
            .toFormatter()
    }

    fun date(dateTime: ZonedDateTime) =
        DateTimeFormatter.ofPattern(activity.getString(R.string.date), localeProvider.locale)
            .format(dateTime)

    fun dateWithYear(dateTime: ZonedDateTime) =
        DateTimeFormatter.ofPattern(activity.getString(R.string.date_year), localeProvider.locale)
            .format(dateTime)

    /**
     * An Instant carries no zone, so the formatter needs withZone to resolve date fields; the
     * calendar day shown is the UTC day, which can differ from the local day.
     */
    fun dateWithYear(dateTimeInstant: Instant) =
        DateTimeFormatter.ofPattern(activity.getString(R.string.date_year), localeProvider.locale)
            .withZone(ZoneOffset.UTC)
            .format(dateTimeInstant)

    /**
     * A LocalDate has no time fields, so the day_date pattern must contain only date letters or
     * formatting throws.
     */
    fun day(day: LocalDate) =
        DateTimeFormatter.ofPattern(activity.getString(R.string.day_date), localeProvider.locale)
            .format(day)

    fun day(day: ZonedDateTime) =
        DateTimeFormatter.ofPattern(activity.getString(R.string.day_date), localeProvider.locale)
            .format(day)

    /**
     * JvmOverloads gives Java callers a time(ZonedDateTime) overload that includes minutes.
     */
    @JvmOverloads
    fun time(time: ZonedDateTime, withMinutes: Boolean = true): String {
        // Four patterns are chosen from two flags: clock style from the device setting, and
        // whether minutes appear.
        val pattern = if (hourFormat.is24Hours()) {
            if (withMinutes) {
                activity.getString(R.string.hour_minute_24h)
            } else {
                activity.getString(R.string.hour_24h)
            }
        } else {
            if (withMinutes) {
                activity.getString(R.string.hour_minute_12h)
            } else {
                activity.getString(R.string.hour_12h)
            }
        }
        return time.format(DateTimeFormatter.ofPattern(pattern, localeProvider.locale))
    }

    fun dateTime(dateTime: ZonedDateTime): String {
        val pattern = if (hourFormat.is24Hours()) {
            activity.getString(R.string.date_time_24h)
        } else {
            activity.getString(R.string.date_time_12h)
        }
        return dateTime.format(DateTimeFormatter.ofPattern(pattern, localeProvider.locale))
    }

    /**
     * These explicit overloads serve Java callers, since the full version below has default
     * arguments but no JvmOverloads.
     */
    fun pastDateTime(pastDateTime: ZonedDateTime): String? =
        pastDateTime(pastDateTime, false, ZonedDateTime.now())

    fun pastDateTime(
        pastDateTime: ZonedDateTime,
        withTime: Boolean
    ): String? = pastDateTime(pastDateTime, withTime, ZonedDateTime.now())

    fun pastDateTime(
        pastDateTime: ZonedDateTime,
        withTime: Boolean = false,
        localDateTime: ZonedDateTime = ZonedDateTime.now()
    ): String? {
        // A moment equal to or after localDateTime yields null rather than a phrase.
        if (pastDateTime.isBefore(localDateTime)) {
            // Each to-unit call truncates the whole gap, so 25h30m gives 1 day and 25 hours; the
            // when below tests days first, so the hours branch sees only 1..23.
            val duration = Duration.between(pastDateTime, localDateTime)
            val daysBetween = duration.toDays()
            val hoursBetween = duration.toHours()
            val minutesBetween = duration.toMinutes()
            val secondsBetween = duration.seconds

            return when {
                daysBetween > 0 -> getDaysFormatted(
                    pastDateTime,
                    daysBetween,
                    withTime = withTime,
                    isPast = true
                )
                hoursBetween > 0 -> {
                    // check throws IllegalStateException if the range fails; reaching this branch
                    // with 0 days already guarantees it holds.
                    check(hoursBetween in 0..23) { "If it is more than 24 hours then should have been handled upstream" }
                    getHoursFormatted(hoursBetween, isPast = true)
                }
                minutesBetween > 0 -> {
                    check(minutesBetween in 0..59) { "If it is more than 60 minutes should have been handled upstream" }
                    getMinutesFormatted(minutesBetween, isPast = true)
                }
                // Always true here because the gap is positive, so the else below is never taken;
                // a gap under one second gives 0 seconds.
                secondsBetween >= 0 -> {
                    check(secondsBetween in 0..59) { "If it is more than 60 seconds should be handled upstream" }
                    getSecondsFormatted(secondsBetween, isPast = true)
                }
                // Note: duration is not negative, otherwise isBefore check fails
                else -> null
            }
        }
        return null
    }

    fun futureDateTime(
        futureDateTime: ZonedDateTime,
        localDateTime: ZonedDateTime = ZonedDateTime.now()
    ): String? {
        // Mirrors pastDateTime with the gap measured from now forward, but withTime is always
        // false and distant futures show a day count, not a date.
        if (futureDateTime.isAfter(localDateTime)) {
            val duration = Duration.between(localDateTime, futureDateTime)
            val daysBetween = duration.toDays()
            val hoursBetween = duration.toHours()
            val minutesBetween = duration.toMinutes()
            val secondsBetween = duration.seconds

            return when {
                daysBetween > 0 -> getDaysFormatted(
                    futureDateTime,
                    daysBetween,
                    withTime = false,
                    isPast = false
                )
                hoursBetween > 0 -> {
                    check(hoursBetween in 0..23) { "If it is more than 24 hours then should have been handled upstream" }
                    getHoursFormatted(hoursBetween, isPast = false)
                }
                minutesBetween > 0 -> {
                    check(minutesBetween in 0..59) { "If it is more than 60 minutes should have been handled upstream" }
                    getMinutesFormatted(minutesBetween, isPast = false)
                }
                secondsBetween >= 0 -> {
                    check(secondsBetween in 0..59) { "If it is more than 60 seconds should be handled upstream" }
                    getSecondsFormatted(secondsBetween, isPast = false)
                }
                else -> null
            }
        }
        return null
    }

    fun partyTimeLeft(startDate: ZonedDateTime, duration: Duration): String? =
        partyTimeLeft(startDate, duration, ZonedDateTime.now())

    /**
     * Returns text only when isWithinTimeFrame accepts localDateTime against the start and
     * duration; the countdown runs to startDate plus duration.
     */
    fun partyTimeLeft(
        startDate: ZonedDateTime,
        duration: Duration,
        localDateTime: ZonedDateTime = ZonedDateTime.now()
    ): String? {
        if (isWithinTimeFrame(localDateTime, startDate, duration)) {
            val endTime = startDate.plus(duration)
            val durationBetween = Duration.between(localDateTime, endTime)

            // Whole hours plus leftover minutes, seconds dropped: 2h45m30s left gives (2, 45).
            val hoursMinuteTuple = Pair(
                durationBetween.toHours(),
                durationBetween.minusHours(durationBetween.toHours()).toMinutes()
            )

            var hourText: String? = null
            // Zero hours produces no hour text, so a phrase such as "45 mins" stands alone.
            if (hoursMinuteTuple.first > 1) {
                hourText = activity.getString(R.string.hrs_format, hoursMinuteTuple.first)
            } else if (hoursMinuteTuple.first == 1L) {
                hourText = activity.getString(R.string.one_hr)
            }

            var minuteText: String? = null
            if (hoursMinuteTuple.second > 1) {
                minuteText = activity.getString(R.string.mins_format, hoursMinuteTuple.second)
            } else if (hoursMinuteTuple.second == 1L) {
                minuteText = activity.getString(R.string.one_min)
            }

            val text = when {
                // Both pieces are null only when under a minute remains, for example 0h 0m 40s.
                hourText == null && minuteText == null -> activity.getString(R.string.less_than_a_minute)
                hourText == null -> minuteText
                minuteText == null -> hourText
                else -> activity.getString(R.string.time_format, hourText, minuteText)
            }

            return text
        } else {
            return null
        }
    }

    /**
     * Same composition as partyTimeLeft but counts down to endDate directly; 1h1m left joins
     * one_hr and one_min through time_format.
     */
    fun showTimeLeft(
        endDate: ZonedDateTime,
        localDateTime: ZonedDateTime = ZonedDateTime.now()
    ): String? {
        if (endDate.isAfter(localDateTime)) {
            val durationBetween = Duration.between(localDateTime, endDate)

            val hoursMinuteTuple = Pair(
                durationBetween.toHours(),
                durationBetween.minusHours(durationBetween.toHours()).toMinutes()
            )

            var hourText: String? = null
            if (hoursMinuteTuple.first > 1) {
                hourText = activity.getString(R.string.hrs_format, hoursMinuteTuple.first)
            } else if (hoursMinuteTuple.first == 1L) {
                hourText = activity.getString(R.string.one_hr)
            }

            var minuteText: String? = null
            if (hoursMinuteTuple.second > 1) {
                minuteText = activity.getString(R.string.mins_format, hoursMinuteTuple.second)
            } else if (hoursMinuteTuple.second == 1L) {
                minuteText = activity.getString(R.string.one_min)
            }

            return when {
                hourText == null && minuteText == null -> activity.getString(R.string.less_than_a_minute)
                hourText == null -> minuteText
                minuteText == null -> hourText
                else -> activity.getString(R.string.time_format, hourText, minuteText)
            }
        } else {
            return null
        }
    }

    /**
     * isToday and isTomorrow pick a relative wrapper around the time; any other day shows date
     * plus time, with minutes included in every case.
     */
    fun getScheduledTimeDisplayString(dateTime: ZonedDateTime): String {

        val formattedDateTime = when {
            dateTime.isToday() -> activity.getString(R.string.today_format, time(dateTime))
            dateTime.isTomorrow() -> activity.getString(R.string.tomorrow_format, time(dateTime))
            else -> activity.getString(R.string.date_time_format, date(dateTime), time(dateTime))
        }
        return formattedDateTime
    }

    /**
     * Unlike getScheduledTimeDisplayString it never says today or tomorrow and always uses the
     * day_date pattern.
     */
    fun getScheduledDateTimeDisplayString(dateTime: ZonedDateTime): String =
        activity.getString(R.string.date_time_format, day(dateTime), time(dateTime))

    /**
     * Callers pass only positive day counts; the else throw guards that contract.
     */
    private fun getDaysFormatted(
        time: ZonedDateTime,
        daysBetween: Long,
        withTime: Boolean,
        isPast: Boolean
    ): String {
        val format: String = when {
            // Past gaps over six days switch to an absolute date, with time when withTime is set,
            // while future gaps keep a count such as 9 days.
            daysBetween > 6 -> if (isPast) {
                if (withTime) dateTime(time) else date(time)
            } else {
                activity.getString(R.string.days_future_format, daysBetween)
            }
            daysBetween in 2..6 -> if (isPast)
                activity.getString(R.string.days_past_format, daysBetween)
            else
                activity.getString(R.string.days_future_format, daysBetween)
            daysBetween == 1L -> if (isPast)
                activity.getString(R.string.one_day_past)
            else
                activity.getString(R.string.one_day)
            else -> throw IllegalStateException("daysBetween is zero or less.. should be handled down steam")
        }
        return format
    }

    /**
     * Callers pass only 1..23; exactly one hour uses a singular phrase instead of the count
     * format.
     */
    private fun getHoursFormatted(hoursBetween: Long, isPast: Boolean): String {
        val format: String = when {
            hoursBetween in 2..23 -> if (isPast)
                activity.getString(R.string.hours_past_format, hoursBetween)
            else
                activity.getString(R.string.hours_future_format, hoursBetween)
            hoursBetween == 1L -> if (isPast)
                activity.getString(R.string.an_hour_ago)
            else
                activity.getString(R.string.one_hour)
            else -> throw IllegalStateException("hoursBetween is zero or less.. should be handled down stream")
        }
        return format
    }

    /**
     * The future phrases reuse mins_format and one_min, the same strings the remaining-time
     * methods use.
     */
    private fun getMinutesFormatted(minutesBetween: Long, isPast: Boolean): String {
        val format: String = when {
            minutesBetween in 2..59 -> if (isPast)
                activity.getString(R.string.minutes_past_format, minutesBetween)
            else
                activity.getString(R.string.mins_format, minutesBetween)
            minutesBetween == 1L -> if (isPast)
                activity.getString(R.string.a_minute_ago)
            else
                activity.getString(R.string.one_min)
            else -> throw IllegalStateException("minutesBetween in zero or less.. should be handled down stream")
        }
        return format
    }

    private fun getSecondsFormatted(secondsBetween: Long, isPast: Boolean): String {
        val format: String = when {
            // Zero and one second both fall to the else, giving moments_ago for the past or
            // one_sec for the future.
            secondsBetween in 2..59 -> if (isPast)
                activity.getString(R.string.seconds_past_format, secondsBetween)
            else
                activity.getString(R.string.secs_future_format, secondsBetween)
            else -> if (isPast) activity.getString(R.string.moments_ago) else activity.getString(R.string.one_sec)
        }
        return format
    }
}
