/*
 * The signed-in user's session info, kept in a DataStore, with the stores that hang off it (dev
 * session, connections, settings, flags, attributes); logout clears it and them.
 */
package com.dravador.local.data.store.session

import com.dravador.models.external.ExternalConnectionsWrapper
import com.dravador.models.user.session.UserProfileInfo
import com.dravador.models.user.session.UserSessionInfo
import kotlinx.coroutines.flow.Flow

interface UserSessionStore :
    DevSessionStore,
    ExternalConnectionsStore,
    UserSettingsStore,
    UserSessionFlagsStore,
    SessionAttributesStore {
    val userSessionInfo: Flow<UserSessionInfo?>

    suspend fun saveUserInfo(sessionInfo: UserSessionInfo)

    suspend fun updateProfileInfo(profileInfo: UserProfileInfo)

    suspend fun updateExternalShareSettings(externalConnectionsWrapper: ExternalConnectionsWrapper)

    suspend fun clearFacebookInfo()

    suspend fun clearTwitterInfo()

    suspend fun clearTumblrInfo()

    suspend fun clearInstagramInfo()

    suspend fun clearPinterestInfo()

    suspend fun logout()
}
