/*
 * Where promoted listings are marked as promoted; in search results and, for brands, in the feed. The default marks
 * nothing.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

data class AppPromotedPosts(
    @SerializedName("promoted_search") val promotedSearch: Boolean?,
    @SerializedName("promoted_brands") val promotedBrands: Boolean? = null
) {
    companion object {
        @JvmStatic
        fun getDefault(): AppPromotedPosts = AppPromotedPosts(promotedSearch = false)
    }
}
