/*
 * Converts between the wire-format MyAddressContainerJson and the MyAddressContainer model. The
 * data part goes to MyAddressDataAdapter and the presentation part goes to
 * AddressPresentationAdapter. The FromJson and ToJson annotations mark the two methods as Moshi
 * conversion methods.
 */
package com.dravador.network.json.address

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.address.AddressPresentation
import com.dravador.models.address.MyAddressContainer
import com.dravador.models.address.MyAddressData
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class MyAddressContainerAdapter @Inject constructor(
    private val myAddressDataAdapter: MyAddressDataAdapter,
    private val addressPresentationAdapter: AddressPresentationAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: MyAddressContainerJson): MyAddressContainer {
        // A null data field stays null in the model and is not converted. Presentation is required
        // in both directions.
        val data: MyAddressData? = json.data?.let { myAddressDataAdapter.fromJson(it) }
        val presentation: AddressPresentation = addressPresentationAdapter.fromJson(json.presentation)
        return MyAddressContainer(
            data = data,
            presentation = presentation
        )
    }

    @ToJson
    fun toJson(data: MyAddressContainer): MyAddressContainerJson {
        // Mirrors fromJson, so a container with null data produces JSON data that is null.
        return MyAddressContainerJson(
            data = data.data?.let { myAddressDataAdapter.toJson(it) },
            presentation = addressPresentationAdapter.toJson(data.presentation)
        )
    }
}
