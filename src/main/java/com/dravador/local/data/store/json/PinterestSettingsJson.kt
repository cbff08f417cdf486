/*
 * The Pinterest boards the user pins to: one for their own listings and one for others' listings;
 * either may be unset.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class PinterestSettingsJson(
    @Json(name = "self_board") val selfBoard: PinterestBoardJson?,
    @Json(name = "others_board") val othersBoard: PinterestBoardJson?
)
