/*
 * Maps between MyAddressDataJson and MyAddressData. Each address in the list is converted through
 * AddressAdapter, and the two default address ids are copied unchanged. The annotated methods make
 * this class usable as a Moshi conversion adapter.
 */
package com.dravador.network.json.address

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.address.MyAddressData
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class MyAddressDataAdapter @Inject constructor(
    private val addressAdapter: AddressAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: MyAddressDataJson): MyAddressData {
        // The mapped list keeps the input order, and an empty list maps to an empty list.
        return MyAddressData(
            addresses = json.addresses.map { addressAdapter.fromJson(it) },
            defaultShippingAddressId = json.defaultShippingAddressId,
            defaultReturnAddressId = json.defaultReturnAddressId
        )
    }

    @ToJson
    fun toJson(data: MyAddressData): MyAddressDataJson {
        return MyAddressDataJson(
            addresses = data.addresses.map { addressAdapter.toJson(it) },
            defaultShippingAddressId = data.defaultShippingAddressId,
            defaultReturnAddressId = data.defaultReturnAddressId
        )
    }
}
