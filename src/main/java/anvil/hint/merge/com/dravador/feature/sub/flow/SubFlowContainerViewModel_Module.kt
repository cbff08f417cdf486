/*
 * Pairs SubFlowContainerViewModel_Module with a scope so that Anvil can find it when merging
 * components.
 */
package anvil.hint.merge.com.dravador.feature.sub.flow

import com.dravador.di.scope.ActivityComponent
import com.dravador.feature.sub.flow.SubFlowContainerViewModel_Module
import kotlin.reflect.KClass

public val com_dravador_feature_sub_flow_SubFlowContainerViewModel_Module_reference: KClass<SubFlowContainerViewModel_Module> =
    SubFlowContainerViewModel_Module::class

/**
 * Because the scope is ActivityComponent, only the component merged for that scope receives the
 * module's bindings.
 */
public val com_dravador_feature_sub_flow_SubFlowContainerViewModel_Module_scope0: KClass<ActivityComponent> = ActivityComponent::class
