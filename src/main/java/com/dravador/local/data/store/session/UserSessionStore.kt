/*
 * The signed-in user's session info, kept in a DataStore; logout clears it and the stores that
 * hang off it.
 */
package com.dravador.local.data.store.session

import com.dravador.models.external.ExternalConnectionsWrapper
import com.dravador.models.user.session.UserProfileInfo
import com.dravador.models.user.session.UserSessionInfo
import kotlinx.coroutines.flow.Flow

interface UserSessionStore {
    val userSessionInfo: Flow<UserSessionInfo?>

    suspend fun saveUserInfo(userSessionInfo: UserSessionInfo)

    suspend fun updateProfileInfo(profileInfo: UserProfileInfo)

    suspend fun updateExternalShareSettings(externalConnectionsWrapper: ExternalConnectionsWrapper)

    suspend fun clearFacebookInfo()

    suspend fun clearTwitterInfo()

    suspend fun clearTumblrInfo()

    suspend fun clearInstagramInfo()

    suspend fun clearPinterestInfo()

    suspend fun logout()
}
