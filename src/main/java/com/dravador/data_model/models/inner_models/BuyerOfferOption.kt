/*
 * Gson-read offer setting: an enabled flag and its listing-amount discount buckets.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

class BuyerOfferOption(
    val enabled: Boolean,
    @SerializedName("discount_buckets")
    val discountBuckets: List<DiscountBuckets>,
)
