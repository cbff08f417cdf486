/*
 * Supplies ListingSocialAdapter to Dagger. The constructor stores one provider per dependency,
 * get() resolves them and hands them to newInstance(), and create() is the static entry that
 * builds the factory from the same providers. Nothing is cached here, so each get() yields a new
 * adapter, while the providers passed in decide whether its dependencies are new or shared. The
 * same positional order of dependencies runs through the constructor, create(), get() and
 * newInstance(), and any change to it must be made in all four.
 */
package com.dravador.network.json.listing.social;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter;
import com.dravador.network.json.feed.FeedContextAdapter;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.promotion.PromotionContextAdapter;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.listing.social.comment.CommentAdapter;
import com.dravador.network.json.listing.social.like.LikeAdapter;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wires sixteen dependencies into ListingSocialAdapter, and all sixteen are resolved from
 * providers on each get(). DomainsStore is the only dependency from outside the network.json
 * packages.
 */
public final class ListingSocialAdapter_Factory implements Factory<ListingSocialAdapter> {
  /**
   * Each field holds a provider rather than a resolved object, so no dependency is created until
   * get() runs.
   */
  private final Provider<CommentAdapter> commentAdapterProvider;

  private final Provider<LikeAdapter> likeAdapterProvider;

  private final Provider<FeedContextAdapter> feedContextAdapterProvider;

  private final Provider<AggregatesAdapter> aggregatesAdapterProvider;

  private final Provider<ListingBrandAdapter> brandAdapterProvider;

  private final Provider<CatalogAdapter> catalogAdapterProvider;

  private final Provider<ListingColorAdapter> colorAdapterProvider;

  private final Provider<ListingImageAdapter> imageAdapterProvider;

  /**
   * Resolved ninth in get(), between the image adapter and size item providers.
   */
  private final Provider<DomainsStore> domainsStoreProvider;

  /**
   * SizeItemAdapter takes no constructor arguments, as its factory shows, so building one needs
   * nothing further.
   */
  private final Provider<SizeItemAdapter> sizeItemAdapterProvider;

  private final Provider<InventoryAdapter> inventoryAdapterProvider;

  /**
   * MoneyAdapter also feeds the edit price drop, price range and seller private info factories.
   * Whether they all receive one instance depends on how each provider is bound, not on this
   * class.
   */
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<SellerPrivateInfoAdapter> privateInfoAdapterProvider;

  private final Provider<SellerShippingDiscountAdapter> shippingDiscountAdapterProvider;

  private final Provider<ListingVideoAdapter> videoAdapterProvider;

  private final Provider<PromotionContextAdapter> promotionContextAdapterProvider;

  /**
   * Parameters are matched by position with the arguments create() passes, so this list must stay
   * aligned with create().
   */
  public ListingSocialAdapter_Factory(Provider<CommentAdapter> commentAdapterProvider,
      Provider<LikeAdapter> likeAdapterProvider,
      Provider<FeedContextAdapter> feedContextAdapterProvider,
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
      Provider<ListingVideoAdapter> videoAdapterProvider,
      Provider<PromotionContextAdapter> promotionContextAdapterProvider) {
    // The fields are assigned in a different order than the parameters, with feed context stored
    // near the end. This has no effect, because each statement writes a distinct final field and
    // reads no other.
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
    this.videoAdapterProvider = videoAdapterProvider;
    this.feedContextAdapterProvider = feedContextAdapterProvider;
    this.promotionContextAdapterProvider = promotionContextAdapterProvider;
  }

  @Override
  public ListingSocialAdapter get() {
    // Providers are called left to right in declaration order, comment first and promotion context last. If
    // one throws, the later providers are never called and no adapter is built.
    return newInstance(commentAdapterProvider.get(), likeAdapterProvider.get(), feedContextAdapterProvider.get(), aggregatesAdapterProvider.get(), brandAdapterProvider.get(), catalogAdapterProvider.get(), colorAdapterProvider.get(), imageAdapterProvider.get(), domainsStoreProvider.get(), sizeItemAdapterProvider.get(), inventoryAdapterProvider.get(), moneyAdapterProvider.get(), privateInfoAdapterProvider.get(), shippingDiscountAdapterProvider.get(), videoAdapterProvider.get(), promotionContextAdapterProvider.get());
  }

  /**
   * Static entry that wraps the providers in a new factory. Every call makes a separate factory,
   * unlike the no-dependency factories that reuse one holder instance.
   */
  public static ListingSocialAdapter_Factory create(
      Provider<CommentAdapter> commentAdapterProvider, Provider<LikeAdapter> likeAdapterProvider,
      Provider<FeedContextAdapter> feedContextAdapterProvider,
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
      Provider<ListingVideoAdapter> videoAdapterProvider,
      Provider<PromotionContextAdapter> promotionContextAdapterProvider) {
    // Providers are forwarded in constructor parameter order, so the two lists must change
    // together.
    return new ListingSocialAdapter_Factory(commentAdapterProvider, likeAdapterProvider, feedContextAdapterProvider, aggregatesAdapterProvider, brandAdapterProvider, catalogAdapterProvider, colorAdapterProvider, imageAdapterProvider, domainsStoreProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider, privateInfoAdapterProvider, shippingDiscountAdapterProvider, videoAdapterProvider, promotionContextAdapterProvider);
  }

  /**
   * Builds an adapter straight from already resolved dependencies, with no provider involved.
   * get() also goes through here, so direct callers and the injector construct it the same way.
   */
  public static ListingSocialAdapter newInstance(CommentAdapter commentAdapter,
      LikeAdapter likeAdapter, FeedContextAdapter feedContextAdapter, AggregatesAdapter aggregatesAdapter,
      ListingBrandAdapter brandAdapter, CatalogAdapter catalogAdapter,
      ListingColorAdapter colorAdapter, ListingImageAdapter imageAdapter,
      DomainsStore domainsStore, SizeItemAdapter sizeItemAdapter, InventoryAdapter inventoryAdapter,
      MoneyAdapter moneyAdapter, SellerPrivateInfoAdapter privateInfoAdapter,
      SellerShippingDiscountAdapter shippingDiscountAdapter, ListingVideoAdapter videoAdapter,
      PromotionContextAdapter promotionContextAdapter) {
    // Arguments go to the constructor unchanged and in the same order as this method's parameters.
    return new ListingSocialAdapter(commentAdapter, likeAdapter, feedContextAdapter, aggregatesAdapter, brandAdapter, catalogAdapter, colorAdapter, imageAdapter, domainsStore, sizeItemAdapter, inventoryAdapter, moneyAdapter, privateInfoAdapter, shippingDiscountAdapter, videoAdapter, promotionContextAdapter);
  }
}
