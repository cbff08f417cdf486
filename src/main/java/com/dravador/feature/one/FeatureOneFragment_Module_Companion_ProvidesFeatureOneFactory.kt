/*
 * Supplies the fragment class for the FeatureOne page-data map entry through a single shared
 * object. create returns that object itself. providesFeatureOne delegates to the module companion
 * and throws IllegalStateException if the result is null.
 */
package com.dravador.feature.one

import com.dravador.core.fragments.BaseFragment
import dagger.internal.Factory
import dagger.internal.Preconditions

public object FeatureOneFragment_Module_Companion_ProvidesFeatureOneFactory : Factory<Class<out
    BaseFragment<*>>> {
  override fun `get`(): Class<out BaseFragment<*>> = providesFeatureOne()

  @JvmStatic
  public fun create(): FeatureOneFragment_Module_Companion_ProvidesFeatureOneFactory = this

  @JvmStatic
  public fun providesFeatureOne(): Class<out BaseFragment<*>> =
        checkNotNull(FeatureOneFragment_Module.Companion.providesFeatureOne()) {
    "Cannot return null from a non-@Nullable @Provides method"
  }
}
