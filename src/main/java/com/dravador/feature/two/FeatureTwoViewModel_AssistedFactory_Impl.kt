/*
 * Implements the assisted factory by passing the runtime SavedStateHandle to
 * FeatureTwoViewModel_Factory, which adds the injected ScreenTracker. The companion wraps one
 * instance in a Provider, so every lookup returns that same factory.
 */
package com.dravador.feature.two

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class FeatureTwoViewModel_AssistedFactory_Impl(
  private val delegateFactory: FeatureTwoViewModel_Factory,
) : FeatureTwoViewModel_AssistedFactory {
  public override fun create(savedStateHandle: SavedStateHandle): FeatureTwoViewModel =
      delegateFactory.get(savedStateHandle)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: FeatureTwoViewModel_Factory):
        Provider<FeatureTwoViewModel_AssistedFactory> {
      return InstanceFactory.create(FeatureTwoViewModel_AssistedFactory_Impl(delegateFactory))
    }
  }
}
