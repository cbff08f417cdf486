/*
 * Dagger factory for OkHttpCookieStore. Each get call resolves the LocalCookieStore provider and
 * builds a new store through newInstance. The create method only captures the provider and
 * resolves nothing.
 */
package com.dravador.network.cookies

import com.dravador.local.data.store.cookies.LocalCookieStore
import dagger.internal.Factory
import javax.inject.Provider

public class OkHttpCookieStore_Factory(
  private val localCookieStore: Provider<LocalCookieStore>,
) : Factory<OkHttpCookieStore> {
  override fun get(): OkHttpCookieStore = newInstance(localCookieStore.get())

  public companion object {
    @JvmStatic
    public fun create(localCookieStore: Provider<LocalCookieStore>): OkHttpCookieStore_Factory =
        OkHttpCookieStore_Factory(localCookieStore)

    @JvmStatic
    public fun newInstance(localCookieStore: LocalCookieStore): OkHttpCookieStore =
        OkHttpCookieStore(localCookieStore)
  }
}
