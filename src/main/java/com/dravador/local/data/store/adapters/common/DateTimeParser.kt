/*
 * Reads the server's date-time text (with an offset, in UTC with a Z, or without a zone) into a
 * ZonedDateTime in the device's zone, through ZonedDateTimeAdapter.
 */
@file:JvmName("DateTimeParserKt")

package com.dravador.local.data.store.adapters.common

import java.time.ZonedDateTime

/**
 * Throws DateTimeParseException on text in none of the accepted forms.
 */
fun String.toZoneDateTime(): ZonedDateTime = ZonedDateTimeAdapter().fromJson(this)

@JvmName("parseZoneDateTime")
fun toZoneDateTime(dateString: String): ZonedDateTime = dateString.toZoneDateTime()
