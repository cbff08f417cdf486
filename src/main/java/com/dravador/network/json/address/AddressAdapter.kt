/*
 * Converts the wire-level AddressJson to the domain Address and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.address

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.Address
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.getState
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AddressAdapter @Inject constructor(
    private val i18nStore: I18nStore
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AddressJson): Address {
        // The state is looked up within its country, so the country is resolved first.
        val country = i18nStore.i18n.getCountry(json.country)
        return Address(
            id = json.id,
            name = json.name,
            street = json.street,
            street2 = json.street2,
            city = json.city,
            state = country.getState(json.state),
            zip = json.zip,
            phone = json.phone,
            type = json.type,
            country = country
        )
    }

    @ToJson
    fun toJson(value: Address) = AddressJson(
        id = value.id,
        name = value.name,
        street = value.street,
        street2 = value.street2,
        city = value.city,
        state = value.state.code,
        zip = value.zip,
        phone = value.phone,
        type = value.type,
        country = value.country.countryCode
    )
}
