/*
 * Stores a user's external connection details as one Moshi-encoded JSON string in a cache's
 * SharedPreferences, and exposes the decoded value as a StateFlow. Construction reads and parses
 * the stored JSON, and falls back to all-null defaults when the cache is empty. Each per-service
 * update copies the current flow value, replaces one field, and passes the result to
 * updateExternalConnection. That method rewrites the preferences and then re-reads them to set the
 * flow.
 */
package com.dravador.local.data.store.session.impl

import androidx.core.content.edit
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.ExternalConnectionsStore
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.InstagramInfo
import com.dravador.models.external.PinterestInfo
import com.dravador.models.external.TumblrInfo
import com.dravador.models.external.TwitterInfo
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class ExternalConnectionsStoreImpl @Inject constructor(
    private val cacheStore: CacheStore
) : ExternalConnectionsStore {
    // An empty, null, malformed or outdated cache falls back to the defaults
    private val _externConnections = try {
        // getString is given an empty default, which makes the parser throw EOFException.
        // checkNotNull throws if the JSON decodes to null. Any parse failure is caught below.
        MutableStateFlow(
            checkNotNull(
                cacheStore.moshi.adapter(ExternalConnectionDetails::class.java).fromJson(
                    requireNotNull(
                        cacheStore.preferences.getString(
                            cacheStore.cacheMetaData.cacheKey,
                            ""
                        )
                    )
                )
            )
        )
    } catch (e: Exception) {
        MutableStateFlow(DEFAULT_EXTERNAL_CONNECTIONS)
    }

    override val externalConnections: StateFlow<ExternalConnectionDetails> = _externConnections.asStateFlow()

    /**
     * Copying the current flow value keeps the other services' fields unchanged; the same pattern
     * applies to every update method below.
     */
    override suspend fun updateFacebookInfo(facebookInfo: FacebookInfo) {
        updateExternalConnection(
            _externConnections.value.copy(
                facebookInfo = facebookInfo
            )
        )
    }

    override suspend fun updateTwitterInfo(twitterInfo: TwitterInfo) {
        updateExternalConnection(
            _externConnections.value.copy(
                twitterInfo = twitterInfo
            )
        )
    }

    override suspend fun updateTumblrInfo(tumblrInfo: TumblrInfo) {
        updateExternalConnection(
            _externConnections.value.copy(
                tumblrInfo = tumblrInfo
            )
        )
    }

    override suspend fun updateInstagramInfo(instagramInfo: InstagramInfo) {
        updateExternalConnection(_externConnections.value.copy(instagramInfo = instagramInfo))
    }

    override suspend fun updatePinterestInfo(pinterestInfo: PinterestInfo) {
        updateExternalConnection(
            _externConnections.value.copy(
                pinterestInfo = pinterestInfo
            )
        )
    }

    override suspend fun updateExternalConnection(externalConnectionDetails: ExternalConnectionDetails) {
        val converted = cacheStore.moshi.adapter(ExternalConnectionDetails::class.java)
            .toJson(externalConnectionDetails)
        // clear() removes every key in these preferences, not only the cache key, before the JSON
        // and the "version" entry are written.
        cacheStore.preferences.edit {
            clear()
            putString(cacheStore.cacheMetaData.cacheKey, converted)
            putInt("version", VERSION)
        }

        // The flow value comes from parsing the stored string again, so it reflects the serialized
        // round trip rather than the argument object itself.
        _externConnections.value = checkNotNull(
            cacheStore.moshi.adapter(ExternalConnectionDetails::class.java)
                .fromJson(
                    requireNotNull(
                        cacheStore.preferences.getString(
                            cacheStore.cacheMetaData.cacheKey,
                            ""
                        )
                    )
                )
        )
    }

    /**
     * This does not remove the key. It stores the all-null defaults, plus the version, through the
     * normal update path.
     */
    override suspend fun clearExternalConnections() {
        updateExternalConnection(DEFAULT_EXTERNAL_CONNECTIONS)
    }

    companion object {
        /**
         * One null for each of the five connected services.
         */
        val DEFAULT_EXTERNAL_CONNECTIONS = ExternalConnectionDetails(null, null, null, null, null)
        const val VERSION = 1
    }
}
