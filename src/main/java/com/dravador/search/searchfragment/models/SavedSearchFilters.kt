/*
 * Holds the filter choices of a saved search as read from JSON by Gson, with SerializedName
 * mapping the snake_case keys onto these properties. Every property is nullable, so a key that is
 * absent stays null and must be checked before use.
 */
package com.dravador.search.searchfragment.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.SizeFilter
import com.dravador.data_model.models.price.PriceRange
import com.dravador.utils.serializers.SearchPriceRangeListSerializer

/**
 * Price ranges go through SearchPriceRangeListSerializer rather than default list parsing; the var
 * properties can be reassigned after parsing.
 */
data class SavedSearchFilters(
    val color: List<Color>?,
    var department: List<FilterInfo>?,
    var brand: List<BrandInfo>?,
    @SerializedName("category_v2")
    var categoryV2: List<FilterInfo>?,
    @SerializedName("category_feature")
    var categoryFeature: List<FilterInfo>?,
    var size: SizeFilter?,
    @SerializedName("inventory_status")
    val inventoryStatus: List<String>?,
    val condition: List<String>?,
    @SerializedName("price_amount_range")
    @JsonAdapter(SearchPriceRangeListSerializer::class)
    val priceRanges: List<PriceRange>?,
    var event: List<String>?,
    @SerializedName("creator_id")
    var creatorId: List<String>?
)
