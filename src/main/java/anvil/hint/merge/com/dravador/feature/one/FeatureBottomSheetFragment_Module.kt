/*
 * Pairs FeatureBottomSheetFragment_Module with its scope so that Anvil can find it by scanning
 * this package.
 */
package anvil.hint.merge.com.dravador.feature.one

import com.dravador.di.scope.ActivityComponent
import com.dravador.feature.one.FeatureBottomSheetFragment_Module
import kotlin.reflect.KClass

public val com_dravador_feature_one_FeatureBottomSheetFragment_Module_reference: KClass<FeatureBottomSheetFragment_Module> =
    FeatureBottomSheetFragment_Module::class

/**
 * The scope is ActivityComponent rather than AppComponent, so this module is installed only in the
 * component merged for ActivityComponent.
 */
public val com_dravador_feature_one_FeatureBottomSheetFragment_Module_scope0: KClass<ActivityComponent> =
    ActivityComponent::class
