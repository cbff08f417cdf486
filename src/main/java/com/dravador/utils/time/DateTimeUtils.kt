/*
 * The date helpers under the utils.time package name that some callers import; each hands on to
 * the one in com.dravador.utils.
 */
package com.dravador.utils.time

import java.time.Duration
import java.time.ZonedDateTime
import java.util.Date
import com.dravador.utils.isToday as isTodayInZone
import com.dravador.utils.toDisplayString as durationDisplayString
import com.dravador.utils.toZonedDateTime as dateToZonedDateTime

fun ZonedDateTime.isToday(): Boolean = isTodayInZone()

fun Date.toZonedDateTime(): ZonedDateTime = dateToZonedDateTime()

fun Duration.toDisplayString(): String = durationDisplayString()
