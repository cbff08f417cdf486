/*
 * Copies entry token, expiry and user id field by field between EntryTokenData and
 * EntryTokenDataJson; expiryAt stays the same String it arrived as, with no date parsing.
 */
package com.dravador.network.json.user.otp.submit

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.EntryTokenData
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class EntryTokenDataAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(model: EntryTokenData) = EntryTokenDataJson(
        entryToken = model.entryToken,
        expiryAt = model.expiryAt,
        userId = model.userId,
    )

    /**
     * A null userId from the JSON passes straight through to the model unchanged.
     */
    @FromJson
    fun fromJson(json: EntryTokenDataJson) = EntryTokenData(
        entryToken = json.entryToken,
        expiryAt = json.expiryAt,
        userId = json.userId,
    )
}
