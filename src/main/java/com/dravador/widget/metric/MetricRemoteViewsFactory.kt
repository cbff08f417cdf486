/*
 * Supplies a widget list with two fixed rows built from values captured at construction. The first
 * row shows the sales total and its chart, and the second shows the listing count and its chart,
 * each labelled with the current month and year. The lifecycle callbacks do nothing, so new
 * figures appear only when a new factory is created.
 */
package com.dravador.widget.metric

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.dravador.app.R

import java.time.LocalDateTime

internal class MetricRemoteViewsFactory(
    private val context: Context,
    private val salesSummaryByteArray: ByteArray?,
    private val inventorySummaryByteArray: ByteArray?,
    private val totalSalesValue: Float,
    private val totalListingsCount: Int,
    private val currencySymbol: String
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Month and year are read once when the factory is built, so MARCH becomes March.
     */
    private val month = LocalDateTime.now().month.name.lowercase().replaceFirstChar { it.uppercaseChar() }
    private val year = LocalDateTime.now().year

    override fun onCreate() {}

    override fun onDataSetChanged() {}

    override fun onDestroy() {}

    override fun getCount(): Int {
        return 2
    }

    override fun getViewAt(position: Int): RemoteViews {
        val rv: RemoteViews

        // Position 0 renders sales, and every other position renders inventory.
        if (position == 0) {
            // A null array leaves the chart bitmap null, and so do bytes that decodeByteArray
            // cannot decode.
            val bitmapSales = salesSummaryByteArray?.let { byteArray ->
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            }
            rv = RemoteViews(context.packageName, R.layout.metric_widget_list_item)
            rv.setTextViewText(R.id.metric_widget_item_title, context.getString(R.string.sales))
            // The float is appended unformatted, so $ with 12.5f shows as $12.5.
            rv.setTextViewText(R.id.metric_widget_item_value, "$currencySymbol$totalSalesValue")
            rv.setTextViewText(R.id.metric_widget_month_year, context.getString(R.string.month_year, month, year))
            rv.setImageViewBitmap(R.id.metric_widget_item_chart, bitmapSales)
        } else {
            val bitmapSales = inventorySummaryByteArray?.let { byteArray ->
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            }
            rv = RemoteViews(context.packageName, R.layout.metric_widget_list_item)
            rv.setTextViewText(R.id.metric_widget_month_year, context.getString(R.string.month_year, month, year))
            rv.setTextViewText(R.id.metric_widget_item_title, context.getString(R.string.inventory))
            rv.setTextViewText(R.id.metric_widget_item_value, totalListingsCount.toString())
            rv.setImageViewBitmap(R.id.metric_widget_item_chart, bitmapSales)
        }

        // This empty intent is merged into the pending intent template set on the collection when
        // the row is tapped.
        val fillInIntent = Intent()
        rv.setOnClickFillInIntent(R.id.metric_widget_list_item, fillInIntent)

        return rv
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.metric_widget_loading)
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}
