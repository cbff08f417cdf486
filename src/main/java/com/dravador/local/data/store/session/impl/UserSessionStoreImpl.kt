/*
 * Keeps the signed-in user's session record in a DataStore file and exposes it as a flow. Dev,
 * external-connection, settings, flag and attribute calls are forwarded to the injected stores
 * through interface delegation. Saving replaces the whole record, while a profile update copies
 * the new profile onto the current record. Clearing a social account takes the current connection
 * and flag values, nulls that account, turns off its sharing flags and writes both back. Logout
 * nulls the stored session before clearing the other stores, cookies and markets.
 */
package com.dravador.local.data.store.session.impl

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.dravador.local.data.store.adapters.session.UserSessionInfoSerializer
import com.dravador.local.data.store.cookies.LocalCookieStore
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.migrator.One
import com.dravador.local.data.store.migrator.Two
import com.dravador.local.data.store.session.DevSessionStore
import com.dravador.local.data.store.session.ExternalConnectionsStore
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.SessionAttributesStore
import com.dravador.local.data.store.session.UserSessionFlagsStore
import com.dravador.local.data.store.session.UserSessionStore
import com.dravador.local.data.store.session.UserSettingsStore
import com.dravador.models.external.ExternalConnectionsWrapper
import com.dravador.models.user.session.UserProfileInfo
import com.dravador.models.user.session.UserSessionInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@LocalDataScope
class UserSessionStoreImpl @Inject constructor(
    private val devSessionStore: DevSessionStore,
    private val settingsStore: UserSettingsStore,
    private val marketsStore: MarketsStore,
    private val localCookieStore: LocalCookieStore,
    private val externalConnectionsStore: ExternalConnectionsStore,
    private val userSessionFlagsStore: UserSessionFlagsStore,
    private val sessionAttributesStore: SessionAttributesStore,
    private val application: Application,
    serializer: UserSessionInfoSerializer,
    migratorOne: One,
    migratorTwo: Two
) : UserSessionStore,
    DevSessionStore by devSessionStore,
    ExternalConnectionsStore by externalConnectionsStore,
    UserSettingsStore by settingsStore,
    UserSessionFlagsStore by userSessionFlagsStore,
    SessionAttributesStore by sessionAttributesStore {

    companion object {
        private const val USER_PREFS_NAME = "user_prefs.pb"
    }

    /**
     * Declared as an extension on Context, so every access goes through application and shares the
     * one DataStore for this file name. An unreadable file is logged and replaced with a null
     * session instead of failing the read. The two migrators run in list order before the first
     * data is read.
     */
    private val Context.dataStore: DataStore<UserSessionInfo?> by dataStore(
        fileName = USER_PREFS_NAME,
        serializer = serializer,
        corruptionHandler = ReplaceFileCorruptionHandler {
            Timber.e(it)
            null
        },
        produceMigrations = {
            listOf(migratorOne, migratorTwo)
        }
    )

    /**
     * Emits null while no session is stored, for example after logout or after a corrupt file has
     * been replaced.
     */
    override val userSessionInfo: Flow<UserSessionInfo?> = application.dataStore.data

    override suspend fun saveUserInfo(userSessionInfo: UserSessionInfo) {
        // Ignores the stored value and writes the given record whole, so any field it leaves unset
        // overwrites what was there.
        application.dataStore.updateData {
            userSessionInfo
        }
    }

    override suspend fun updateProfileInfo(profileInfo: UserProfileInfo) {
        application.dataStore.updateData {
            // With no stored session the result stays null, so the profile is dropped rather than
            // starting a new session record.
            it?.copy(profileInfo = profileInfo) ?: it
        }
    }

    override suspend fun updateExternalShareSettings(
        externalConnectionsWrapper: ExternalConnectionsWrapper
    ) {
        // Connection data is written before the share settings, and both writes go through the
        // delegated external-connections store.
        updateExternalConnection(externalConnectionsWrapper.data)
        updateExternalSettings(externalConnectionsWrapper.settings)
    }

    override suspend fun clearFacebookInfo() {
        // Builds the new values from the stores' current snapshot values, so every other
        // connection and flag keeps its present state.
        val updatedConnections = externalConnectionsStore.externalConnections.value.copy(
            facebookInfo = null
        )
        val updateFlagsValue = userSessionFlagsStore.userSessionFlags.value.copy(
            facebookUpdateInfo = false,
            facebookSharingEditListing = false,
            facebookSharingNewListing = false
        )
        // The connection is written first, then the flags, as two separate updates.
        updateExternalConnection(updatedConnections)
        updateSessionFlags(updateFlagsValue)
    }

    override suspend fun clearTwitterInfo() {
        val updatedConnections = externalConnectionsStore.externalConnections.value.copy(
            twitterInfo = null
        )
        val updatedFlagsValue = userSessionFlagsStore.userSessionFlags.value.copy(
            twitterSharing = false
        )
        updateExternalConnection(updatedConnections)
        updateSessionFlags(updatedFlagsValue)
    }

    override suspend fun clearTumblrInfo() {
        val updatedConnections = externalConnectionsStore.externalConnections.value.copy(
            tumblrInfo = null
        )
        val updatedFlagsValue = userSessionFlagsStore.userSessionFlags.value.copy(
            tumblrSharing = false
        )
        updateExternalConnection(updatedConnections)
        updateSessionFlags(updatedFlagsValue)
    }

    /**
     * Only the connection is nulled here; no session flag is reset for this account.
     */
    override suspend fun clearInstagramInfo() {
        updateExternalConnection(
            externalConnectionsStore.externalConnections.value.copy(
                instagramInfo = null
            )
        )
    }

    override suspend fun clearPinterestInfo() {
        val updatedConnections = externalConnectionsStore.externalConnections.value.copy(
            pinterestInfo = null
        )
        val updatedFlagsValue = userSessionFlagsStore.userSessionFlags.value.copy(
            pinterestSharing = false
        )
        updateExternalConnection(updatedConnections)
        updateSessionFlags(updatedFlagsValue)
    }

    override suspend fun logout() {
        // Drop the stored session before clearing the other stores
        application.dataStore.updateData {
            null
        }

        // The first five calls reach the injected stores through delegation. Cookies and markets
        // are cleared through their own store references, because this class does not delegate to
        // those stores.
        clearDevSession()
        clearExternalConnections()
        clearSettings()
        clearSessionFlags()
        clearSessionAttributes()
        localCookieStore.removeAll()
        marketsStore.clearMarkets()
    }
}
