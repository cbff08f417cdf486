/*
 * Marks FeatureTwoViewModel_AssistedFactory as a multibinding contribution for Anvil's component
 * merging, with its class reference and its scope tied together by the common property prefix.
 */
package anvil.hint.multibinding.com.dravador.feature.two

import com.dravador.di.scope.ActivityComponent
import com.dravador.feature.two.FeatureTwoViewModel_AssistedFactory
import kotlin.reflect.KClass

val com_dravador_feature_two_FeatureTwoViewModel_AssistedFactory_reference: KClass<FeatureTwoViewModel_AssistedFactory> = com.dravador.feature.two.FeatureTwoViewModel_AssistedFactory::class
/**
 * The binding joins ActivityComponent's graph.
 */
val com_dravador_feature_two_FeatureTwoViewModel_AssistedFactory_scope0: KClass<ActivityComponent> = com.dravador.di.scope.ActivityComponent::class
