/*
 * Dagger factory for MigratorStoreImpl. create wraps the preferences provider. get reads that
 * provider when it is called and passes the value to newInstance, which calls the constructor.
 */
package com.dravador.local.data.store.migrator

import android.content.SharedPreferences
import dagger.internal.Factory
import javax.inject.Provider

public class MigratorStoreImpl_Factory(
  private val preferences: Provider<SharedPreferences>,
) : Factory<MigratorStoreImpl> {
  /**
   * Every call builds a new store around the current SharedPreferences value.
   */
  public override fun `get`(): MigratorStoreImpl = newInstance(preferences.get())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<SharedPreferences>): MigratorStoreImpl_Factory =
        MigratorStoreImpl_Factory(preferences)

    @JvmStatic
    public fun newInstance(preferences: SharedPreferences): MigratorStoreImpl =
        MigratorStoreImpl(preferences)
  }
}
