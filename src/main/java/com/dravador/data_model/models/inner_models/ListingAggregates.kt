/*
 * The counts of a listing's social activity as the older screens keep them (Gson): shares,
 * likes, comments and open offers.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class ListingAggregates(
    @JvmField @SerializedName("shares") var shares: Int,
    @JvmField @SerializedName("likes") var likes: Int,
    @JvmField @SerializedName("comments") var comments: Int,
    @JvmField @SerializedName("active_offers") var active_offers: Int
)
