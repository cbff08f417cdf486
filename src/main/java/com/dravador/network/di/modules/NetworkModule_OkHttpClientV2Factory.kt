/*
 * Supplies an OkHttpClient to the Dagger graph by pulling five dependencies from their providers
 * and handing them to NetworkModule.okHttpClientV2. create() only stores the providers, and none
 * of them is read until get() runs. get() then resolves each provider in a fixed order and calls
 * the static okHttpClientV2, which throws a NullPointerException with the message shown if
 * NetworkModule returns null.
 */
package com.dravador.network.di.modules

import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.network.interceptor.InterceptorFactory
import com.dravador.network.interceptor.NetworkStatusInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

public class NetworkModule_OkHttpClientV2Factory(
  private val interceptorProvider: Provider<InterceptorFactory>,
  private val store: Provider<VisitorFeatureStore>,
  private val logger: Provider<HttpLoggingInterceptor>,
  private val networkStatusInterceptor: Provider<NetworkStatusInterceptor>,
  private val cookieJar: Provider<CookieJar>,
) : Factory<OkHttpClient> {
  /**
   * Every call reads every provider again, so whether callers share one client depends on how
   * those providers are scoped; this class caches nothing.
   */
  override fun get(): OkHttpClient = okHttpClientV2(
    interceptorProvider.get(),
    store.get(),
    logger.get(),
    networkStatusInterceptor.get(),
    cookieJar.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      interceptorProvider: Provider<InterceptorFactory>,
      store: Provider<VisitorFeatureStore>,
      logger: Provider<HttpLoggingInterceptor>,
      networkStatusInterceptor: Provider<NetworkStatusInterceptor>,
      cookieJar: Provider<CookieJar>,
    ): NetworkModule_OkHttpClientV2Factory = NetworkModule_OkHttpClientV2Factory(interceptorProvider, store,
        logger, networkStatusInterceptor, cookieJar)

    // This can be called without a factory instance by code that already holds the five values,
    // and logger may be passed as null here.
    @JvmStatic
    public fun okHttpClientV2(
      interceptorProvider: InterceptorFactory,
      store: VisitorFeatureStore,
      logger: HttpLoggingInterceptor?,
      networkStatusInterceptor: NetworkStatusInterceptor,
      cookieJar: CookieJar,
    ): OkHttpClient = Preconditions.checkNotNull(NetworkModule.okHttpClientV2(interceptorProvider,
        store, logger, networkStatusInterceptor, cookieJar), "Cannot return null from a non-@Nullable @Provides method")
  }
}
