/*
 * Reads timestamps in three textual forms, always returns them in the device's default zone, and
 * writes them back as UTC instants. The deserializer picks a parser by regex: an explicit numeric
 * offset, a trailing Z, or no zone at all.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

/**
 * Used to serialize and deserialize ZonedDateTime
 * If used along with a gson instance, this must be registered with gson
 */
object ZonedDateTimeSerializer:JsonDeserializer<ZonedDateTime>,JsonSerializer<ZonedDateTime>{

    private val TIME_ZONE = Regex("(.*)T(\\d*):(\\d*):(\\d*)([-+])(.*)")
    private val TIME_ZONE_WITH_MILLI = Regex("(.*)T(\\d*):(\\d*):(\\d*).(\\d*)([-+])(.*)")
    private val ZULU_WITH_MILLI = Regex("(.*)T(\\d{2}):(\\d{2}):(\\d{2})(\\.(\\d{3}))?Z")
    /**
     * Accepts offsets with or without colons, so +02:00 and +0200 both parse, and the T separator
     * is matched case-insensitively.
     */
    private val ISO_OFFSET_DATE_TIME: DateTimeFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        .optionalStart()
        .appendOffset("+HH:MM:ss", "+00:00:00")
        .optionalEnd()
        .optionalStart()
        .appendOffset("+HHMMss", "+000000")
        .optionalEnd()
        .toFormatter()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZonedDateTime {

        val value = json.asString
        // Text matching none of the patterns is treated as local wall-clock time in the default
        // zone, and text LocalDateTime cannot read throws DateTimeParseException.
        val zonedDateTime = value.let {
            // With an offset the instant is kept and the clock shifted: 10:15:30+02:00 becomes
            // 08:15:30 when the default zone is UTC.
            if (TIME_ZONE.matches(it) || TIME_ZONE_WITH_MILLI.matches(it))
                ZonedDateTime.parse(it, ISO_OFFSET_DATE_TIME)
                    .withZoneSameInstant(ZoneId.systemDefault())
            else if (ZULU_WITH_MILLI.matches(it)) {
                val instant = Instant.parse(it)
                instant.atZone(ZoneId.systemDefault())
            }else
                ZonedDateTime.of(LocalDateTime.parse(it), ZoneId.systemDefault())
        }
        return zonedDateTime
    }

    override fun serialize(
        src: ZonedDateTime,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // ISO_INSTANT converts to UTC and ends with Z, so 10:15:30+02:00 is written as 08:15:30Z
        // and the original offset is not kept.
        return src.format(DateTimeFormatter.ISO_INSTANT)
            .let {json ->
               JsonPrimitive(json)
            }
    }
}
