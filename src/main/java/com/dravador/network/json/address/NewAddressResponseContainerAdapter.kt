/*
 * Converts between NewAddressResponseContainerJson and NewAddressResponseContainer. In both
 * directions the inner data object is passed to the injected NewAddressResponseAdapter, so the id
 * mapping is defined in one place.
 */
package com.dravador.network.json.address

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.address.NewAddressResponseContainer
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class NewAddressResponseContainerAdapter @Inject constructor(
        private val newAddressResponseAdapter: NewAddressResponseAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NewAddressResponseContainerJson) : NewAddressResponseContainer {
        // json.data cannot be null here, because the container JSON type declares it non-null.
        return NewAddressResponseContainer(
                newAddressResponseAdapter.fromJson(json.data)
        )
    }

    @ToJson
    fun toJson(data: NewAddressResponseContainer) : NewAddressResponseContainerJson {
        return NewAddressResponseContainerJson(
                newAddressResponseAdapter.toJson(data.data)
        )
    }
}
