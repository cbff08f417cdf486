package com.dravador.utils

import android.content.Context
import java.time.ZonedDateTime
import java.util.Locale

const val IN_TIME_ZONE = "Asia/Kolkata"

/**
 * Uses the first configured locale and falls back to the JVM default when it is null.
 */
fun Context.getDefaultLocale(): Locale = resources.configuration.let { configuration ->
    configuration.locales[0] ?: Locale.getDefault()
}

/**
 * Returns the country code of the default locale,
 * or null when that country code is blank.
 */
fun Context.getDefaultCountryCode(): String? {
    val defaultCode = getDefaultLocale().country
    return if (defaultCode.isBlank()) null else defaultCode
}

fun Context.getTrackingCountryCode(): String {
    // A locale with no country is reported as "not_found" instead of an empty code.
    return getDefaultCountryCode() ?: "not_found"
}

fun Context.getLandingPageCountryCode(): String {
    // A device in this zone returns "in" whatever its locale. Elsewhere, a locale with no country
    // returns an empty string, not null.
    return if (ZonedDateTime.now().zone.id == IN_TIME_ZONE) "in" else {
        // Locale.US keeps the lowercasing independent of the device locale's casing rules.
        getDefaultLocale().country.lowercase(Locale.US)
    }
}

/** The markets (domains) a landing page can open in, by the country code they share. */
private val LANDING_PAGE_DOMAINS = setOf("us", "ca", "au", "in", "gb")

/**
 * The domain the landing page opens in: the device's landing page country where a domain of that
 * code exists, else the US domain.
 */
fun Context.getLandingPageDomainId(): String =
    getLandingPageCountryCode().takeIf { it in LANDING_PAGE_DOMAINS } ?: "us"

@JvmName("getLandingPageDomainIdOf")
fun getLandingPageDomainId(context: Context): String = context.getLandingPageDomainId()
