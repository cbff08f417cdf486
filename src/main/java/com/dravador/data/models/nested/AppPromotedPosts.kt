/*
 * Where promoted listings are marked as promoted; so far in search results. The default marks
 * nothing.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

data class AppPromotedPosts(
    @SerializedName("promoted_search") val promotedSearch: Boolean?
) {
    companion object {
        @JvmStatic
        fun getDefault(): AppPromotedPosts = AppPromotedPosts(promotedSearch = false)
    }
}
