/*
 * Copies retryAfter unchanged between RequestTokenMeta and OtpRequestResponseMetaJson in both
 * directions; RequestTokenAdapter calls it directly for the meta part, so the value reaches the
 * model exactly as it was parsed.
 */
package com.dravador.network.json.user.otp.request

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.RequestTokenMeta
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class RequestTokenMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(model: RequestTokenMeta) = OtpRequestResponseMetaJson(
        retryAfter = model.retryAfter,
    )

    @FromJson
    fun fromJson(json: OtpRequestResponseMetaJson) = RequestTokenMeta(
        retryAfter = json.retryAfter,
    )
}
