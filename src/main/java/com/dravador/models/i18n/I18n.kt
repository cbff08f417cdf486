/*
 * Bundles country and currency lists with metadata and flattens them into an Android Parcel.
 * writeToParcel writes a count and then each item for countries, then for currencies, and then the
 * metadata; CREATOR reads them back in that same order, so both sides must change together. Maps
 * keyed by code are built once at construction and serve the lookups in I18nKt.
 */
package com.dravador.models.i18n

import android.os.Parcel
import android.os.Parcelable

data class I18n(val countries: List<Country>, val currencies: List<Currency>, val meta: I18nMeta): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<I18n> {
            override fun createFromParcel(parcel: Parcel): I18n {
                val countriesSize = parcel.readInt()
                val countries = ArrayList<Country>(countriesSize)
                repeat(countriesSize) {
                    countries.add(Country.CREATOR.createFromParcel(parcel))
                }
                val currenciesSize = parcel.readInt()
                val currencies = ArrayList<Currency>(currenciesSize)
                repeat(currenciesSize) {
                    currencies.add(Currency.CREATOR.createFromParcel(parcel))
                }
                val meta = I18nMeta.CREATOR.createFromParcel(parcel)
                return I18n(countries, currencies, meta)
            }

            override fun newArray(size: Int): Array<I18n?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * If two countries share a code, the later one in the list replaces the earlier one in the
     * map.
     */
    internal val countryMap: Map<String, Country> = countries.associateByTo(
            HashMap(countries.size),
            keySelector = { it.countryCode},
            valueTransform =  {it})

    internal val currencyMap: Map<String, Currency> = currencies.associateByTo(
            HashMap(currencies.size),
            keySelector = { it.currencyCode},
            valueTransform =  {it})



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two countries and one currency are written as: 2, two country records, 1,
        // one currency record, then meta.
        parcel.writeInt(countries.size)
        countries.forEach {it.writeToParcel(parcel, flags) }
        parcel.writeInt(currencies.size)
        currencies.forEach {it.writeToParcel(parcel, flags) }
        meta.writeToParcel(parcel, flags)
    }
}
