package com.dravador.application

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Application-wide scope running on [Dispatchers.IO].
 *
 * Backed by a [SupervisorJob], so a failing child does not cancel the others.
 */
internal val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
