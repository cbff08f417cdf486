/*
 * Singleton Dagger factory for the companion's @Provides method that hands out TrendDeeplinkHandler. It
 * needs no dependencies, so create() returns the object itself. The returned handler is checked
 * for null, and a null fails with the given message.
 */
package anvil.module.com.dravador.application.di

import com.dravador.deeplink.DeeplinkHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

object ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti2Factory : Factory<DeeplinkHandler> {
  override fun get(): DeeplinkHandler = provideDeeplinkHandlerMulti2()

  @JvmStatic
  fun create(): ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti2Factory = this

  @JvmStatic
  fun provideDeeplinkHandlerMulti2(): DeeplinkHandler = Preconditions.checkNotNull(
    ApplicationShadowComponentAnvilModule.provideDeeplinkHandlerMulti2(),
    "Cannot return null from a non-@Nullable @Provides method"
  )
}
