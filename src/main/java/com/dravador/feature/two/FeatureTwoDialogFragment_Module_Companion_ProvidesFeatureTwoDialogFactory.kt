/*
 * Supplies the FeatureTwoDialogFragment class as a Dagger Factory by delegating to the module's
 * companion provider. Because this is an object, create() returns the single shared instance.
 */
package com.dravador.feature.two

import com.dravador.core.fragments.BaseFragment
import dagger.internal.Factory
import dagger.internal.Preconditions

object FeatureTwoDialogFragment_Module_Companion_ProvidesFeatureTwoDialogFactory :
    Factory<Class<out BaseFragment<*>>> {
  override fun get(): Class<out BaseFragment<*>> = providesFeatureTwoDialog()

  @JvmStatic
  fun create(): FeatureTwoDialogFragment_Module_Companion_ProvidesFeatureTwoDialogFactory =
      FeatureTwoDialogFragment_Module_Companion_ProvidesFeatureTwoDialogFactory

  @JvmStatic
  fun providesFeatureTwoDialog(): Class<out BaseFragment<*>> =
      Preconditions.checkNotNull(
          FeatureTwoDialogFragment_Module.Companion.providesFeatureTwoDialog(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
