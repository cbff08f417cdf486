/*
 * Pairs FeatureOneFragment_Module with its scope so that Anvil can find and merge it.
 */
package anvil.hint.merge.com.dravador.feature.one

import com.dravador.di.scope.ActivityComponent
import com.dravador.feature.one.FeatureOneFragment_Module
import kotlin.reflect.KClass

public val com_dravador_feature_one_FeatureOneFragment_Module_reference: KClass<FeatureOneFragment_Module> =
    FeatureOneFragment_Module::class

/**
 * Because the scope is ActivityComponent, only the component merged for that scope receives these
 * bindings.
 */
public val com_dravador_feature_one_FeatureOneFragment_Module_scope0: KClass<ActivityComponent> = ActivityComponent::class
