/*
 * Marks ApplicationShadowComponentAnvilModule as a module contribution that Anvil merges, found by
 * scanning this hint package.
 */
package anvil.hint.merge.anvil.module.com.dravador.application.di

public val anvil_module_com_dravador_application_di_ApplicationShadowComponentAnvilModule_reference: kotlin.reflect.KClass<anvil.module.com.dravador.application.di.ApplicationShadowComponentAnvilModule> =
    anvil.module.com.dravador.application.di.ApplicationShadowComponentAnvilModule::class

/**
 * Sends that module to AppComponent-scoped components.
 */
public val anvil_module_com_dravador_application_di_ApplicationShadowComponentAnvilModule_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> =
  com.dravador.di.scope.AppComponent::class
