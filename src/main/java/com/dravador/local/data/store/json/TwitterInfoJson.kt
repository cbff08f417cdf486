/*
 * Holds a Twitter account's link data under snake_case JSON keys, implementing
 * ExternalServiceInfoJson; only the user id is non-null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class TwitterInfoJson(

    @Json(name = "ext_user_id")
    override val externalUserId: String,

    @Json(name = "ext_username")
    override val externalUserName: String?,

    @Json(name = "ext_access_token")
    override val externalAccessToken: String?,

    @Json(name = "ext_token_expr")
    override val externalTokenExpiry: ZonedDateTime?

) : ExternalServiceInfoJson
