/*
 * Builds ClosetListingSummaryAdapter objects for Dagger dependency injection from thirteen
 * dependencies: twelve JSON adapters plus a DomainsStore. The factory keeps a javax.inject
 * Provider for each dependency and resolves them only when get() is called, so creating the
 * factory creates no adapters. get() asks every provider for a value and passes the results to
 * newInstance, which calls the adapter constructor with its arguments in a fixed positional order.
 * create() wires up the factory from providers, and newInstance() builds an adapter directly when
 * the dependencies are already at hand.
 */
package com.dravador.network.json.listing.closet

import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.livestream.auction.adapters.ShowContextAdapter
import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each field holds a Provider rather than the dependency itself, so dependencies are fetched only
 * when an adapter is built, with whatever scoping each provider applies. The parameter order here
 * matches create(), newInstance() and the adapter constructor. All thirteen types differ, so a
 * swapped argument fails type checking instead of silently miswiring.
 */
class ClosetListingSummaryAdapter_Factory(
  private val aggregatesAdapter: Provider<AggregatesAdapter>,
  private val brandAdapter: Provider<ListingBrandAdapter>,
  private val draftCatalogAdapter: Provider<DraftCatalogAdapter>,
  private val colorAdapter: Provider<ListingColorAdapter>,
  private val imageAdapter: Provider<ListingImageAdapter>,
  private val domainsStore: Provider<DomainsStore>,
  private val sizeItemAdapter: Provider<SizeItemAdapter>,
  private val inventoryAdapter: Provider<InventoryAdapter>,
  private val moneyAdapter: Provider<MoneyAdapter>,
  private val privateInfoAdapter: Provider<SellerPrivateInfoAdapter>,
  private val shippingDiscountAdapter: Provider<SellerShippingDiscountAdapter>,
  private val videoAdapter: Provider<ListingVideoAdapter>,
  private val showContextAdapter: Provider<ShowContextAdapter>
) : Factory<ClosetListingSummaryAdapter> {
  /**
   * Nothing is cached here. Every call runs all thirteen provider get() calls in declaration order
   * and constructs a new ClosetListingSummaryAdapter, so two calls return two distinct adapters
   * even if the providers hand back shared dependencies.
   */
  override fun get(): ClosetListingSummaryAdapter =
      newInstance(aggregatesAdapter.get(), brandAdapter.get(), draftCatalogAdapter.get(),
      colorAdapter.get(), imageAdapter.get(), domainsStore.get(), sizeItemAdapter.get(),
      inventoryAdapter.get(), moneyAdapter.get(), privateInfoAdapter.get(),
      shippingDiscountAdapter.get(), videoAdapter.get(), showContextAdapter.get())

  /**
   * Holds static-style helpers, so callers need no factory instance to build the factory or to
   * construct an adapter.
   */
  companion object {
    // @JvmStatic makes create callable as a static method from Java. It only stores the providers
    // and resolves none of them.
    @JvmStatic
    fun create(
      aggregatesAdapter: Provider<AggregatesAdapter>,
      brandAdapter: Provider<ListingBrandAdapter>,
      draftCatalogAdapter: Provider<DraftCatalogAdapter>,
      colorAdapter: Provider<ListingColorAdapter>,
      imageAdapter: Provider<ListingImageAdapter>,
      domainsStore: Provider<DomainsStore>,
      sizeItemAdapter: Provider<SizeItemAdapter>,
      inventoryAdapter: Provider<InventoryAdapter>,
      moneyAdapter: Provider<MoneyAdapter>,
      privateInfoAdapter: Provider<SellerPrivateInfoAdapter>,
      shippingDiscountAdapter: Provider<SellerShippingDiscountAdapter>,
      videoAdapter: Provider<ListingVideoAdapter>,
      showContextAdapter: Provider<ShowContextAdapter>
    ): ClosetListingSummaryAdapter_Factory = ClosetListingSummaryAdapter_Factory(aggregatesAdapter,
        brandAdapter, draftCatalogAdapter, colorAdapter, imageAdapter, domainsStore, sizeItemAdapter,
        inventoryAdapter, moneyAdapter, privateInfoAdapter, shippingDiscountAdapter, videoAdapter,
        showContextAdapter)

    // Takes dependencies that are already resolved and passes them straight to the adapter
    // constructor. get() uses this path, and so can code that builds the adapter without
    // providers.
    @JvmStatic
    fun newInstance(
      aggregatesAdapter: AggregatesAdapter,
      brandAdapter: ListingBrandAdapter,
      draftCatalogAdapter: DraftCatalogAdapter,
      colorAdapter: ListingColorAdapter,
      imageAdapter: ListingImageAdapter,
      domainsStore: DomainsStore,
      sizeItemAdapter: SizeItemAdapter,
      inventoryAdapter: InventoryAdapter,
      moneyAdapter: MoneyAdapter,
      privateInfoAdapter: SellerPrivateInfoAdapter,
      shippingDiscountAdapter: SellerShippingDiscountAdapter,
      videoAdapter: ListingVideoAdapter,
      showContextAdapter: ShowContextAdapter
    ): ClosetListingSummaryAdapter = ClosetListingSummaryAdapter(aggregatesAdapter, brandAdapter,
        draftCatalogAdapter, colorAdapter, imageAdapter, domainsStore, sizeItemAdapter,
        inventoryAdapter, moneyAdapter, privateInfoAdapter, shippingDiscountAdapter, videoAdapter,
        showContextAdapter)
  }
}
