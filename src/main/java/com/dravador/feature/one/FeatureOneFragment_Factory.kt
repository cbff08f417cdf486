/*
 * Builds FeatureOneFragment instances for injection. get() pulls a fresh BaseDependencyHolder and
 * BarColorHolder from the providers on every call and passes them to newInstance, which calls the
 * constructor. create only stores the providers and resolves nothing until get() is called.
 */
package com.dravador.feature.one

import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import dagger.internal.Factory
import javax.inject.Provider

public class FeatureOneFragment_Factory(
  private val holder: Provider<BaseDependencyHolder>,
  private val barColorHolder: Provider<BarColorHolder>,
) : Factory<FeatureOneFragment> {
  override fun `get`(): FeatureOneFragment = newInstance(holder.get(), barColorHolder.get())

  public companion object {
    @JvmStatic
    public fun create(holder: Provider<BaseDependencyHolder>,
        barColorHolder: Provider<BarColorHolder>): FeatureOneFragment_Factory =
        FeatureOneFragment_Factory(holder, barColorHolder)

    @JvmStatic
    public fun newInstance(holder: BaseDependencyHolder, barColorHolder: BarColorHolder):
        FeatureOneFragment = FeatureOneFragment(holder, barColorHolder)
  }
}
