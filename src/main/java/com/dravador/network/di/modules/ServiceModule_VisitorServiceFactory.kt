/*
 * Provides VisitorService to Dagger: get takes a Retrofit from the provider and returns what
 * ServiceModule.visitorService builds from it.
 */
package com.dravador.network.di.modules

import com.dravador.network.visitor.VisitorService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_VisitorServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<VisitorService> {
  public override fun `get`(): VisitorService = visitorService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_VisitorServiceFactory =
        ServiceModule_VisitorServiceFactory(retrofit)

    // Static entry that skips the provider; a null from the module method throws
    // NullPointerException with the message below rather than reaching injected code.
    @JvmStatic
    public fun visitorService(retrofit: Retrofit): VisitorService =
        Preconditions.checkNotNull(ServiceModule.visitorService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
