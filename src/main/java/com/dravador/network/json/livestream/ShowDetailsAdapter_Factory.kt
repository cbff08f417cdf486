/*
 * Builds ShowDetailsAdapter instances for Dagger's dependency graph. The factory holds one
 * Provider for each constructor dependency. get resolves all of them and passes the results to
 * newInstance, which calls the adapter constructor in the same order. create only wraps the
 * providers, so no dependency is resolved until get is called.
 */
package com.dravador.network.json.livestream

import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.user.UserReferenceAdapter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each field is a Provider rather than a value, so lookups are deferred. The graph can build this
 * factory before any of the eight dependencies exist.
 */
class ShowDetailsAdapter_Factory(
    private val userReferenceAdapter: Provider<UserReferenceAdapter>,
    private val closetListingSummaryAdapter: Provider<ClosetListingSummaryAdapter>,
    private val listingImageAdapter: Provider<ListingImageAdapter>,
    private val domainsStore: Provider<DomainsStore>,
    private val videoAdapter: Provider<ListingVideoAdapter>,
    private val showStatusAdapter: Provider<ShowStatusAdapter>,
    private val showTypeAdapter: Provider<ShowTypeAdapter>,
    private val showSettingsAdapter: Provider<ShowSettingsAdapter>
) : Factory<ShowDetailsAdapter> {
  /**
   * Calls every provider on each invocation and builds a new ShowDetailsAdapter every time.
   * Whether the dependencies themselves are shared depends on how each provider is bound.
   */
  public override fun `get`(): ShowDetailsAdapter = newInstance(
      userReferenceAdapter.get(),
      closetListingSummaryAdapter.get(),
      listingImageAdapter.get(),
      domainsStore.get(),
      videoAdapter.get(),
      showStatusAdapter.get(),
      showTypeAdapter.get(),
      showSettingsAdapter.get()
  )

  public companion object {
    // @JvmStatic exposes create and newInstance as static methods, so Java callers need no
    // Companion reference.
    @JvmStatic
    public fun create(
      userReferenceAdapter: Provider<UserReferenceAdapter>,
      closetListingSummaryAdapter: Provider<ClosetListingSummaryAdapter>,
      listingImageAdapter: Provider<ListingImageAdapter>,
      domainsStore: Provider<DomainsStore>,
      videoAdapter: Provider<ListingVideoAdapter>,
      showStatusAdapter: Provider<ShowStatusAdapter>,
      showTypeAdapter: Provider<ShowTypeAdapter>,
      showSettingsAdapter: Provider<ShowSettingsAdapter>
    ): ShowDetailsAdapter_Factory = ShowDetailsAdapter_Factory(
        userReferenceAdapter,
        closetListingSummaryAdapter,
        listingImageAdapter,
        domainsStore,
        videoAdapter,
        showStatusAdapter,
        showTypeAdapter,
        showSettingsAdapter
    )

    // Constructs the adapter directly from ready instances and skips the providers. get goes
    // through it so construction lives in one place.
    @JvmStatic
    public fun newInstance(
      userReferenceAdapter: UserReferenceAdapter,
      closetListingSummaryAdapter: ClosetListingSummaryAdapter,
      listingImageAdapter: ListingImageAdapter,
      domainsStore: DomainsStore,
      videoAdapter: ListingVideoAdapter,
      showStatusAdapter: ShowStatusAdapter,
      showTypeAdapter: ShowTypeAdapter,
      showSettingsAdapter: ShowSettingsAdapter
    ): ShowDetailsAdapter = ShowDetailsAdapter(
        userReferenceAdapter,
        closetListingSummaryAdapter,
        listingImageAdapter,
        domainsStore,
        videoAdapter,
        showStatusAdapter,
        showTypeAdapter,
        showSettingsAdapter
    )
  }
}
