/*
 * Dagger factory that builds DevSessionStoreImpl from a provider of SharedPreferences, with static
 * create and newInstance entry points for generated component code.
 */
package com.dravador.local.data.store.session.impl

import android.content.SharedPreferences
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class DevSessionStoreImpl_Factory(
  private val devPreferences: Provider<SharedPreferences>,
) : Factory<DevSessionStoreImpl> {
  /**
   * Resolves the provider and constructs a new instance on every call.
   */
  public override fun `get`(): DevSessionStoreImpl =
      newInstance(devPreferences.get())

  public companion object {
    @JvmStatic
    public fun create(devPreferences: Provider<SharedPreferences>): DevSessionStoreImpl_Factory =
        DevSessionStoreImpl_Factory(devPreferences)

    @JvmStatic
    public fun newInstance(devPreferences: SharedPreferences): DevSessionStoreImpl =
        DevSessionStoreImpl(devPreferences)
  }
}
