/*
 * Drives a home-screen widget that shows seller sales and inventory bar charts, reacting both to
 * system widget callbacks and to broadcasts carrying the companion's action strings. onUpdate
 * checks the current session: a signed-in user gets a fresh fetch through the shared metric widget
 * scheduler, while a signed-out user gets a tap-to-open layout. Summaries arrive as parcelable
 * extras on an update broadcast, are drawn into two off-screen bar chart bitmaps, PNG-encoded and
 * handed to MetricWidgetService as the list's remote adapter. Error, refresh, login and logout
 * broadcasts swap in the error or loading layout or rerun onUpdate. Every layout's tap comes back
 * to this receiver, which opens the closet insights deep link and records a click event.
 */
package com.dravador.widget.metric

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.application.PMApplication
import com.dravador.models.closetmetrics.inventory.InventorySummaryContainer
import com.dravador.models.closetmetrics.sales.SalesSummaries
import com.dravador.models.i18n.getCurrency
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.resources.R
import com.dravador.ui.MainActivity
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Holds no fields; each callback looks up the scheduler, session store, i18n store and event
 * tracker from the PMApplication's applicationComponent.
 */
class MetricWidgetProvider : AppWidgetProvider() {

    /**
     * Runs when the first instance of the widget is placed, and records an "add" event before the
     * default handling.
     */
    override fun onEnabled(context: Context) {
        trackAddAndRemoveEvent(context, "add")
        super.onEnabled(context)
    }

    /**
     * The first value emitted by sessionInfo decides the branch; a flow that completes without
     * emitting yields null and so takes the signed-out branch.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val applicationComponent = (context.applicationContext as PMApplication).applicationComponent
        val metricWidgetScheduler = applicationComponent.metricWidgetScheduler

        applicationComponent.applicationScope.launch {
            if (applicationComponent.sessionStore.sessionInfo.firstOrNull() is UserSessionInfo) {
                // Only a signed-in session reaches the scheduler; no layout is changed on this
                // path.
                metricWidgetScheduler.cancelAndScheduleGetMetrics()
            } else {
                // The logged-out layout goes to every instance through the provider's
                // ComponentName, so appWidgetIds is not used; tapping it sends LAUNCH_APP_ACTION
                // tagged "logged_out".
                val logoutRemoteView = RemoteViews(context.packageName, com.dravador.app.R.layout.metric_widget_logout)
                logoutRemoteView.setOnClickPendingIntent(
                    com.dravador.app.R.id.metric_widget_logout_layout,
                    createAppLaunchPendingIntent(context, "logged_out")
                )
                appWidgetManager.updateAppWidget(
                    ComponentName(context, MetricWidgetProvider::class.java),
                    logoutRemoteView
                )
            }
        }
    }

    /**
     * Runs when the last instance is removed: scheduled work is cancelled before the "remove"
     * event is recorded.
     */
    override fun onDisabled(context: Context) {
        val applicationComponent = (context.applicationContext as PMApplication).applicationComponent
        applicationComponent.metricWidgetScheduler.cancelWork()
        trackAddAndRemoveEvent(context, "remove")
        super.onDisabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            UPDATE_DATA_ACTION -> {
                // API 33 and later use the typed getParcelableExtra, older releases the deprecated
                // untyped call; either way a missing extra throws IllegalArgumentException out of
                // onReceive, so both summaries must be attached.
                val salesSummaries: SalesSummaries =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("SELLER_SALES_SUMMARY", SalesSummaries::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("SELLER_SALES_SUMMARY")
                    } ?: throw IllegalArgumentException("Parcelable for \"SELLER_SALES_SUMMARY\" not found.")

                val inventorySummary: InventorySummaryContainer =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("SELLER_INVENTORY_SUMMARY", InventorySummaryContainer::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("SELLER_INVENTORY_SUMMARY")
                    } ?: throw IllegalArgumentException("Parcelable for \"SELLER_INVENTORY_SUMMARY\" not found.")

                updateWidgetsWithData(context, salesSummaries, inventorySummary)
            }
            // Only the error layout's tap sends this action.
            REFRESH_ACTION -> {
                refreshWidget(context)
            }
            // Cancels scheduled work, then reruns onUpdate, which shows the logged-out layout once
            // the session store no longer holds a UserSessionInfo.
            LOGOUT_ACTION -> {
                val applicationComponent = (context.applicationContext as PMApplication).applicationComponent
                applicationComponent.metricWidgetScheduler.cancelWork()
                updateAllWidgets(context)
            }
            // Reruns onUpdate, which schedules a fetch if a user session is present.
            LOGIN_ACTION -> {
                updateAllWidgets(context)
            }
            ERROR_ACTION -> {
                showError(context)
            }
            // Target of every tap built by createAppLaunchPendingIntent; requireNotNull throws if
            // EVENT_CONTENT is absent.
            LAUNCH_APP_ACTION -> {
                val applicationComponent = (context.applicationContext as PMApplication).applicationComponent

                val deepLinkScheme = applicationComponent.environment.deepLinkScheme
                val eventContent = requireNotNull(intent.getStringExtra("EVENT_CONTENT"))
                val launchIntent = Intent(context, MainActivity::class.java).apply {
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // receiver's context rather than from an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The URI joins the environment's deep link scheme, "://" and the closet
                    // insights path string.
                    data = Uri.parse(deepLinkScheme + "://" + context.getString(R.string.deepLink_closet_insights))
                }
                context.startActivity(launchIntent)
                trackClickEvent(context, eventContent)
            }
            else -> super.onReceive(context, intent)
        }
    }

    /**
     * eventActionType is "add" from onEnabled or "remove" from onDisabled, both tied to the
     * closet_insights widget object.
     */
    private fun trackAddAndRemoveEvent(context: Context, eventActionType: String) {
        val applicationComponent = (context.applicationContext as PMApplication).applicationComponent
        applicationComponent.eventTrackingManager.track(
            eventActionType,
            Event.getWidgetObject("closet_insights")
        )
    }

    /**
     * eventContentType tells which state was tapped: "logged_out", "logged_in" or "error".
     */
    private fun trackClickEvent(context: Context, eventContentType: String) {
        val applicationComponent = (context.applicationContext as PMApplication).applicationComponent
        applicationComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("widget", "closet_insights"),
            Event.EventDetails().apply {
                put("type", "page")
                put("name", "home_screen")
            },
            eventPropertiesOf("content" to eventContentType)
        )
    }

    /**
     * Replaces every instance with the error layout, whose tap sends REFRESH_ACTION back here;
     * request code 0 is shared with the launch PendingIntent, but the differing actions keep the
     * two distinct.
     */
    private fun showError(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        val errorRemoteView = RemoteViews(context.packageName, com.dravador.app.R.layout.metric_widget_error)

        val refreshIntent = Intent(context, MetricWidgetProvider::class.java).apply {
            action = REFRESH_ACTION
        }
        val pendingRefreshIntent =
            PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE)
        errorRemoteView.setOnClickPendingIntent(com.dravador.app.R.id.metric_widget_error, pendingRefreshIntent)

        appWidgetManager.updateAppWidget(
            ComponentName(context, MetricWidgetProvider::class.java),
            errorRemoteView
        )
    }

    /**
     * Shows the loading layout on all current instances before onUpdate runs, so it stays up until
     * the data, error or logged-out layout replaces it.
     */
    private fun refreshWidget(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val loaderRemoteView = RemoteViews(context.packageName, com.dravador.app.R.layout.metric_widget_loading)

        val widgetComponentName =
            ComponentName(context, MetricWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponentName)

        appWidgetManager.updateAppWidget(
            appWidgetIds,
            loaderRemoteView
        )

        onUpdate(context, appWidgetManager, appWidgetIds)

        // Logged with content "error" because only the error layout sends REFRESH_ACTION.
        trackClickEvent(context, "error")
    }

    /**
     * Reruns onUpdate; the id list is only passed through, since onUpdate addresses instances by
     * the provider's ComponentName.
     */
    private fun updateAllWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val allWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, MetricWidgetService::class.java)
        )
        onUpdate(context, appWidgetManager, allWidgetIds)
    }

    /**
     * Runs on Dispatchers.Main, where the chart views are built, and rechecks the session first,
     * since data can arrive after logout; without a user session it falls back to
     * updateAllWidgets.
     */
    private fun updateWidgetsWithData(
        context: Context,
        salesSummaries: SalesSummaries,
        inventorySummary: InventorySummaryContainer
    ) {
        val applicationComponent = (context.applicationContext as PMApplication).applicationComponent

        applicationComponent.applicationScope.launch(Dispatchers.Main) {
            val sessionInfo = applicationComponent.sessionStore.sessionInfo.firstOrNull()
            if (sessionInfo is UserSessionInfo) {
                val views = RemoteViews(context.packageName, com.dravador.app.R.layout.metric_widget_layout)

                val appWidgetManager =
                    AppWidgetManager.getInstance(context)
                val widgetComponentName =
                    ComponentName(context, MetricWidgetProvider::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponentName)

                val openIntent = createAppLaunchPendingIntent(context, "logged_in")

                // The symbol comes from the currency of the user's home domain and is used for the
                // sales y-axis labels and passed on to the service.
                val currencySymbol = applicationComponent.i18nStore.i18n.getCurrency(sessionInfo.homeDomain.currencyCode).symbol

                val salesSummaryBarColor = ContextCompat.getColor(context, R.color.light_green)
                // Bars sit at x = 1, 2, 3 and onward in list order, so seven summaries give x from
                // 1 to 7, each bar's height being that entry's ordersGMV amount.
                val salesSummaryEntries: List<BarEntry> = salesSummaries.data.mapIndexed { i, summary ->
                    BarEntry(i + 1f, summary.ordersGMV.value.toFloat())
                }
                val salesSummaryChartBitmap: Bitmap =
                    getBitmapWithData(context, salesSummaryBarColor, salesSummaryEntries, MetricWidgetYAxisConvertor(currencySymbol))

                val inventorySummaryBarColor = ContextCompat.getColor(context, R.color.blue)
                // Heights are item counts; passing no formatter keeps the library's default y
                // labels.
                val inventorySummaryEntries: List<BarEntry> = inventorySummary.data.mapIndexed { i, summary ->
                    BarEntry(i + 1f, summary.itemsCount.toFloat())
                }
                val inventorySummaryChartBitmap: Bitmap =
                    getBitmapWithData(context, inventorySummaryBarColor, inventorySummaryEntries, null)

                // The bitmaps travel to the service as PNG bytes in intent extras; PNG is
                // lossless, so the quality value of 100 has no effect.
                val salesSummaryStream = ByteArrayOutputStream()
                salesSummaryChartBitmap.compress(Bitmap.CompressFormat.PNG, 100, salesSummaryStream)

                val inventorySummaryStream = ByteArrayOutputStream()
                inventorySummaryChartBitmap.compress(Bitmap.CompressFormat.PNG, 100, inventorySummaryStream)

                val salesSummaryByteArray: ByteArray = salesSummaryStream.toByteArray()
                val inventorySummaryByteArray: ByteArray = inventorySummaryStream.toByteArray()

                val svcIntent = Intent(context, MetricWidgetService::class.java).apply {
                    putExtra("SELLER_SALES_SUMMARY", salesSummaryByteArray)
                    putExtra("SELLER_INVENTORY_SUMMARY", inventorySummaryByteArray)
                    // totalOrdersSoldValue is narrowed to Float; the totals and the currency
                    // symbol are sent unformatted.
                    putExtra("TOTAL_ORDERS_SOLD_VALUE", salesSummaries.getTotalOrdersSoldValue().toFloat())
                    putExtra("TOTAL_LISTINGS_COUNT", inventorySummary.getTotalListingsCount())
                    putExtra("CURRENCY", currencySymbol)
                    // Intent.filterEquals ignores extras but compares type, so putting both
                    // summaries' string forms in type makes each new data set a distinct adapter
                    // intent instead of one matching the previous.
                    type = salesSummaries.toString() + inventorySummary.toString()
                }

                // The list's click template is the "logged_in" launch PendingIntent.
                views.setPendingIntentTemplate(com.dravador.app.R.id.metric_widget_list, openIntent)
                views.setRemoteAdapter(com.dravador.app.R.id.metric_widget_list, svcIntent)
                // The full data layout is applied only to this provider's instances, by id.
                appWidgetManager.updateAppWidget(appWidgetIds, views)
            } else {
                updateAllWidgets(context)
            }
        }
    }

    /**
     * Renders a BarChart that is never attached to a window into a Bitmap.
     */
    private fun getBitmapWithData(
        context: Context,
        barColor: Int,
        dataSet: List<BarEntry>,
        valueFormatter: ValueFormatter?
    ): Bitmap {
        val chart = BarChart(context)
        // An empty label and, below, the NONE legend form leave no visible key for the single data
        // set.
        val set = BarDataSet(dataSet, "")
        set.color = barColor

        val data = BarData(set)
        data.setDrawValues(false)

        chart.data = data
        // Both specs are EXACTLY, so the chart is always laid out at 1000 by 400 pixels whatever
        // the device.
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)

        // Measure the view
        chart.measure(measuredWidth, measuredHeight);
        // Layout the view
        chart.layout(0, 0, chart.measuredWidth, chart.measuredHeight);

        // Removing the description and right axis leaves only left-axis labels; the extra top
        // offset of 25 leaves headroom above the tallest bar.
        chart.description = null
        chart.axisRight.isEnabled = false
        chart.legend.form = Legend.LegendForm.NONE
        chart.setMinOffset(0f)
        chart.setExtraTopOffset(25f)
        chart.setExtraRightOffset(5f)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.textColorHintGray))
        xAxis.setTextSize(12f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisLineColor = barColor
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)

        val yLeft = chart.axisLeft
        yLeft.setTextColor(ContextCompat.getColor(context, R.color.textColorHintGray))
        yLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yLeft.valueFormatter = valueFormatter
        yLeft.axisLineColor = Color.TRANSPARENT
        yLeft.gridColor = ContextCompat.getColor(context, R.color.textColorHintGray)
        yLeft.gridLineWidth = 0.5f
        yLeft.enableGridDashedLine(10f, 10f, 0f)
        // The y-axis runs from 0 to the data maximum plus 2 with three evenly spaced labels
        // forced: a tallest bar of 10 gives a maximum of 12 and labels 0, 6 and 12.
        yLeft.axisMinimum = 0f
        yLeft.spaceTop = 25f
        yLeft.setLabelCount(3, true)
        yLeft.axisMaximum = data.yMax + 2
        yLeft.granularity = 1f
        yLeft.isGranularityEnabled = true

        // Draws the laid-out chart, with the settings above applied, into a new bitmap.
        chart.notifyDataSetChanged()
        val bitmap = chart.getChartBitmap()
        return bitmap
    }

    /**
     * Explicit broadcast back to this provider carrying which state was tapped; FLAG_IMMUTABLE
     * means the holder cannot fill in or change the intent.
     */
    private fun createAppLaunchPendingIntent(context: Context, eventContentType: String): PendingIntent {
        val launchIntent = Intent(LAUNCH_APP_ACTION).apply {
            component = ComponentName(context, MetricWidgetProvider::class.java)
            putExtra("EVENT_CONTENT", eventContentType)
        }

        return PendingIntent.getBroadcast(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Action strings matched in onReceive; the intents built in this class and any outside senders
     * must use these exact values, and the last two lack the "_ACTION" suffix.
     */
    companion object {
        const val LOGIN_ACTION = "com.dravador.widget.action.LOGIN_ACTION"
        const val LOGOUT_ACTION = "com.dravador.widget.action.LOGOUT_ACTION"
        const val REFRESH_ACTION = "com.dravador.widget.action.REFRESH_ACTION"
        const val ERROR_ACTION = "com.dravador.widget.action.ERROR_ACTION"
        const val UPDATE_DATA_ACTION = "com.dravador.widget.action.UPDATE_DATA"
        const val LAUNCH_APP_ACTION = "com.dravador.widget.action.LAUNCH_APP"
    }
}
