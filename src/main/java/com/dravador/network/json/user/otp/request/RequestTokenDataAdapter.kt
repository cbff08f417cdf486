/*
 * Copies the single request token string between RequestTokenData and OtpRequestResponseDataJson
 * in both directions, with no validation or change to the value; RequestTokenAdapter calls it
 * directly for the data part.
 */
package com.dravador.network.json.user.otp.request

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.RequestTokenData
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class RequestTokenDataAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(model: RequestTokenData) = OtpRequestResponseDataJson(
        requestToken = model.requestToken,
    )

    @FromJson
    fun fromJson(dataJson: OtpRequestResponseDataJson) = RequestTokenData(
        requestToken = dataJson.requestToken,
    )
}
