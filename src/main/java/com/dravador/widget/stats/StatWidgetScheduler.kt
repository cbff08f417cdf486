/*
 * Schedules StatsWidgetWorker as unique periodic work every three hours and cancels it by tag; the
 * same constant serves as both the unique work name and the tag.
 */
package com.dravador.widget.stats

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SingleIn(AppComponent::class)
class StatWidgetScheduler @Inject constructor(
    private val workManager: WorkManager
) {

    fun cancelAndScheduleGetClosetStats() {
        val getClosetStatsWorkRequest = PeriodicWorkRequest
            .Builder(StatsWidgetWorker::class.java, 3, TimeUnit.HOURS)
            .addTag(STATS_WIDGET_WORKER_TAG)
            .build()

        // REPLACE drops any existing schedule under this name and starts a new one, so repeated
        // calls never stack duplicate workers.
        workManager.enqueueUniquePeriodicWork(
            STATS_WIDGET_WORKER_TAG,
            ExistingPeriodicWorkPolicy.REPLACE,
            getClosetStatsWorkRequest,
        )
    }

    fun cancelWork() {
        workManager.cancelAllWorkByTag(STATS_WIDGET_WORKER_TAG)
    }

    companion object {
        private const val STATS_WIDGET_WORKER_TAG = "stats_widget_work_request"
    }
}
