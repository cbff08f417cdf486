/*
 * Builds VisitorFeaturesAdapter for Dagger: create stores the provider, and each get asks it for a
 * DefaultFeatureAdapter and passes that to newInstance, which only calls the constructor.
 */
package com.dravador.local.data.store.json.feature.visitor

import dagger.internal.Factory
import javax.inject.Provider

public class VisitorFeaturesAdapter_Factory(
  private val defaultFeatureAdapter: Provider<DefaultFeatureAdapter>,
) : Factory<VisitorFeaturesAdapter> {
  public override fun `get`(): VisitorFeaturesAdapter =
      newInstance(defaultFeatureAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(defaultFeatureAdapter: Provider<DefaultFeatureAdapter>):
        VisitorFeaturesAdapter_Factory = VisitorFeaturesAdapter_Factory(defaultFeatureAdapter)

    // Can be called directly when a DefaultFeatureAdapter is already at hand, without going
    // through the provider.
    @JvmStatic
    public fun newInstance(defaultFeatureAdapter: DefaultFeatureAdapter): VisitorFeaturesAdapter =
        VisitorFeaturesAdapter(defaultFeatureAdapter)
  }
}
