/*
 * Supplies the fragment class for the FeatureBottomSheet page-data map entry through a single
 * shared object; providesFeatureBottomSheet delegates to the module companion.
 */
package com.dravador.feature.one

import com.dravador.core.fragments.BaseFragment
import dagger.internal.Factory

public object FeatureBottomSheetFragment_Module_Companion_ProvidesFeatureBottomSheetFactory : Factory<Class<out
    BaseFragment<*>>> {
  override fun `get`(): Class<out BaseFragment<*>> = providesFeatureBottomSheet()

  @JvmStatic
  public fun create(): FeatureBottomSheetFragment_Module_Companion_ProvidesFeatureBottomSheetFactory = this

  @JvmStatic
  public fun providesFeatureBottomSheet(): Class<out BaseFragment<*>> =
        checkNotNull(FeatureBottomSheetFragment_Module.Companion.providesFeatureBottomSheet()) {
    "Cannot return null from a non-@Nullable @Provides method"
  }
}
