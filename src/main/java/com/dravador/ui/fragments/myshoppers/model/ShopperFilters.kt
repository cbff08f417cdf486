/*
 * Parcelable filter state for the shoppers list. getCount counts the three boolean flags; sortBy
 * is not counted as a filter.
 */
package com.dravador.ui.fragments.myshoppers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the filters that the bo can use for filtering the shoppers in the my shoppers page
 */
@Parcelize
data class ShopperFilters(
    val isByLikers: Boolean = false,
    val isByPastBuyers: Boolean = false,
    val isByBundlers: Boolean = false,
    val sortBy: ShopperSortBy = ShopperSortBy.MOST_RECENT_BUYER_ACTIVITY,
) : Parcelable {

    /**
     * Gets the number of filters applied
     */
    fun getCount(): Int {
        // Each true flag adds one, so the result ranges from 0 to 3; likers plus bundlers gives 2.
        var count = 0

        if (isByLikers)
            count++

        if (isByPastBuyers)
            count++

        if (isByBundlers)
            count++

        return count
    }
}
