/*
 * Pairs SubOneFragment_Module with a scope so that Anvil can find it by scanning this package.
 */
package anvil.hint.merge.com.dravador.feature.sub.flow

import com.dravador.di.scope.FragmentComponent
import com.dravador.feature.sub.flow.SubOneFragment_Module
import kotlin.reflect.KClass

public val com_dravador_feature_sub_flow_SubOneFragment_Module_reference: KClass<SubOneFragment_Module> =
    SubOneFragment_Module::class

/**
 * The scope is FragmentComponent, not ActivityComponent, so only the component merged for
 * FragmentComponent gets these bindings.
 */
public val com_dravador_feature_sub_flow_SubOneFragment_Module_scope0: KClass<FragmentComponent> = FragmentComponent::class
