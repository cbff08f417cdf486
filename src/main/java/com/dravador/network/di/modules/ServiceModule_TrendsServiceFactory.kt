/*
 * Hands Dagger a TrendsService by resolving the injected Retrofit provider and delegating to
 * ServiceModule.trendsService on every get call.
 */
package com.dravador.network.di.modules

import com.dravador.network.trends.TrendsService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_TrendsServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<TrendsService> {
  public override fun `get`(): TrendsService = trendsService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_TrendsServiceFactory =
        ServiceModule_TrendsServiceFactory(retrofit)

    // checkNotNull makes a null from the module method fail fast at injection time with a
    // NullPointerException carrying the message below.
    @JvmStatic
    public fun trendsService(retrofit: Retrofit): TrendsService =
        Preconditions.checkNotNull(ServiceModule.trendsService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
