/*
 * Base for versioned migrations: check runs each pending step in order and saves the version after
 * every step.
 */
package com.dravador.local.data.store.migrator

abstract class Migrator(
    private val migratorStore: MigratorStore
) {

    abstract val persistedVersionKey: String

    abstract val currentVersion: Int

    abstract suspend fun migrate(to: Int)

    suspend fun check() {
        val persistedVersion = migratorStore[persistedVersionKey]
        if (persistedVersion >= currentVersion) return

        ((persistedVersion + 1)..currentVersion).forEach {
            migrate(it)
            migratorStore[persistedVersionKey] = it
        }
    }
}
