/*
 * Dagger factory that builds a new SubOneFragment on every get call. It pulls each constructor
 * dependency from its Provider at that moment.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import dagger.internal.Factory
import javax.inject.Provider

public class SubOneFragment_Factory(
  private val holder: Provider<BaseDependencyHolder>,
  private val barColorHolder: Provider<BarColorHolder>
) : Factory<SubOneFragment> {
  /**
   * The providers are read only when get runs, not when the factory is created.
   */
  public override fun `get`(): SubOneFragment = newInstance(holder.get(), barColorHolder.get())

  public companion object {
    @JvmStatic
    public fun create(
      holder: Provider<BaseDependencyHolder>,
      barColorHolder: Provider<BarColorHolder>
    ): SubOneFragment_Factory = SubOneFragment_Factory(holder, barColorHolder)

    @JvmStatic
    public fun newInstance(holder: BaseDependencyHolder, barColorHolder: BarColorHolder):
        SubOneFragment = SubOneFragment(holder, barColorHolder)
  }
}
