/*
 * Registers FeatureTwoDialogFragment in two ActivityComponent maps, so page data can be resolved
 * to the fragment that shows it.
 */
package com.dravador.feature.two

import com.dravador.core.fragments.BaseFragment
import com.dravador.core.fragments.FragmentKey
import com.dravador.core.fragments.PageDataKey
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Provides
import dagger.multibindings.IntoMap

@dagger.Module
@ContributesTo(ActivityComponent::class)
interface FeatureTwoDialogFragment_Module {
  /**
   * Keyed by the fragment class, this entry maps to the injected fragment instance.
   */
  @Binds
  @IntoMap
  @FragmentKey(FeatureTwoDialogFragment::class)
  fun bindFeatureTwoDialogFragment(fragment: FeatureTwoDialogFragment): BaseFragment<*>

  companion object {
    // Keyed by FeatureTwoDialog, this entry maps to the fragment class that displays that page
    // data.
    @Provides
    @IntoMap
    @PageDataKey(FeatureTwoDialog::class)
    fun providesFeatureTwoDialog(): Class<out BaseFragment<*>> = FeatureTwoDialogFragment::class.java
  }
}
