/*
 * Provides a StyleService to Dagger; each get call asks the Retrofit provider for an instance and
 * passes it to ServiceModule.styleService.
 */
package com.dravador.network.di.modules

import com.dravador.network.tags.style.StyleService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_StyleServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<StyleService> {
  public override fun `get`(): StyleService = styleService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_StyleServiceFactory =
        ServiceModule_StyleServiceFactory(retrofit)

    // Callable without a factory instance; a null result from the module method raises
    // NullPointerException instead of being returned.
    @JvmStatic
    public fun styleService(retrofit: Retrofit): StyleService =
        Preconditions.checkNotNull(ServiceModule.styleService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
