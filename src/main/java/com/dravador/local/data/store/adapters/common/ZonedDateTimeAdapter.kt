/*
 * Moshi adapter for ZonedDateTime that writes UTC instants and reads ISO-style text into the
 * device's default zone. Text that matches none of the regexes is parsed as a zoneless local
 * date-time, which throws DateTimeParseException if zone text is left over.
 */
package com.dravador.local.data.store.adapters.common

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.OpenForTest
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

import javax.inject.Inject

@OpenForTest
class ZonedDateTimeAdapter @Inject constructor() : JsonAdapterMarker {
    @ToJson
    fun toJson(datetime: ZonedDateTime): String {
        // ISO_INSTANT converts to UTC and drops the zone name, so 10:00+02:00 is written as
        // 08:00:00Z.
        return datetime.format(DateTimeFormatter.ISO_INSTANT)
    }
    @FromJson
    fun fromJson(dateString: String): ZonedDateTime {
        // matches() tests the whole string, so each pattern has to cover the text from start to
        // end.
        val isTimeZone = dateString.matches(TIME_ZONE)
        val isTimeZoneWithMilli = dateString.matches(TIME_ZONE_WITH_MILLI)
        val isZuluWithMillis = dateString.matches(ZULU_WITH_MILLI)
        // Offset strings are converted to the system zone; strings without any zone are taken as local time
        return when {
            isTimeZone || isTimeZoneWithMilli -> {
                ZonedDateTime
                    .parse(dateString, ISO_OFFSET_DATE_TIME)
                    .withZoneSameInstant(ZoneId.systemDefault())
            }
            // Also taken when there are no milliseconds, because that group is optional; for
            // example 08:00:00Z and 08:00:00.250Z both land here.
            isZuluWithMillis -> {
                Instant.parse(dateString).atZone(ZoneId.systemDefault())
            }
            else -> ZonedDateTime.of(
                LocalDateTime.parse(dateString),
                ZoneId.systemDefault()
            )
        }
    }

    companion object {

        /**
         * Seconds followed directly by a sign, as in 10:00:00+02:00.
         */
        private val TIME_ZONE = Regex("(.*)T(\\d*):(\\d*):(\\d*)([-+])(.*)")
        private val TIME_ZONE_WITH_MILLI = Regex("(.*)T(\\d*):(\\d*):(\\d*).(\\d*)([-+])(.*)")
        private val ZULU_WITH_MILLI = Regex("(.*)T(\\d{2}):(\\d{2}):(\\d{2})(\\.(\\d{3}))?Z")

        /**
         * A local date-time followed by an optional offset, written with colons (+02:00) or
         * without them (+0200); letter case is ignored.
         */
        internal val ISO_OFFSET_DATE_TIME = DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .optionalStart()
            .appendOffset("+HH:MM:ss", "+00:00:00")
            .optionalEnd()
            .optionalStart()
            .appendOffset("+HHMMss", "+000000")
            .optionalEnd()
            .toFormatter()
    }
}
