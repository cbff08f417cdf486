/*
 * Builds FeatureTwoDialogFragment for Dagger. get() pulls a BaseDependencyHolder and a
 * BarColorHolder from their providers on each call and passes them to the constructor through
 * newInstance, while create only wraps the two providers.
 */
package com.dravador.feature.two

import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import dagger.internal.Factory
import javax.inject.Provider

class FeatureTwoDialogFragment_Factory(
  private val holder: Provider<BaseDependencyHolder>,
  private val barColorHolder: Provider<BarColorHolder>
) : Factory<FeatureTwoDialogFragment> {

  override fun get(): FeatureTwoDialogFragment {
    // Every call constructs a new fragment instance.
    return newInstance(holder.get(), barColorHolder.get())
  }

  companion object {
    @JvmStatic
    fun create(
      holder: Provider<BaseDependencyHolder>,
      barColorHolder: Provider<BarColorHolder>
    ): FeatureTwoDialogFragment_Factory {
      return FeatureTwoDialogFragment_Factory(holder, barColorHolder)
    }

    @JvmStatic
    fun newInstance(
      holder: BaseDependencyHolder,
      barColorHolder: BarColorHolder
    ): FeatureTwoDialogFragment {
      return FeatureTwoDialogFragment(holder, barColorHolder)
    }
  }
}
