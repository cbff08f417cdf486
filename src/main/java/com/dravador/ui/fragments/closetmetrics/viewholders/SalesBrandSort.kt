/*
 * Sort options for brand sales, each pairing a request parameter value with a tracking name.
 */
package com.dravador.ui.fragments.closetmetrics.viewholders

enum class SalesBrandSort(
    val parameterValue: String,
    val trackingName: String
    ) {

    SALES("orders_gmv", "sales"),
    AVERAGE("sales_price_average", "average_sale_price"),
    LISTINGS("items_sold", "listing_sold")

}
