/*
 * Converts the wire-level AddressCheckerResultsJson to the domain AddressCheckerResults and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.address

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.address.AddressCheckerResults
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AddressCheckerResultsAdapter @Inject constructor(
    private val addressAdapter: AddressAdapter,
    private val checkerAddressAdapter: CheckerAddressAdapter,
    private val addressCheckerResultStatusAdapter: AddressCheckerResultStatusAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AddressCheckerResultsJson) = AddressCheckerResults(
        addressEntered = checkerAddressAdapter.fromJson(json.addressEntered),
        addressFound = checkerAddressAdapter.fromJson(json.addressFound),
        status = addressCheckerResultStatusAdapter.fromJson(json.status)
    )

    @ToJson
    fun toJson(value: AddressCheckerResults) = AddressCheckerResultsJson(
        addressEntered = checkerAddressAdapter.toJson(value.addressEntered),
        addressFound = checkerAddressAdapter.toJson(value.addressFound),
        status = addressCheckerResultStatusAdapter.toJson(value.status)
    )
}
