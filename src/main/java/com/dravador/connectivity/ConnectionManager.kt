package com.dravador.connectivity

import kotlinx.coroutines.flow.Flow

/**
 * [info] streams updates, while [isOnline] gives the current state synchronously.
 */
interface ConnectionManager {
    /**
     * Observe connection information.
     */
    val info: Flow<ConnectionInfo>

    /**
     * Are we currently connected to the network
     */
    fun isOnline(): Boolean
}
