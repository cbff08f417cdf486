/*
 * Pairs of conversions let the database store dates, times, durations, decimals, URIs and string
 * collections as numbers or text, and each read method undoes its matching write method.
 * Collections go through Gson as JSON text.
 */
package com.dravador.database.converter

import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

class Converters {
    fun fromLongToDate(value: Long?): Date? = value?.let { Date(it) }

    fun fromDateToLong(date: Date?): Long? = date?.time

    fun fromBigDecimalToString(bigDecimal: BigDecimal): String {
        return bigDecimal.toString()
    }

    fun fromStringToBigDecimal(value: String): BigDecimal {
        return value.toBigDecimal()
    }

    /**
     * Stores only the instant as epoch milliseconds and drops the zone, so 10:00 at +02:00 reads
     * back as 08:00 when the system zone is UTC, which is the same moment.
     */
    fun fromZonedDateTimeToLong(dateTime: ZonedDateTime): Long {
        return dateTime.toInstant().toEpochMilli()
    }

    fun fromLongToZonedDateTime(epochMillis: Long): ZonedDateTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
    }

    /**
     * A new Gson is built on every call; a null list is written as the JSON text null, which
     * fromStringToList reads back as null.
     */
    fun fromListToString(value: List<String>?): String? {
        val gson = GsonBuilder().create()
        return gson.toJson(value)
    }

    fun fromStringToList(value: String?): List<String>? {
        val gson = GsonBuilder().create()
        return gson.fromJson(value, ListStringTypeToken().type)
    }
    fun fromListOfListToString(value: List<List<String>>): String {
        val gson = GsonBuilder().create()
        return gson.toJson(value)
    }
    fun fromStringToListOfList(value: String): List<List<String>> {
        val gson = GsonBuilder().create()
        return gson.fromJson(value, ListOfListStringTypeToken().type)
    }
    fun fromMapToString(value: Map<String, List<String>>): String {
        val gson = GsonBuilder().create()
        val type = object : TypeToken<Map<String, List<String>>>() {}.type
        return gson.toJson(value, type)
    }

    fun fromStringToMap(value: String): Map<String, List<String>> {
        val gson = GsonBuilder().create()
        val type = object : TypeToken<Map<String, List<String>>>() {}.type
        return gson.fromJson(value, type)
    }
    fun fromStringToUri(value: String?): Uri? {
        return value?.let { Uri.parse(it) }
    }
    fun fromUriToString(value: Uri?): String? {
        return value?.toString()
    }
    fun fromLongToDuration(durationMs: Long): Duration =
        Duration.ofMillis(durationMs)

    /**
     * toMillis drops sub-millisecond parts, so 1.5 ms is stored as 1.
     */
    fun fromDurationToLong(duration: Duration): Long =
        duration.toMillis()
}

/*TypeToken Classes*/

private class ListStringTypeToken : TypeToken<List<String>>() {}

/**
 * Subclassing TypeToken keeps the generic type at runtime despite erasure, so Gson builds
 * List<List<String>> instead of raw lists; the map converters do the same with inline anonymous
 * objects.
 */
private class ListOfListStringTypeToken : TypeToken<List<List<String>>>() {}
