/*
 * Lets Anvil attach SubFlowFragmentComponent as a subcomponent of graphs merging the
 * ActivityComponent scope, found through this hint package.
 */
@file:JvmName("SubFlowFragmentComponentKt")

package anvil.hint.subcomponent.com.dravador.feature.sub.flow

import com.dravador.di.scope.ActivityComponent
import com.dravador.feature.sub.flow.SubFlowFragmentComponent
import kotlin.reflect.KClass

public val com_dravador_feature_sub_flow_SubFlowFragmentComponent_reference: KClass<SubFlowFragmentComponent> = SubFlowFragmentComponent::class

/**
 * Parent scope, not the subcomponent's own scope.
 */
public val com_dravador_feature_sub_flow_SubFlowFragmentComponent_scope: KClass<ActivityComponent> = ActivityComponent::class
