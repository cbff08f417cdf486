/*
 * Converts a country between its domain and JSON forms. Plain values are copied as they are, and
 * each nested part goes to an injected adapter for states, address labels, address fields or
 * payment card labels. Both directions make the same delegations in the same shape.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.CountryJson
import com.dravador.models.OpenForTest
import com.dravador.models.i18n.Country
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
@OpenForTest
class CountryAdapter @Inject constructor(
    private val stateAdapter: StateAdapter,
    private val addressLabelsAdapter: AddressLabelsAdapter,
    private val addressFieldAdapter: AddressFieldAdapter,
    private val paymentCcLabelsAdapter: PaymentCcLabelsAdapter,
): JsonAdapterMarker {

    @ToJson
    fun toJson(country: Country): CountryJson = country.run {
        CountryJson(
            countryCode = countryCode,
            displayName = displayName,
            imageUrlSmall = imageUrlSmall,
            imageUrlLarge = imageUrlLarge,
            phoneCountryCode = phoneCountryCode,
            states = states.map(stateAdapter::toJson),
            addressLabels = requireNotNull(addressLabelsAdapter.toJson(addressLabels)),
            billingAddressLabels = addressLabelsAdapter.toJson(billingAddressLabels),
            billingAddressFields = addressFieldAdapter.toJson(billingAddressFields),
            shippingAddressFields = requireNotNull(addressFieldAdapter.toJson(shippingAddressFields)),
            paymentCcLabels = paymentCcLabelsAdapter.toJson(paymentCcLabels)
        )
    }

    @FromJson
    fun fromJson(json: CountryJson): Country = json.run {
        Country(
            countryCode = countryCode,
            displayName = displayName,
            imageUrlSmall = imageUrlSmall,
            imageUrlLarge = imageUrlLarge,
            phoneCountryCode = phoneCountryCode,
            states = states.map(stateAdapter::fromJson),
            addressLabels = requireNotNull(addressLabelsAdapter.fromJson(addressLabels)),
            billingAddressLabels = addressLabelsAdapter.fromJson(billingAddressLabels),
            billingAddressFields = addressFieldAdapter.fromJson(billingAddressFields),
            shippingAddressFields = requireNotNull(addressFieldAdapter.fromJson(shippingAddressFields)),
            paymentCcLabels = paymentCcLabelsAdapter.fromJson(paymentCcLabels),
        )
    }
}
