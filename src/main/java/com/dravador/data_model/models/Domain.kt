/*
 * Holds the deprecated Gson-mapped marketplace domain settings and converts them to and from the
 * newer domain model. Most fields are copied one to one. The update time is the exception: toOld
 * formats it as a string with getDatetimeStr and toNew parses it back with toZoneDateTime. The
 * price ranges and the maximum listing price go through their own toOld and toNew converters.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.price.toNew
import com.dravador.data_model.models.price.toOld
import com.dravador.local.data.store.adapters.common.getDatetimeStr
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dravador.application.OpenForTest
import com.dravador.data_model.models.price.PriceRange
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.utils.serializers.DomainPriceRangeListSerializer

@OpenForTest
@Deprecated("Use new data Model Class Domain", replaceWith = ReplaceWith("com.dravador.models.domains.Domain."))
data class Domain constructor(
    @SerializedName("name") val name: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("default_locale") val defaultLocale: String,
    @SerializedName("supported_locales") val supportedLocales: List<String>,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("default_country_code") val defaultCountryCode: String,
    @SerializedName("country_codes") val countryCodes: List<String>,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("img_url_small") val imageUrlSmall: String,
    @SerializedName("img_url_large") val imageUrlLarge: String?,
    @SerializedName("icon_id") val iconId: Int?,
    @JsonAdapter(DomainPriceRangeListSerializer::class)
    @SerializedName("search_filters_price")
    val searchPriceRanges: List<PriceRange>?,
    @SerializedName("default_size_system")
    val defaultSizeSystem: String = US,
    @SerializedName("country_of_origin_required")
    val isCountryOfOriginRequired: Boolean,
    @SerializedName("country_of_origin_display")
    val countryOfOrigins: List<CountryOfOrigin>?,
    @SerializedName("max_listing_price_amount")
    val maxListingPriceAmount: Money

) {

    /**
     * Size system codes; US is the fallback value of defaultSizeSystem when the constructor is
     * given none.
     */
    companion object {
        const val US = "us"
        const val AU = "au"
        const val CA = "ca"
        const val IN = "in"
    }

    /**
     * Identity rests on name alone, so two domains with the same name but different settings are
     * equal and collapse into one entry in a set or as a map key. The javaClass check also makes a
     * subclass instance unequal to a base-class instance with the same name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Domain

        if (name != other.name) return false

        return true
    }

    /**
     * Hashes only name so that hash codes stay consistent with equals.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

}

/**
 * Keeps the list order, converting each element with toOld.
 */
fun List<com.dravador.models.domains.Domain>.getListOfOldDomains() = map { it.toOld() }

/**
 * Matches only the exact lowercase string "in", the same value as IN; any other name, including
 * uppercase "IN", returns false.
 */
fun Domain.showMeasurementChart() = name == "in"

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
 * A null searchPriceRanges becomes an empty list, so a missing list read from JSON turns into an
 * empty one after toNew, and a later toOld gives back that empty list, not null.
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
