/*
 * Registers FeatureTwoFragment in Anvil's multibinding hint package, where the reference and the
 * scope property are paired by their shared name prefix.
 */
package anvil.hint.multibinding.com.dravador.feature.two

import com.dravador.di.scope.ActivityComponent
import com.dravador.feature.two.FeatureTwoFragment
import kotlin.reflect.KClass

val com_dravador_feature_two_FeatureTwoFragment_reference: KClass<FeatureTwoFragment> = com.dravador.feature.two.FeatureTwoFragment::class
/**
 * Scope index zero targets ActivityComponent.
 */
val com_dravador_feature_two_FeatureTwoFragment_scope0: KClass<ActivityComponent> = com.dravador.di.scope.ActivityComponent::class
