/*
 * Dagger factory for ShowFilterRequestConverterImpl: resolves Moshi and the show request adapter
 * on every get().
 */
package com.dravador.network.livestream

import com.dravador.network.json.livestream.ShowsRequestPayloadAdapter
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The class keeps providers, not instances, so nothing is looked up when the factory is built;
 * each get() asks both providers again and hands whatever they return to a fresh converter.
 */
public class ShowFilterRequestConverterImpl_Factory(
  private val moshi: Provider<Moshi>,
  private val showsRequestPayloadAdapter: Provider<ShowsRequestPayloadAdapter>,
) : Factory<ShowFilterRequestConverterImpl> {
  /**
   * Returns a new ShowFilterRequestConverterImpl on every call, because the factory stores no
   * instance of its own.
   */
  override fun `get`(): ShowFilterRequestConverterImpl =
      newInstance(moshi.get(), showsRequestPayloadAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(
      moshi: Provider<Moshi>,
      showsRequestPayloadAdapter: Provider<ShowsRequestPayloadAdapter>,
    ): ShowFilterRequestConverterImpl_Factory =
        ShowFilterRequestConverterImpl_Factory(moshi, showsRequestPayloadAdapter)

    // Builds the converter from values already in hand; get() goes through this too, so both paths
    // construct it the same way.
    @JvmStatic
    public fun newInstance(moshi: Moshi, showsRequestPayloadAdapter: ShowsRequestPayloadAdapter):
        ShowFilterRequestConverterImpl = ShowFilterRequestConverterImpl(moshi, showsRequestPayloadAdapter)
  }
}
