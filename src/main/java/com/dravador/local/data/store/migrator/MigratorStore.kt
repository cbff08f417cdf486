/*
 * Remembers, per migration key, the version up to which stored data has been migrated; 0 means
 * never.
 */
package com.dravador.local.data.store.migrator

interface MigratorStore {
    operator fun set(key: String, version: Int)

    operator fun get(key: String): Int
}
