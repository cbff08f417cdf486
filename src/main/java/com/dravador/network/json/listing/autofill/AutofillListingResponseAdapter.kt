/*
 * Converts the wire-level AutofillListingResponseJson to the domain AutofillListingResponse and
 * back, handing its data to AutofillListingAdapter.
 * Bound into the app's JsonAdapterMarker set by AdapterModule.
 */
package com.dravador.network.json.listing.autofill

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.autofill.AutofillListingResponse
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class AutofillListingResponseAdapter @Inject constructor(
    private val autofillListingAdapter: AutofillListingAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AutofillListingResponseJson) = AutofillListingResponse(
        data = autofillListingAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: AutofillListingResponse) = AutofillListingResponseJson(
        data = autofillListingAdapter.toJson(value.data)
    )
}
