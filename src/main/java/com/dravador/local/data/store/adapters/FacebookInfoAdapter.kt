/*
 * Copies a linked Facebook account's names, external user id and name, access token and token
 * expiry between FacebookInfo and FaceBookInfoJson, one field at a time and with no conversion.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.FaceBookInfoJson
import com.dravador.models.external.FacebookInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@LocalDataScope
class FacebookInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FaceBookInfoJson): FacebookInfo =
        FacebookInfo(
                json.firstName,
                json.lastName,
                json.externalUserId,
                json.externalUserName,
                json.externalAccessToken,
                json.externalTokenExpiry
        )

    /**
     * Values are passed by position in the same order as fromJson, so both must follow the
     * parameter order of the two constructors.
     */
    @ToJson
    fun toJson(facebookInfo: FacebookInfo): FaceBookInfoJson =
            FaceBookInfoJson(
                    facebookInfo.firstName,
                    facebookInfo.lastName,
                    facebookInfo.externalUserId,
                    facebookInfo.externalUserName,
                    facebookInfo.externalAccessToken,
                    facebookInfo.externalTokenExpiry
            )
}
