/*
 * The signed-in user's connections to outside services (Facebook, Twitter, Tumblr, Instagram,
 * Pinterest), kept across app starts and observed as a StateFlow.
 */
package com.dravador.local.data.store.session

import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.InstagramInfo
import com.dravador.models.external.PinterestInfo
import com.dravador.models.external.TumblrInfo
import com.dravador.models.external.TwitterInfo
import kotlinx.coroutines.flow.StateFlow

interface ExternalConnectionsStore {
    val externalConnections: StateFlow<ExternalConnectionDetails>

    suspend fun updateFacebookInfo(facebookInfo: FacebookInfo)

    suspend fun updateTwitterInfo(twitterInfo: TwitterInfo)

    suspend fun updateTumblrInfo(tumblrInfo: TumblrInfo)

    suspend fun updateInstagramInfo(instagramInfo: InstagramInfo)

    suspend fun updatePinterestInfo(pinterestInfo: PinterestInfo)

    suspend fun updateExternalConnection(externalConnectionDetails: ExternalConnectionDetails)

    suspend fun clearExternalConnections()
}
