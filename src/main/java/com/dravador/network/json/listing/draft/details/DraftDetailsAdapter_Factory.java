/*
 * Assembles a DraftDetailsAdapter from ten collaborators: nine JSON adapters for images, brand,
 * catalog, color, inventory, money, seller private info, shipping discount and video, plus a
 * DomainsStore from the local data layer. The constructor only stores the providers, so nothing is
 * resolved until get() runs. Each get() asks every provider once and passes the results by
 * position to newInstance. Two of these inputs, DraftCatalogAdapter and InventoryAdapter, come
 * from factories that resolve their own providers, so one get() here can fan out into further
 * provider calls.
 */
package com.dravador.network.json.listing.draft.details;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftDetailsAdapter_Factory implements Factory<DraftDetailsAdapter> {
  private final Provider<ListingImageAdapter> imageAdapterProvider;

  private final Provider<ListingBrandAdapter> brandAdapterProvider;

  private final Provider<DraftCatalogAdapter> catalogAdapterProvider;

  private final Provider<ListingColorAdapter> colorAdapterProvider;

  private final Provider<InventoryAdapter> inventoryAdapterProvider;

  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<SellerPrivateInfoAdapter> privateInfoAdapterProvider;

  private final Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider;

  private final Provider<ListingVideoAdapter> videoAdapterProvider;

  /**
   * The only provider whose type is not a JSON adapter; get() resolves it last.
   */
  private final Provider<DomainsStore> domainsStoreProvider;

  /**
   * No argument is checked, so a null provider is accepted here and only fails with a
   * NullPointerException when get() reaches it. Because arguments are evaluated left to right,
   * every provider before it will already have been called by then.
   */
  public DraftDetailsAdapter_Factory(Provider<ListingImageAdapter> imageAdapterProvider,
      Provider<ListingBrandAdapter> brandAdapterProvider,
      Provider<DraftCatalogAdapter> catalogAdapterProvider,
      Provider<ListingColorAdapter> colorAdapterProvider,
      Provider<InventoryAdapter> inventoryAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<SellerPrivateInfoAdapter> privateInfoAdapterProvider,
      Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider,
      Provider<ListingVideoAdapter> videoAdapterProvider,
      Provider<DomainsStore> domainsStoreProvider) {
    this.imageAdapterProvider = imageAdapterProvider;
    this.brandAdapterProvider = brandAdapterProvider;
    this.catalogAdapterProvider = catalogAdapterProvider;
    this.colorAdapterProvider = colorAdapterProvider;
    this.inventoryAdapterProvider = inventoryAdapterProvider;
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.privateInfoAdapterProvider = privateInfoAdapterProvider;
    this.shippingDiscountAdapterProvider = shippingDiscountAdapterProvider;
    this.videoAdapterProvider = videoAdapterProvider;
    this.domainsStoreProvider = domainsStoreProvider;
  }

  @Override
  public DraftDetailsAdapter get() {
    // The provider order here must line up with the parameter order of newInstance. Every
    // parameter has a distinct type, so a misplaced argument fails to compile instead of wiring
    // the wrong adapter.
    return newInstance(imageAdapterProvider.get(), brandAdapterProvider.get(),
        catalogAdapterProvider.get(), colorAdapterProvider.get(), inventoryAdapterProvider.get(),
        moneyAdapterProvider.get(), privateInfoAdapterProvider.get(),
        shippingDiscountAdapterProvider.get(), videoAdapterProvider.get(),
        domainsStoreProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it returns a new factory on every call, unlike the
   * parameterless factories, which reuse one held instance.
   */
  public static DraftDetailsAdapter_Factory create(
      Provider<ListingImageAdapter> imageAdapterProvider,
      Provider<ListingBrandAdapter> brandAdapterProvider,
      Provider<DraftCatalogAdapter> catalogAdapterProvider,
      Provider<ListingColorAdapter> colorAdapterProvider,
      Provider<InventoryAdapter> inventoryAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider,
      Provider<SellerPrivateInfoAdapter> privateInfoAdapterProvider,
      Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider,
      Provider<ListingVideoAdapter> videoAdapterProvider,
      Provider<DomainsStore> domainsStoreProvider) {
    return new DraftDetailsAdapter_Factory(imageAdapterProvider, brandAdapterProvider,
        catalogAdapterProvider, colorAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider,
        privateInfoAdapterProvider, shippingDiscountAdapterProvider, videoAdapterProvider,
        domainsStoreProvider);
  }

  /**
   * Bypasses providers altogether, so manual wiring can pass concrete adapters directly; each call
   * constructs a fresh DraftDetailsAdapter.
   */
  public static DraftDetailsAdapter newInstance(ListingImageAdapter imageAdapter,
      ListingBrandAdapter brandAdapter, DraftCatalogAdapter catalogAdapter,
      ListingColorAdapter colorAdapter, InventoryAdapter inventoryAdapter,
      MoneyAdapter moneyAdapter, SellerPrivateInfoAdapter privateInfoAdapter,
      SellerShippingDiscountAdapter shippingDiscountAdapter, ListingVideoAdapter videoAdapter,
      DomainsStore domainsStore) {
    return new DraftDetailsAdapter(imageAdapter, brandAdapter, catalogAdapter, colorAdapter,
        inventoryAdapter, moneyAdapter, privateInfoAdapter, shippingDiscountAdapter, videoAdapter,
        domainsStore);
  }
}
