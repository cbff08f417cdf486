/*
 * Hands Dagger a OfferService by resolving the injected Retrofit provider and delegating to
 * ServiceModule.offerService on every get call.
 */
package com.dravador.network.di.modules

import com.dravador.network.commerce.OfferService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_OfferServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<OfferService> {
  public override fun `get`(): OfferService = offerService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_OfferServiceFactory =
        ServiceModule_OfferServiceFactory(retrofit)

    @JvmStatic
    public fun offerService(retrofit: Retrofit): OfferService =
        Preconditions.checkNotNull(ServiceModule.offerService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
