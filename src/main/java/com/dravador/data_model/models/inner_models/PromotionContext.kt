/*
 * Why a listing shows as promoted, as the older model keeps it (Gson): the tracking info the
 * server gave with it.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class PromotionContext(@SerializedName("tracking_info") val trackingInfo: String)

fun PromotionContext.toNew() = com.dravador.models.listing.promotion.PromotionContext(trackingInfo)

fun com.dravador.models.listing.promotion.PromotionContext.toOld() = PromotionContext(trackingInfo)
