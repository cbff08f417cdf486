/*
 * Maps between the wire type NewAddressResponseJson and the model NewAddressResponse by copying id
 * to addressId and back. The @FromJson and @ToJson methods form a Moshi adapter pair, and the
 * container adapter also calls them directly.
 */
package com.dravador.network.json.address

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.address.NewAddressResponse
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class NewAddressResponseAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NewAddressResponseJson) : NewAddressResponse {
        return NewAddressResponse(
                addressId = json.id
        )
    }

    @ToJson
    fun toJson(data: NewAddressResponse) : NewAddressResponseJson {
        return NewAddressResponseJson(
                id = data.addressId
        )
    }
}
