/*
 * Builds ListingSummaryAdapter objects for Dagger through its Factory interface. The class keeps
 * one Provider for each of the adapter's thirteen dependencies. It resolves them only when get is
 * called, then passes the results to newInstance, which calls the constructor. The companion's
 * create wraps Providers into a factory, while newInstance serves callers that already hold
 * resolved dependencies. The parameter lists of get, create and newInstance all follow the same
 * order as the ListingSummaryAdapter constructor, so a new dependency must be added in the same
 * position in all four places.
 */
package com.dravador.network.json.listing.summary

import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.promotion.PromotionContextAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Stores Providers rather than values, so building the factory never builds any adapter or reads
 * the DomainsStore. Whether two get calls share a dependency instance depends on how each Provider
 * is bound, not on this class.
 */
class ListingSummaryAdapter_Factory(
  private val aggregatesAdapter: Provider<AggregatesAdapter>,
  private val brandAdapter: Provider<ListingBrandAdapter>,
  private val catalogAdapter: Provider<CatalogAdapter>,
  private val colorAdapter: Provider<ListingColorAdapter>,
  private val imageAdapter: Provider<ListingImageAdapter>,
  private val domainsStore: Provider<DomainsStore>,
  private val sizeItemAdapter: Provider<SizeItemAdapter>,
  private val inventoryAdapter: Provider<InventoryAdapter>,
  private val moneyAdapter: Provider<MoneyAdapter>,
  private val privateInfoAdapter: Provider<SellerPrivateInfoAdapter>,
  private val shippingDiscountAdapter: Provider<SellerShippingDiscountAdapter>,
  private val videoAdapter: Provider<ListingVideoAdapter>,
  private val promotionContextAdapter: Provider<PromotionContextAdapter>
) : Factory<ListingSummaryAdapter> {
  /**
   * Each call asks every Provider again, in declaration order, and builds a fresh
   * ListingSummaryAdapter. The factory caches nothing between calls.
   */
  override fun `get`(): ListingSummaryAdapter = newInstance(aggregatesAdapter.get(),
      brandAdapter.get(), catalogAdapter.get(), colorAdapter.get(), imageAdapter.get(),
      domainsStore.get(), sizeItemAdapter.get(), inventoryAdapter.get(), moneyAdapter.get(),
      privateInfoAdapter.get(), shippingDiscountAdapter.get(), videoAdapter.get(),
      promotionContextAdapter.get())

  public companion object {
    // JvmStatic exposes create as a static method on the class, so Java callers do not need to go
    // through Companion.
    @JvmStatic
    public fun create(aggregatesAdapter: Provider<AggregatesAdapter>,
        brandAdapter: Provider<ListingBrandAdapter>, catalogAdapter: Provider<CatalogAdapter>,
        colorAdapter: Provider<ListingColorAdapter>, imageAdapter: Provider<ListingImageAdapter>,
        domainsStore: Provider<DomainsStore>, sizeItemAdapter: Provider<SizeItemAdapter>,
        inventoryAdapter: Provider<InventoryAdapter>, moneyAdapter: Provider<MoneyAdapter>,
        privateInfoAdapter: Provider<SellerPrivateInfoAdapter>,
        shippingDiscountAdapter: Provider<SellerShippingDiscountAdapter>,
        videoAdapter: Provider<ListingVideoAdapter>,
        promotionContextAdapter: Provider<PromotionContextAdapter>): ListingSummaryAdapter_Factory
        = ListingSummaryAdapter_Factory(
      aggregatesAdapter,
      brandAdapter,
      catalogAdapter,
      colorAdapter,
      imageAdapter,
      domainsStore,
      sizeItemAdapter,
      inventoryAdapter,
      moneyAdapter,
      privateInfoAdapter,
      shippingDiscountAdapter,
      videoAdapter,
      promotionContextAdapter
    )

    // get calls this with freshly resolved values. Callers that already have instances can call it
    // directly and skip the Providers entirely.
    @JvmStatic
    public fun newInstance(aggregatesAdapter: AggregatesAdapter, brandAdapter: ListingBrandAdapter,
        catalogAdapter: CatalogAdapter, colorAdapter: ListingColorAdapter,
        imageAdapter: ListingImageAdapter, domainsStore: DomainsStore,
        sizeItemAdapter: SizeItemAdapter, inventoryAdapter: InventoryAdapter,
        moneyAdapter: MoneyAdapter, privateInfoAdapter: SellerPrivateInfoAdapter,
        shippingDiscountAdapter: SellerShippingDiscountAdapter, videoAdapter: ListingVideoAdapter,
        promotionContextAdapter: PromotionContextAdapter): ListingSummaryAdapter =
        ListingSummaryAdapter(aggregatesAdapter, brandAdapter, catalogAdapter, colorAdapter,
        imageAdapter, domainsStore, sizeItemAdapter, inventoryAdapter, moneyAdapter,
        privateInfoAdapter, shippingDiscountAdapter, videoAdapter, promotionContextAdapter)
  }
}
