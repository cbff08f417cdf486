/*
 * Wire model of an user reference list for Moshi, with the keys, types and nullability that
 * UserReferenceListJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReferenceListJson(
    @Json(name = "data")
    val users: List<UserReferenceJson>
)
