/*
 * Dagger provider object for the HTTP logger: each get calls NetworkModule.httpLogger, which makes a
 * new logger. create returns this object because no dependencies are needed.
 */
package com.dravador.network.di.modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.logging.HttpLoggingInterceptor

public object NetworkModule_HttpLoggerFactory : Factory<HttpLoggingInterceptor.Logger> {
  override fun get(): HttpLoggingInterceptor.Logger = httpLogger()

  @JvmStatic
  public fun create(): NetworkModule_HttpLoggerFactory = this

  @JvmStatic
  public fun httpLogger(): HttpLoggingInterceptor.Logger =
      Preconditions.checkNotNull(NetworkModule.httpLogger(),
        "Cannot return null from a non-@Nullable @Provides method")
}
