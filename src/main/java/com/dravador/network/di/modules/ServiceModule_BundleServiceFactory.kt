/*
 * Provides BundleService to Dagger. The factory holds a Provider<Retrofit>, and get() resolves it
 * and passes the result to ServiceModule.bundleService, which returns the retrofit.create proxy.
 * This class keeps no instance, so any reuse depends on how the factory is wrapped.
 */
package com.dravador.network.di.modules

import com.dravador.network.bundle.BundleService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

class ServiceModule_BundleServiceFactory(
  private val retrofit: Provider<Retrofit>
) : Factory<BundleService> {
  override fun get(): BundleService = bundleService(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>): ServiceModule_BundleServiceFactory =
        ServiceModule_BundleServiceFactory(retrofit)

    // Throws NullPointerException with this message if the module returns null.
    @JvmStatic
    fun bundleService(retrofit: Retrofit): BundleService =
        Preconditions.checkNotNull(ServiceModule.bundleService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
