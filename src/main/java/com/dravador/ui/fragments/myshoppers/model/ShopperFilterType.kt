/*
 * Lists the dashboard filters, each carrying its paramType string.
 */
package com.dravador.ui.fragments.myshoppers.model

/**
 * A class that represents each of the filter value that the Dashboard may have.
 */
enum class ShopperFilterType(val paramType: String) {
    LIKERS("like_count"),
    BUNDLERS("bundle_post_count"),
    PAST_BUYERS("order_count"),
    ALL("");
}
