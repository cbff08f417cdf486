/*
 * One discount tier read by Gson: percentage choices for a listing-amount range, minimum named
 * inclusive and maximum excluded.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

class DiscountBuckets(
    @SerializedName("discount_percentages")
    val discountPercentages: List<Int>,
    @SerializedName("min_listing_amount")
    val minListingAmountInclusive: Int,
    @SerializedName("max_listing_amount")
    val maxListingAmountExcluded: Int
)
