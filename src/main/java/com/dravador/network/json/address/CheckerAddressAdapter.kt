/*
 * Converts between the CheckerAddress model and CheckerAddressJson for Moshi. On read it turns the
 * JSON's country and state codes into i18n models, and on write it turns them back into codes.
 */
package com.dravador.network.json.address

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.CheckerAddress
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.getState
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class CheckerAddressAdapter @Inject constructor(
    private val i18nStore: I18nStore,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CheckerAddressJson): CheckerAddress {
        // The country is resolved first from the current i18n data, because the state is looked up
        // within that country model.
        val countryModel = i18nStore.i18n.getCountry(json.country)
        return with(json) {
            CheckerAddress(
                id, name, street, street2, city,
                countryModel.getState(state),
                zip, phone,
                type,
                countryModel
            )
        }
    }

    @ToJson
    fun toJson(data: CheckerAddress): CheckerAddressJson {
        return with(data) {
            CheckerAddressJson(
                id, name, street, street2, city, state.code,
                zip, phone,
                type,
                country.countryCode
            )
        }
    }
}
