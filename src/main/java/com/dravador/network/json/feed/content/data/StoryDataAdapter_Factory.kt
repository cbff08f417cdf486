/*
 * Builds StoryDataAdapter for Dagger from nine Providers, one per constructor dependency. create
 * only stores the providers. get resolves each one and passes the results to newInstance, which
 * calls the constructor. Resolution is therefore deferred until an adapter is actually requested.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.dravador.network.json.media.MediaContentAdapter
import com.dravador.network.json.media.overlay.OverlayAdapter
import com.dravador.network.json.user.UserReferenceAdapter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The factory holds Providers rather than instances, so building it resolves none of the nine
 * adapters.
 */
public class StoryDataAdapter_Factory(
  private val mediaContentAdapter: Provider<MediaContentAdapter>,
  private val userReferenceAdapter: Provider<UserReferenceAdapter>,
  private val overlayMediaContentAdapter: Provider<OverlayMediaContentAdapter>,
  private val overlayAdapter: Provider<OverlayAdapter>,
  private val listingSummaryAdapter: Provider<ListingSummaryAdapter>,
  private val listingBrandAdapter: Provider<ListingBrandAdapter>,
  private val storyFeedContextAdapter: Provider<StoryFeedContextAdapter>,
  private val storyServerStatusAdapter: Provider<StoryServerStatusAdapter>,
  private val storyTypeAdapter: Provider<StoryTypeAdapter>,
) : Factory<StoryDataAdapter> {
  /**
   * Each call invokes every Provider.get in declaration order and constructs a fresh
   * StoryDataAdapter. The factory itself caches nothing. Whether a dependency is shared or new
   * depends on how its provider is bound.
   */
  override fun `get`(): StoryDataAdapter = newInstance(
      mediaContentAdapter.get(),
      userReferenceAdapter.get(),
      overlayMediaContentAdapter.get(),
      overlayAdapter.get(),
      listingSummaryAdapter.get(),
      listingBrandAdapter.get(),
      storyFeedContextAdapter.get(),
      storyServerStatusAdapter.get(),
      storyTypeAdapter.get(),
  )

  public companion object {
    // Only wraps the given providers, calling Provider.get on none of them.
    @JvmStatic
    public fun create(
      mediaContentAdapter: Provider<MediaContentAdapter>,
      userReferenceAdapter: Provider<UserReferenceAdapter>,
      overlayMediaContentAdapter: Provider<OverlayMediaContentAdapter>,
      overlayAdapter: Provider<OverlayAdapter>,
      listingSummaryAdapter: Provider<ListingSummaryAdapter>,
      listingBrandAdapter: Provider<ListingBrandAdapter>,
      storyFeedContextAdapter: Provider<StoryFeedContextAdapter>,
      storyServerStatusAdapter: Provider<StoryServerStatusAdapter>,
      storyTypeAdapter: Provider<StoryTypeAdapter>,
    ): StoryDataAdapter_Factory = StoryDataAdapter_Factory(
      mediaContentAdapter,
      userReferenceAdapter,
      overlayMediaContentAdapter,
      overlayAdapter,
      listingSummaryAdapter,
      listingBrandAdapter,
      storyFeedContextAdapter,
      storyServerStatusAdapter,
      storyTypeAdapter,
    )

    // Passes the arguments to the constructor by position. All nine parameter types differ, so a
    // wrong order would fail to compile instead of wiring the wrong adapter.
    @JvmStatic
    public fun newInstance(
      mediaContentAdapter: MediaContentAdapter,
      userReferenceAdapter: UserReferenceAdapter,
      overlayMediaContentAdapter: OverlayMediaContentAdapter,
      overlayAdapter: OverlayAdapter,
      listingSummaryAdapter: ListingSummaryAdapter,
      listingBrandAdapter: ListingBrandAdapter,
      storyFeedContextAdapter: StoryFeedContextAdapter,
      storyServerStatusAdapter: StoryServerStatusAdapter,
      storyTypeAdapter: StoryTypeAdapter,
    ): StoryDataAdapter = StoryDataAdapter(
      mediaContentAdapter,
      userReferenceAdapter,
      overlayMediaContentAdapter,
      overlayAdapter,
      listingSummaryAdapter,
      listingBrandAdapter,
      storyFeedContextAdapter,
      storyServerStatusAdapter,
      storyTypeAdapter,
    )
  }
}
