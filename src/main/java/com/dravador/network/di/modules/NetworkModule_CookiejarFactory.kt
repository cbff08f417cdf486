/*
 * Dagger factory for the CookieJar binding. get resolves the OkHttpCookieStore provider on every
 * call and passes the store to NetworkModule.cookiejar. create only wraps the provider, so no
 * store is built until get runs.
 */
package com.dravador.network.di.modules

import com.dravador.network.cookies.OkHttpCookieStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.CookieJar

public class NetworkModule_CookiejarFactory(
  private val okHttpCookieStore: Provider<OkHttpCookieStore>,
) : Factory<CookieJar> {
  override fun get(): CookieJar = cookiejar(okHttpCookieStore.get())

  public companion object {
    // Passes the resolved store to the module. If the module returns null, this throws, because
    // CookieJar is bound as non-nullable.
    @JvmStatic
    public fun cookiejar(okHttpCookieStore: OkHttpCookieStore): CookieJar =
        Preconditions.checkNotNull(NetworkModule.cookiejar(okHttpCookieStore),
          "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    public fun create(okHttpCookieStore: Provider<OkHttpCookieStore>):
        NetworkModule_CookiejarFactory = NetworkModule_CookiejarFactory(okHttpCookieStore)
  }
}
