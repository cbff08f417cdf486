/*
 * Fetches the signed-in seller's month-to-date sales and inventory summaries in the background and
 * hands them to MetricWidgetProvider as an explicit broadcast. The session and user repository
 * come from the application component, and the two repository calls run one after the other. Both
 * results travel as extras under the update action. Any exception from either call, or from the
 * lookups before them, other than cancellation, sends an error broadcast to the same provider
 * instead, and the worker
 * reports success in both cases.
 */
package com.dravador.widget.metric

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dravador.application.PMApplication
import com.dravador.ui.fragments.closetmetrics.GroupBy
import com.dravador.ui.fragments.closetmetrics.TimeWindow
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class MetricWidgetWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        try {
            val applicationComponent = (context.applicationContext as PMApplication).applicationComponent
            val userId = applicationComponent.session.requireUserId()
            val userRepository = applicationComponent.userRepository()

            // Both fetches use the same month-to-date window and granularity and differ only in
            // grouping: timestamp for sales, creation time for inventory.
            val sellerSalesSummary =  userRepository.getSellerSalesSummary(
                userId = userId,
                timeWindow = TimeWindow.MONTH_TO_DAY.parameterValue,
                groupBy = GroupBy.TIMESTAMP.parameterValue,
                granularity = TimeWindow.MONTH_TO_DAY.granularityValue
            )

            val summaryContainer = userRepository.getSellerInventorySummary(
                userId = userId,
                timeWindow = TimeWindow.MONTH_TO_DAY.parameterValue,
                groupBy = GroupBy.CREATED_AT.parameterValue,
                granularity = TimeWindow.MONTH_TO_DAY.granularityValue
            )

            val intent = Intent("com.dravador.widget.action.UPDATE_DATA").apply {
                // Setting the component makes the broadcast explicit, so only MetricWidgetProvider
                // receives it, whatever action string it carries.
                component = ComponentName(context, MetricWidgetProvider::class.java)
                // The provider must read the summaries back under these exact keys.
                putExtra("SELLER_SALES_SUMMARY", sellerSalesSummary)
                putExtra("SELLER_INVENTORY_SUMMARY", summaryContainer)
            }
            context.sendBroadcast(intent)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            val errorIntent = Intent("com.dravador.widget.action.ERROR_ACTION").apply {
                component = ComponentName(context, MetricWidgetProvider::class.java)
            }
            context.sendBroadcast(errorIntent)
            Timber.e(exception)
        }
        // Returning success even after a failure means WorkManager never retries or marks this
        // work as failed.
        return Result.success()
    }
}
