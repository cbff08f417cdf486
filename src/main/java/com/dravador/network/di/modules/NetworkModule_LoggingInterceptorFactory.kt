/*
 * Builds the optional logging interceptor for Dagger through NetworkModule.loggingInterceptor,
 * which may return null (the clients then log nothing).
 */
package com.dravador.network.di.modules

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

public class NetworkModule_LoggingInterceptorFactory(
  private val logger: Provider<HttpLoggingInterceptor.Logger>,
) : Factory<HttpLoggingInterceptor?> {
  override fun get(): HttpLoggingInterceptor? = loggingInterceptor(logger)

  public companion object {
    @JvmStatic
    public fun create(logger: Provider<HttpLoggingInterceptor.Logger>): NetworkModule_LoggingInterceptorFactory =
        NetworkModule_LoggingInterceptorFactory(logger)

    @JvmStatic
    public fun loggingInterceptor(logger: Provider<HttpLoggingInterceptor.Logger>): HttpLoggingInterceptor? =
        NetworkModule.loggingInterceptor(logger)
  }
}
