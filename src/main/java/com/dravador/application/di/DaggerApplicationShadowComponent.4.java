/*
 * Gathers, inside one private nested component class, a javax.inject.Provider field for each
 * object the component supplies. These include JSON adapters for network and local data (one of
 * them Moshi's EnumJsonAdapter), session preference files and cache stores, four Retrofit
 * instances, and show and search DAOs, services and repositories. They also include a migration
 * manager, a result dispatcher and deep link page handlers. No field reads another and no method
 * is declared, so nothing here fixes an order of calls; each Provider hands out its value only
 * when get() is called on it. The fields are not final and have no initializers, so each is null
 * until assigned, and a get() on it before then throws a NullPointerException.
 */
package com.dravador.application.di;
import android.content.SharedPreferences;
import android.content.res.Resources;
import com.dravador.db.posh.shows.doa.ShowDao;
import com.dravador.deeplink.handlers.page.RecentlySearchedHandler;
import com.dravador.deeplink.handlers.page.RelistHandler;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant1;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant2;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant3;
import com.dravador.deeplink.handlers.page.ShareToFollowersHandler;
import com.dravador.deeplink.handlers.page.ShowsSearchHandler;
import com.dravador.http.api.v3.service.ShowService;
import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.dravador.local.data.store.adapters.SessionAttributesAdapter;
import com.dravador.local.data.store.catalog.adapter.SizeJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.SizeSetJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.SizesAndSystemJsonAdapter;
import com.dravador.local.data.store.migrator.Migrator;
import com.dravador.local.data.store.migrator.SessionFlagsPreferencesMigrator;
import com.dravador.local.data.store.migrator.SimpleMigrationManager;
import com.dravador.local.data.store.session.impl.SessionAttributesStoreImpl;
import com.dravador.local.data.store.session.impl.SessionStoreImpl;
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao;
import com.dravador.local.data.store.shows.tags.ShowTagDao;
import com.dravador.local.data.store.stores.CacheStore;
import com.dravador.navigation.pages.results.handler.ResultDispatcherImpl;
import com.dravador.network.json.about.SharedBrandAdapter;
import com.dravador.network.json.about.SharedBrandContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter;
import com.dravador.network.json.feed.content.ShowAdapter;
import com.dravador.network.json.feed.content.data.from.ServiceDataAdapter;
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter;
import com.dravador.network.json.listing.publish.PublishListingResponseAdapter;
import com.dravador.network.json.listing.quick.QuickListingSummaryAdapter;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter;
import com.dravador.network.json.listing.share.ShareBannerAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.listing.size.SizeQuantityAdapter;
import com.dravador.network.json.livestream.ShowContainerAdapter;
import com.dravador.network.json.livestream.ShowDetailsAdapter;
import com.dravador.network.json.livestream.ShowFeaturedListingAdapter;
import com.dravador.network.json.livestream.ShowFeaturedListingInventoryAdapter;
import com.dravador.network.json.livestream.ShowIdContainerAdapter;
import com.dravador.network.json.livestream.ShowMetaAdapter;
import com.dravador.network.json.livestream.ShowSettingsAdapter;
import com.dravador.network.json.livestream.ShowStatusAdapter;
import com.dravador.network.json.livestream.ShowTaggedPostsContainerAdapter;
import com.dravador.network.json.livestream.ShowTypeAdapter;
import com.dravador.network.json.livestream.ShowsAdapter;
import com.dravador.network.json.livestream.ShowsMetaAdapter;
import com.dravador.network.json.livestream.ShowsRequestFiltersAdapter;
import com.dravador.network.json.livestream.ShowsRequestPayloadAdapter;
import com.dravador.network.json.livestream.SmallImageAdapter;
import com.dravador.network.json.livestream.auction.adapters.ShowContextAdapter;
import com.dravador.network.json.livestream.chat.ReactionMessageDataJsonAdapter;
import com.dravador.network.json.livestream.chat.ReactionMessageJsonAdapter;
import com.dravador.network.json.livestream.chat.ReferralJoinAdapter;
import com.dravador.network.json.livestream.chat.ReferralJoinDataAdapter;
import com.dravador.network.json.livestream.chat.ReferringUserAdapter;
import com.dravador.network.json.livestream.chat.showsettings.ShowSettingsDataAdapter;
import com.dravador.network.json.my.order.PurchaseDataAdapter;
import com.dravador.network.json.my.order.PurchaseOrdersAdapter;
import com.dravador.network.json.my.order.PurchaseSummaryAdapter;
import com.dravador.network.json.my.order.RatingAdapter;
import com.dravador.network.json.my.order.SaleDataAdapter;
import com.dravador.network.json.my.order.SaleOrdersAdapter;
import com.dravador.network.json.my.order.SaleSummaryAdapter;
import com.dravador.network.json.myshoppers.RelationshipAdapter;
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter;
import com.dravador.network.json.myshoppers.RelationshipsFacetsAdapter;
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter;
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter;
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter;
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadAdapter;
import com.dravador.network.json.payloads.search.SearchPayloadAdapter;
import com.dravador.network.json.payloads.search.SizeFilterPayloadAdapter;
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter;
import com.dravador.network.json.qrCode.QRDataAdapter;
import com.dravador.network.json.qrCode.QRImageAdapter;
import com.dravador.network.json.qrCode.QRResponseAdapter;
import com.dravador.network.json.search.SearchResultAdapter;
import com.dravador.network.json.search.SearchUserReferenceAdapter;
import com.dravador.network.json.shipping.options.ShippingCarrierInfoAdapter;
import com.dravador.network.json.shipping.options.ShippingMessageContainerAdapter;
import com.dravador.network.json.shipping.options.ShippingMethodAdapter;
import com.dravador.network.json.shipping.options.ShippingOptionsAdapter;
import com.dravador.network.json.shipping.options.ShippingPresentationAdapter;
import com.dravador.network.json.shipping.options.SimplePickupLocationAdapter;
import com.dravador.network.json.signup.SignupValidationErrorAdapter;
import com.dravador.network.json.signup.SignupValidationResponseAdapter;
import com.dravador.network.json.signup.SignupValidationsAdapter;
import com.dravador.network.json.tracking.RequestAdapter;
import com.dravador.network.json.user.SettingsAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter;
import com.dravador.network.json.user.summary.SegmentAdapter;
import com.dravador.network.json.user.summary.SizesInfoAdapter;
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter;
import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter;
import com.dravador.network.json.v2.checkout.ShippingFlowTypeJson;
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter;
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter;
import com.dravador.network.json.v2.order.ShippingAddressPresentationAdapter;
import com.dravador.network.json.v2.payment.provider.RazorpayPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.RazorpayProviderDataAdapter;
import com.dravador.network.livestream.ShowFilterRequestConverterImpl;
import com.dravador.network.search.SearchService;
import com.dravador.repository.shows.ShowRepositoryImpl;
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepositoryImpl;
import com.dravador.repository.v2.livestream.tags.ShowTagsRepositoryImpl;
import com.dravador.repository.v2.search.SearchRepositoryImpl;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import java.util.Set;

import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Final, so it cannot be subclassed; its single member is private, so code outside this class can
 * hold the component only as an ApplicationShadowComponent, never as the nested type.
 */
public final class DaggerApplicationShadowComponent {

  /**
   * Being static, an instance keeps no hidden reference to an enclosing
   * DaggerApplicationShadowComponent; being private, it can be named and constructed only from
   * inside the outer class. Every field below is private too, so all access to the providers goes
   * through this class's own code.
   */
  private static final class ApplicationShadowComponentImpl implements
      ApplicationShadowComponent {

    /**
     * Holds a Provider rather than a Resources object, as every field here does, so the value is
     * requested through get() at the point of use; the Provider itself decides whether repeated
     * calls give the same object or a new one.
     */
    private Provider<Resources> resourcesProvider;

    /**
     * ShowAdapter comes from the feed content package, while ShowsAdapter, ShowContainerAdapter
     * and the other show adapters below come from the livestream package; the near-identical names
     * belong to different classes, so a change to one does not reach the others.
     */
    private Provider<ShowAdapter> showAdapterProvider;

    private Provider<ServiceDataAdapter> serviceDataAdapterProvider;

    private Provider<ShowSettingsAdapter> showSettingsAdapterProvider;

    private Provider<ShowContextAdapter> showContextAdapterProvider;

    private Provider<ShowTypeAdapter> showTypeAdapterProvider;

    private Provider<ShowStatusAdapter> showStatusAdapterProvider;

    /**
     * Its value is a ShippingFlowTypeAdapter; a second provider for the same shipping flow type,
     * typed EnumJsonAdapter<ShippingFlowTypeJson>, is declared further down as
     * shippingFlowTypeAdapterProvider2, because two fields in one class cannot share this name.
     */
    private Provider<ShippingFlowTypeAdapter> shippingFlowTypeAdapterProvider;

    private Provider<SettingsAdapter> settingsAdapterProvider;

    private Provider<ReferralJoinAdapter> referralJoinAdapterProvider;

    /**
     * The reaction message adapter and the adapter for its data are two distinct classes with two
     * providers, so each is fetched through its own get() and neither is reached through the other
     * here.
     */
    private Provider<ReactionMessageDataJsonAdapter> reactionMessageDataJsonAdapterProvider;

    private Provider<ReactionMessageJsonAdapter> reactionMessageJsonAdapterProvider;

    /**
     * This adapter comes from the local data store package, as do the catalog size adapters below
     * (SizeJsonAdapter, SizeSetJsonAdapter, SizesAndSystemJsonAdapter), while most of their
     * neighbours come from network JSON packages; the field order does not group them by package.
     */
    private Provider<SessionAttributesAdapter> sessionAttributesAdapterProvider;

    private Provider<ReferringUserAdapter> referringUserAdapterProvider;

    private Provider<ShowDetailsAdapter> showDetailsAdapterProvider;

    private Provider<ShowFeaturedListingAdapter> showFeaturedListingAdapterProvider;

    private Provider<SimilarListingAdapter> similarListingAdapterProvider;

    private Provider<SearchUserReferenceAdapter> searchUserReferenceAdapterProvider;

    private Provider<SizeJsonAdapter> sizeJsonAdapterProvider;

    private Provider<SizeItemAdapter> sizeItemAdapterProvider;

    private Provider<SegmentAdapter> segmentAdapterProvider;

    private Provider<SmallImageAdapter> smallImageAdapterProvider;

    private Provider<SizeQuantityAdapter> sizeQuantityAdapterProvider;

    private Provider<QuickListingSummaryAdapter> quickListingSummaryAdapterProvider;

    private Provider<SizeSetJsonAdapter> sizeSetJsonAdapterProvider;

    private Provider<SizesAndSystemJsonAdapter> sizesAndSystemJsonAdapterProvider;

    private Provider<RequestAdapter> requestAdapterProvider;

    private Provider<SharedBrandAdapter> sharedBrandAdapterProvider;

    private Provider<ShowMetaAdapter> showMetaAdapterProvider;

    private Provider<RelationshipsMetaAdapter> relationshipsMetaAdapterProvider;

    private Provider<SalesSummaryAdapter> salesSummaryAdapterProvider;

    private Provider<ShowContainerAdapter> showContainerAdapterProvider;

    private Provider<SharedBrandContainerAdapter> sharedBrandContainerAdapterProvider;

    private Provider<ShopperBundleInfoAdapter> shopperBundleInfoAdapterProvider;

    private Provider<SalesInsightsAdapter> salesInsightsAdapterProvider;

    private Provider<SalesBrandAdapter> salesBrandAdapterProvider;

    private Provider<SalesSummaryContainerAdapter> salesSummaryContainerAdapterProvider;

    private Provider<SalesOrdersAdapter> salesOrdersAdapterProvider;

    private Provider<ShopperBundlesContainerAdapter> shopperBundlesContainerAdapterProvider;

    private Provider<ShowTaggedPostsContainerAdapter> showTaggedPostsContainerAdapterProvider;

    private Provider<RelationshipAdapter> relationshipAdapterProvider;

    private Provider<RelationshipsFacetsAdapter> relationshipsFacetsAdapterProvider;

    private Provider<RequestTokenAdapter> requestTokenAdapterProvider;

    private Provider<RequestTokenDataAdapter> requestTokenDataAdapterProvider;

    private Provider<RequestTokenMetaAdapter> requestTokenMetaAdapterProvider;

    private Provider<SignupValidationResponseAdapter> signupValidationResponseAdapterProvider;

    private Provider<SignupValidationsAdapter> signupValidationsAdapterProvider;

    private Provider<SignupValidationErrorAdapter> signupValidationErrorAdapterProvider;

    private Provider<ShowSettingsDataAdapter> showSettingsDataAdapterProvider;

    /**
     * One of two Provider<SharedPreferences> fields; the type cannot tell them apart, so only the
     * field name separates the session attributes preferences here from the session flags
     * preferences below, and swapping the two when wiring would still compile.
     */
    private Provider<SharedPreferences> sessionAttributesPreferencesProvider;

    private Provider<ReferralJoinDataAdapter> referralJoinDataAdapterProvider;

    private Provider<ShowIdContainerAdapter> showIdContainerAdapterProvider;

    private Provider<ShowFeaturedListingInventoryAdapter> showFeaturedListingInventoryAdapterProvider;

    /**
     * Likewise one of two Provider<CacheStore> fields, paired by name with the session attributes
     * preferences above; the other, sessionFlagsCacheStoreProvider, has the identical type, so no
     * compiler check catches a mix-up between them.
     */
    private Provider<CacheStore> sessionAttributesCacheStoreProvider;

    private Provider<SessionAttributesStoreImpl> sessionAttributesStoreImplProvider;

    private Provider<SharedPreferences> sessionFlagsPreferencesProvider;

    private Provider<CacheStore> sessionFlagsCacheStoreProvider;

    private Provider<SessionStoreImpl> sessionStoreImplProvider;

    /**
     * Retrofit's scalars converter factory lets services send and receive String and primitive or
     * boxed primitive bodies as plain text instead of passing them through a JSON converter.
     */
    private Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

    /**
     * First of four Provider<Retrofit> fields, along with retrofitV2Provider,
     * retrofitTrackingProvider and retrofitUploadProvider. Sharing one type, they are told apart
     * only by name. A service wired to the wrong one would still compile and would then send its
     * calls through that other Retrofit's base URL and converters.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<Retrofit> retrofitV2Provider;

    private Provider<Retrofit> retrofitTrackingProvider;

    private Provider<Retrofit> retrofitUploadProvider;

    private Provider<ShowService> showServiceProvider;

    private Provider<ShowFilterRequestConverterImpl> showFilterRequestConverterImplProvider;

    /**
     * ShowDao, ShowTagDao and ShowRecentSearchDao each get their own provider, set beside a
     * provider for the matching repository class; the pairing is by name and position only, since
     * no field here refers to another.
     */
    private Provider<ShowDao> showDaoProvider;

    private Provider<ShowRepositoryImpl> showRepositoryImplProvider;

    private Provider<ShowTagDao> showTagsDaoProvider;

    private Provider<ShowTagsRepositoryImpl> showTagsRepositoryImplProvider;

    private Provider<ShowRecentSearchDao> showRecentSearchDaoProvider;

    private Provider<ShowRecentSearchRepositoryImpl> showRecentSearchRepositoryImplProvider;

    private Provider<ShowsAdapter> showsAdapterProvider;

    private Provider<ShowsMetaAdapter> showsMetaAdapterProvider;

    private Provider<SearchResultAdapter> searchResultAdapterProvider;

    private Provider<ShowsRequestFiltersAdapter> showsRequestFiltersAdapterProvider;

    private Provider<ShowsRequestPayloadAdapter> showsRequestPayloadAdapterProvider;

    private Provider<SearchService> searchServiceProvider;

    private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    /**
     * First of three search page handler types, SearchHandlerVariant1, 2 and 3. Each is a distinct
     * class with its own Provider, so they are supplied independently and a caller picks one by
     * asking for its type. The other two are declared at the end of the class.
     */
    private Provider<SearchHandlerVariant1> searchHandlerVariant1Provider;

    private Provider<ShippingAmountAdapter> shippingAmountAdapterProvider;

    private Provider<ShippingMethodInfoAdapter> shippingMethodInfoAdapterProvider;

    private Provider<SizesInfoAdapter> sizesInfoAdapterProvider;

    /**
     * Supplies Moshi's EnumJsonAdapter for ShippingFlowTypeJson, which maps each enum constant to
     * and from its JSON string name and fails on an unknown name unless it was built with
     * withUnknownFallback. The suffix 2 only keeps it apart from shippingFlowTypeAdapterProvider,
     * whose value is a different type.
     */
    private Provider<EnumJsonAdapter<ShippingFlowTypeJson>> shippingFlowTypeAdapterProvider2;

    private Provider<ShippingSavingsBannerAdapter> shippingSavingsBannerAdapterProvider;

    private Provider<SimplePickupLocationAdapter> simplePickupLocationAdapterProvider;

    private Provider<ShippingCarrierInfoAdapter> shippingCarrierInfoAdapterProvider;

    private Provider<ShippingMessageContainerAdapter> shippingMessageContainerAdapterProvider;

    private Provider<ShippingMethodAdapter> shippingMethodAdapterProvider;

    private Provider<ShippingOptionsAdapter> shippingOptionsAdapterProvider;

    /**
     * The query and facet filter, size filter and search payload adapters sit together as three
     * separate providers, so each can be fetched on its own even where one payload holds another.
     */
    private Provider<QueryAndFacetFiltersPayloadAdapter> queryAndFacetFiltersPayloadAdapterProvider;

    private Provider<SizeFilterPayloadAdapter> sizeFilterPayloadAdapterProvider;

    private Provider<SearchPayloadAdapter> searchPayloadAdapterProvider;

    /**
     * The field keeps its spelling with lower-case q and capital R, as do the two QR providers
     * after it; code that refers to these fields must use that exact spelling.
     */
    private Provider<QRDataAdapter> qRDataAdapterProvider;

    private Provider<QRImageAdapter> qRImageAdapterProvider;

    private Provider<QRResponseAdapter> qRResponseAdapterProvider;

    private Provider<RelationshipsContainerAdapter> relationshipsContainerAdapterProvider;

    private Provider<RazorpayProviderDataAdapter> razorpayProviderDataAdapterProvider;

    private Provider<RatingAdapter> ratingAdapterProvider;

    private Provider<ShippingDiscountDisplayInfoAdapter> shippingDiscountDisplayInfoAdapterProvider;

    private Provider<PurchaseSummaryAdapter> purchaseSummaryAdapterProvider;

    private Provider<RazorpayPaymentProviderAdapter> razorpayPaymentProviderAdapterProvider;

    private Provider<PublishListingResponseAdapter> publishListingResponseAdapterProvider;

    private Provider<ShippingPresentationAdapter> shippingPresentationAdapterProvider;

    private Provider<PurchaseOrdersAdapter> purchaseOrdersAdapterProvider;

    private Provider<SellerShippingDiscountAdapter> sellerShippingDiscountAdapterProvider;

    private Provider<ShippingAddressPresentationAdapter> shippingAddressPresentationAdapterProvider;

    private Provider<SellerShippingDiscountsAdapter> sellerShippingDiscountsAdapterProvider;

    private Provider<SellerPrivateInfoAdapter> sellerPrivateInfoAdapterProvider;

    private Provider<SellerShippingDiscountDisplayInfoAdapter> sellerShippingDiscountDisplayInfoAdapterProvider;

    private Provider<PurchaseDataAdapter> purchaseDataAdapterProvider;

    private Provider<SellerShippingDiscountPresentationAdapter> sellerShippingDiscountPresentationAdapterProvider;

    /**
     * The session flags preferences migrator has a Provider of its own, separate from the
     * Set<Migrator> below; the type of this field does not show whether the same migrator is also
     * an element of that set.
     */
    private Provider<SessionFlagsPreferencesMigrator> sessionFlagsPreferencesMigratorProvider;

    private Provider<SaleDataAdapter> saleDataAdapterProvider;

    private Provider<SaleOrdersAdapter> saleOrdersAdapterProvider;

    private Provider<SalesOrdersContainerAdapter> salesOrdersContainerAdapterProvider;

    /**
     * Supplies every Migrator as one Set value through a single get() call. A Set keeps no
     * duplicates and the Set interface promises no iteration order, so code that runs these
     * migrators cannot rely on a sequence unless the set's implementation gives one.
     */
    private Provider<Set<Migrator>> setOfMigratorProvider;

    private Provider<SimpleMigrationManager> simpleMigrationManagerProvider;

    private Provider<SaleSummaryAdapter> saleSummaryAdapterProvider;

    private Provider<SalesInsightsContainerAdapter> salesInsightsContainerAdapterProvider;

    private Provider<SalesBrandsContainerAdapter> salesBrandsContainerAdapterProvider;

    private Provider<ShareBannerAdapter> shareBannerAdapterProvider;

    /**
     * The only field typed by JsonAdapterMarker, and it holds a Set, so one get() returns all
     * marker values at once, with elements that are equal under equals() kept once. The adapter
     * providers above are separate fields, and nothing in their types shows which of them also
     * appear in this set.
     */
    private Provider<Set<JsonAdapterMarker>> shareJsonAdapterSetOfJsonAdapterMarkerProvider;

    /**
     * From here on come the page handlers from the deep link package: ShowsSearchHandler,
     * RecentlySearchedHandler, ShareToFollowersHandler, RelistHandler and the last two search
     * variants. Each is a concrete class held behind its own Provider.
     */
    private Provider<ShowsSearchHandler> showsSearchHandlerProvider;

    /**
     * ResultDispatcherImpl comes from the navigation results handler package rather than the deep
     * link package, even though it sits among the deep link handlers.
     */
    private Provider<ResultDispatcherImpl> resultDispatcherImplProvider;

    private Provider<RecentlySearchedHandler> recentlySearchedHandlerProvider;

    private Provider<ShareToFollowersHandler> shareToFollowersHandlerProvider;

    private Provider<RelistHandler> relistHandlerProvider;

    /**
     * Second of the three search handler variants, again a separate type, so asking for
     * SearchHandlerVariant2 never yields variant 1 or 3.
     */
    private Provider<SearchHandlerVariant2> searchHandlerVariant2Provider;

    /**
     * Third search handler variant and the last provider the component holds; like the others it
     * stays null until assigned, since no field here carries an initializer.
     */
    private Provider<SearchHandlerVariant3> searchHandlerVariant3Provider;
  }
}
