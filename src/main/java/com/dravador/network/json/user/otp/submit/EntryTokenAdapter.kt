/*
 * Maps the EntryToken model to and from its EntryTokenJson wrapper, passing the single data field
 * through EntryTokenDataAdapter in both directions.
 */
package com.dravador.network.json.user.otp.submit

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.EntryToken
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class EntryTokenAdapter @Inject constructor(
    private val entryTokenDataAdapter: EntryTokenDataAdapter,
) : JsonAdapterMarker {

    /**
     * The resulting wrapper holds only the nested data object, so nothing outside data is written
     * for an EntryToken.
     */
    @ToJson
    fun toJson(model: EntryToken) = EntryTokenJson(
        data = entryTokenDataAdapter.toJson(model.data),
    )

    @FromJson
    fun fromJson(json: EntryTokenJson) = EntryToken(
        data = entryTokenDataAdapter.fromJson(json.data),
    )
}
