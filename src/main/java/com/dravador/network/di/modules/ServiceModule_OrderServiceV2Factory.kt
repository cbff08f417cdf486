/*
 * Hands Dagger a OrderService by resolving the injected Retrofit provider and delegating to
 * ServiceModule.orderServiceV2 on every get call.
 */
package com.dravador.network.di.modules

import com.dravador.network.commerce.OrderService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_OrderServiceV2Factory(
  private val retrofit: Provider<Retrofit>,
) : Factory<OrderService> {
  public override fun `get`(): OrderService = orderServiceV2(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_OrderServiceV2Factory =
        ServiceModule_OrderServiceV2Factory(retrofit)

    @JvmStatic
    public fun orderServiceV2(retrofit: Retrofit): OrderService =
        Preconditions.checkNotNull(ServiceModule.orderServiceV2(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
