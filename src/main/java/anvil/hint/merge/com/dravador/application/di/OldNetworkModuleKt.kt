/*
 * Marks OldNetworkModule as a module contribution that Anvil merges, found through this hint
 * package.
 */
package anvil.hint.merge.com.dravador.application.di

import com.dravador.application.di.OldNetworkModule
import com.dravador.di.scope.AppComponent
import kotlin.reflect.KClass

public val com_dravador_application_di_OldNetworkModule_reference: KClass<OldNetworkModule> =
    OldNetworkModule::class

/**
 * Sends the module to AppComponent scope.
 */
public val com_dravador_application_di_OldNetworkModule_scope0: KClass<AppComponent> =
  AppComponent::class
