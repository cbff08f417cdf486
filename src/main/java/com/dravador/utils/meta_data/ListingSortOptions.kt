/*
 * Builds seven listing sort options in a fixed order, each with a label resolved through the given
 * Context. Three parallel when blocks map a sort id to a label string, a string resource and a
 * tracking name. A new option must be added to all three and to init. A null or unknown id falls
 * to the just_shared branch in each.
 */
package com.dravador.utils.meta_data

import android.content.Context
import androidx.annotation.StringRes
import com.dravador.app.R
import com.dravador.data_model.models.MetaItem

class ListingSortOptions(private val context: Context) {
    /**
     * Filled once in init, and its order is the order the options are shown in. The first entry
     * has a null id, which maps to the just_shared label.
     */
    private val sortOptions = ArrayList<MetaItem>()

    init {
        sortOptions.add(MetaItem(null, getLabel(null)))
        sortOptions.add(MetaItem("added_desc", getLabel("added_desc")))
        sortOptions.add(MetaItem("price_desc", getLabel("price_desc")))
        sortOptions.add(MetaItem("price_asc", getLabel("price_asc")))
        sortOptions.add(MetaItem("price_drop", getLabel("price_drop")))
        sortOptions.add(MetaItem("like_count", getLabel("like_count")))
        sortOptions.add(MetaItem("relevance", getLabel("relevance")))
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getSortOptions() : List<MetaItem> {
        return sortOptions
    }

    fun getLabel(id: String?): String = when (id) {
        "added_desc" -> context.getString(R.string.just_in)
        "price_desc" -> context.getString(R.string.price_desc)
        "price_asc" -> context.getString(R.string.price_asc)
        "price_drop" -> context.getString(R.string.price_drop_sort)
        "like_count" -> context.getString(R.string.likes_sort)
        "relevance" -> context.getString(R.string.relevance_sort)
        else -> context.getString(R.string.just_shared)
    }

    @StringRes
    fun getLabelRes(id: String?): Int = when (id) {
        "added_desc" -> R.string.just_in
        "price_desc" -> R.string.price_desc
        "price_asc" -> R.string.price_asc
        "price_drop" -> R.string.price_drop_sort
        "like_count" -> R.string.likes_sort
        "relevance" -> R.string.relevance_sort
        else -> R.string.just_shared
    }

    /**
     * Each name equals its id except two cases: added_desc maps to "just_in", and null or unknown
     * ids map to "just_shared".
     */
    fun getTrackingLabelName(id: String?): String {
        return when(id) {
            "added_desc" -> "just_in"
            "price_desc" -> "price_desc"
            "price_asc" -> "price_asc"
            "price_drop" -> "price_drop"
            "like_count" -> "like_count"
            "relevance" -> "relevance"
            else -> "just_shared"
        }
    }
}
