/*
 * Wire model of how a user's closet is dressed: the info banner (ib), the header banner (db) and the second promo banner (dbs), each of which may be missing.
 */
package com.dravador.network.json.user.profile

import com.dravador.network.json.presentation.banner.HeaderBannerJson
import com.dravador.network.json.presentation.banner.PromoBannerJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoPresentationJson(
    @Json(name = "ib")
    val ib: PromoBannerJson?,
    @Json(name = "db")
    val db: HeaderBannerJson?,
    @Json(name = "dbs")
    val dbs: PromoBannerJson?
)
