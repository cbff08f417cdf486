/*
 * Copies address labels between the domain type and its JSON type field by field, with no
 * conversion of values, so Moshi can read and write them.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.AddressLabelsJson
import com.dravador.models.OpenForTest
import com.dravador.models.i18n.AddressLabels
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
@OpenForTest
class AddressLabelsAdapter @Inject constructor(): JsonAdapterMarker {

    /**
     * Inside run the names refer to the receiver's properties. A null input returns null before
     * any copy is made.
     */
    @ToJson
    fun toJson(addressLabels: AddressLabels?): AddressLabelsJson? = addressLabels?.run {
        AddressLabelsJson(
            name = name,
            street1 = street1,
            street2 = street2,
            city = city,
            state = state,
            zip = zip,
            country = country,
            phone = phone,
        )
    }

    /**
     * Mirrors toJson, so a field added to one type must be added to both methods.
     */
    @FromJson
    fun fromJson(json: AddressLabelsJson?): AddressLabels? = json?.run {
        AddressLabels(
            name = name,
            street1 = street1,
            street2 = street2,
            city = city,
            state = state,
            zip = zip,
            country = country,
            phone = phone,
        )
    }
}
