/*
 * Sort options, each pairing a parameter value with a distinct tracking name; SALES, COLOR and
 * SIZE share one parameter value.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

enum class SalesInsightsSort(val parameterValue: String?, val trackingName: String) {
    SALES("orders_gmv", "sales"),
    AVERAGE("sales_price_average", "average_sale_price"),
    LISTINGS("items_sold", "listing_sold"),
    COLOR("orders_gmv", "color"),
    SIZE("orders_gmv", "size"),
    /**
     * Only option whose parameter value is null.
     */
    CONDITION(null, "condition")
}
