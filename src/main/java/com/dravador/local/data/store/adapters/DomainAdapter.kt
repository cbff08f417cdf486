/*
 * Maps a Domain model to and from DomainJson field by field and hands its nested parts to injected
 * adapters: price ranges go to PriceRangeAdapter, countries of origin to CountryOfOriginAdapter
 * and the maximum listing price to MoneyAdapter. toJson and fromJson mirror each other, so a field
 * added on one side needs a matching step on the other. DomainsAdapter calls this adapter for each
 * entry of a domain list.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.DomainJson
import com.dravador.models.domains.Domain
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@LocalDataScope
class DomainAdapter @Inject constructor(
        private val priceRangeAdapter: PriceRangeAdapter,
        private val countryOfOriginAdapter: CountryOfOriginAdapter,
        private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @ToJson
    fun toJson(domain: Domain): DomainJson {
        val encodeName = domain.name
        val displayName = domain.displayName
        val enabled = domain.enabled
        val defaultLocale = domain.defaultLocale
        val supportedLocales = domain.supportedLocales
        val currencyCode = domain.currencyCode
        val defaultCountryCode = domain.defaultCountryCode
        val countryCodes = domain.countryCodes
        val updateAt = domain.updatedAt
        val imageUrlSmall = domain.imageUrlSmall
        val imageUrlLarge = domain.imageUrlLarge
        val iconId = domain.iconId
        // Each price range is converted in list order, and an empty list gives an empty list.
        val searchPriceRanges = domain.searchPriceRanges.map { priceRangeAdapter.toJson(it) }
        val defaultSizeSystem = domain.defaultSizeSystem
        val countryOfOriginRequired = domain.isCountryOfOriginRequired
        // The list of countries is optional: null stays null and does not become an empty list, so
        // the JSON keeps the difference between absent and empty.
        val countryOfOrigins = domain.countryOfOrigins?.map { countryOfOriginAdapter.toJson(it) }
        val maxListingPriceAmount = moneyAdapter.toJson(domain.maxListingPriceAmount)
        // Arguments are positional, so their order must follow DomainJson's constructor; swapping
        // two String or Boolean fields there would still compile and would store values under the
        // wrong keys.
        return DomainJson(encodeName, displayName, enabled, defaultLocale, supportedLocales, currencyCode, defaultCountryCode, countryCodes, updateAt, imageUrlSmall, imageUrlLarge, iconId, searchPriceRanges, defaultSizeSystem, countryOfOriginRequired, countryOfOrigins, maxListingPriceAmount)
    }

    @FromJson
    fun fromJson(domainJson: DomainJson): Domain {
        val name = domainJson.name
        val displayName = domainJson.displayName
        val enabled = domainJson.enabled
        val defaultLocale = domainJson.defaultLocale
        val supportedLocales = domainJson.supportedLocales
        val currencyCode = domainJson.currencyCode
        val defaultCountryCode = domainJson.defaultCountryCode
        val countryCodes = domainJson.countryCodes
        // The update time is read from the JSON's date field and becomes the ninth argument of
        // Domain.
        val updatedAt = domainJson.date
        val imageUrlSmall = domainJson.imageUrlSmall
        val imageUrlLarge = domainJson.imageUrlLarge
        val iconId = domainJson.iconId
        val domainJsonSearchPriceRanges = domainJson.searchPriceRanges.map { priceRangeAdapter.fromJson(it) }
        val defaultSizeSystem = domainJson.defaultSizeSystem
        val countryOfOriginRequired = domainJson.countryOfOriginRequired
        val domainJsonCountryOfOrigins = domainJson.countryOfOrigins?.map { countryOfOriginAdapter.fromJson(it) }
        val maxListingPriceAmount = moneyAdapter.fromJson(domainJson.maxListingPriceAmount)

        // As in toJson, Domain is built by position, so this order must follow Domain's
        // constructor.
        return Domain(
                name,
                displayName,
                enabled,
                defaultLocale,
                supportedLocales,
                currencyCode,
                defaultCountryCode,
                countryCodes,
                updatedAt,
                imageUrlSmall,
                imageUrlLarge,
                iconId,
                domainJsonSearchPriceRanges,
                defaultSizeSystem,
                countryOfOriginRequired,
                domainJsonCountryOfOrigins,
                maxListingPriceAmount
        )
    }
}
