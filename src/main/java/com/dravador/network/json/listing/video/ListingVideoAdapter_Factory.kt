/*
 * Dagger factory that builds ListingVideoAdapter from providers of its two dependencies. create
 * only stores the providers, so nothing is resolved until get() runs.
 */
package com.dravador.network.json.listing.video

import com.dravador.network.json.media.MediaContentAdapter
import com.dravador.network.json.media.overlay.OverlayAdapter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class ListingVideoAdapter_Factory(
  private val mediaContentAdapter: Provider<MediaContentAdapter>,
  private val overlayAdapter: Provider<OverlayAdapter>,
) : Factory<ListingVideoAdapter> {
  /**
   * Each call resolves both providers, then builds through newInstance.
   */
  override fun `get`(): ListingVideoAdapter =
      newInstance(mediaContentAdapter.get(), overlayAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(mediaContentAdapter: Provider<MediaContentAdapter>,
        overlayAdapter: Provider<OverlayAdapter>): ListingVideoAdapter_Factory =
        ListingVideoAdapter_Factory(mediaContentAdapter, overlayAdapter)

    // Calls the constructor directly, for callers that already hold both dependencies.
    @JvmStatic
    public fun newInstance(mediaContentAdapter: MediaContentAdapter, overlayAdapter:
        OverlayAdapter): ListingVideoAdapter = ListingVideoAdapter(mediaContentAdapter,
        overlayAdapter)
  }
}
