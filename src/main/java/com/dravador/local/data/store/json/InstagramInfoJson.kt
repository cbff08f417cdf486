/*
 * A linked Instagram account as the session store keeps it: the external account's id and name,
 * and its access token with the token's expiry.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@OpenForTest
@JsonClass(generateAdapter = true)
data class InstagramInfoJson(
    @Json(name = "ext_user_id") override val externalUserId: String,
    @Json(name = "ext_username") override val externalUserName: String,
    @Json(name = "ext_access_token") override val externalAccessToken: String?,
    @Json(name = "ext_token_expr") override val externalTokenExpiry: ZonedDateTime?
) : ExternalServiceInfoJson
