/*
 * Base of the live show's chat and video use cases: both join a channel with a token that the
 * server issues for the show. listenForToken keeps the channel open when the token runs out: a
 * token about to expire is swapped for a fresh one by rejoining, and after one has expired the
 * channel is rejoined with a new token. A rejoin the handler refuses (a non-zero status) goes to
 * handleChannelError, a failure to get a token to handleError.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.Token
import com.dravador.ui.fragments.livestream.models.LiveChannelHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

abstract class LiveShowChannelUseCase(
    private val channelUserId: String,
    private val channelHandler: LiveChannelHandler,
    private val channelScope: CoroutineScope,
) {

    /** A new token for the channel from the server. */
    abstract suspend fun getToken(): Token

    abstract fun handleError(exception: Exception)

    abstract fun handleChannelError()

    protected fun listenForToken() {
        merge(channelHandler.onTokenWillExpire(), channelHandler.onTokenExpired())
            .filter { it }
            .onEach { renewToken() }
            .launchIn(channelScope)
    }

    private suspend fun renewToken() {
        try {
            val status = channelHandler.reJoinChannel(getToken(), channelUserId)
            if (status != 0) handleChannelError()
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
