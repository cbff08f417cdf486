/*
 * Pairs SubFlowFragmentComponent's nested ParentComponent interface with a scope so that Anvil can
 * merge it.
 */
package anvil.hint.merge.com.dravador.feature.sub.flow

import com.dravador.di.scope.ActivityComponent
import com.dravador.feature.sub.flow.SubFlowFragmentComponent
import kotlin.reflect.KClass

/**
 * The reference names the nested ParentComponent interface, not SubFlowFragmentComponent itself,
 * so the merged component implements that inner interface.
 */
public val com_dravador_feature_sub_flow_SubFlowFragmentComponent_ParentComponent_reference: KClass<SubFlowFragmentComponent.ParentComponent> =
    SubFlowFragmentComponent.ParentComponent::class

public val com_dravador_feature_sub_flow_SubFlowFragmentComponent_ParentComponent_scope0: KClass<ActivityComponent> = ActivityComponent::class
