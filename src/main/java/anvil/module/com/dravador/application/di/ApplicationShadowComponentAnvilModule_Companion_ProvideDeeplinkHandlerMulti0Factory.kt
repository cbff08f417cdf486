/*
 * Singleton Dagger factory for the companion's @Provides method that hands out ShowRoomDeeplinkHandler. It
 * needs no dependencies, so create() returns the object itself. The returned handler is checked
 * for null, and a null fails with the given message.
 */
package anvil.module.com.dravador.application.di

import com.dravador.deeplink.DeeplinkHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

object ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti0Factory : Factory<DeeplinkHandler> {
  override fun get(): DeeplinkHandler = provideDeeplinkHandlerMulti0()

  @JvmStatic
  fun create(): ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti0Factory = this

  @JvmStatic
  fun provideDeeplinkHandlerMulti0(): DeeplinkHandler = Preconditions.checkNotNull(
    ApplicationShadowComponentAnvilModule.provideDeeplinkHandlerMulti0(),
    "Cannot return null from a non-@Nullable @Provides method"
  )
}
