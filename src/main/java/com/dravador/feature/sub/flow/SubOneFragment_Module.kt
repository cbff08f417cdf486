/*
 * Registers SubOneFragment in two Dagger maps. One is keyed by fragment class and yields the
 * instance as a BaseFragment. The other is keyed by the SubOne page data type and yields the
 * fragment class, linking that page type to the fragment that shows it.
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

@Module
@ContributesTo(scope = FragmentComponent::class)
public interface SubOneFragment_Module {
  @Binds
  @IntoMap
  @FragmentKey(SubOneFragment::class)
  public fun bindSubOneFragment(fragment: SubOneFragment): BaseFragment<*>

  public companion object {
    @PageDataKey(SubOne::class)
    @Provides
    @IntoMap
    public fun providesSubOne(): Class<out BaseFragment<*>> = SubOneFragment::class.java
  }
}
