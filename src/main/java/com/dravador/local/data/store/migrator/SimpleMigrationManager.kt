/*
 * Runs the stored-data migrators at app start: each one brings its data from the version last
 * saved up to its current version. They run one after another on the app scope, so a migrator
 * that reads data another one moves sees it moved.
 */
package com.dravador.local.data.store.migrator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class SimpleMigrationManager @Inject constructor(
    private val migrators: Set<@JvmSuppressWildcards Migrator>,
    private val appScope: CoroutineScope,
) {
    /**
     * A failing migrator is logged and the others still run; it tries again on the next start,
     * from the last step it saved.
     */
    fun migrate(): Job = appScope.launch {
        migrators.forEach { migrator ->
            try {
                migrator.check()
            } catch (e: Exception) {
                Timber.e(e, "Migration ${migrator.persistedVersionKey} failed")
            }
        }
    }
}
