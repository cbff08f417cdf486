/*
 * Dagger factory for TrackingService: get pulls a Retrofit from the provider and returns
 * ServiceModule.trackingService applied to it, without caching either value.
 */
package com.dravador.network.di.modules

import com.dravador.network.tracking.TrackingService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_TrackingServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<TrackingService> {
  /**
   * Whether repeated calls share one Retrofit depends entirely on the provider passed to create.
   */
  public override fun `get`(): TrackingService = trackingService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_TrackingServiceFactory =
        ServiceModule_TrackingServiceFactory(retrofit)

    @JvmStatic
    public fun trackingService(retrofit: Retrofit): TrackingService =
        Preconditions.checkNotNull(ServiceModule.trackingService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
