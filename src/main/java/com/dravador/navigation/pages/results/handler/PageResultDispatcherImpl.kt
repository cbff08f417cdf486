/*
 * One unbounded channel per receiving page id: a result sent while the page is not collecting
 * (its view is being recreated, or a dialog above it is closing) waits in the channel and is
 * received once, by the next collector.
 */
package com.dravador.navigation.pages.results.handler

import com.dravador.navigation.pages.results.PageResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class PageResultDispatcherImpl @Inject constructor() : PageResultDispatcher {

    private val channels = ConcurrentHashMap<UUID, Channel<PageResult>>()

    private fun channel(id: UUID): Channel<PageResult> =
        channels.getOrPut(id) { Channel(Channel.UNLIMITED) }

    override fun dispatch(to: UUID, result: PageResult) {
        channel(to).trySend(result)
    }

    override fun results(of: UUID): Flow<PageResult> = channel(of).receiveAsFlow()
}
