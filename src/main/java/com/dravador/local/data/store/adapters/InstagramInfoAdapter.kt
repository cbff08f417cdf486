/*
 * Converts a linked Instagram account to and from its JSON form, the four fields copied one to
 * one.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.InstagramInfoJson
import com.dravador.models.external.InstagramInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * The adapter has no dependencies and registers through JsonAdapterMarker. The access token and
 * its expiry are stored exactly as given, and nothing here looks at whether the token has expired.
 */
@LocalDataScope
class InstagramInfoAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * This is the read path, which builds the model straight from the parsed JSON object. A field
     * added to either class must also be added here and in toJson, or it will not survive a write
     * and read back.
     */
    @FromJson
    fun fromJson(json: InstagramInfoJson): InstagramInfo =
        InstagramInfo(
            externalUserId = json.externalUserId,
            externalUserName = json.externalUserName,
            externalAccessToken = json.externalAccessToken,
            externalTokenExpiry = json.externalTokenExpiry,
        )

    /**
     * This is the write path and the mirror of fromJson. The property names match on both sides,
     * so each value is copied by name.
     */
    @ToJson
    fun toJson(info: InstagramInfo): InstagramInfoJson =
        InstagramInfoJson(
            externalUserId = info.externalUserId,
            externalUserName = info.externalUserName,
            externalAccessToken = info.externalAccessToken,
            externalTokenExpiry = info.externalTokenExpiry,
        )
}
