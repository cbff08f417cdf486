/*
 * Builds and wires the JSON adapters that the network layer uses to read and write its models:
 * feed content, purchase and sale orders, shows and auctions, closet inventory and sales metrics,
 * payment and shipping info, price suggestions, banks and error bodies. Each field holds a
 * Provider, and initialize5 fills them by passing the providers an adapter depends on into that
 * adapter's Factory.create and wrapping the result in DoubleCheck.provider. The wrapper builds the
 * adapter on its first get() and returns that same instance on every later call. A factory keeps
 * the provider references it is handed when it is created, so each field must be assigned before
 * any line that passes it along. For that reason the statements run in dependency order, leaves
 * before the adapters that use them. No adapter is constructed during wiring; building one pulls
 * in its dependencies on demand.
 */
package com.dravador.application.di;

import android.app.Application;
import com.dravador.environment.EnvironmentModule;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.json.address.AddressAdapter;
import com.dravador.network.json.brands.BrandAdapter;
import com.dravador.network.json.brands.BrandAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter;
import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter_Factory;
import com.dravador.network.json.error.ErrorBodyAdapter;
import com.dravador.network.json.error.ErrorBodyAdapter_Factory;
import com.dravador.network.json.error.ErrorDataAdapter;
import com.dravador.network.json.error.ErrorDataAdapter_Factory;
import com.dravador.network.json.error.ErrorTypeAdapter;
import com.dravador.network.json.error.ErrorTypeAdapter_Factory;
import com.dravador.network.json.facets.MetaAdapter;
import com.dravador.network.json.feed.FeedViewAdapter;
import com.dravador.network.json.feed.content.BannerItemAdapter;
import com.dravador.network.json.feed.content.BannerItemAdapter_Factory;
import com.dravador.network.json.feed.content.BundleSummaryAdapter;
import com.dravador.network.json.feed.content.BundleSummaryAdapter_Factory;
import com.dravador.network.json.feed.content.CpuMessageAdapter;
import com.dravador.network.json.feed.content.CpuMessageAdapter_Factory;
import com.dravador.network.json.feed.content.EmptyItemAdapter;
import com.dravador.network.json.feed.content.EmptyItemAdapter_Factory;
import com.dravador.network.json.feed.content.FeedBrandAdapter;
import com.dravador.network.json.feed.content.FeedBrandAdapter_Factory;
import com.dravador.network.json.feed.content.FeedMoreAdapter;
import com.dravador.network.json.feed.content.FeedMoreAdapter_Factory;
import com.dravador.network.json.feed.content.FeedUnitAdapter;
import com.dravador.network.json.feed.content.FeedUnitAdapter_Factory;
import com.dravador.network.json.feed.content.FeedUserAdapter;
import com.dravador.network.json.feed.content.FeedUserAdapter_Factory;
import com.dravador.network.json.feed.content.InfoMessageAdapter;
import com.dravador.network.json.feed.content.InfoMessageAdapter_Factory;
import com.dravador.network.json.feed.content.NavButtonAdapter;
import com.dravador.network.json.feed.content.NavButtonAdapter_Factory;
import com.dravador.network.json.feed.content.NavTextAdapter;
import com.dravador.network.json.feed.content.NavTextAdapter_Factory;
import com.dravador.network.json.feed.content.NewsItemAdapter;
import com.dravador.network.json.feed.content.NewsItemAdapter_Factory;
import com.dravador.network.json.feed.content.OfferSummaryAdapter;
import com.dravador.network.json.feed.content.OfferSummaryAdapter_Factory;
import com.dravador.network.json.feed.content.OrderSummaryAdapter_Factory;
import com.dravador.network.json.feed.content.PartyEventAdapter_Factory;
import com.dravador.network.json.feed.content.PostAdapter_Factory;
import com.dravador.network.json.feed.content.ShowAdapter_Factory;
import com.dravador.network.json.feed.content.StoryAdapter_Factory;
import com.dravador.network.json.feed.content.data.BadgeAdapter;
import com.dravador.network.json.feed.content.data.BadgeAdapter_Factory;
import com.dravador.network.json.feed.content.data.BannerItemDataAdapter;
import com.dravador.network.json.feed.content.data.BannerItemDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.CollectionDataAdapter;
import com.dravador.network.json.feed.content.data.CollectionDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.CpuMessageDataAdapter;
import com.dravador.network.json.feed.content.data.CpuMessageDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.EventAggregatesAdapter;
import com.dravador.network.json.feed.content.data.EventAggregatesAdapter_Factory;
import com.dravador.network.json.feed.content.data.FeedImageAdapter;
import com.dravador.network.json.feed.content.data.FeedImageAdapter_Factory;
import com.dravador.network.json.feed.content.data.FeedTextAdapter;
import com.dravador.network.json.feed.content.data.FeedTextAdapter_Factory;
import com.dravador.network.json.feed.content.data.FeedUnitDataAdapter;
import com.dravador.network.json.feed.content.data.FeedUnitDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.HostAdapter;
import com.dravador.network.json.feed.content.data.HostAdapter_Factory;
import com.dravador.network.json.feed.content.data.InfoMessageDataAdapter;
import com.dravador.network.json.feed.content.data.InfoMessageDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.NavButtonDataAdapter;
import com.dravador.network.json.feed.content.data.NavButtonDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.NavTextDataAdapter;
import com.dravador.network.json.feed.content.data.NavTextDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.NewsItemDataAdapter;
import com.dravador.network.json.feed.content.data.NewsItemDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.OrderSummaryDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.OverlayMediaContentAdapter_Factory;
import com.dravador.network.json.feed.content.data.PartyEventDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.StoryDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.StoryFeedContextAdapter_Factory;
import com.dravador.network.json.feed.content.data.StoryServerStatusAdapter_Factory;
import com.dravador.network.json.feed.content.data.StoryTypeAdapter_Factory;
import com.dravador.network.json.feed.content.data.SupplementalInfoAdapter_Factory;
import com.dravador.network.json.feed.content.data.ThemeAdapter_Factory;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.catalog.CategoryAdapter;
import com.dravador.network.json.listing.catalog.DepartmentAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter_Factory;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter_Factory;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter_Factory;
import com.dravador.network.json.listing.social.ListingSocialAdapter;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import com.dravador.network.json.livestream.ShowsAdapter_Factory;
import com.dravador.network.json.livestream.ShowsMetaAdapter_Factory;
import com.dravador.network.json.livestream.ShowsRequestFiltersAdapter_Factory;
import com.dravador.network.json.livestream.ShowsRequestPayloadAdapter_Factory;
import com.dravador.network.json.livestream.StreamTokenAdapter_Factory;
import com.dravador.network.json.livestream.StreamTokenDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.AuctionAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.AuctionChannelAttributeAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionChannelAttributeAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.AuctionContainerAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionContainerAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.BidInfoAdapter;
import com.dravador.network.json.livestream.auction.adapters.BidInfoAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.BidderAdapter;
import com.dravador.network.json.livestream.auction.adapters.BidderAdapter_Factory;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter_Factory;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoAdapter_Factory;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainerAdapter_Factory;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoPresentationAdapter_Factory;
import com.dravador.network.json.livestream.chat.showsettings.ShowSettingsDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.viewerpostsubmissions.ViewerPostSubmissionsDataAdapter_Factory;
import com.dravador.network.json.media.MediaContentAdapter;
import com.dravador.network.json.media.overlay.OverlayAdapter;
import com.dravador.network.json.my.order.OrdersMetaAdapter_Factory;
import com.dravador.network.json.my.order.PurchaseDataAdapter_Factory;
import com.dravador.network.json.my.order.PurchaseOrdersAdapter_Factory;
import com.dravador.network.json.my.order.PurchaseSummaryAdapter_Factory;
import com.dravador.network.json.my.order.RatingAdapter_Factory;
import com.dravador.network.json.my.order.SaleDataAdapter_Factory;
import com.dravador.network.json.my.order.SaleOrdersAdapter_Factory;
import com.dravador.network.json.my.order.SaleSummaryAdapter_Factory;
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter;
import com.dravador.network.json.tracking.AppAdapter;
import com.dravador.network.json.tracking.AppAdapter_Factory;
import com.dravador.network.json.trends.ThemeCategoryAdapter_Factory;
import com.dravador.network.json.trends.ThemeCategoryFeatureAdapter_Factory;
import com.dravador.network.json.trends.ThemeDepartmentAdapter_Factory;
import com.dravador.network.json.user.CoverShotAdapter;
import com.dravador.network.json.user.profile.UserInfoPresentationAdapter_Factory;
import com.dravador.network.json.user.profile.UserProfileAdapter_Factory;
import com.dravador.network.json.v2.payment.bank.BankAdapter;
import com.dravador.network.json.v2.payment.bank.BankAdapter_Factory;
import com.dravador.network.json.v2.payment.bank.BankContainerAdapter;
import com.dravador.network.json.v2.payment.bank.BankContainerAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaAdapter_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementation as a private nested class, so callers work only through the
 * ApplicationShadowComponent interface.
 */
public final class DaggerApplicationShadowComponent {

  /**
   * Its fields form the shared registry that every adapter's factory reads its nested adapters
   * from. A field read before it is assigned is still null, and a factory created from it would
   * keep that null, so the assignments must finish before any provider's get() is called.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Built from the brands-package cover shot provider (coverShotAdapterProvider2), not the user
     * one, and reused only by the feed brand item adapter in this method.
     */
    private Provider<BrandAdapter> brandAdapterProvider;

    /**
     * A user-package CoverShotAdapter, a different type from coverShotAdapterProvider2 despite the
     * same simple name; party event data is wired to this one.
     */
    private Provider<CoverShotAdapter> coverShotAdapterProvider;

    /**
     * Wraps the single auction adapter; both are cached, so every get() returns the one container
     * instance.
     */
    private Provider<AuctionContainerAdapter> auctionContainerAdapterProvider;

    private Provider<BadgeAdapter> badgeAdapterProvider;

    /**
     * Leaf adapter whose only consumer here is bankContainerAdapterProvider.
     */
    private Provider<BankAdapter> bankAdapterProvider;

    private Provider<BankContainerAdapter> bankContainerAdapterProvider;

    private Provider<BannerItemAdapter> bannerItemAdapterProvider;

    private Provider<BannerItemDataAdapter> bannerItemDataAdapterProvider;

    /**
     * Leaf adapter consumed only by the payment shipping presentation adapter.
     */
    private Provider<CanEditContainerAdapter> canEditContainerAdapterProvider;

    /**
     * Shared with departmentAdapterProvider and listingColorAdapterProvider by both the inventory
     * listings and the sales insights adapters. Both therefore read categories through the same
     * instance.
     */
    private Provider<CategoryAdapter> categoryAdapterProvider;

    private Provider<CollectionDataAdapter> collectionDataAdapterProvider;

    /**
     * The brands-package CoverShotAdapter; the suffix 2 only separates it from the user-package
     * field of the same simple name, and the two must not be swapped.
     */
    private Provider<com.dravador.network.json.brands.CoverShotAdapter> coverShotAdapterProvider2;

    private Provider<CpuMessageAdapter> cpuMessageAdapterProvider;

    private Provider<CpuMessageDataAdapter> cpuMessageDataAdapterProvider;

    private Provider<DepartmentAdapter> departmentAdapterProvider;

    private Provider<EmptyItemAdapter> emptyItemAdapterProvider;

    /**
     * Assigned before errorDataAdapterProvider, which takes it as its only dependency.
     */
    private Provider<ErrorBodyAdapter> errorBodyAdapterProvider;

    private Provider<ErrorDataAdapter> errorDataAdapterProvider;

    /**
     * Leaf error adapter with no dependencies and no consumer inside this method.
     */
    private Provider<ErrorTypeAdapter> errorTypeAdapterProvider;

    private Provider<EventAggregatesAdapter> eventAggregatesAdapterProvider;

    private Provider<FeedBrandAdapter> feedBrandAdapterProvider;

    /**
     * Shared leaf used by the cpu message, info message, nav button, news item and offer summary
     * data adapters. One cached instance serves all five.
     */
    private Provider<FeedImageAdapter> feedImageAdapterProvider;

    /**
     * The common second dependency of every feed item adapter (banner, bundle, cpu message, empty,
     * brand, unit, user, info, nav, news, offer, order, party, post, show, story and the feed user
     * profile). It must be assigned before the first of those lines.
     */
    private Provider<FeedMoreAdapter> feedMoreAdapterProvider;

    /**
     * Shared leaf used by the cpu message, info message, nav button and nav text data adapters.
     */
    private Provider<FeedTextAdapter> feedTextAdapterProvider;

    private Provider<FeedUnitAdapter> feedUnitAdapterProvider;

    private Provider<FeedUnitDataAdapter> feedUnitDataAdapterProvider;

    private Provider<FeedUserAdapter> feedUserAdapterProvider;

    /**
     * Read by the feed unit data adapter but not assigned in initialize5, so it must already hold
     * its provider when that line runs.
     */
    private Provider<FeedViewAdapter> feedViewAdapterProvider;

    /**
     * Read on the very first wiring line of initialize5, so it must be assigned before that method
     * starts.
     */
    private Provider<HeaderBannerAdapter> headerBannerAdapterProvider;

    private Provider<HostAdapter> hostAdapterProvider;

    private Provider<InfoMessageAdapter> infoMessageAdapterProvider;

    private Provider<InfoMessageDataAdapter> infoMessageDataAdapterProvider;

    private Provider<InventoryBrandAdapter> inventoryBrandAdapterProvider;

    private Provider<InventoryBrandsContainerAdapter> inventoryBrandsContainerAdapterProvider;

    private Provider<InventorySummaryAdapter> inventorySummaryAdapterProvider;

    private Provider<InventorySummaryContainerAdapter> inventorySummaryContainerAdapterProvider;

    private Provider<InventoryListingsAdapter> inventoryListingsAdapterProvider;

    private Provider<InventoryListingsContainerAdapter> inventoryListingsContainerAdapterProvider;

    /**
     * Shared by the story data adapter and by the inventory and sales brand adapters.
     */
    private Provider<ListingBrandAdapter> listingBrandAdapterProvider;

    private Provider<ListingColorAdapter> listingColorAdapterProvider;

    /**
     * Consumed only by the post adapter, paired with the feed "more" adapter.
     */
    private Provider<ListingSocialAdapter> listingSocialAdapterProvider;

    /**
     * Feeds both the story data adapter and the price suggestion response adapter.
     */
    private Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

    private Provider<MediaContentAdapter> mediaContentAdapterProvider;

    /**
     * Shared by the inventory listings container and the sales insights container, which pair it
     * with their item adapters.
     */
    private Provider<MetaAdapter> metaAdapterProvider;

    /**
     * Fully qualified because its simple name would otherwise clash. Over a dozen adapters in
     * initialize5 take it, covering orders, auctions, inventory, sales and price ranges, and all
     * of them share one MoneyAdapter instance.
     */
    private Provider<com.dravador.network.json.money.MoneyAdapter> moneyAdapterProvider2;

    private Provider<NavButtonAdapter> navButtonAdapterProvider;

    private Provider<NavButtonDataAdapter> navButtonDataAdapterProvider;

    private Provider<NavTextAdapter> navTextAdapterProvider;

    private Provider<NavTextDataAdapter> navTextDataAdapterProvider;

    private Provider<NewsItemAdapter> newsItemAdapterProvider;

    private Provider<NewsItemDataAdapter> newsItemDataAdapterProvider;

    private Provider<OfferSummaryAdapter> offerSummaryAdapterProvider;

    private Provider<OfferSummaryDataAdapter> offerSummaryDataAdapterProvider;

    /**
     * Read by the story data adapter alongside the overlay media content adapter, which is a
     * separate provider.
     */
    private Provider<OverlayAdapter> overlayAdapterProvider;

    private Provider<AuctionAdapter> auctionAdapterProvider;

    private Provider<AuctionChannelAttributeAdapter> auctionChannelAttributeAdapterProvider;

    private Provider<BidInfoAdapter> bidInfoAdapterProvider;

    private Provider<BidderAdapter> bidderAdapterProvider;

    /**
     * Read by the payment shipping info adapter but not assigned in initialize5, so it must be set
     * before that line.
     */
    private Provider<AddressAdapter> addressAdapterProvider;

    private Provider<AppAdapter> appAdapterProvider;

    private Provider<BundleSummaryAdapter> bundleSummaryAdapterProvider;

    private Provider<BundleSummaryDataAdapter> bundleSummaryDataAdapterProvider;

    /**
     * Leaf shared by the inventory listings and sales insights adapters, and assigned just before
     * the first of them.
     */
    private Provider<CategoryFeatureAdapter> categoryFeatureAdapterProvider;

    /**
     * Assigns providers in dependency order and constructs no adapters itself. Fields it reads but
     * never assigns, such as promoBannerAdapterProvider, userInfoDetailsAdapterProvider,
     * sizeItemAdapterProvider, showDetailsAdapterProvider, userReferenceAdapterProvider and
     * showStatusAdapterProvider, must hold their providers before it runs. Otherwise the factories
     * keep null references and fail only on a later get().
     */
    private void initialize5(final EnvironmentModule environmentModuleParam,
        final Application applicationParam, final InterceptorFactory interceptorFactoryParam) {
      // Assigned first because the next line hands it to the user profile adapter; in reverse
      // order that factory would capture null.
      this.userInfoPresentationAdapterProvider = DoubleCheck.provider(UserInfoPresentationAdapter_Factory.create(promoBannerAdapterProvider, headerBannerAdapterProvider));
      // The user.profile UserProfileAdapter, a different type from userProfileAdapterProvider2
      // further down, which belongs to the feed content package.
      this.userProfileAdapterProvider = DoubleCheck.provider(UserProfileAdapter_Factory.create(userInfoDetailsAdapterProvider, userInfoPresentationAdapterProvider));
      // Leaf shared by the purchase and sale order list adapters.
      this.ordersMetaAdapterProvider = DoubleCheck.provider(OrdersMetaAdapter_Factory.create());
      // Leaf shared by the purchase and sale summary adapters, so both order flows use one
      // RatingAdapter.
      this.ratingAdapterProvider = DoubleCheck.provider(RatingAdapter_Factory.create());
      // The first get() on purchaseOrdersAdapterProvider builds ordersMeta and purchaseData.
      // purchaseData builds this summary, and the summary builds money, rating, size item and user
      // info details, each exactly once.
      this.purchaseSummaryAdapterProvider = DoubleCheck.provider(PurchaseSummaryAdapter_Factory.create(moneyAdapterProvider2, ratingAdapterProvider, sizeItemAdapterProvider, userInfoDetailsAdapterProvider));
      this.purchaseDataAdapterProvider = DoubleCheck.provider(PurchaseDataAdapter_Factory.create(purchaseSummaryAdapterProvider));
      this.purchaseOrdersAdapterProvider = DoubleCheck.provider(PurchaseOrdersAdapter_Factory.create(ordersMetaAdapterProvider, purchaseDataAdapterProvider));
      // Takes the same four dependencies as the purchase summary, so sale and purchase summaries
      // read money, ratings, sizes and users through shared instances.
      this.saleSummaryAdapterProvider = DoubleCheck.provider(SaleSummaryAdapter_Factory.create(moneyAdapterProvider2, ratingAdapterProvider, sizeItemAdapterProvider, userInfoDetailsAdapterProvider));
      this.saleDataAdapterProvider = DoubleCheck.provider(SaleDataAdapter_Factory.create(saleSummaryAdapterProvider));
      // Mirrors the purchase chain (summary, then data, then orders) and reuses the one
      // OrdersMetaAdapter.
      this.saleOrdersAdapterProvider = DoubleCheck.provider(SaleOrdersAdapter_Factory.create(ordersMetaAdapterProvider, saleDataAdapterProvider));
      this.showsMetaAdapterProvider = DoubleCheck.provider(ShowsMetaAdapter_Factory.create());
      // Needs showDetailsAdapterProvider, which the show feed item adapter also reads later in
      // this method.
      this.showsAdapterProvider = DoubleCheck.provider(ShowsAdapter_Factory.create(showDetailsAdapterProvider, showsMetaAdapterProvider));
      this.bannerItemDataAdapterProvider = DoubleCheck.provider(BannerItemDataAdapter_Factory.create());
      this.feedMoreAdapterProvider = DoubleCheck.provider(FeedMoreAdapter_Factory.create());
      // Both dependencies are assigned on the two lines above, which this factory requires.
      this.bannerItemAdapterProvider = DoubleCheck.provider(BannerItemAdapter_Factory.create(bannerItemDataAdapterProvider, feedMoreAdapterProvider));
      this.supplementalInfoAdapterProvider = DoubleCheck.provider(SupplementalInfoAdapter_Factory.create());
      // supplementalInfoAdapterProvider, built just above, is also used later by the offer summary
      // data adapter.
      this.bundleSummaryDataAdapterProvider = DoubleCheck.provider(BundleSummaryDataAdapter_Factory.create(supplementalInfoAdapterProvider));
      this.bundleSummaryAdapterProvider = DoubleCheck.provider(BundleSummaryAdapter_Factory.create(bundleSummaryDataAdapterProvider, feedMoreAdapterProvider));
      this.feedImageAdapterProvider = DoubleCheck.provider(FeedImageAdapter_Factory.create());
      this.feedTextAdapterProvider = DoubleCheck.provider(FeedTextAdapter_Factory.create());
      // Combines the shared image and text leaves; the cpu message item adapter on the next line
      // then adds the feed "more" adapter.
      this.cpuMessageDataAdapterProvider = DoubleCheck.provider(CpuMessageDataAdapter_Factory.create(feedImageAdapterProvider, feedTextAdapterProvider));
      this.cpuMessageAdapterProvider = DoubleCheck.provider(CpuMessageAdapter_Factory.create(cpuMessageDataAdapterProvider, feedMoreAdapterProvider));
      // Takes only the feed "more" adapter, because an empty item has no data adapter of its own.
      this.emptyItemAdapterProvider = DoubleCheck.provider(EmptyItemAdapter_Factory.create(feedMoreAdapterProvider));
      this.coverShotAdapterProvider2 = DoubleCheck.provider(com.dravador.network.json.brands.CoverShotAdapter_Factory.create());
      // Two-level chain: the brands cover shot leaf, then this brand adapter, then the feed brand
      // item adapter on the next line.
      this.brandAdapterProvider = DoubleCheck.provider(BrandAdapter_Factory.create(coverShotAdapterProvider2));
      this.feedBrandAdapterProvider = DoubleCheck.provider(FeedBrandAdapter_Factory.create(brandAdapterProvider, feedMoreAdapterProvider));
      // Relies on feedViewAdapterProvider already being set, since this method does not assign it.
      this.feedUnitDataAdapterProvider = DoubleCheck.provider(FeedUnitDataAdapter_Factory.create(feedViewAdapterProvider));
      this.feedUnitAdapterProvider = DoubleCheck.provider(FeedUnitAdapter_Factory.create(feedUnitDataAdapterProvider, feedMoreAdapterProvider));
      // Relies on userReferenceAdapterProvider already being set; the story data adapter reads the
      // same field later.
      this.feedUserAdapterProvider = DoubleCheck.provider(FeedUserAdapter_Factory.create(userReferenceAdapterProvider, feedMoreAdapterProvider));
      this.infoMessageDataAdapterProvider = DoubleCheck.provider(InfoMessageDataAdapter_Factory.create(feedImageAdapterProvider, feedTextAdapterProvider));
      this.infoMessageAdapterProvider = DoubleCheck.provider(InfoMessageAdapter_Factory.create(infoMessageDataAdapterProvider, feedMoreAdapterProvider));
      this.navButtonDataAdapterProvider = DoubleCheck.provider(NavButtonDataAdapter_Factory.create(feedImageAdapterProvider, feedTextAdapterProvider));
      this.navButtonAdapterProvider = DoubleCheck.provider(NavButtonAdapter_Factory.create(navButtonDataAdapterProvider, feedMoreAdapterProvider));
      // The nav text data adapter needs only text, unlike the nav button data adapter, which also
      // takes images.
      this.navTextDataAdapterProvider = DoubleCheck.provider(NavTextDataAdapter_Factory.create(feedTextAdapterProvider));
      this.navTextAdapterProvider = DoubleCheck.provider(NavTextAdapter_Factory.create(navTextDataAdapterProvider, feedMoreAdapterProvider));
      this.newsItemDataAdapterProvider = DoubleCheck.provider(NewsItemDataAdapter_Factory.create(feedImageAdapterProvider));
      this.newsItemAdapterProvider = DoubleCheck.provider(NewsItemAdapter_Factory.create(newsItemDataAdapterProvider, feedMoreAdapterProvider));
      this.badgeAdapterProvider = DoubleCheck.provider(BadgeAdapter_Factory.create());
      // Three dependencies, all assigned earlier: supplemental info from the bundle chain, the
      // shared image leaf and the badge leaf on the line above.
      this.offerSummaryDataAdapterProvider = DoubleCheck.provider(OfferSummaryDataAdapter_Factory.create(supplementalInfoAdapterProvider, feedImageAdapterProvider, badgeAdapterProvider));
      this.offerSummaryAdapterProvider = DoubleCheck.provider(OfferSummaryAdapter_Factory.create(offerSummaryDataAdapterProvider, feedMoreAdapterProvider));
      // The order summary data adapter reads amounts through the shared money adapter.
      this.orderSummaryDataAdapterProvider = DoubleCheck.provider(OrderSummaryDataAdapter_Factory.create(moneyAdapterProvider2));
      this.orderSummaryAdapterProvider = DoubleCheck.provider(OrderSummaryAdapter_Factory.create(orderSummaryDataAdapterProvider, feedMoreAdapterProvider));
      this.hostAdapterProvider = DoubleCheck.provider(HostAdapter_Factory.create());
      this.themeCategoryFeatureAdapterProvider = DoubleCheck.provider(ThemeCategoryFeatureAdapter_Factory.create());
      // Four-level theme chain: category feature, then category, then department, then theme. Each
      // level needs the one before it assigned first.
      this.themeCategoryAdapterProvider = DoubleCheck.provider(ThemeCategoryAdapter_Factory.create(themeCategoryFeatureAdapterProvider));
      this.themeDepartmentAdapterProvider = DoubleCheck.provider(ThemeDepartmentAdapter_Factory.create(themeCategoryAdapterProvider));
      this.themeAdapterProvider = DoubleCheck.provider(ThemeAdapter_Factory.create(themeDepartmentAdapterProvider));
      this.collectionDataAdapterProvider = DoubleCheck.provider(CollectionDataAdapter_Factory.create());
      this.eventAggregatesAdapterProvider = DoubleCheck.provider(EventAggregatesAdapter_Factory.create());
      // Five dependencies, all assigned above except coverShotAdapterProvider, which is the
      // user-package cover shot, not the brands one.
      this.partyEventDataAdapterProvider = DoubleCheck.provider(PartyEventDataAdapter_Factory.create(hostAdapterProvider, coverShotAdapterProvider, themeAdapterProvider, collectionDataAdapterProvider, eventAggregatesAdapterProvider));
      this.partyEventAdapterProvider = DoubleCheck.provider(PartyEventAdapter_Factory.create(partyEventDataAdapterProvider, feedMoreAdapterProvider));
      this.postAdapterProvider = DoubleCheck.provider(PostAdapter_Factory.create(listingSocialAdapterProvider, feedMoreAdapterProvider));
      // Reuses showDetailsAdapterProvider, so the shows list and the show feed item share one
      // details adapter.
      this.showAdapterProvider = DoubleCheck.provider(ShowAdapter_Factory.create(showDetailsAdapterProvider, feedMoreAdapterProvider));
      this.overlayMediaContentAdapterProvider = DoubleCheck.provider(OverlayMediaContentAdapter_Factory.create());
      this.storyFeedContextAdapterProvider = DoubleCheck.provider(StoryFeedContextAdapter_Factory.create());
      this.storyServerStatusAdapterProvider = DoubleCheck.provider(StoryServerStatusAdapter_Factory.create());
      this.storyTypeAdapterProvider = DoubleCheck.provider(StoryTypeAdapter_Factory.create());
      // Nine dependencies. The three story leaves were built on the lines just above, while media
      // content, user reference, overlay, listing summary and listing brand must already hold
      // their providers.
      this.storyDataAdapterProvider = DoubleCheck.provider(StoryDataAdapter_Factory.create(mediaContentAdapterProvider, userReferenceAdapterProvider, overlayMediaContentAdapterProvider, overlayAdapterProvider, listingSummaryAdapterProvider, listingBrandAdapterProvider, storyFeedContextAdapterProvider, storyServerStatusAdapterProvider, storyTypeAdapterProvider));
      this.storyAdapterProvider = DoubleCheck.provider(StoryAdapter_Factory.create(storyDataAdapterProvider, feedMoreAdapterProvider));
      this.appAdapterProvider = DoubleCheck.provider(AppAdapter_Factory.create());
      // Depends on showStatusAdapterProvider and showTypeAdapterProvider, which this method does
      // not assign; the request payload adapter two lines down wraps this filters adapter.
      this.showsRequestFiltersAdapterProvider = DoubleCheck.provider(ShowsRequestFiltersAdapter_Factory.create(showStatusAdapterProvider, showTypeAdapterProvider));
      // Feed content UserProfileAdapter, which pairs user info details with the feed "more"
      // adapter. It is kept apart from the user.profile adapter stored in
      // userProfileAdapterProvider.
      this.userProfileAdapterProvider2 = DoubleCheck.provider(com.dravador.network.json.feed.content.UserProfileAdapter_Factory.create(userInfoDetailsAdapterProvider, feedMoreAdapterProvider));
      this.showsRequestPayloadAdapterProvider = DoubleCheck.provider(ShowsRequestPayloadAdapter_Factory.create(showsRequestFiltersAdapterProvider));
      // Assigned ahead of auctionContainerAdapterProvider, which wraps it.
      this.auctionAdapterProvider = DoubleCheck.provider(AuctionAdapter_Factory.create(moneyAdapterProvider2));
      this.streamTokenDataJsonAdapterProvider = DoubleCheck.provider(StreamTokenDataJsonAdapter_Factory.create());
      // Two-level chain: the token data adapter from the line above, then this token adapter.
      this.streamTokenAdapterProvider = DoubleCheck.provider(StreamTokenAdapter_Factory.create(streamTokenDataJsonAdapterProvider));
      this.bidderAdapterProvider = DoubleCheck.provider(BidderAdapter_Factory.create());
      // Bidder is assigned on the line above; the bid info adapter then feeds the channel
      // attribute adapter on the next line.
      this.bidInfoAdapterProvider = DoubleCheck.provider(BidInfoAdapter_Factory.create(bidderAdapterProvider, moneyAdapterProvider2));
      this.auctionChannelAttributeAdapterProvider = DoubleCheck.provider(AuctionChannelAttributeAdapter_Factory.create(moneyAdapterProvider2, bidInfoAdapterProvider));
      this.auctionContainerAdapterProvider = DoubleCheck.provider(AuctionContainerAdapter_Factory.create(auctionAdapterProvider));
      this.canEditContainerAdapterProvider = DoubleCheck.provider(CanEditContainerAdapter_Factory.create());
      this.paymentShippingInfoAdapterProvider = DoubleCheck.provider(PaymentShippingInfoAdapter_Factory.create(addressAdapterProvider));
      this.paymentMethodsMetaAdapterProvider = DoubleCheck.provider(PaymentMethodsMetaAdapter_Factory.create());
      this.paymentShippingInfoPresentationAdapterProvider = DoubleCheck.provider(PaymentShippingInfoPresentationAdapter_Factory.create(canEditContainerAdapterProvider, promoBannerAdapterProvider));
      // Aggregates three providers built on the lines above: shipping info, which carries
      // addresses, payment methods meta, and presentation, which carries the can-edit container
      // and promo banner.
      this.paymentShippingInfoContainerAdapterProvider = DoubleCheck.provider(PaymentShippingInfoContainerAdapter_Factory.create(paymentShippingInfoAdapterProvider, paymentMethodsMetaAdapterProvider, paymentShippingInfoPresentationAdapterProvider));
      this.viewerPostSubmissionsDataAdapterProvider = DoubleCheck.provider(ViewerPostSubmissionsDataAdapter_Factory.create());
      this.showSettingsDataAdapterProvider = DoubleCheck.provider(ShowSettingsDataAdapter_Factory.create());
      this.categoryFeatureAdapterProvider = DoubleCheck.provider(CategoryFeatureAdapter_Factory.create());
      // Six dependencies, the same set the sales insights adapter takes further down, so listings
      // in both metrics views share every nested adapter.
      this.inventoryListingsAdapterProvider = DoubleCheck.provider(InventoryListingsAdapter_Factory.create(moneyAdapterProvider2, departmentAdapterProvider, categoryAdapterProvider, listingColorAdapterProvider, sizeItemAdapterProvider, categoryFeatureAdapterProvider));
      this.inventoryListingsContainerAdapterProvider = DoubleCheck.provider(InventoryListingsContainerAdapter_Factory.create(inventoryListingsAdapterProvider, metaAdapterProvider));
      this.inventorySummaryAdapterProvider = DoubleCheck.provider(InventorySummaryAdapter_Factory.create(moneyAdapterProvider2));
      // Each metrics summary, brand and orders adapter reads money through the shared money
      // adapter; its container adds only the list wrapper.
      this.inventorySummaryContainerAdapterProvider = DoubleCheck.provider(InventorySummaryContainerAdapter_Factory.create(inventorySummaryAdapterProvider));
      this.inventoryBrandAdapterProvider = DoubleCheck.provider(InventoryBrandAdapter_Factory.create(moneyAdapterProvider2, listingBrandAdapterProvider));
      this.inventoryBrandsContainerAdapterProvider = DoubleCheck.provider(InventoryBrandsContainerAdapter_Factory.create(inventoryBrandAdapterProvider));
      this.salesBrandAdapterProvider = DoubleCheck.provider(SalesBrandAdapter_Factory.create(moneyAdapterProvider2, listingBrandAdapterProvider));
      // Assigned here so it is ready before the error data adapter is built; the sales lines in
      // between do not use it.
      this.errorBodyAdapterProvider = DoubleCheck.provider(ErrorBodyAdapter_Factory.create());
      this.salesBrandsContainerAdapterProvider = DoubleCheck.provider(SalesBrandsContainerAdapter_Factory.create(salesBrandAdapterProvider));
      // Same six dependencies as the inventory listings adapter; its container on the next line
      // pairs it with the shared meta adapter.
      this.salesInsightsAdapterProvider = DoubleCheck.provider(SalesInsightsAdapter_Factory.create(moneyAdapterProvider2, departmentAdapterProvider, categoryAdapterProvider, listingColorAdapterProvider, sizeItemAdapterProvider, categoryFeatureAdapterProvider));
      this.salesInsightsContainerAdapterProvider = DoubleCheck.provider(SalesInsightsContainerAdapter_Factory.create(salesInsightsAdapterProvider, metaAdapterProvider));
      this.salesOrdersAdapterProvider = DoubleCheck.provider(SalesOrdersAdapter_Factory.create(moneyAdapterProvider2));
      this.salesOrdersContainerAdapterProvider = DoubleCheck.provider(SalesOrdersContainerAdapter_Factory.create(salesOrdersAdapterProvider));
      this.salesSummaryAdapterProvider = DoubleCheck.provider(SalesSummaryAdapter_Factory.create(moneyAdapterProvider2));
      this.salesSummaryContainerAdapterProvider = DoubleCheck.provider(SalesSummaryContainerAdapter_Factory.create(salesSummaryAdapterProvider));
      // Its only dependency, the error body adapter, was assigned earlier in this method.
      this.errorDataAdapterProvider = DoubleCheck.provider(ErrorDataAdapter_Factory.create(errorBodyAdapterProvider));
      this.priceSuggestionRangeAdapterProvider = DoubleCheck.provider(PriceSuggestionRangeAdapter_Factory.create(moneyAdapterProvider2));
      this.priceSuggestionMetaAdapterProvider = DoubleCheck.provider(PriceSuggestionMetaAdapter_Factory.create(priceSuggestionRangeAdapterProvider));
      // Three-level chain: range, which reads money, then meta, then response, which also takes
      // the listing summary adapter.
      this.priceSuggestionResponseAdapterProvider = DoubleCheck.provider(PriceSuggestionResponseAdapter_Factory.create(listingSummaryAdapterProvider, priceSuggestionMetaAdapterProvider));
      this.bankAdapterProvider = DoubleCheck.provider(BankAdapter_Factory.create());
      // Independent leaf; placing it between the bank and bank container lines changes nothing,
      // because the container depends only on the bank adapter.
      this.errorTypeAdapterProvider = DoubleCheck.provider(ErrorTypeAdapter_Factory.create());
      // Last assignment of initialize5; the bank adapter it takes was set two lines earlier.
      this.bankContainerAdapterProvider = DoubleCheck.provider(BankContainerAdapter_Factory.create(bankAdapterProvider));
    }
  }
}
