/*
 * Marks SubFlowFragmentComponentAAnvilModule as a module contribution that Anvil finds in this
 * hint package, whose path follows the module's own nesting under activityshadowcomponenta.
 */
package anvil.hint.merge.anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta

public val anvil_module_anvil_component_com_dravador_application_di_applicationshadowcomponent_activityshadowcomponenta_SubFlowFragmentComponentAAnvilModule_reference: kotlin.reflect.KClass<anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta.SubFlowFragmentComponentAAnvilModule> =
    anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta.SubFlowFragmentComponentAAnvilModule::class

/**
 * Anvil pairs this value with the reference by their shared name prefix, so the module goes into
 * FragmentComponent-scoped components rather than activity-level or app-level ones.
 */
public val anvil_module_anvil_component_com_dravador_application_di_applicationshadowcomponent_activityshadowcomponenta_SubFlowFragmentComponentAAnvilModule_scope0: kotlin.reflect.KClass<com.dravador.di.scope.FragmentComponent> =
  com.dravador.di.scope.FragmentComponent::class
