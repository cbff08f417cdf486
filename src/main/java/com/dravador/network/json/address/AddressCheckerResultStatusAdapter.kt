/*
 * Converts an address check's outcome between its wire enum AddressCheckerResultStatusJson and the
 * domain AddressCheckerResultStatus, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.address

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.address.AddressCheckerResultStatus
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AddressCheckerResultStatusAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AddressCheckerResultStatusJson) = AddressCheckerResultStatus.valueOf(json.name)

    @ToJson
    fun toJson(value: AddressCheckerResultStatus) = AddressCheckerResultStatusJson.valueOf(value.name)
}
