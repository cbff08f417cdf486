/*
 * Marks ApplicationShadowModule as a module contribution that Anvil merges, found through this
 * hint package.
 */
package anvil.hint.merge.com.dravador.application.di

import com.dravador.application.di.ApplicationShadowModule
import com.dravador.di.scope.AppComponent
import kotlin.reflect.KClass

public val com_dravador_application_di_ApplicationShadowModule_reference: KClass<ApplicationShadowModule> =
    ApplicationShadowModule::class

/**
 * Only AppComponent-scoped components receive the module.
 */
public val com_dravador_application_di_ApplicationShadowModule_scope0: KClass<AppComponent> =
  AppComponent::class
