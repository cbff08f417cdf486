/*
 * Wire model of SizesInfo, one field for each field of the domain model, under its snake_case
 * key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All thirteen lists are nullable and have no default, so a missing key and a JSON null both read
 * as null and no key is required. An empty list stays distinct from null.
 */
@JsonClass(generateAdapter = true)
data class SizesInfoJson(
    @Json(name = "dresses")
    val dresses: List<String>?,
    @Json(name = "sweaters")
    val sweaters: List<String>?,
    @Json(name = "denim")
    val denim: List<String>?,
    @Json(name = "pants")
    val pants: List<String>?,
    @Json(name = "shoes")
    val shoes: List<String>?,
    @Json(name = "men_shirts")
    val menShirts: List<String>?,
    @Json(name = "men_suits_blazers")
    val menSuitsBlazers: List<String>?,
    @Json(name = "men_sweaters")
    val menSweaters: List<String>?,
    @Json(name = "men_pants")
    val menPants: List<String>?,
    @Json(name = "men_shoes")
    val menShoes: List<String>?,
    @Json(name = "kids_shirts_tops")
    val kidsShirtsTops: List<String>?,
    @Json(name = "kids_bottoms")
    val kidsBottoms: List<String>?,
    @Json(name = "kids_shoes")
    val kidsShoes: List<String>?
)
