/*
 * Builds ListingSummaryAdapter objects for Dagger from twelve injected dependencies: eleven JSON
 * adapters and a DomainsStore. The factory keeps one Provider per dependency, set once by the
 * constructor or by create. It calls none of them until get is invoked, so nothing is resolved
 * while the object graph is being wired. Each get call asks every provider for a value, in
 * constructor order, and passes the results to newInstance, the one place that calls the
 * ListingSummaryAdapter constructor. Callers that already hold the dependencies can skip the
 * providers and call newInstance directly.
 */
package com.dravador.network.json.listing.summary;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingSummaryAdapter_Factory implements Factory<ListingSummaryAdapter> {
  /**
   * Providers are held rather than values, so each get call resolves its dependencies anew;
   * whether those are fresh or shared objects depends on the providers passed in.
   */
  private final Provider<AggregatesAdapter> aggregatesAdapterProvider;

  private final Provider<ListingBrandAdapter> brandAdapterProvider;

  private final Provider<CatalogAdapter> catalogAdapterProvider;

  private final Provider<ListingColorAdapter> colorAdapterProvider;

  private final Provider<ListingImageAdapter> imageAdapterProvider;

  /**
   * The only dependency here that comes from the local data store package rather than being a JSON
   * adapter.
   */
  private final Provider<DomainsStore> domainsStoreProvider;

  private final Provider<SizeItemAdapter> sizeItemAdapterProvider;

  private final Provider<InventoryAdapter> inventoryAdapterProvider;

  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<SellerPrivateInfoAdapter> privateInfoAdapterProvider;

  private final Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider;

  private final Provider<ListingVideoAdapter> videoAdapterProvider;

  /**
   * Stores the providers without calling or checking them; a null provider shows up only later, as
   * a NullPointerException when get calls it.
   */
  public ListingSummaryAdapter_Factory(
      Provider<AggregatesAdapter> aggregatesAdapterProvider,
      Provider<ListingBrandAdapter> brandAdapterProvider,
      Provider<CatalogAdapter> catalogAdapterProvider,
      Provider<ListingColorAdapter> colorAdapterProvider,
      Provider<ListingImageAdapter> imageAdapterProvider,
      Provider<DomainsStore> domainsStoreProvider,
      Provider<SizeItemAdapter> sizeItemAdapterProvider,
      Provider<InventoryAdapter> inventoryAdapterProvider,
      Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<SellerPrivateInfoAdapter> privateInfoAdapterProvider,
      Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider,
      Provider<ListingVideoAdapter> videoAdapterProvider) {
    this.aggregatesAdapterProvider = aggregatesAdapterProvider;
    this.brandAdapterProvider = brandAdapterProvider;
    this.catalogAdapterProvider = catalogAdapterProvider;
    this.colorAdapterProvider = colorAdapterProvider;
    this.imageAdapterProvider = imageAdapterProvider;
    this.domainsStoreProvider = domainsStoreProvider;
    this.sizeItemAdapterProvider = sizeItemAdapterProvider;
    this.inventoryAdapterProvider = inventoryAdapterProvider;
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.privateInfoAdapterProvider = privateInfoAdapterProvider;
    this.shippingDiscountAdapterProvider = shippingDiscountAdapterProvider;
    this.videoAdapterProvider = videoAdapterProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are invoked in declaration order,
   * from aggregates to video; if one throws, the build stops and no adapter is returned.
   */
  @Override
  public ListingSummaryAdapter get() {
    return newInstance(aggregatesAdapterProvider.get(), brandAdapterProvider.get(), catalogAdapterProvider.get(), colorAdapterProvider.get(), imageAdapterProvider.get(), domainsStoreProvider.get(), sizeItemAdapterProvider.get(), inventoryAdapterProvider.get(), moneyAdapterProvider.get(), privateInfoAdapterProvider.get(), shippingDiscountAdapterProvider.get(), videoAdapterProvider.get());
  }

  /**
   * Static entry point for wiring the graph; it returns a new factory on every call, unlike the
   * dependency-free factories that share a single instance.
   */
  public static ListingSummaryAdapter_Factory create(
      Provider<AggregatesAdapter> aggregatesAdapterProvider,
      Provider<ListingBrandAdapter> brandAdapterProvider,
      Provider<CatalogAdapter> catalogAdapterProvider,
      Provider<ListingColorAdapter> colorAdapterProvider,
      Provider<ListingImageAdapter> imageAdapterProvider,
      Provider<DomainsStore> domainsStoreProvider,
      Provider<SizeItemAdapter> sizeItemAdapterProvider,
      Provider<InventoryAdapter> inventoryAdapterProvider,
      Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<SellerPrivateInfoAdapter> privateInfoAdapterProvider,
      Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider,
      Provider<ListingVideoAdapter> videoAdapterProvider) {
    return new ListingSummaryAdapter_Factory(aggregatesAdapterProvider, brandAdapterProvider, catalogAdapterProvider, colorAdapterProvider, imageAdapterProvider, domainsStoreProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider, privateInfoAdapterProvider, shippingDiscountAdapterProvider, videoAdapterProvider);
  }

  /**
   * Arguments go to the ListingSummaryAdapter constructor by position, so their order must match
   * it exactly; get and create pass the same twelve parameters in this order.
   */
  public static ListingSummaryAdapter newInstance(
      AggregatesAdapter aggregatesAdapter, ListingBrandAdapter brandAdapter,
      CatalogAdapter catalogAdapter, ListingColorAdapter colorAdapter,
      ListingImageAdapter imageAdapter, DomainsStore domainsStore,
      SizeItemAdapter sizeItemAdapter, InventoryAdapter inventoryAdapter,
      MoneyAdapter moneyAdapter, SellerPrivateInfoAdapter privateInfoAdapter,
      SellerShippingDiscountAdapter shippingDiscountAdapter, ListingVideoAdapter videoAdapter) {
    return new ListingSummaryAdapter(aggregatesAdapter, brandAdapter, catalogAdapter, colorAdapter, imageAdapter, domainsStore, sizeItemAdapter, inventoryAdapter, moneyAdapter, privateInfoAdapter, shippingDiscountAdapter, videoAdapter);
  }
}
