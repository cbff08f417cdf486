/*
 * Wire form of a user search result: a required display_user_search flag plus an optional
 * matching_user, which may be absent or null.
 */
package com.dravador.network.json.search

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
class UserSearchDataJson(

    @Json(name = "display_user_search")
    val displayUserSearch: Boolean,
    @Json(name = "matching_user")
    val matchingUser: UserReferenceJson?
)
