/*
 * Gson-mapped model of a presentation group whose content holds an ordered list of market
 * containers. Equality is narrowed on purpose at each level: groups compare by displayName only,
 * containers by id only, and Content by type, count and data. Because data uses the container
 * rule, Content equality ignores the dynamic flags. Callers read market ids or the positions of
 * dynamic markets from the nested Content.
 */
package com.dravador.utils.meta_data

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
    val content: ExperiencePresentationGroup.Content
) {

    fun isListHeaderType(): Boolean {
        // A header group is recognised only by this exact storyType literal.
        return this.storyType == "experience_header_group"

    }

    data class MarketContainer(
        @SerializedName("id")
        val id: String,
        @SerializedName("dynamic")
        val dynamic: Boolean?,
    ) {
        /**
         * Only id is compared, so two containers that differ only in dynamic are equal, which
         * matches the id-only hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MarketContainer

            if (this.id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }
    }



    data class Content(
        @SerializedName("type")
        val type: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("data")
        val data: List<MarketContainer>
    ) {

        fun getMarketIds(): List<String> {
            return data.map { it.id }
        }

        /**
         * Returns indices into the full data list. For example, [a dynamic, b not, c dynamic] with
         * permittedIds {c} gives [2]. A null dynamic counts as not dynamic.
         */
        fun getDynamicPositionsAsInts(permittedIds: Set<String>): List<Int> {
            return data.mapIndexedNotNull {
                index, market ->  if (market.dynamic == true && permittedIds.contains(market.id)) index else null }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false

            if (type != other.type) return false
            if (count != other.count) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + count
            result = 31 * result + data.hashCode()
            return result
        }
    }

    /**
     * Only displayName is compared, so any two groups with a null displayName are equal. hashCode
     * then returns 0 through Kotlin's nullable hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExperiencePresentationGroup

        if (displayName != other.displayName) return false

        return true
    }

    override fun hashCode(): Int {
        return displayName.hashCode()
    }
}
