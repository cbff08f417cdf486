/*
 * Registers SubTwoFragment with the fragment component in two maps: one from the fragment class to
 * an instance, one from the SubTwo page-data type to the fragment class. Together they let a
 * SubTwo page be resolved to the fragment that displays it.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.fragments.BaseFragment
import com.dravador.core.fragments.FragmentKey
import com.dravador.core.fragments.PageDataKey
import com.dravador.di.scope.FragmentComponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@ContributesTo(FragmentComponent::class)
@Module
public interface SubTwoFragment_Module {
  /**
   * No body is needed; Dagger supplies the instance through the fragment's injected constructor.
   */
  @Binds
  @FragmentKey(com.dravador.feature.sub.flow.SubTwoFragment::class)
  @IntoMap
  public fun bindSubTwoFragment(fragment: com.dravador.feature.sub.flow.SubTwoFragment):
      BaseFragment<*>

  public companion object {
    // Keyed by the page-data type, so looking up SubTwo yields SubTwoFragment's class.
    @Provides
    @PageDataKey(SubTwo::class)
    @IntoMap
    public fun providesSubTwo(): Class<out BaseFragment<*>> =
        com.dravador.feature.sub.flow.SubTwoFragment::class.java
  }
}
