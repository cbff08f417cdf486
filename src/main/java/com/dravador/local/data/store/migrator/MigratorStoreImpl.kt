/*
 * Stores one migration version per migrator key as an int in the injected SharedPreferences.
 */
package com.dravador.local.data.store.migrator

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class MigratorStoreImpl @Inject constructor(
    private val preferences: SharedPreferences
) : MigratorStore {

    /**
     * edit without commit = true uses apply, so the write reaches disk asynchronously.
     */
    override fun set(key: String, version: Int) {
        preferences.edit {
            putInt(key, version)
        }
    }

    /**
     * A key that was never written reads as 0, so on first check every migrator runs from step 1.
     */
    override fun get(key: String): Int {
        return preferences.getInt(key, 0)
    }

}
