/*
 * Singleton Dagger factory for the companion's @Provides method. It needs no dependencies, so
 * create() returns the object itself. The returned class is checked for null, and a null fails
 * with the given message.
 */
package com.dravador.feature.two

import com.dravador.core.fragments.BaseFragment
import dagger.internal.Factory
import dagger.internal.Preconditions

object FeatureTwoFragment_Module_Companion_ProvidesFeatureTwoFactory : Factory<Class<out BaseFragment<*>>> {
  override fun get(): Class<out BaseFragment<*>> = providesFeatureTwo()

  @JvmStatic
  fun create(): FeatureTwoFragment_Module_Companion_ProvidesFeatureTwoFactory = this

  @JvmStatic
  fun providesFeatureTwo(): Class<out BaseFragment<*>> = Preconditions.checkNotNull(
    FeatureTwoFragment_Module.providesFeatureTwo(),
    "Cannot return null from a non-@Nullable @Provides method"
  )
}
