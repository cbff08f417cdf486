/*
 * Models a Gson-parsed presentation group whose content lists market containers by id. Groups
 * compare and hash by display name alone, and containers by id alone. As a result, two groups with
 * the same name are equal even when their content differs.
 */
package com.dravador.data.meta

import com.google.gson.annotations.SerializedName

data class ExperiencePresentationGroup(
    @SerializedName("id")
    val id: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("img_url")
    val imgURL: String?,
    @SerializedName("story_type")
    val storyType: String,
    @SerializedName("content")
    val content: Content
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExperiencePresentationGroup

        // Two groups with null display names are equal, and both hash to 0.
        if (displayName != other.displayName) return false

        return true
    }

    override fun hashCode(): Int {
        return displayName?.hashCode() ?: 0
    }

    data class Content(
        @SerializedName("type")
        val type: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("data")
        val data: List<MarketContainer>
    ) {
        fun getMarketIds() = this.data.map { it.id }

        /**
         * Returns the indexes of containers that are flagged dynamic and whose ids are in
         * permittedIds. A null flag counts as not dynamic. For example, flags true, null, true
         * with ids a, b, c and permitted {c} give [2].
         */
        fun getDynamicPositionsAsInts(permittedIds: Set<String>) : List<Int> =
            this.data.mapIndexedNotNull { i, container ->
                i.takeIf {
                    container.dynamic == true && permittedIds.contains(element = container.id)
                }
            }
    }

    data class MarketContainer(
        @SerializedName("id")
        val id: String,
        @SerializedName("dynamic")
        val dynamic: Boolean?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MarketContainer

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }
    }

    /**
     * The story type must match exactly, including case.
     */
    val isListHeaderType
        get() = this.storyType.contentEquals("experience_header_group")
}
