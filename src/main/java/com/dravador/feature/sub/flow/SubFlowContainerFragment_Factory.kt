/*
 * Dagger factory for SubFlowContainerFragment: it keeps one provider per constructor argument, and
 * each get resolves all three and passes them to newInstance. The constructor runs on every call,
 * so every get returns a new fragment.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder

import dagger.internal.Factory

import javax.inject.Provider

class SubFlowContainerFragment_Factory(
  private val holder: Provider<BaseDependencyHolder>,
  private val barColorHolder: Provider<BarColorHolder>,
  private val factory: Provider<SubFlowFragmentComponent.Factory>,
) : Factory<SubFlowContainerFragment> {
  override fun get(): SubFlowContainerFragment =
      newInstance(holder.get(), barColorHolder.get(), factory.get())

  companion object {
    @JvmStatic
    fun create(
      holder: Provider<BaseDependencyHolder>,
      barColorHolder: Provider<BarColorHolder>,
      factory: Provider<SubFlowFragmentComponent.Factory>,
    ): SubFlowContainerFragment_Factory = SubFlowContainerFragment_Factory(
        holder, barColorHolder, factory)

    // Builds the fragment straight from resolved dependencies, for callers that already hold them
    // rather than providers.
    @JvmStatic
    fun newInstance(
      holder: BaseDependencyHolder,
      barColorHolder: BarColorHolder,
      factory: SubFlowFragmentComponent.Factory,
    ): SubFlowContainerFragment = SubFlowContainerFragment(holder, barColorHolder, factory)
  }
}
