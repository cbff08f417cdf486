/*
 * Dagger factory that builds SubTwoFragment from two injected providers. Every get call pulls
 * fresh dependencies and returns a new fragment, and newInstance lets callers build one directly
 * from values they already hold.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import dagger.internal.Factory
import javax.inject.Provider

public class SubTwoFragment_Factory(
  private val holder: Provider<BaseDependencyHolder>,
  private val barColorHolder: Provider<BarColorHolder>,
) : Factory<SubTwoFragment> {
  /**
   * Both providers are read on each call, so no instance is cached here.
   */
  override fun `get`(): SubTwoFragment = newInstance(holder.`get`(), barColorHolder.`get`())

  public companion object {
    @JvmStatic
    public fun create(holder: Provider<BaseDependencyHolder>, barColorHolder:
        Provider<BarColorHolder>): SubTwoFragment_Factory = SubTwoFragment_Factory(holder,
        barColorHolder)

    @JvmStatic
    public fun newInstance(holder: BaseDependencyHolder, barColorHolder: BarColorHolder):
        SubTwoFragment = SubTwoFragment(holder, barColorHolder)
  }
}
