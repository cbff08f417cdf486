/*
 * Adds FeatureOneFragment to the activity-scoped component in two maps. One map is keyed by
 * fragment class and holds the fragment as a BaseFragment. The other is keyed by the FeatureOne
 * page-data type and yields the fragment class, so a FeatureOne page resolves to this fragment.
 */
package com.dravador.feature.one

import com.dravador.core.fragments.BaseFragment
import com.dravador.core.fragments.FragmentKey
import com.dravador.core.fragments.PageDataKey
import com.dravador.di.scope.ActivityComponent
import com.dravador.navigation.pages.FeatureOne
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
@ContributesTo(scope = ActivityComponent::class)
public interface FeatureOneFragment_Module {
  @IntoMap
  @FragmentKey(FeatureOneFragment::class)
  @Binds
  public fun bindFeatureOneFragment(fragment: FeatureOneFragment): BaseFragment<*>

  public companion object {
    // Maps the page-data type to a class, not an instance, so the fragment itself is built only
    // when needed.
    @PageDataKey(FeatureOne::class)
    @IntoMap
    @Provides
    public fun providesFeatureOne(): Class<out BaseFragment<*>> = FeatureOneFragment::class.java
  }
}
