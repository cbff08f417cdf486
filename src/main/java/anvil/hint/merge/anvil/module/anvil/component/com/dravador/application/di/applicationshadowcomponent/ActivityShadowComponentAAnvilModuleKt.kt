/*
 * Marks ActivityShadowComponentAAnvilModule as a module contribution that Anvil picks up from this
 * hint package when it merges components.
 */
package anvil.hint.merge.anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent

public val anvil_module_anvil_component_com_dravador_application_di_applicationshadowcomponent_ActivityShadowComponentAAnvilModule_reference: kotlin.reflect.KClass<anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent.ActivityShadowComponentAAnvilModule> =
    anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent.ActivityShadowComponentAAnvilModule::class

/**
 * Anvil pairs this value with the reference above by their shared name prefix, so the module goes
 * into ActivityComponent-scoped components.
 */
public val anvil_module_anvil_component_com_dravador_application_di_applicationshadowcomponent_ActivityShadowComponentAAnvilModule_scope0: kotlin.reflect.KClass<com.dravador.di.scope.ActivityComponent> =
  com.dravador.di.scope.ActivityComponent::class
