/*
 * Stateless Dagger factory for the SubOne page-to-fragment map entry. Its get delegates to the
 * module's provider and throws if that provider returns null.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.fragments.BaseFragment
import dagger.internal.Factory
import dagger.internal.Preconditions

public object SubOneFragment_Module_Companion_ProvidesSubOneFactory : Factory<Class<out
    BaseFragment<*>>> {
  public override fun `get`(): Class<out BaseFragment<*>> = providesSubOne()

  @JvmStatic
  public fun create(): SubOneFragment_Module_Companion_ProvidesSubOneFactory = this

  @JvmStatic
  public fun providesSubOne(): Class<out BaseFragment<*>> =
      Preconditions.checkNotNull(SubOneFragment_Module.providesSubOne(),
          "Cannot return null from a non-@Nullable @Provides method")
}
