/*
 * Dagger factory that builds a MetaAdapter from an injected FacetsAdapter: get() pulls an adapter
 * from the provider and makes a new MetaAdapter on every call, while create() only wraps the
 * provider.
 */
package com.dravador.network.json.facets

import dagger.internal.Factory
import javax.inject.Provider

public class MetaAdapter_Factory(
  private val facetsAdapter: Provider<FacetsAdapter>,
) : Factory<MetaAdapter> {
  public override fun `get`(): MetaAdapter = newInstance(facetsAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(facetsAdapter: Provider<FacetsAdapter>): MetaAdapter_Factory =
        MetaAdapter_Factory(facetsAdapter)

    @JvmStatic
    public fun newInstance(facetsAdapter: FacetsAdapter): MetaAdapter = MetaAdapter(facetsAdapter)
  }
}
