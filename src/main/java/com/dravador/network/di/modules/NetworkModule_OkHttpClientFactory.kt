/*
 * Builds the main OkHttpClient for Dagger from four provided dependencies. get() reads each
 * provider and passes the values to the static okHttpClient, which delegates to
 * NetworkModule.okHttpClient and throws if the result is null. create() just stores the providers.
 */
package com.dravador.network.di.modules

import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.network.interceptor.InterceptorFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

public class NetworkModule_OkHttpClientFactory(
  private val interceptorProvider: Provider<InterceptorFactory>,
  private val store: Provider<VisitorFeatureStore>,
  private val logger: Provider<HttpLoggingInterceptor>,
  private val cookieJar: Provider<CookieJar>,
) : Factory<OkHttpClient> {
  override fun get(): OkHttpClient = okHttpClient(
    interceptorProvider.get(),
    store.get(),
    logger.get(),
    cookieJar.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      interceptorProvider: Provider<InterceptorFactory>,
      store: Provider<VisitorFeatureStore>,
      logger: Provider<HttpLoggingInterceptor>,
      cookieJar: Provider<CookieJar>,
    ): NetworkModule_OkHttpClientFactory =
        NetworkModule_OkHttpClientFactory(interceptorProvider, store, logger, cookieJar)

    // This can be called without a factory instance by code that already holds the four values,
    // and logger may be null here.
    @JvmStatic
    public fun okHttpClient(
      interceptorProvider: InterceptorFactory,
      store: VisitorFeatureStore,
      logger: HttpLoggingInterceptor?,
      cookieJar: CookieJar,
    ): OkHttpClient = Preconditions.checkNotNull(NetworkModule.okHttpClient(interceptorProvider,
        store, logger, cookieJar), "Cannot return null from a non-@Nullable @Provides method")
  }
}
