/*
 * Converts a linked Pinterest account to and from its JSON form, the four fields copied one to
 * one.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.PinterestInfoJson
import com.dravador.models.external.PinterestInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * The adapter has no dependencies and registers through JsonAdapterMarker. It does nothing to the
 * token or its expiry beyond copying them, so any expiry handling belongs to the code that reads
 * the model.
 */
@LocalDataScope
class PinterestInfoAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * This is the read path from the parsed JSON object. A new field must be added here and in
     * toJson together, or a stored value is lost on the next write and read back.
     */
    @FromJson
    fun fromJson(json: PinterestInfoJson): PinterestInfo =
        PinterestInfo(
            externalUserId = json.externalUserId,
            externalUserName = json.externalUserName,
            externalAccessToken = json.externalAccessToken,
            externalTokenExpiry = json.externalTokenExpiry,
        )

    /**
     * This is the write path and the mirror of fromJson. It copies the same four properties by
     * name.
     */
    @ToJson
    fun toJson(info: PinterestInfo): PinterestInfoJson =
        PinterestInfoJson(
            externalUserId = info.externalUserId,
            externalUserName = info.externalUserName,
            externalAccessToken = info.externalAccessToken,
            externalTokenExpiry = info.externalTokenExpiry,
        )
}
