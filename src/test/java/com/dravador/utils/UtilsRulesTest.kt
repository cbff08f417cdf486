/*
 * The formatting, parsing and time rules of the utils helpers: badge counts, video durations,
 * time frames, lenient number parsing, server hex colours, launch-argument bundles and the
 * one-time hand-over of objects between screens.
 */
package com.dravador.utils

import android.graphics.Color
import com.dravador.utils.color.ColorUtils
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric lets Color and Bundle work on the JVM. Most checks are pure calls on extension or
 * top-level functions and on the NumberUtils, ColorUtils and ColorConverter objects. Only the last
 * test depends on state that ObjectPickupDropOff keeps between calls.
 */
@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {

    @Test
    fun shortNotationRoundsDownToOneDecimalPerUnit() {
        // Values below 1000 are shown as they are.
        assertEquals("999", 999.getShortNotation())
        assertEquals("1K", getShortNotation(1000))
        // 1250 is 1.25K, shown as 1.2K, so the second decimal is cut, not rounded.
        assertEquals("1.2K", 1250.getShortNotation())
        // 15999 is 15.999K, which gives 15.9K, not 16K.
        assertEquals("15.9K", 15999.getShortNotation())
        // A zero decimal is dropped: 2M, not 2.0M.
        assertEquals("2M", 2_000_000.getShortNotation())
        assertEquals("1.5B", 1_500_000_000L.getShortNotation())
    }

    @Test
    fun durationDisplaysAsMinutesSecondsOrHoursMinutesSeconds() {
        // Below an hour the format is minutes, then seconds padded to two digits.
        assertEquals("0:07", Duration.ofSeconds(7).toDisplayString())
        assertEquals("12:30", Duration.ofSeconds(750).toDisplayString())
        // 3725 s is 1 h (3600) + 2 min (120) + 5 s; the minutes are padded once hours are shown.
        assertEquals("1:02:05", Duration.ofSeconds(3725).toDisplayString())
    }

    @Test
    fun timeFrameIncludesItsStartButNotItsEnd() {
        // A fixed UTC instant keeps the test independent of the machine's zone.
        val start = ZonedDateTime.of(2030, 5, 1, 18, 0, 0, 0, ZoneOffset.UTC)
        val twoHours = Duration.ofHours(2)
        assertTrue(isWithinTimeFrame(start, start, twoHours))
        assertTrue(start.plusMinutes(119).isWithinTimeFrame(start, twoHours))
        assertFalse(start.plusHours(2).isWithinTimeFrame(start, twoHours))
        assertFalse(start.minusSeconds(1).isWithinTimeFrame(start, twoHours))
        // The first time minus the second: start - (start + 90 s) = -90,000 ms.
        assertEquals(-90_000L, getDifferenceInMillis(start, start.plusSeconds(90)))
        assertEquals(start.toInstant(), Date.from(start.toInstant()).toZonedDateTime().toInstant())
    }

    @Test
    fun numberParsingIsLenientAndDigitsCountFromTheRight() {
        // A leading space is accepted.
        assertEquals(1.5f, NumberUtils.getFloat(" 1.5")!!, 0f)
        assertNull(NumberUtils.getFloat("wide"))
        assertNull(NumberUtils.getFloat(null))
        assertTrue(NumberUtils.isNumber("07"))
        assertFalse(NumberUtils.isNumber(""))
        // Only digits count: an empty string, a minus sign or a letter is refused.
        assertFalse(NumberUtils.isNumber("-1"))
        assertFalse(NumberUtils.isNumber("1a"))
        // Positions count from the right, starting at 1: in 2025, position 1 is 5 and position 2
        // is 2.
        assertEquals(2, NumberUtils.getDigit(2025, 2))
        assertEquals(5, NumberUtils.getDigit(2025, 1))
        // 100 = 10^2 and 1 = 10^0.
        assertEquals(2, NumberUtils.getPowerOf10(100))
        assertEquals(0, NumberUtils.getPowerOf10(1))
    }

    @Test
    fun hexColoursParseWithOrWithoutHashAndFallBackWhenMalformed() {
        assertEquals(Color.RED, ColorUtils.hexToColor("#FF0000", Color.BLACK))
        // The hash is optional and surrounding spaces are trimmed.
        assertEquals(Color.GREEN, ColorUtils.hexToColor(" 00FF00 ", Color.BLACK))
        // Eight digits read as AARRGGBB, here with alpha 0x80; toInt is needed because the literal
        // is a Long.
        assertEquals(0x80FF0000.toInt(), ColorUtils.hexToColor("#80FF0000", Color.BLACK))
        // A bad hex digit, null or an empty string gives the supplied default.
        assertEquals(Color.BLUE, ColorUtils.hexToColor("#GG0000", Color.BLUE))
        assertEquals(Color.BLUE, ColorUtils.hexToColor(null, Color.BLUE))
        assertEquals(Color.BLUE, ColorConverter.getColorValueFromHexString("", Color.BLUE))
    }

    @Test
    fun launchMapsBecomeTypedBundleExtras() {
        val bundle = mapOf("SEARCH_KW" to "boots", "IS_USER_QUERY" to true, "COUNT" to 3, "NONE" to null).toBundle()
        assertEquals("boots", bundle.getString("SEARCH_KW"))
        assertTrue(bundle.getBoolean("IS_USER_QUERY"))
        assertEquals(3, bundle.getInt("COUNT"))
        // A null value still leaves its key in the bundle.
        assertTrue(bundle.containsKey("NONE"))
        assertEquals(1, true.toInt())
        assertEquals(0, false.toInt())
        // A value type the bundle cannot hold throws IllegalArgumentException, which runCatching
        // captures.
        val unsupported = runCatching { mapOf("X" to Any()).toBundle() }.exceptionOrNull()
        assertTrue(unsupported is IllegalArgumentException)
    }

    @Test
    fun droppedOffObjectIsPickedUpOnceByItsKey() {
        val handler = Any()
        val key = ObjectPickupDropOff.getUniqueKey()
        ObjectPickupDropOff.dropOffDataObject(key, handler)
        // A fresh key finds nothing, so the two getUniqueKey calls gave different keys.
        assertNull(ObjectPickupDropOff.pickupDataObject(ObjectPickupDropOff.getUniqueKey()))
        assertSame(handler, ObjectPickupDropOff.pickupDataObject(key))
        assertNull(ObjectPickupDropOff.pickupDataObject(key))
    }
}
