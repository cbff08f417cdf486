/*
 * Builds the metric widget's view factory from values carried as extras on the binding intent.
 */
package com.dravador.widget.metric

import android.content.Intent
import android.widget.RemoteViewsService

public class MetricWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // A missing chart array or currency throws, while missing totals fall back to 0, so an
        // absent TOTAL_LISTINGS_COUNT shows 0.
        val salesSummaries = requireNotNull(intent.getByteArrayExtra("SELLER_SALES_SUMMARY"))
        val inventorySummaries = requireNotNull(intent.getByteArrayExtra("SELLER_INVENTORY_SUMMARY"))
        val totalOrdersSoldValue = intent.getFloatExtra("TOTAL_ORDERS_SOLD_VALUE", 0F)
        val totalListingsCount = intent.getIntExtra("TOTAL_LISTINGS_COUNT", 0)
        val currency = requireNotNull(intent.getStringExtra("CURRENCY"))
        // The service itself is passed as the factory's Context.
        return MetricRemoteViewsFactory(
            this,
            salesSummaries,
            inventorySummaries,
            totalOrdersSoldValue,
            totalListingsCount,
            currency
        )
    }
}
