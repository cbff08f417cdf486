/*
 * Gets a Play Integrity token for this device and keeps it in the session attributes, where
 * sign-in and sign-up read it. The token is bound to a nonce that the server issues for this
 * device. Tries are counted, so a server that keeps asking for a new attestation is not asked
 * again without end; a successful sign-in resets the count.
 */
package com.dravador.utils

import com.dravador.application.AppInfo
import com.dravador.application.initializers.Initializer
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.deviceattestation.DeviceAttestationData
import com.dravador.models.tracking.EventDetail
import com.dravador.repository.v2.user.UserRepository
import com.dravador.tracking.Tracker
import com.dravador.tracking.model.TrackingInput
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeviceAttestationWrapper(
    private val integrityManager: IntegrityManager,
    private val sessionStore: SessionStore,
    private val appInfo: AppInfo,
    private val userRepository: UserRepository,
    private val tracker: Tracker,
) : Initializer {

    private val tries = AtomicInteger(0)

    /** Gets an attestation only when the session holds none yet. */
    suspend fun checkAndGetDeviceAttestation() {
        if (sessionStore.sessionAttributes.value.deviceAttestation == null) {
            getDeviceAttestation()
        }
    }

    /**
     * Fetches a nonce, requests a token bound to it and saves the token. Failures are tracked and
     * leave the saved attestation as it was; after MAX_TRIES tries nothing is requested until
     * resetDeviceAttestationTries.
     */
    suspend fun getDeviceAttestation() {
        if (tries.incrementAndGet() > MAX_TRIES) return
        try {
            val nonce = userRepository.getAttestationNonce(appInfo.deviceID, NONCE_FOR).data.nonce
            val request = IntegrityTokenRequest.builder().setNonce(nonce).build()
            val response = requestToken(request)
            sessionStore.updateDeviceAttestation(DeviceAttestationData(response.token()))
            track(STATUS_SUCCESS, null)
        } catch (e: Exception) {
            track(STATUS_FAILURE, e.message)
        }
    }

    fun resetDeviceAttestationTries() {
        tries.set(0)
    }

    private suspend fun requestToken(request: IntegrityTokenRequest): IntegrityTokenResponse =
        suspendCancellableCoroutine { continuation ->
            integrityManager.requestIntegrityToken(request)
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }

    private fun track(status: String, errorKey: String?) {
        tracker.track(
            TrackingInput.Event(
                at = System.currentTimeMillis() / 1000.0,
                action = "attest",
                directObject = EventDetail.DeviceAttestation(status, errorKey),
            )
        )
    }

    private companion object {
        const val MAX_TRIES = 3
        const val NONCE_FOR = "device_attestation"
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILURE = "failure"
    }
}
