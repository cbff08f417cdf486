/*
 * Date and time helpers on java.time values: calendar-day checks against the device's zone,
 * time-frame membership, millisecond gaps, java.util.Date conversion and the m:ss text of a
 * video's duration.
 */
package com.dravador.utils

import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/** True when this moment falls on the current calendar day in the device's zone. */
fun ZonedDateTime.isToday(): Boolean =
    withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() == LocalDate.now(ZoneId.systemDefault())

/** True when this moment falls on the next calendar day in the device's zone. */
fun ZonedDateTime.isTomorrow(): Boolean =
    withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() ==
        LocalDate.now(ZoneId.systemDefault()).plusDays(1)

/**
 * True when this moment lies in the frame that opens at startDate and lasts duration: the start
 * itself counts, the end (startDate plus duration) does not.
 */
fun ZonedDateTime.isWithinTimeFrame(startDate: ZonedDateTime, duration: Duration): Boolean =
    !isBefore(startDate) && isBefore(startDate.plus(duration))

@JvmName("isWithinTimeFrameAt")
fun isWithinTimeFrame(localDateTime: ZonedDateTime, startDate: ZonedDateTime, duration: Duration): Boolean =
    localDateTime.isWithinTimeFrame(startDate, duration)

/** Milliseconds from now until this moment; negative once it has passed. */
fun ZonedDateTime.getDifferenceInMillis(): Long = getDifferenceInMillis(this, ZonedDateTime.now())

/** Milliseconds from `from` until `to`, negative when `to` comes first. */
@JvmName("getDifferenceInMillisBetween")
fun getDifferenceInMillis(to: ZonedDateTime, from: ZonedDateTime): Long =
    Duration.between(from, to).toMillis()

/** The same instant in the device's zone. */
fun Date.toZonedDateTime(): ZonedDateTime = ZonedDateTime.ofInstant(toInstant(), ZoneId.systemDefault())

/** "m:ss" for durations under an hour (0:07, 12:30), "h:mm:ss" from an hour on. */
fun Duration.toDisplayString(): String {
    val totalSeconds = seconds.coerceAtLeast(0)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val secs = totalSeconds % 60
    return if (hours > 0) {
        String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, secs)
    } else {
        String.format(java.util.Locale.US, "%d:%02d", minutes, secs)
    }
}
