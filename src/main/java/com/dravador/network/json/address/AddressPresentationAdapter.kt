/*
 * Maps the AddressPresentation model to and from its AddressPresentationJson wire form through
 * Moshi's @ToJson and @FromJson hooks. Each map value goes to the injected
 * AddressPresentationDetailsAdapter, and the two permission flags are copied unchanged.
 */
package com.dravador.network.json.address

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.address.AddressPresentation
import com.dravador.models.address.AddressPresentationDetails
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class AddressPresentationAdapter @Inject constructor(
    private val addressPresentationDetailsAdapter: AddressPresentationDetailsAdapter
) : JsonAdapterMarker {

    @ToJson
    fun toJson(data: AddressPresentation): AddressPresentationJson {
        return with(data) {
            // Only map values are converted; keys pass through unchanged, and an empty map gives
            // an empty map. Arguments are positional, so their order must follow the constructor.
            AddressPresentationJson(
                addresses.mapValues { addressPresentationDetailsAdapter.toJson(it.value) },
                canSetDefaultShipping,
                canDeleteAddress,
            )
        }
    }

    @FromJson
    fun fromJson(json: AddressPresentationJson): AddressPresentation {
        return with(json) {
            AddressPresentation(
                addresses.mapValues { addressPresentationDetailsAdapter.fromJson(it.value) },
                canSetDefaultShipping,
                canDeleteAddress,
            )
        }
    }
}
