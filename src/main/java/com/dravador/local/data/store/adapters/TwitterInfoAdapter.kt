/*
 * Converts a linked Twitter account to and from its JSON form, the four fields copied one to one.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.TwitterInfoJson
import com.dravador.models.external.TwitterInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Holds no state, so one instance can serve every read and write; LocalDataScope is the only
 * scoping it asks for.
 */
@LocalDataScope
class TwitterInfoAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Moshi picks this method by its parameter and return types: it reads the stored object as
     * TwitterInfoJson first and passes the result here.
     */
    @FromJson
    fun fromJson(json: TwitterInfoJson): TwitterInfo =
        TwitterInfo(
            externalUserId = json.externalUserId,
            externalUserName = json.externalUserName,
            externalAccessToken = json.externalAccessToken,
            externalTokenExpiry = json.externalTokenExpiry,
        )

    /**
     * No step changes the access token or its expiry before Moshi writes the returned
     * TwitterInfoJson.
     */
    @ToJson
    fun toJson(info: TwitterInfo): TwitterInfoJson =
        TwitterInfoJson(
            externalUserId = info.externalUserId,
            externalUserName = info.externalUserName,
            externalAccessToken = info.externalAccessToken,
            externalTokenExpiry = info.externalTokenExpiry,
        )
}
