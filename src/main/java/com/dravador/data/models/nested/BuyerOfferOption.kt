/*
 * Holds an on/off flag plus discount buckets read from the discount_buckets key.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.DiscountBuckets
import com.google.gson.annotations.SerializedName

class BuyerOfferOption(
    val enabled: Boolean,
    @SerializedName("discount_buckets")
    val discountBuckets: List<DiscountBuckets>
)
