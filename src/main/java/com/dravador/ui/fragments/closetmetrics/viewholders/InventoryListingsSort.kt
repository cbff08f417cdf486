package com.dravador.ui.fragments.closetmetrics.viewholders

/**
 * This defines the options for sort types of the inventory listings chart
 *
 */
enum class InventoryListingsSort(val parameterValue: String?, val trackingName: String) {
    VALUE("items_price", "value"),
    AVERAGE("items_price_average", "average_item_price"),
    LISTINGS("listings_count", "available_listings"),
    /**
     * COLOR and SIZE share the same parameter value. CONDITION has none, so its parameterValue is
     * null.
     */
    COLOR("items_count", "color"),
    SIZE("items_count", "size"),
    CONDITION(null, "condition"),
}
