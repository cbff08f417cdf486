/*
 * Builds two fixed, ordered lists of listing sort choices and maps each sort id to a localized
 * display label and to a tracking name. Everything happens in the constructor: `init` resolves
 * each label once through `getLabel`, so later changes to the `Context` resources do not change
 * the list entries. The bulk list is the ordinary list plus two extra "oldest" options.
 */
package com.dravador.data.meta

import android.content.Context
import com.dravador.data_model.models.MetaItem
import com.dravador.resources.R

class ListingSortOptions(private val context: Context) {

    /**
     * Seven entries in a fixed order, led by the null id, which takes the fallback "just shared"
     * label.
     */
    private val sortOptionList = ArrayList<MetaItem>()
    private val bulkSortOptionList = ArrayList<MetaItem>()

    init {
        sortOptionList.add(MetaItem(null, getLabel(null)))
        sortOptionList.add(MetaItem("added_desc", getLabel("added_desc")))
        sortOptionList.add(MetaItem("price_desc", getLabel("price_desc")))
        sortOptionList.add(MetaItem("price_asc", getLabel("price_asc")))
        sortOptionList.add(MetaItem("price_drop", getLabel("price_drop")))
        sortOptionList.add(MetaItem("like_count", getLabel("like_count")))
        sortOptionList.add(MetaItem("relevance_v2", getLabel("relevance_v2")))

        // The seven common entries are copied first, so both lists share the same leading order
        // and the bulk list only appends.
        bulkSortOptionList.addAll(sortOptionList)

        bulkSortOptionList.add(MetaItem("shared_at_asc", getLabel("shared_at_asc")))
        bulkSortOptionList.add(MetaItem("added_asc", getLabel("added_asc")))
    }

    /**
     * A null id or any id not listed falls to `else` and gets the "just shared" string, so an
     * unknown id never fails.
     */
    fun getLabel(id: String?): String {
        return when (id) {
            "added_desc" -> context.getString(R.string.just_in)
            "price_desc" -> context.getString(R.string.price_desc)
            "price_asc" -> context.getString(R.string.price_asc)
            "price_drop" -> context.getString(R.string.price_drop_sort)
            "like_count" -> context.getString(R.string.likes_sort)
            "relevance_v2" -> context.getString(R.string.relevance_sort)
            "shared_at_asc" -> context.getString(R.string.oldest_share)
            "added_asc" -> context.getString(R.string.oldest_listing)
            else -> context.getString(R.string.just_shared)
        }
    }

    /**
     * This mostly echoes the id, but `added_desc` becomes "just_in", `relevance_v2` becomes
     * "relevance", and the two ascending ids become "oldest_*" names.
     */
    fun getTrackingLabelName(id: String?): String {
        if (id == null) {
            return "just_shared"
        }
        return when (id) {
            "added_desc" -> "just_in"
            "price_desc" -> "price_desc"
            "price_asc" -> "price_asc"
            "price_drop" -> "price_drop"
            "like_count" -> "like_count"
            "relevance_v2" -> "relevance"
            "shared_at_asc" -> "oldest_share"
            "added_asc" -> "oldest_list"
            else -> "just_shared"
        }
    }

    /**
     * Returns the same instance every call; its contents are fixed in `init`.
     */
    fun getSortOptions(): List<MetaItem> {
        return sortOptionList
    }

    fun getBulkSortOptions(): List<MetaItem> {
        return bulkSortOptionList
    }
}
