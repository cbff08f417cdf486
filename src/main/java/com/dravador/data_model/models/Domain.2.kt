package com.dravador.data_model.models

import com.dravador.data_model.models.price.toNew
import com.dravador.data_model.models.price.toOld
import com.dravador.local.data.store.adapters.common.getDatetimeStr
import com.dravador.local.data.store.adapters.common.toZoneDateTime

/**
 * Converts each element one-to-one and keeps list order; an empty list gives an empty list.
 */
fun List<com.dravador.models.domains.Domain>.getListOfOldDomains() = map { it.toOld() }

/**
 * Case-sensitive, so only a domain named exactly "in" shows the chart.
 */
fun Domain.showMeasurementChart() = name == "in"

/**
 * updatedAt becomes a string through getDatetimeStr, and every search price range is converted.
 */
fun com.dravador.models.domains.Domain.toOld() =
    Domain(
        name = name,
        displayName = displayName,
        enabled = enabled,
        defaultLocale = defaultLocale,
        supportedLocales = supportedLocales,
        currencyCode = currencyCode,
        defaultCountryCode = defaultCountryCode,
        countryCodes = countryCodes,
        updatedAt = getDatetimeStr(updatedAt),
        imageUrlSmall = imageUrlSmall,
        imageUrlLarge = imageUrlLarge,
        iconId = iconId,
        searchPriceRanges = searchPriceRanges.map { it.toOld() },
        defaultSizeSystem = defaultSizeSystem,
        isCountryOfOriginRequired = isCountryOfOriginRequired,
        countryOfOrigins = countryOfOrigins,
        maxListingPriceAmount = maxListingPriceAmount.toOld(),
    )

/**
 * A null searchPriceRanges becomes an empty list, so the new model never receives null there.
 */
fun Domain.toNew() =
    com.dravador.models.domains.Domain(
        name = name,
        displayName = displayName,
        enabled = enabled,
        defaultLocale = defaultLocale,
        supportedLocales = supportedLocales,
        currencyCode = currencyCode,
        defaultCountryCode = defaultCountryCode,
        countryCodes = countryCodes,
        updatedAt = toZoneDateTime(updatedAt),
        imageUrlSmall = imageUrlSmall,
        imageUrlLarge = imageUrlLarge,
        iconId = iconId,
        searchPriceRanges = searchPriceRanges?.map { it.toNew() } ?: listOf(),
        defaultSizeSystem = defaultSizeSystem,
        isCountryOfOriginRequired = isCountryOfOriginRequired,
        countryOfOrigins = countryOfOrigins,
        maxListingPriceAmount = maxListingPriceAmount.toNew(),
    )
