/*
 * Wire model of a user's linked account on an outside network (Facebook, Twitter, Tumblr, Pinterest, Instagram, ...): its id and name there, the access token with its expiry, when it was fetched, its picture and, for a blog, its host and follower count.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalServiceInfoJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "ext_user_id")
    val extUserId: String?,
    @Json(name = "ext_access_token")
    val extAccessToken: String?,
    @Json(name = "fetched_at")
    val fetchedAt: String?,
    @Json(name = "ext_token_expr")
    val extTokenExpr: String?,
    @Json(name = "ext_username")
    val extUsername: String?,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    @Json(name = "ext_blog_hostname")
    val extBlogHostname: String?,
    @Json(name = "ext_blog_followers")
    val extBlogFollowers: Int?
)
