package com.dravador.ui.fragments.closetmetrics.viewholders

/**
 * This defines the options for sort types of the inventory brands chart
 * 
 */
enum class InventoryBrandSort(val parameterValue: String, val trackingName: String) {
    /**
     * Each constant matches one of the three sort chips in InventoryBrandsViewHolder.
     */
    VALUE("items_price", "value"),
    AVERAGE("items_price_average", "average_item_price"),
    LISTINGS("listings_count", "available_listings"),
}
