/*
 * Assembles a ListingDetailsAdapter from sixteen dependencies, each drawn from its own stored
 * provider: fifteen adapters from the network json packages and a DomainsStore from the local data
 * store. create wraps the providers in a factory. get resolves all sixteen and forwards them to
 * newInstance, which invokes the constructor in the same argument order. The brand, catalog and
 * color adapters are the same types AutofillListingAdapter_Factory takes. If
 * CatalogAdapter_Factory is bound as the catalog provider, a single get here also resolves the
 * department and category providers beneath it.
 */
package com.dravador.network.json.listing.details;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.offer.OfferDataAdapter;
import com.dravador.network.json.listing.price.PriceDropAdapter;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.listing.social.comment.CommentAdapter;
import com.dravador.network.json.listing.social.like.LikeAdapter;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingDetailsAdapter_Factory implements Factory<ListingDetailsAdapter> {
  /**
   * Fields follow the same order as the constructor parameters, the get call and the newInstance
   * arguments, so the four lists can be checked side by side when a dependency is added or
   * removed.
   */
  private final Provider<OfferDataAdapter> offerDataAdapterProvider;

  private final Provider<PriceDropAdapter> priceDropAdapterProvider;

  private final Provider<ListingVideoAdapter> videoAdapterProvider;

  /**
   * The comment, like and aggregate providers all come from the listing.social packages.
   */
  private final Provider<CommentAdapter> commentAdapterProvider;

  private final Provider<LikeAdapter> likeAdapterProvider;

  private final Provider<AggregatesAdapter> aggregatesAdapterProvider;

  /**
   * These three provider types match the ones AutofillListingAdapter_Factory takes, so both
   * adapters can draw on the same bindings.
   */
  private final Provider<ListingBrandAdapter> brandAdapterProvider;

  private final Provider<CatalogAdapter> catalogAdapterProvider;

  private final Provider<ListingColorAdapter> colorAdapterProvider;

  private final Provider<ListingImageAdapter> imageAdapterProvider;

  /**
   * This is the one provider whose type comes from the local data store package instead of a json
   * adapter package.
   */
  private final Provider<DomainsStore> domainsStoreProvider;

  private final Provider<SizeItemAdapter> sizeItemAdapterProvider;

  private final Provider<InventoryAdapter> inventoryAdapterProvider;

  /**
   * MoneyAdapter comes from the top-level money package rather than a listing subpackage.
   */
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  /**
   * Private seller info comes from listing.seller, and shipping discounts from discount.seller.
   */
  private final Provider<SellerPrivateInfoAdapter> privateInfoAdapterProvider;

  private final Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider;

  /**
   * Only assigns fields and calls no provider, so constructing the factory cannot fail, and a null
   * or misbound provider surfaces later, at get.
   */
  public ListingDetailsAdapter_Factory(Provider<OfferDataAdapter> offerDataAdapterProvider,
      Provider<PriceDropAdapter> priceDropAdapterProvider,
      Provider<ListingVideoAdapter> videoAdapterProvider,
      Provider<CommentAdapter> commentAdapterProvider, Provider<LikeAdapter> likeAdapterProvider,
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
      Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider) {
    this.offerDataAdapterProvider = offerDataAdapterProvider;
    this.priceDropAdapterProvider = priceDropAdapterProvider;
    this.videoAdapterProvider = videoAdapterProvider;
    this.commentAdapterProvider = commentAdapterProvider;
    this.likeAdapterProvider = likeAdapterProvider;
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
  }

  @Override
  public ListingDetailsAdapter get() {
    // Resolves the providers left to right in parameter order, so if one throws, the ones before
    // it have already run and the rest are skipped. A fresh set of dependencies is requested on
    // each call, and whether any is reused is up to that provider's binding.
    return newInstance(offerDataAdapterProvider.get(), priceDropAdapterProvider.get(), videoAdapterProvider.get(), commentAdapterProvider.get(), likeAdapterProvider.get(), aggregatesAdapterProvider.get(), brandAdapterProvider.get(), catalogAdapterProvider.get(), colorAdapterProvider.get(), imageAdapterProvider.get(), domainsStoreProvider.get(), sizeItemAdapterProvider.get(), inventoryAdapterProvider.get(), moneyAdapterProvider.get(), privateInfoAdapterProvider.get(), shippingDiscountAdapterProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor with no caching, so two calls give two
   * separate factories.
   */
  public static ListingDetailsAdapter_Factory create(
      Provider<OfferDataAdapter> offerDataAdapterProvider,
      Provider<PriceDropAdapter> priceDropAdapterProvider,
      Provider<ListingVideoAdapter> videoAdapterProvider,
      Provider<CommentAdapter> commentAdapterProvider, Provider<LikeAdapter> likeAdapterProvider,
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
      Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider) {
    return new ListingDetailsAdapter_Factory(offerDataAdapterProvider, priceDropAdapterProvider, videoAdapterProvider, commentAdapterProvider, likeAdapterProvider, aggregatesAdapterProvider, brandAdapterProvider, catalogAdapterProvider, colorAdapterProvider, imageAdapterProvider, domainsStoreProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider, privateInfoAdapterProvider, shippingDiscountAdapterProvider);
  }

  /**
   * All sixteen parameter types differ, so no two dependencies here share a type that a caller
   * could mix up.
   */
  public static ListingDetailsAdapter newInstance(OfferDataAdapter offerDataAdapter,
      PriceDropAdapter priceDropAdapter, ListingVideoAdapter videoAdapter,
      CommentAdapter commentAdapter, LikeAdapter likeAdapter,
      AggregatesAdapter aggregatesAdapter, ListingBrandAdapter brandAdapter,
      CatalogAdapter catalogAdapter, ListingColorAdapter colorAdapter,
      ListingImageAdapter imageAdapter, DomainsStore domainsStore, SizeItemAdapter sizeItemAdapter,
      InventoryAdapter inventoryAdapter, MoneyAdapter moneyAdapter,
      SellerPrivateInfoAdapter privateInfoAdapter,
      SellerShippingDiscountAdapter shippingDiscountAdapter) {
    // The argument order must track the ListingDetailsAdapter constructor exactly, from
    // offerDataAdapter through shippingDiscountAdapter.
    return new ListingDetailsAdapter(offerDataAdapter, priceDropAdapter, videoAdapter, commentAdapter, likeAdapter, aggregatesAdapter, brandAdapter, catalogAdapter, colorAdapter, imageAdapter, domainsStore, sizeItemAdapter, inventoryAdapter, moneyAdapter, privateInfoAdapter, shippingDiscountAdapter);
  }
}
