/*
 * Maps between AddressPayloadJson, which holds country and state as plain strings, and
 * AddressPayload, which holds objects resolved through I18nStore. Moshi uses the annotated methods
 * to chain this mapping onto the AddressPayloadJson adapter. There is one instance per
 * AppComponent.
 */
package com.dravador.network.json.address

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.AddressPayload
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.getState
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(AppComponent::class)
@SingleIn(scope = AppComponent::class)
class AddressPayloadAdapter @Inject constructor(
    private val i18nStore: I18nStore
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AddressPayloadJson): AddressPayload {
        // The country is resolved first because the state is looked up within it; a null state
        // stays null.
        val country = i18nStore.i18n.getCountry(json.country)
        return AddressPayload(json.id, json.name, json.street, json.street2, json.city,
            json.state?.let { country.getState(it) }, json.zip, json.phone, json.type, country)
    }

    @ToJson
    fun toJson(data: AddressPayload): AddressPayloadJson {
        // Only codes are written back: the state's code and the country's countryCode.
        return AddressPayloadJson(data.id, data.name, data.street, data.street2, data.city,
            data.state?.code, data.zip, data.phone, data.type, data.country.countryCode)
    }

}
