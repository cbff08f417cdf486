/*
 * Hands Dagger a LivestreamUploadService by resolving the injected Retrofit provider and delegating to
 * ServiceModule.livestreamUploadService on every get call.
 */
package com.dravador.network.di.modules

import com.dravador.network.livestream.LivestreamUploadService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Holds only a Provider of Retrofit; the Retrofit is fetched lazily on each get rather than when
 * this factory is constructed.
 */
public class ServiceModule_LivestreamUploadServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<LivestreamUploadService> {
  /**
   * Each call passes the provider's current Retrofit to ServiceModule.livestreamUploadService and
   * keeps nothing afterwards.
   */
  public override fun `get`(): LivestreamUploadService = livestreamUploadService(retrofit.get())

  public companion object {
    // Builds a new factory around the given provider without calling it.
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_LivestreamUploadServiceFactory =
        ServiceModule_LivestreamUploadServiceFactory(retrofit)

    // Usable without a factory instance. A null from ServiceModule.livestreamUploadService becomes
    // a NullPointerException carrying this message.
    @JvmStatic
    public fun livestreamUploadService(retrofit: Retrofit): LivestreamUploadService =
        Preconditions.checkNotNull(ServiceModule.livestreamUploadService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
