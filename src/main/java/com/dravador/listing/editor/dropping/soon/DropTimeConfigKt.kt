/*
 * Turns the indexes chosen on the drop-time wheels back into the date, hour and minute they stand
 * for, by reading the value lists held in a DropTimeConfig. Each function checks the index against
 * its list's size before reading.
 */
@file:JvmName("DropTimeConfigKt")

package com.dravador.listing.editor.dropping.soon

import java.time.LocalDate

/**
 * Returns the date selected at the given [position].
 *
 * @throws IllegalStateException if the given [position] index is not within the available values.
 */
fun DropTimeConfig.toDateValue(position: Int): LocalDate {
    check(position < dateValues.size) {
        "Given position for date $position is out of range"
    }
    return dateValues[position]
}

/**
 * Returns the hour mark selected at the given [hourPosition].
 *
 * @throws IllegalStateException if the given [hourPosition] index is not within the available values.
 */
fun DropTimeConfig.toHourValue(hourPosition: Int, periodPosition: Int): Int {
    check(hourPosition < hourValues.size) {
        "Given position for hours $hourPosition is out of range"
    }
    return if (is24Hrs) {
        hourValues[hourPosition]
    } else {
        val hour = hourValues[hourPosition]
        // In 12-hour mode the hour is taken modulo 12, then shifted by 12 when the period index is
        // 1: hour 12 at period 0 gives 0, and hour 3 at period 1 gives 15.
        var convertedHour = hour.rem(12)
        if (periodPosition == 1) convertedHour += 12
        convertedHour
    }
}

/**
 * Returns the minute mark selected at the given [minutePosition].
 *
 * @throws IllegalStateException if the given [minutePosition] index is not within the available values.
 */
fun DropTimeConfig.toMinuteValue(minutePosition: Int): Int {
    check(minutePosition < minuteValues.size) {
        "Given position for minutes $minutePosition is out of range"
    }
    return minuteValues[minutePosition]
}
