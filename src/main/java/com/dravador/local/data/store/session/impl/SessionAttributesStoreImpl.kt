/*
 * Holds the session's multi-factor token and device attestation data in a state flow, seeded from
 * JSON cached in preferences, and writes every new value back to that cache. The constructor
 * parses the cache, falls back to DEFAULT when nothing is stored, and then starts a collector in
 * the app scope that persists each emission. The update methods only change the flow and leave the
 * writing to that collector.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.di.qualifier.App
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.SessionAttributesStore
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.deviceattestation.DeviceAttestationData
import com.dravador.models.user.session.SessionAttributes
import com.dravador.models.user.token.MultiFactorToken
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class SessionAttributesStoreImpl @Inject constructor(
    private val cacheStore: CacheStore, @App appScope: CoroutineScope
) : SessionAttributesStore {
    companion object {
        const val VERSION = 1

        /**
         * Both fields are null. This value is used when nothing is cached and when the attributes
         * are cleared.
         */
        val DEFAULT = SessionAttributes(
            deviceAttestationData = null, multiFactorToken = null
        )
    }

    private val _sessionAttributes: MutableStateFlow<SessionAttributes>
    override val sessionAttributes: StateFlow<SessionAttributes>

    init {
        // An empty, null, malformed or outdated cache falls back to DEFAULT.
        _sessionAttributes = try {
            val jsonStr = requireNotNull(cacheStore.preferences.getString(cacheStore.cacheMetaData.cacheKey, ""))
            val adapter = cacheStore.moshi.adapter(SessionAttributes::class.java)
            val sessionAttributes = checkNotNull(adapter.fromJson(jsonStr))
            MutableStateFlow(sessionAttributes)
        } catch (e: Exception) {
            // Nothing cached yet, or the cached value can't be read
            MutableStateFlow(DEFAULT)
        }
        // Persist every change of the attributes
        _sessionAttributes.onEach { newValue ->
            with(cacheStore) {
                // A state flow hands its current value to a new collector, so the loaded value is
                // written back once at start. It also skips values equal to the last one and can
                // drop intermediate values under rapid updates, so only the latest value is sure
                // to be saved.
                val adapter = moshi.adapter(SessionAttributes::class.java)
                val jsonStr = adapter.toJson(newValue)
                preferences.edit().apply {
                    clear()
                    putString(cacheMetaData.cacheKey, jsonStr)
                    putInt("version", VERSION)
                    apply()
                }
            }
        }.launchIn(appScope)


        sessionAttributes = _sessionAttributes.asStateFlow()
    }

    override suspend fun updateMultiFactorToken(token: MultiFactorToken?) {
        // update retries the copy until it applies atomically, so concurrent token and attestation
        // changes don't overwrite each other.
        _sessionAttributes.update { attributes -> attributes.copy(multiFactorToken = token) }
    }

    override suspend fun updateDeviceAttestation(attestationData: DeviceAttestationData) {
        _sessionAttributes.update { data -> data.copy(deviceAttestationData = attestationData) }
    }

    override suspend fun clearSessionAttributes() {
        // DEFAULT is saved as JSON rather than removed, so a later start reads DEFAULT back.
        _sessionAttributes.update { DEFAULT }
    }
}
