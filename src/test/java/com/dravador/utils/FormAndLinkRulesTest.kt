/*
 * The rules that forms, saved state and navigation rest on: server timestamps, card and postal
 * code validation, deep links built from server targets, and objects saved with their class.
 */
package com.dravador.utils

import android.net.Uri
import com.dravador.data_model.models.news.Parameters
import com.dravador.data_model.models.news.Target
import com.dravador.utils.input.filters.ZipFieldHelpers
import com.dravador.utils.target.TargetUtils
import com.dravador.models.target.Target as NewTarget
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so that android.net.Uri parsing in the deep-link test works on the JVM.
 * Each test builds its own inputs and calls the helpers directly. In cardFieldsAreCheckedByMode
 * one validator is switched between modes, so each isValid call is judged by the mode set just
 * before it.
 */
@RunWith(RobolectricTestRunner::class)
class FormAndLinkRulesTest {

    @Test
    fun serverTimestampsParseWithAnyOffsetAndWriteBackInUtc() {
        // The !! fails the test at once if a plain Z timestamp does not parse; zulu is the
        // reference instant for the rest.
        val zulu = DateUtils.getDateFromString("2024-01-10T09:00:00Z")!!
        // 02:00 at -07:00 is 09:00 UTC, so the offset form with milliseconds must give the same
        // instant.
        assertEquals(zulu, DateUtils.getDateFromString("2024-01-10T02:00:00.000-07:00"))
        // Unparseable text and null both give null rather than throwing.
        assertNull(DateUtils.getDateFromString("yesterday"))
        assertNull(DateUtils.getDateFromString(null))
        assertEquals("2024-01-10T09:00:00Z", DateUtils.getStringFromUTCDate(zulu))
        // The timestamp form keeps milliseconds, so 10 ms added shows as .010.
        assertEquals("2024-01-10T09:00:00.010Z", DateUtils.getTimeStampStringFromUTCDate(Date(zulu.time + 10)))
        val later = Date(zulu.time + 90_000)
        // 90,000 ms is 90 s, which counts as 1 minute, so the conversion truncates rather than
        // rounds.
        assertEquals(1L, DateUtils.getDiffBetweenDates(zulu, later, DateUtils.TIME_UNIT.MINUTES))
        // With the arguments swapped the result is -90, so the difference is the second date minus
        // the first.
        assertEquals(-90L, DateUtils.getDiffBetweenDates(later, zulu, DateUtils.TIME_UNIT.SECONDS))
        assertTrue(DateUtils.isDateWithinPastWindow(Date(System.currentTimeMillis() - 60_000), 300, DateUtils.TIME_UNIT.SECONDS))
        assertFalse(DateUtils.isDateWithinPastWindow(Date(System.currentTimeMillis() - 600_000), 300, DateUtils.TIME_UNIT.SECONDS))
    }

    @Test
    fun cardFieldsAreCheckedByMode() {
        val validator = TextValidator()
        validator.validatorMode = TextValidator.MODE.MODE_CREDITCARD
        // The spaced number passes; changing only its last digit fails at the same length, so the
        // check covers the digit checksum.
        assertTrue(validator.isValid("4111 1111 1111 1111"))
        assertFalse(validator.isValid("4111 1111 1111 1112"))
        validator.validatorMode = TextValidator.MODE.MODE_CARD_DATE
        // Two-digit next year; for example, 2030 gives 31, and %02d pads a result such as 5 to 05.
        val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100
        assertTrue(validator.isValid(String.format("12/%02d", nextYear)))
        // A past month is refused, and so is month 13 even with a future year.
        assertFalse(validator.isValid("01/20"))
        assertFalse(validator.isValid("13/$nextYear"))
        validator.validatorMode = TextValidator.MODE.MODE_CREDIT_CARD_AMEX_CVV
        // The AMEX CVV mode needs four digits, so three is refused.
        assertTrue(validator.isValid("1234"))
        assertFalse(validator.isValid("123"))
        validator.validatorMode = TextValidator.MODE.MODE_FIRST_LAST_NAME
        // Name mode needs at least two words.
        assertFalse(validator.isValid("Ada"))
        assertTrue(validator.isValid("Ada Lovelace"))
    }

    @Test
    fun postalCodesFollowTheirCountry() {
        // Lowercase "us" and uppercase "CA" both find a pattern; a Canadian code fails the US one.
        assertTrue(ZipFieldHelpers.getRegexForCountry("us").matches("94105"))
        assertFalse(ZipFieldHelpers.getRegexForCountry("us").matches("K1A 0B1"))
        assertTrue(ZipFieldHelpers.getRegexForCountry("CA").matches("K1A 0B1"))
        assertEquals(6, ZipFieldHelpers.zipCodeLength("in"))
    }

    @Test
    fun targetsBecomeDeepLinks() {
        val external = Target(externalUrl = "https://example.com/a?b=c", openInApp = false)
        // The host carries the kind, and the external URL goes whole into the url query parameter,
        // with its own ?b=c decoded back intact.
        val link = Uri.parse(TargetUtils.getDeepLink(external, "dravador"))
        assertEquals("external", link.host)
        assertEquals("https://example.com/a?b=c", link.getQueryParameter("url"))
        assertEquals("false", link.getQueryParameter("in_app"))

        val route = Target(route = "listing/42", params = Parameters(mapOf("source" to "feed")))
        assertEquals("dravador://listing/42?source=feed", TargetUtils.getDeepLink(route, "dravador"))
        // A target with neither a URL nor a route gives no link.
        assertNull(TargetUtils.getDeepLink(Target(), "dravador"))

        val inner = NewTarget("closet/7", false, mapOf(), mapOf(), null, null, null, true)
        // toOld puts the outer target's params map and the inner target together under params.
        val nested = TargetUtils.toOld(NewTarget("news", false, mapOf(), mapOf("tab" to "1"), inner, null, null, true))
        assertEquals(mapOf("tab" to "1"), nested.params.params)
        assertEquals("closet/7", nested.params.target?.route)
    }

    @Test
    fun savedObjectsComeBackAsTheirOwnClass() {
        val saved = """{"class_name":"${Target::class.java.name}","object":{"route":"news","openInApp":true}}"""
        assertEquals(Target(route = "news"), StringUtils.getObject(saved))
        // Malformed JSON gives null, not an exception.
        assertNull(StringUtils.getObject("{not json"))
        // Encoding and then urlDecode restore the spaces and the ampersand.
        assertEquals("Ann & Co", StringUtils.urlDecode(StringUtils.getEncodedBrand("Ann & Co")))
    }
}
