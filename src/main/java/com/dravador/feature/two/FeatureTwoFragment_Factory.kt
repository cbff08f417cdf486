/*
 * Dagger factory for FeatureTwoFragment. create() only stores the two providers. get() reads a
 * value from each provider on every call and passes both to newInstance(), which calls the
 * constructor directly.
 */
package com.dravador.feature.two

import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import dagger.internal.Factory
import javax.inject.Provider

class FeatureTwoFragment_Factory(
  private val holder: Provider<BaseDependencyHolder>,
  private val barColorHolder: Provider<BarColorHolder>
) : Factory<FeatureTwoFragment> {
  /**
   * A new fragment is built on every call; nothing is cached.
   */
  override fun get(): FeatureTwoFragment = newInstance(holder.get(), barColorHolder.get())

  companion object {
    @JvmStatic
    fun create(holder: Provider<BaseDependencyHolder>, barColorHolder: Provider<BarColorHolder>):
        FeatureTwoFragment_Factory = FeatureTwoFragment_Factory(holder, barColorHolder)

    @JvmStatic
    fun newInstance(holder: BaseDependencyHolder, barColorHolder: BarColorHolder): FeatureTwoFragment
        = FeatureTwoFragment(holder, barColorHolder)
  }
}
