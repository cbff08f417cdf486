/*
 * Converts between the RequestToken model and its OtpRequestResponseJson form by handing the work
 * to two injected adapters, in both directions. The data part goes through RequestTokenDataAdapter
 * and the meta part through RequestTokenMetaAdapter, each called directly, so each part's mapping
 * rules live only in its own adapter.
 */
package com.dravador.network.json.user.otp.request

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.RequestToken
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class RequestTokenAdapter @Inject constructor(
    private val requestTokenDataAdapter: RequestTokenDataAdapter,
    private val requestMetaAdapter: RequestTokenMetaAdapter,
) : JsonAdapterMarker {

    @ToJson
    fun toJson(model: RequestToken) = OtpRequestResponseJson(
        data = requestTokenDataAdapter.toJson(model.data),
        meta = requestMetaAdapter.toJson(model.meta),
    )

    @FromJson
    fun fromJson(json: OtpRequestResponseJson) = RequestToken(
        data = requestTokenDataAdapter.fromJson(json.data),
        meta = requestMetaAdapter.fromJson(json.meta),
    )
}
