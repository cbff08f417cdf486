/*
 * Converts a listing's CountryOfOrigin to and from its stored JSON form through Moshi's @ToJson
 * and @FromJson hooks, and DomainAdapter uses it for each country of a domain.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.CountryOfOriginJson
import com.dravador.models.OpenForTest
import com.dravador.models.listing.creation.CountryOfOrigin
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@LocalDataScope
@OpenForTest
class CountryOfOriginAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(countryOfOrigin: CountryOfOrigin): CountryOfOriginJson {
        val id: String = countryOfOrigin.id
        val displayName: String = countryOfOrigin.displayName
        val isDefault: Boolean = countryOfOrigin.default
        return CountryOfOriginJson(id, displayName, isDefault)
    }

    @FromJson
    fun fromJson(json: CountryOfOriginJson): CountryOfOrigin {
        val id: String = json.id
        val displayName: String = json.displayName
        // A missing JSON flag reads as not default, and because toJson always writes a value, such
        // a record gains an explicit false the next time it is saved.
        val isDefault: Boolean = json.default ?: false
        return CountryOfOrigin(id, displayName, isDefault)
    }
}
