/*
 * Builds LocalCookieStoreImpl for Dagger from a SharedPreferences provider. Each get() asks the
 * provider for the preferences and constructs a new store. create and newInstance are the static
 * entry points the wiring code calls.
 */
package com.dravador.local.data.store.cookies

import android.content.SharedPreferences
import dagger.internal.Factory
import javax.inject.Provider

public class LocalCookieStoreImpl_Factory(
  private val preferences: Provider<SharedPreferences>,
) : Factory<LocalCookieStoreImpl> {
  public override fun get(): LocalCookieStoreImpl = newInstance(preferences.get())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<SharedPreferences>): LocalCookieStoreImpl_Factory =
        LocalCookieStoreImpl_Factory(preferences)

    @JvmStatic
    public fun newInstance(preferences: SharedPreferences): LocalCookieStoreImpl =
        LocalCookieStoreImpl(preferences)
  }
}
