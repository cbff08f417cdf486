/*
 * Hands Dagger a LiveStreamService by resolving the injected Retrofit provider and delegating to
 * ServiceModule.liveStreamService on every get call.
 */
package com.dravador.network.di.modules

import com.dravador.network.livestream.LiveStreamService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Keeps the Retrofit provider, not a Retrofit, so building this factory resolves nothing.
 */
public class ServiceModule_LiveStreamServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<LiveStreamService> {
  /**
   * Each call runs retrofit.get() and then ServiceModule.liveStreamService; this class keeps no
   * service between calls.
   */
  public override fun `get`(): LiveStreamService = liveStreamService(retrofit.get())

  public companion object {
    // Only wraps the provider in a new factory; the provider is not called here.
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_LiveStreamServiceFactory =
        ServiceModule_LiveStreamServiceFactory(retrofit)

    // A null from ServiceModule.liveStreamService throws NullPointerException with this message
    // instead of being returned.
    @JvmStatic
    public fun liveStreamService(retrofit: Retrofit): LiveStreamService =
        Preconditions.checkNotNull(ServiceModule.liveStreamService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
