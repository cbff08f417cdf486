/*
 * Adds FeatureBottomSheetFragment to the activity-scoped component in two maps: keyed by fragment
 * class it is the fragment itself, keyed by the FeatureBottomSheet page-data type it is the
 * fragment class, so a FeatureBottomSheet page resolves to this fragment.
 */
package com.dravador.feature.one

import com.dravador.core.fragments.BaseFragment
import com.dravador.core.fragments.FragmentKey
import com.dravador.core.fragments.PageDataKey
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
@ContributesTo(scope = ActivityComponent::class)
public interface FeatureBottomSheetFragment_Module {
  @IntoMap
  @FragmentKey(FeatureBottomSheetFragment::class)
  @Binds
  public fun bindFeatureBottomSheetFragment(fragment: FeatureBottomSheetFragment): BaseFragment<*>

  public companion object {
    @PageDataKey(FeatureBottomSheet::class)
    @IntoMap
    @Provides
    public fun providesFeatureBottomSheet(): Class<out BaseFragment<*>> = FeatureBottomSheetFragment::class.java
  }
}
