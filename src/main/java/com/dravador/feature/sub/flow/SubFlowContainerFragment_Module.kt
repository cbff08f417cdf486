/*
 * Registers SubFlowContainerFragment in the ActivityComponent in two ways: as a BaseFragment map
 * entry keyed by its class, and as a fragment class keyed by the SubFlowContainer page data, which
 * links that page type to this fragment.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.fragments.BaseFragment
import com.dravador.core.fragments.FragmentKey
import com.dravador.core.fragments.PageDataKey
import com.dravador.di.scope.ActivityComponent
import com.dravador.navigation.pages.SubFlowContainer
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
@ContributesTo(ActivityComponent::class)
interface SubFlowContainerFragment_Module {
  @Binds
  @FragmentKey(SubFlowContainerFragment::class)
  @IntoMap
  fun bindSubFlowContainerFragment(fragment: SubFlowContainerFragment): BaseFragment<*>

  companion object {
    @Provides
    @IntoMap
    @PageDataKey(SubFlowContainer::class)
    fun providesSubFlowContainer(): Class<out BaseFragment<*>> = SubFlowContainerFragment::class.java
  }
}
