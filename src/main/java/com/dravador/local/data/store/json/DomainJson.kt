/*
 * Holds one domain's settings as read from JSON, with each property mapped to a snake_case key and
 * Moshi doing the parsing.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

@OpenForTest
@JsonClass(generateAdapter = true)
class DomainJson(
    @Json(name = "name") val name: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "default_locale") val defaultLocale: String,
    @Json(name = "supported_locales") val supportedLocales: List<String>,
    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "default_country_code") val defaultCountryCode: String,
    @Json(name = "country_codes") val countryCodes: List<String>,
    @Json(name = "updated_at") val date: ZonedDateTime,
    @Json(name = "img_url_small") val imageUrlSmall: String,
    @Json(name = "img_url_large") val imageUrlLarge: String?,
    @Json(name = "icon_id") val iconId: Int?,
    @Json(name = "search_filters_price") val searchPriceRanges: List<PriceRangeJson>,
    @Json(name = "default_size_system") val defaultSizeSystem: String,
    @Json(name = "country_of_origin_required") val countryOfOriginRequired: Boolean,
    @Json(name = "country_of_origin_display") val countryOfOrigins: List<CountryOfOriginJson>?,
    @Json(name = "max_listing_price_amount") val maxListingPriceAmount: MoneyJson
)
