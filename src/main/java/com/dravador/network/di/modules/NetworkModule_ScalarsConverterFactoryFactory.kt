/*
 * Hands Dagger the ScalarsConverterFactory from NetworkModule. Because the module method takes no
 * inputs, the factory is a single stateless object. Each get() calls the module again and throws
 * rather than return null.
 */
package com.dravador.network.di.modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkModule_ScalarsConverterFactoryFactory : Factory<ScalarsConverterFactory> {
  override fun get(): ScalarsConverterFactory = scalarsConverterFactory()

  @JvmStatic
  fun create(): NetworkModule_ScalarsConverterFactoryFactory = this

  @JvmStatic
  fun scalarsConverterFactory(): ScalarsConverterFactory =
      Preconditions.checkNotNull(NetworkModule.scalarsConverterFactory(), "Cannot return null from a non-@Nullable @Provides method")
}
