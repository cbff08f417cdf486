/*
 * Builds FeatureBottomSheetFragment instances for injection: get() pulls a fresh
 * BaseDependencyHolder and BarColorHolder from the providers on every call.
 */
package com.dravador.feature.one

import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than values, so the fragment's dependencies are looked up only when get()
 * runs.
 */
public class FeatureBottomSheetFragment_Factory(
  private val holder: Provider<BaseDependencyHolder>,
  private val barColorHolder: Provider<BarColorHolder>,
) : Factory<FeatureBottomSheetFragment> {
  override fun `get`(): FeatureBottomSheetFragment = newInstance(holder.get(), barColorHolder.get())

  public companion object {
    // Only wraps the given providers; no dependency is resolved yet.
    @JvmStatic
    public fun create(holder: Provider<BaseDependencyHolder>,
        barColorHolder: Provider<BarColorHolder>): FeatureBottomSheetFragment_Factory =
        FeatureBottomSheetFragment_Factory(holder, barColorHolder)

    // Skips the providers and calls the @Inject constructor directly with the values given.
    @JvmStatic
    public fun newInstance(holder: BaseDependencyHolder, barColorHolder: BarColorHolder):
        FeatureBottomSheetFragment = FeatureBottomSheetFragment(holder, barColorHolder)
  }
}
