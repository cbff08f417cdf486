/*
 * Gson-mapped feed item holding a bundle id, target, supplemental info and picture URL, read from
 * snake_case JSON keys.
 */
package com.dravador.data.models

import com.google.gson.annotations.SerializedName
import com.dravador.data.meta.SupplementalInfo
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.news.Target

data class BundleSummary(
    @SerializedName("bundle_id") val bundleId: String,
    val target: Target,
    @SerializedName("supplement_info") val supplementalInfo: SupplementalInfo,
    @SerializedName("picture_url") val pictureUrl: String,
) : FeedItem()
