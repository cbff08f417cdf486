/*
 * Singleton Dagger factory for the module's providesSubTwo method. It forwards each get to the
 * companion's provider and rejects a null result, so the map entry for SubTwo always holds a
 * class.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.fragments.BaseFragment
import dagger.internal.Factory
import dagger.internal.Preconditions

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public object SubTwoFragment_Module_Companion_ProvidesSubTwoFactory : Factory<Class<out
    BaseFragment<*>>> {
  override fun `get`(): Class<out BaseFragment<*>> = providesSubTwo()

  @JvmStatic
  public fun create(): SubTwoFragment_Module_Companion_ProvidesSubTwoFactory =
      SubTwoFragment_Module_Companion_ProvidesSubTwoFactory

  @JvmStatic
  public fun providesSubTwo(): Class<out BaseFragment<*>> =
      Preconditions.checkNotNull(SubTwoFragment_Module.Companion.providesSubTwo(),
          "Cannot return null from a non-@Nullable @Provides method")
}
