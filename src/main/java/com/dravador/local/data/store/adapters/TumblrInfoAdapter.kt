/*
 * Converts a linked Tumblr account to and from its JSON form, the four fields copied one to one.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.TumblrInfoJson
import com.dravador.models.external.TumblrInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * The adapter has no dependencies and registers through JsonAdapterMarker. The token and its
 * expiry are copied unchanged, with no check here on whether the token is still valid.
 */
@LocalDataScope
class TumblrInfoAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * This is the read path from the parsed JSON object. It must stay in step with toJson, or a
     * field is lost when it is written and read back.
     */
    @FromJson
    fun fromJson(json: TumblrInfoJson): TumblrInfo =
        TumblrInfo(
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
    fun toJson(info: TumblrInfo): TumblrInfoJson =
        TumblrInfoJson(
            externalUserId = info.externalUserId,
            externalUserName = info.externalUserName,
            externalAccessToken = info.externalAccessToken,
            externalTokenExpiry = info.externalTokenExpiry,
        )
}
