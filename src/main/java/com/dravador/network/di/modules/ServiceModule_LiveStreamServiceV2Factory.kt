/*
 * Hands Dagger a LiveStreamServiceV2 by resolving the injected Retrofit provider and delegating to
 * ServiceModule.liveStreamServiceV2 on every get call.
 */
package com.dravador.network.di.modules

import com.dravador.network.livestream.LiveStreamServiceV2
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Stores the Retrofit provider, so Retrofit is resolved only when get is called, not when the
 * factory is built.
 */
public class ServiceModule_LiveStreamServiceV2Factory(
  private val retrofit: Provider<Retrofit>,
) : Factory<LiveStreamServiceV2> {
  /**
   * Every call asks the provider for a Retrofit and ServiceModule.liveStreamServiceV2 for a
   * service; no instance is held here.
   */
  public override fun `get`(): LiveStreamServiceV2 = liveStreamServiceV2(retrofit.get())

  public companion object {
    // Wraps the provider without calling it.
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_LiveStreamServiceV2Factory =
        ServiceModule_LiveStreamServiceV2Factory(retrofit)

    // Callable with a Retrofit already in hand. A null from ServiceModule.liveStreamServiceV2
    // throws NullPointerException with this message.
    @JvmStatic
    public fun liveStreamServiceV2(retrofit: Retrofit): LiveStreamServiceV2 =
        Preconditions.checkNotNull(ServiceModule.liveStreamServiceV2(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
