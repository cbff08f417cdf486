/*
 * Injectable connection manager: listens to the system's connectivity callbacks through
 * com.dravador.connectivity.ConnectionManagerImpl and exposes its state.
 */
package com.dravador.network.connectivity

import android.app.Application
import javax.inject.Inject

class ConnectionManagerImpl private constructor(
    private val delegate: com.dravador.connectivity.ConnectionManagerImpl
) : ConnectionManager, com.dravador.connectivity.ConnectionManager by delegate {

    @Inject
    constructor(application: Application) : this(com.dravador.connectivity.ConnectionManagerImpl(application))
}
