/*
 * Builds WorkManager workers whose constructors need injected repositories or helpers. WorkManager
 * calls createWorker with the worker class name stored for the work request. Each known name is
 * compared with a worker's canonical name, and a match gets a new instance built with the shared
 * dependencies held by this factory. Any other name yields null.
 */
package com.dravador.application

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.dravador.listing.editor.video.worker.ListingVideoUploadWorker
import com.dravador.notifications.jobs.TokenToServerWorker
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.stories.creation.woker.StoryUploadWorker
import com.dravador.ui.fragments.livestream.video.worker.PromoVideoUploadWorker
import com.dravador.utils.FirebasePerformanceMonitoringHelper

import timber.log.Timber

class CustomWorkerFactory(
    private val storyRepository: StoryRepository,
    private val listingRepository: ListingRepository,
    private val liveStreamRepository: LiveStreamRepository,
    private val firebasePerformanceMonitoringHelper: FirebasePerformanceMonitoringHelper,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        Timber.v("Worker class : $workerClassName")
        // A null result makes WorkManager fall back to its default reflective creation, which only
        // handles the (Context, WorkerParameters) constructor, so a new worker with extra
        // constructor arguments needs its own branch here.
        return when (workerClassName) {
            TokenToServerWorker::class.java.canonicalName -> TokenToServerWorker(appContext,
                workerParameters)

            // The argument order differs per worker: the repository comes first and the
            // performance helper comes last.
            StoryUploadWorker::class.java.canonicalName -> StoryUploadWorker(storyRepository, appContext, workerParameters, firebasePerformanceMonitoringHelper)

            ListingVideoUploadWorker::class.java.canonicalName -> ListingVideoUploadWorker(listingRepository, appContext, workerParameters)

            PromoVideoUploadWorker::class.java.canonicalName -> PromoVideoUploadWorker(liveStreamRepository, appContext, workerParameters)

            else -> null
        }
    }
}
