/*
 * String constants for sort options, declared const so each use compiles to the literal itself.
 */
package com.dravador.network.payload.search

object SearchFilterModelConstants {
    const val SORT_FLAG_ADDED_DESC = "added_desc"
    const val SORT_FLAG_LIKES = "like_count"
    const val SORT_FLAG_RELEVANCE = "relevance"
    const val SORT_FLAG_PRICE_DROP = "price_drop"
    const val SORT_FLAG_PRICE_DESC = "price_desc"
    const val SORT_FLAG_PRICE_ASC = "price_asc"
}
