/*
 * Holds the string values used for search sort order and shipping discount filters.
 * SORT_FLAG_LIKES is a JvmField rather than a const, so Java sees it as a static field.
 */
package com.dravador.utils

object SearchFilterModelConstants {
    const val SORT_FLAG_PRICE_DESC = "price_desc"
    const val SORT_FLAG_PRICE_ASC = "price_asc"
    const val SORT_FLAG_ADDED_DESC = "added_desc"
    const val SORT_FLAG_PRICE_DROP = "price_drop"
    const val SORT_FLAG_RELEVANCE = "relevance"

    const val SHIPPING_DISCOUNT_ALL = "all"
    const val SHIPPING_DISCOUNT_DISCOUNTED = "discounted"
    const val SHIPPING_DISCOUNT_FREE = "free"

    @JvmField
    val SORT_FLAG_LIKES = "like_count"
}
