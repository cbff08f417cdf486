/*
 * Converts an address-field requirement set between its domain form and its JSON form, one field
 * at a time, so Moshi can read and write it through the annotated methods. Each of the eight
 * fields goes through the injected status adapter, which turns a single status into its string and
 * back. The two methods mirror each other and must keep the same field list.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.AddressFieldsJson
import com.dravador.models.OpenForTest
import com.dravador.models.i18n.AddressFields
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
@OpenForTest
class AddressFieldAdapter @Inject constructor(
    private val statusAdapter: AddressFieldStatusAdapter
) : JsonAdapterMarker {
    /**
     * A null input returns null. Any single null field stays null in the output and is never
     * passed to the status adapter.
     */
    @ToJson
    fun toJson(addressFields: AddressFields?): AddressFieldsJson? =
        addressFields?.let {
            AddressFieldsJson(
                name = it.name?.let(statusAdapter::toJson),
                street1 = it.street1?.let(statusAdapter::toJson),
                street2 = it.street2?.let(statusAdapter::toJson),
                city = it.city?.let(statusAdapter::toJson),
                state = it.state?.let(statusAdapter::toJson),
                zip = it.zip?.let(statusAdapter::toJson),
                country = it.country?.let(statusAdapter::toJson),
                phone = it.phone?.let(statusAdapter::toJson),
            )
        }

    /**
     * A field string other than the two known status values makes the status adapter throw, which
     * fails the whole read.
     */
    @FromJson
    fun fromJson(json: AddressFieldsJson?): AddressFields? =
        json?.let {
            AddressFields(
                name = it.name?.let(statusAdapter::fromJson),
                street1 = it.street1?.let(statusAdapter::fromJson),
                street2 = it.street2?.let(statusAdapter::fromJson),
                city = it.city?.let(statusAdapter::fromJson),
                state = it.state?.let(statusAdapter::fromJson),
                zip = it.zip?.let(statusAdapter::fromJson),
                country = it.country?.let(statusAdapter::fromJson),
                phone = it.phone?.let(statusAdapter::fromJson),
            )
        }
}
