/*
 * Does the same for BundleServiceV2. get() resolves the stored Provider<Retrofit> on each call and
 * hands it to ServiceModule.bundleServiceV2. Nothing is resolved when the factory is created, so
 * creation stays cheap and free of side effects.
 */
package com.dravador.network.di.modules

import com.dravador.network.bundle.BundleServiceV2
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

class ServiceModule_BundleServiceV2Factory(
  private val retrofit: Provider<Retrofit>
) : Factory<BundleServiceV2> {
  override fun get(): BundleServiceV2 = bundleServiceV2(retrofit.get())

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>): ServiceModule_BundleServiceV2Factory =
        ServiceModule_BundleServiceV2Factory(retrofit)

    // Static, so callers that already hold a Retrofit can build the service directly. The null
    // check guarantees that a non-null proxy is returned.
    @JvmStatic
    fun bundleServiceV2(retrofit: Retrofit): BundleServiceV2 =
        Preconditions.checkNotNull(ServiceModule.bundleServiceV2(retrofit), "Cannot return null from a non-@Nullable @Provides method")
  }
}
