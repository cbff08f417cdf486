/*
 * Holds the initializers that one start of the app has built. Listing them is what builds them
 * (the application module creates each on first read), so once this exists all of them run.
 */
package com.dravador.application.initializers

import timber.log.Timber

class InitializationContainer(val initializer: Set<Initializer>) {
    init {
        Timber.d("Started ${initializer.size} initializers")
    }
}
