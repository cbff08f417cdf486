/*
 * Ties each shopper sort option to the string value it carries.
 */
package com.dravador.ui.fragments.myshoppers.model

enum class ShopperSortBy(val value: String) {
    MOST_RECENT_BUYER_ACTIVITY("most_recent_buyer_activity"),
    LIKES("likes_desc"),
    ITEMS_IN_BUNDLE("items_in_bundle_desc")
}
