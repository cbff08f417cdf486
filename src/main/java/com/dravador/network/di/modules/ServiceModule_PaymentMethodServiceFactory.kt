/*
 * Supplies a PaymentMethodService to Dagger by taking a Retrofit from the injected provider and
 * handing it to ServiceModule.paymentMethodService; nothing is cached here, so each get call
 * repeats both steps.
 */
package com.dravador.network.di.modules

import com.dravador.network.commerce.PaymentMethodService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_PaymentMethodServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<PaymentMethodService> {
  public override fun `get`(): PaymentMethodService = paymentMethodService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_PaymentMethodServiceFactory =
        ServiceModule_PaymentMethodServiceFactory(retrofit)

    // Throws NullPointerException with the given message if the module method returns null, so a
    // null never reaches injected code.
    @JvmStatic
    public fun paymentMethodService(retrofit: Retrofit): PaymentMethodService =
        Preconditions.checkNotNull(ServiceModule.paymentMethodService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
