/*
 * Records FeatureTwoDialogFragment as an Anvil multibinding contribution, which Anvil reads from
 * this hint package when it merges components.
 */
package anvil.hint.multibinding.com.dravador.feature.two

import com.dravador.di.scope.ActivityComponent
import com.dravador.feature.two.FeatureTwoDialogFragment
import kotlin.reflect.KClass

val com_dravador_feature_two_FeatureTwoDialogFragment_reference: KClass<FeatureTwoDialogFragment> = com.dravador.feature.two.FeatureTwoDialogFragment::class
/**
 * ActivityComponent is the scope, so only components merged for it get this binding.
 */
val com_dravador_feature_two_FeatureTwoDialogFragment_scope0: KClass<ActivityComponent> = com.dravador.di.scope.ActivityComponent::class
