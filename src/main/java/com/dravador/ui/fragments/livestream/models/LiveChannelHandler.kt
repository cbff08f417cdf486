/*
 * Contract for joining, rejoining and leaving a live channel with a token, and for watching token
 * expiry as flows.
 */
package com.dravador.ui.fragments.livestream.models

import com.dravador.models.livestream.Token

import kotlinx.coroutines.flow.Flow

/**
 * LiveChannelHandler is the base handler which can join/leave a live channel
 */
interface LiveChannelHandler {
    suspend fun joinChannel(
        token: Token,
        userID: String,
        isSilentShow: Boolean = false,
    ): Int

    fun leaveChannel()

    fun destroy()

    fun onTokenWillExpire(): Flow<Boolean>

    fun onTokenExpired(): Flow<Boolean>

    /**
     * Takes the same token and user id as joinChannel, but no silent-show flag.
     */
    suspend fun reJoinChannel(
        token: Token,
        userID: String,
    ): Int
}
