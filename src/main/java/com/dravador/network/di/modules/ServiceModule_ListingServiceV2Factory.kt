/*
 * Hands Dagger a ListingServiceV2 by resolving the injected Retrofit provider and delegating to
 * ServiceModule.listingServiceV2 on every get call.
 */
package com.dravador.network.di.modules

import com.dravador.network.listing.ListingServiceV2
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Holds a Provider of Retrofit rather than a Retrofit, so no Retrofit is looked up until a service
 * is requested.
 */
public class ServiceModule_ListingServiceV2Factory(
  private val retrofit: Provider<Retrofit>,
) : Factory<ListingServiceV2> {
  /**
   * Nothing is cached here: each call reads retrofit.get() and asks ServiceModule.listingServiceV2
   * again.
   */
  public override fun `get`(): ListingServiceV2 = listingServiceV2(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_ListingServiceV2Factory =
        ServiceModule_ListingServiceV2Factory(retrofit)

    // Usable without a factory instance. A null from ServiceModule.listingServiceV2 becomes a
    // NullPointerException with this message.
    @JvmStatic
    public fun listingServiceV2(retrofit: Retrofit): ListingServiceV2 =
        Preconditions.checkNotNull(ServiceModule.listingServiceV2(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
