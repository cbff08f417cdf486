/*
 * Implements the assisted factory by passing the runtime SavedStateHandle to
 * ListingActionsViewModel_Factory, which adds the injected stores. The companion wraps one
 * instance in a Provider, so every lookup returns that same factory.
 */
package com.dravador.listing.actions

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ListingActionsViewModel_AssistedFactory_Impl(
  private val delegateFactory: ListingActionsViewModel_Factory,
) : ListingActionsViewModel_AssistedFactory {
  public override fun create(savedStateHandle: SavedStateHandle): ListingActionsViewModel =
      delegateFactory.get(savedStateHandle)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: ListingActionsViewModel_Factory):
        Provider<ListingActionsViewModel_AssistedFactory> {
      return InstanceFactory.create(ListingActionsViewModel_AssistedFactory_Impl(delegateFactory))
    }
  }
}
