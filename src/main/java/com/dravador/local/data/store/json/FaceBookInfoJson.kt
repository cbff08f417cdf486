/*
 * A linked Facebook account as the session store keeps it: the user's first and last name and the
 * external account's id, name, access token and token expiry.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@OpenForTest
@JsonClass(generateAdapter = true)
data class FaceBookInfoJson(
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "ext_user_id") override val externalUserId: String,
    @Json(name = "ext_username") override val externalUserName: String?,
    @Json(name = "ext_access_token") override val externalAccessToken: String?,
    @Json(name = "ext_token_expr") override val externalTokenExpiry: ZonedDateTime?
) : ExternalServiceInfoJson
