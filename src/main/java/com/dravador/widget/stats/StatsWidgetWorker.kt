/*
 * Loads the signed-in user's closet stats in the background and hands them to the stats widget
 * provider as an explicit broadcast. The repository and session come from the application's
 * component. On success, an update intent carries the stats. Any exception instead sends an error
 * intent to the same provider and is logged.
 */
package com.dravador.widget.stats

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.dravador.application.PMApplication

import timber.log.Timber

class StatsWidgetWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    /**
     * Returns success even after a failure, so the work manager never retries; the provider learns
     * of failures only through the error broadcast.
     */
    override suspend fun doWork(): Result {
        try {
            val appComponent = (context.applicationContext as PMApplication).applicationComponent
            val repository = appComponent.userRepository()
            // A throw from the session, the repository or the cast above falls to the catch.
            val userId = appComponent.session.requireUserId()
            val closetStats = repository.getClosetStats(userId)
            Intent("com.dravador.widget.action.UPDATE_DATA").apply {
                // Setting the component makes the broadcast explicit, so it reaches only
                // StatsWidgetProvider.
                component = ComponentName(context, StatsWidgetProvider::class.java)
                putExtra("closet_stats", closetStats)
                context.sendBroadcast(this)
            }
        } catch (widgetException: Exception) {
            // data fetch error
            Intent("com.dravador.widget.action.ERROR_ACTION").apply {
                component = ComponentName(context, StatsWidgetProvider::class.java)
                context.sendBroadcast(this)
            }
            Timber.e(widgetException)
        }
        return Result.success()
    }
}
