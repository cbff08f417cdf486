/*
 * Supplies ListingDetailsAdapter instances to a Dagger graph by holding one Provider for each of
 * the adapter's seventeen constructor dependencies. Nothing is resolved when the factory is built.
 * Each get() call asks every provider for its value and forwards the results by name to
 * newInstance. newInstance then runs the ListingDetailsAdapter constructor. The companion's create
 * only bundles providers into a factory, while newInstance can also be called directly with
 * dependencies that are already built. The providers are the only state, and the factory never
 * changes them.
 */
package com.dravador.network.json.listing.details

import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.feed.FeedContextAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.offer.OfferDataAdapter
import com.dravador.network.json.listing.price.PriceDropAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.social.comment.CommentAdapter
import com.dravador.network.json.listing.social.like.LikeAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Stores each dependency as an unresolved Provider, so lookups happen per get() call rather than
 * at factory construction. Adding, removing or reordering a ListingDetailsAdapter constructor
 * parameter needs the matching change here, in get, create and newInstance.
 */
class ListingDetailsAdapter_Factory(
  private val offerDataAdapter: Provider<OfferDataAdapter>,
  private val priceDropAdapter: Provider<PriceDropAdapter>,
  private val videoAdapter: Provider<ListingVideoAdapter>,
  private val commentAdapter: Provider<CommentAdapter>,
  private val likeAdapter: Provider<LikeAdapter>,
  private val feedContextAdapter: Provider<FeedContextAdapter>,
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
) : Factory<ListingDetailsAdapter> {
  /**
   * Resolves all seventeen providers once per call, in the order written, then builds the adapter
   * through newInstance. Each call therefore yields a new ListingDetailsAdapter, though the
   * dependencies inside it are whatever the providers return. If any provider throws, no adapter
   * is created and the providers listed after it are not queried.
   */
  override fun get(): ListingDetailsAdapter = newInstance(
      offerDataAdapter = offerDataAdapter.get(), 
      priceDropAdapter = priceDropAdapter.get(), 
      videoAdapter = videoAdapter.get(), 
      commentAdapter = commentAdapter.get(), 
      likeAdapter = likeAdapter.get(), 
      feedContextAdapter = feedContextAdapter.get(), 
      aggregatesAdapter = aggregatesAdapter.get(), 
      brandAdapter = brandAdapter.get(), 
      catalogAdapter = catalogAdapter.get(), 
      colorAdapter = colorAdapter.get(), 
      imageAdapter = imageAdapter.get(), 
      domainsStore = domainsStore.get(), 
      sizeItemAdapter = sizeItemAdapter.get(), 
      inventoryAdapter = inventoryAdapter.get(), 
      moneyAdapter = moneyAdapter.get(), 
      privateInfoAdapter = privateInfoAdapter.get(), 
      shippingDiscountAdapter = shippingDiscountAdapter.get()
  )

  public companion object {
    // Only wraps the given providers in a new factory without calling any of them, so a
    // dependency's cost or failure appears at the first get() call, not here.
    @JvmStatic
    public fun create(
      offerDataAdapter: Provider<OfferDataAdapter>,
      priceDropAdapter: Provider<PriceDropAdapter>,
      videoAdapter: Provider<ListingVideoAdapter>,
      commentAdapter: Provider<CommentAdapter>,
      likeAdapter: Provider<LikeAdapter>,
      feedContextAdapter: Provider<FeedContextAdapter>,
      aggregatesAdapter: Provider<AggregatesAdapter>,
      brandAdapter: Provider<ListingBrandAdapter>,
      catalogAdapter: Provider<CatalogAdapter>,
      colorAdapter: Provider<ListingColorAdapter>,
      imageAdapter: Provider<ListingImageAdapter>,
      domainsStore: Provider<DomainsStore>,
      sizeItemAdapter: Provider<SizeItemAdapter>,
      inventoryAdapter: Provider<InventoryAdapter>,
      moneyAdapter: Provider<MoneyAdapter>,
      privateInfoAdapter: Provider<SellerPrivateInfoAdapter>,
      shippingDiscountAdapter: Provider<SellerShippingDiscountAdapter>,
    ): ListingDetailsAdapter_Factory = ListingDetailsAdapter_Factory(
        offerDataAdapter = offerDataAdapter, 
        priceDropAdapter = priceDropAdapter, 
        videoAdapter = videoAdapter, 
        commentAdapter = commentAdapter, 
        likeAdapter = likeAdapter, 
        feedContextAdapter = feedContextAdapter, 
        aggregatesAdapter = aggregatesAdapter, 
        brandAdapter = brandAdapter, 
        catalogAdapter = catalogAdapter, 
        colorAdapter = colorAdapter, 
        imageAdapter = imageAdapter, 
        domainsStore = domainsStore, 
        sizeItemAdapter = sizeItemAdapter, 
        inventoryAdapter = inventoryAdapter, 
        moneyAdapter = moneyAdapter, 
        privateInfoAdapter = privateInfoAdapter, 
        shippingDiscountAdapter = shippingDiscountAdapter
    )

    // Unlike create, this passes its arguments positionally to the ListingDetailsAdapter
    // constructor. The parameter order must therefore follow that constructor's order. Each
    // parameter has a distinct type, so a misordering fails to compile rather than silently
    // swapping values.
    @JvmStatic
    public fun newInstance(
      offerDataAdapter: OfferDataAdapter,
      priceDropAdapter: PriceDropAdapter,
      videoAdapter: ListingVideoAdapter,
      commentAdapter: CommentAdapter,
      likeAdapter: LikeAdapter,
      feedContextAdapter: FeedContextAdapter,
      aggregatesAdapter: AggregatesAdapter,
      brandAdapter: ListingBrandAdapter,
      catalogAdapter: CatalogAdapter,
      colorAdapter: ListingColorAdapter,
      imageAdapter: ListingImageAdapter,
      domainsStore: DomainsStore,
      sizeItemAdapter: SizeItemAdapter,
      inventoryAdapter: InventoryAdapter,
      moneyAdapter: MoneyAdapter,
      privateInfoAdapter: SellerPrivateInfoAdapter,
      shippingDiscountAdapter: SellerShippingDiscountAdapter,
    ): ListingDetailsAdapter = ListingDetailsAdapter(
        offerDataAdapter, 
        priceDropAdapter, 
        videoAdapter, 
        commentAdapter, 
        likeAdapter, 
        feedContextAdapter, 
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
        shippingDiscountAdapter
    )
  }
}
