/*
 * Uploads a push token passed in as WorkManager input data and records it in the app session.
 * doWork reads the token, saves it locally, then suspends in pushTokenToServer until the API
 * callback answers. An API error resumes with its exception, and doWork maps any exception to
 * Result.failure().
 */
package com.dravador.notifications.jobs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.PMErrorType
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMApiResponseHandler
import com.dravador.http.api.v2.PMApiV2
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TokenToServerWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        Timber.v("Starting work.")
        // A missing ACCESS_TOKEN throws here, outside the try, so it never becomes
        // Result.failure().
        val token: String =
            inputData.getString("ACCESS_TOKEN") ?: throw IllegalArgumentException("Required value was null.")
        // Saved before the upload, so the session keeps it even if the server call fails.
        PMApplicationSession.GetPMSession().setGCMRegId(token)
        return try {
            pushTokenToServer(token)
            Timber.v("Work successful.")
            Result.success()
        } catch (e: Exception) {
            Timber.v("Work failed.")
            Result.failure()
        }
    }

    /**
     * Push Token to server
     */
    private suspend fun pushTokenToServer(token: String) = suspendCoroutine<Unit> { cont ->
        PMApiV2.putGCMPushToken(
            token,
            object : PMApiResponseHandler<Void> {
                override fun handleResponse(response: PMApiResponse<Void>) {
                    // Each response must resume the continuation exactly once; if no response ever
                    // arrives, doWork stays suspended.
                    if (response.hasError()) {
                        if (response.apiError.httpCode == 401 && response.apiError.pmErrorType == PMErrorType.DISABLED_AUTH_SESSION_ERROR) {
                        }
                        cont.resumeWithException(response.apiError.exception)
                    } else {
                        cont.resume(Unit)
                    }
                }
            })
    }
}
