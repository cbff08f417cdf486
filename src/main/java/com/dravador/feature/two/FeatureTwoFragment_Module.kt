/*
 * Dagger module contributed to ActivityComponent that registers FeatureTwoFragment in two maps.
 * The fragment is bound as a BaseFragment under its FragmentKey. Its class is provided under the
 * FeatureTwo PageDataKey, which links that page type to this fragment class.
 */
package com.dravador.feature.two

import com.dravador.core.fragments.BaseFragment
import com.dravador.core.fragments.FragmentKey
import com.dravador.core.fragments.PageDataKey
import com.dravador.di.scope.ActivityComponent
import com.dravador.navigation.pages.FeatureTwo
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Provides
import dagger.multibindings.IntoMap

@ContributesTo(ActivityComponent::class)
@dagger.Module
interface FeatureTwoFragment_Module {
  @Binds
  @FragmentKey(FeatureTwoFragment::class)
  @IntoMap
  fun bindFeatureTwoFragment(featureTwoFragment: FeatureTwoFragment): BaseFragment<*>

  companion object {
    // This sits in the companion because @Provides needs a method body, while the interface holds
    // only the abstract @Binds method.
    @Provides
    @PageDataKey(FeatureTwo::class)
    @IntoMap
    fun providesFeatureTwo(): Class<out BaseFragment<*>> = com.dravador.feature.two.FeatureTwoFragment::class.java
  }
}
