/*
 * Lets Dagger build DefaultFeatureAdapter: create keeps the provider, and each get asks it for an
 * AndroidAdapter and passes that to the constructor through newInstance.
 */
package com.dravador.local.data.store.json.feature.visitor

import dagger.internal.Factory
import javax.inject.Provider

public class DefaultFeatureAdapter_Factory(
  private val androidAdapter: Provider<AndroidAdapter>,
) : Factory<DefaultFeatureAdapter> {
  /**
   * The provider is resolved only here, so no AndroidAdapter is requested until an instance is
   * needed.
   */
  public override fun `get`(): DefaultFeatureAdapter =
      newInstance(androidAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(androidAdapter: Provider<AndroidAdapter>): DefaultFeatureAdapter_Factory =
        DefaultFeatureAdapter_Factory(androidAdapter)

    @JvmStatic
    public fun newInstance(androidAdapter: AndroidAdapter): DefaultFeatureAdapter =
        DefaultFeatureAdapter(androidAdapter)
  }
}
