/*
 * Schedules MetricWidgetWorker as unique periodic work every three hours, and cancels it by the
 * same tag.
 */
package com.dravador.widget.metric

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

public class MetricWidgetScheduler(private val workManager: WorkManager) {
    companion object {
        private const val METRIC_WIDGET_WORKER_TAG = "METRIC_WIDGET_WORK_REQUEST"
    }

    fun cancelAndScheduleGetMetrics() {
        val getMetricsRequest = PeriodicWorkRequest.Builder(
            MetricWidgetWorker::class.java,
            3,
            TimeUnit.HOURS
        ).addTag(METRIC_WIDGET_WORKER_TAG)
            .build()

        // REPLACE cancels any existing work under this name and enqueues this request, which
        // restarts the three-hour period.
        workManager.enqueueUniquePeriodicWork(
            METRIC_WIDGET_WORKER_TAG,
            ExistingPeriodicWorkPolicy.REPLACE,
            getMetricsRequest
        )
    }

    fun cancelWork() {
        workManager.cancelAllWorkByTag(METRIC_WIDGET_WORKER_TAG)
    }
}
