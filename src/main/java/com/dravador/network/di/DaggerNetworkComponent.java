/*
 * Assembles the network layer's object graph: one component instance wires two OkHttp clients, a
 * Moshi setup with its JSON adapters, two Retrofit instances and the service interfaces built on
 * them, taking cookie, locale, domain and adapter-set objects from a LocalDataStoreComponent.
 * Construction only stores providers, so nothing is built until a public accessor calls get, which
 * then builds that object and everything beneath it. Most providers are wrapped in DoubleCheck, so
 * each such object is made once per component and then shared; for example, one MoneyAdapter
 * serves every adapter that takes it. initialize must run before initialize2, because the second
 * reads fields the first assigns. ListingCreationService goes through the upload URL and upload
 * client, while every other service accessor goes through the main URL and API client.
 */
package com.dravador.network.di;

import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.dravador.local.data.store.cookies.LocalCookieStore;
import com.dravador.local.data.store.di.LocalDataStoreComponent;
import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.network.MetaDataService;
import com.dravador.network.bundle.BundleService;
import com.dravador.network.converter.JsonStringConverterFactory;
import com.dravador.network.converter.JsonStringConverterFactory_Factory;
import com.dravador.network.converter.SerializeNullFactory_Factory;
import com.dravador.network.cookies.OkHttpCookieStore;
import com.dravador.network.cookies.OkHttpCookieStore_Factory;
import com.dravador.network.di.modules.NetworkModule_AddressCheckerResultsStatusAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_CookiejarFactory;
import com.dravador.network.di.modules.NetworkModule_LoggingInterceptorFactory;
import com.dravador.network.di.modules.NetworkModule_MoshiConverterFactoryFactory;
import com.dravador.network.di.modules.NetworkModule_MoshiFactory;
import com.dravador.network.di.modules.NetworkModule_OkHttpClientFactory;
import com.dravador.network.di.modules.NetworkModule_OkHttpUploadClientFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitUploadFactory;
import com.dravador.network.di.modules.ServiceModule_BundleServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ExternalServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ListingCreationServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ListingServiceFactory;
import com.dravador.network.di.modules.ServiceModule_MetaDataServiceFactory;
import com.dravador.network.di.modules.ServiceModule_OrderServiceFactory;
import com.dravador.network.di.modules.ServiceModule_SearchServiceFactory;
import com.dravador.network.di.modules.ServiceModule_StyleServiceFactory;
import com.dravador.network.di.modules.ServiceModule_UserServiceFactory;
import com.dravador.network.di.modules.ServiceModule_VisitorServiceFactory;
import com.dravador.network.external.ExternalService;
import com.dravador.network.json.address.AddressAdapter;
import com.dravador.network.json.address.AddressAdapter_Factory;
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter;
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter_Factory;
import com.dravador.network.json.address.AddressCheckerResultStatusJson;
import com.dravador.network.json.address.AddressCheckerResultsAdapter;
import com.dravador.network.json.address.AddressCheckerResultsAdapter_Factory;
import com.dravador.network.json.address.AddressPayloadAdapter;
import com.dravador.network.json.address.AddressPayloadAdapter_Factory;
import com.dravador.network.json.address.AddressPresentationAdapter;
import com.dravador.network.json.address.AddressPresentationAdapter_Factory;
import com.dravador.network.json.address.AddressPresentationDetailsAdapter;
import com.dravador.network.json.address.AddressPresentationDetailsAdapter_Factory;
import com.dravador.network.json.address.CheckerAddressAdapter;
import com.dravador.network.json.address.CheckerAddressAdapter_Factory;
import com.dravador.network.json.address.MyAddressContainerAdapter;
import com.dravador.network.json.address.MyAddressContainerAdapter_Factory;
import com.dravador.network.json.address.MyAddressDataAdapter;
import com.dravador.network.json.address.MyAddressDataAdapter_Factory;
import com.dravador.network.json.address.NewAddressResponseAdapter;
import com.dravador.network.json.address.NewAddressResponseAdapter_Factory;
import com.dravador.network.json.address.NewAddressResponseContainerAdapter;
import com.dravador.network.json.address.NewAddressResponseContainerAdapter_Factory;
import com.dravador.network.json.bundle.BundleIdContainerAdapter;
import com.dravador.network.json.bundle.BundleIdContainerAdapter_Factory;
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter;
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter_Factory;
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
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter_Factory;
import com.dravador.network.json.closetstats.ClosetStatsAdapter;
import com.dravador.network.json.closetstats.ClosetStatsAdapter_Factory;
import com.dravador.network.json.college.CollegeAdapter;
import com.dravador.network.json.college.CollegeAdapter_Factory;
import com.dravador.network.json.college.CollegesAdapter;
import com.dravador.network.json.college.CollegesAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter_Factory;
import com.dravador.network.json.earnings.EarningsAdapter;
import com.dravador.network.json.earnings.EarningsAdapter_Factory;
import com.dravador.network.json.earnings.EarningsResponseAdapter;
import com.dravador.network.json.earnings.EarningsResponseAdapter_Factory;
import com.dravador.network.json.earnings.PotentialEarningsAdapter;
import com.dravador.network.json.earnings.PotentialEarningsAdapter_Factory;
import com.dravador.network.json.facets.FacetAdapter;
import com.dravador.network.json.facets.FacetAdapter_Factory;
import com.dravador.network.json.facets.FacetsAdapter;
import com.dravador.network.json.facets.FacetsAdapter_Factory;
import com.dravador.network.json.facets.MetaAdapter;
import com.dravador.network.json.facets.MetaAdapter_Factory;
import com.dravador.network.json.id.IdAdapter;
import com.dravador.network.json.id.IdAdapter_Factory;
import com.dravador.network.json.id.IdContainerAdapter;
import com.dravador.network.json.id.IdContainerAdapter_Factory;
import com.dravador.network.json.listing.autofill.AutofillListingAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingAdapter_Factory;
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter_Factory;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.brand.ListingBrandAdapter_Factory;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter_Factory;
import com.dravador.network.json.listing.catalog.CategoryAdapter;
import com.dravador.network.json.listing.catalog.CategoryAdapter_Factory;
import com.dravador.network.json.listing.catalog.DepartmentAdapter;
import com.dravador.network.json.listing.catalog.DepartmentAdapter_Factory;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter_Factory;
import com.dravador.network.json.listing.details.ListingDetailsAdapter;
import com.dravador.network.json.listing.details.ListingDetailsAdapter_Factory;
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter;
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter_Factory;
import com.dravador.network.json.listing.draft.DraftContainerAdapter;
import com.dravador.network.json.listing.draft.DraftContainerAdapter_Factory;
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter;
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter_Factory;
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter;
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter_Factory;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter_Factory;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter_Factory;
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter;
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter_Factory;
import com.dravador.network.json.listing.offer.OfferDataAdapter;
import com.dravador.network.json.listing.offer.OfferDataAdapter_Factory;
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter;
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter_Factory;
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter;
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter_Factory;
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter;
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter_Factory;
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter;
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter_Factory;
import com.dravador.network.json.listing.price.PriceDropAdapter;
import com.dravador.network.json.listing.price.PriceDropAdapter_Factory;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter_Factory;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter_Factory;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter_Factory;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter_Factory;
import com.dravador.network.json.listing.share.ShareBannerAdapter;
import com.dravador.network.json.listing.share.ShareBannerAdapter_Factory;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter_Factory;
import com.dravador.network.json.listing.size.SizeQuantityAdapter;
import com.dravador.network.json.listing.size.SizeQuantityAdapter_Factory;
import com.dravador.network.json.listing.social.ListingSocialAdapter;
import com.dravador.network.json.listing.social.ListingSocialAdapter_Factory;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter_Factory;
import com.dravador.network.json.listing.social.comment.CommentAdapter;
import com.dravador.network.json.listing.social.comment.CommentAdapter_Factory;
import com.dravador.network.json.listing.social.like.LikeAdapter;
import com.dravador.network.json.listing.social.like.LikeAdapter_Factory;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter_Factory;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.listing.video.ListingVideoAdapter_Factory;
import com.dravador.network.json.media.MediaContentAdapter;
import com.dravador.network.json.media.MediaContentAdapter_Factory;
import com.dravador.network.json.media.content.ImageContentAdapter;
import com.dravador.network.json.media.content.ImageContentAdapter_Factory;
import com.dravador.network.json.media.content.ThumbnailContentAdapter;
import com.dravador.network.json.media.content.ThumbnailContentAdapter_Factory;
import com.dravador.network.json.media.content.VideoContentAdapter;
import com.dravador.network.json.media.content.VideoContentAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlayAdapter;
import com.dravador.network.json.media.overlay.OverlayAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlayCenterAdapter;
import com.dravador.network.json.media.overlay.OverlayCenterAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlaySizeAdapter;
import com.dravador.network.json.media.overlay.OverlaySizeAdapter_Factory;
import com.dravador.network.json.milestone.MilestoneAdapter;
import com.dravador.network.json.milestone.MilestoneAdapter_Factory;
import com.dravador.network.json.milestone.MilestoneContainerAdapter;
import com.dravador.network.json.milestone.MilestoneContainerAdapter_Factory;
import com.dravador.network.json.money.MoneyAdapter;
import com.dravador.network.json.money.MoneyAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipAdapter;
import com.dravador.network.json.myshoppers.RelationshipAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter;
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter;
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter_Factory;
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter;
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter_Factory;
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter;
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter_Factory;
import com.dravador.network.json.order.payments.NetBankingDataAdapter;
import com.dravador.network.json.order.payments.NetBankingDataAdapter_Factory;
import com.dravador.network.json.order.payments.NetBankingDatumAdapter;
import com.dravador.network.json.order.payments.NetBankingDatumAdapter_Factory;
import com.dravador.network.json.order.providers.ProviderDataAdapter;
import com.dravador.network.json.order.providers.ProviderDataAdapter_Factory;
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter;
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter_Factory;
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter;
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter_Factory;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter_Factory;
import com.dravador.network.json.presentation.image.ImageIconAdapter;
import com.dravador.network.json.presentation.image.ImageIconAdapter_Factory;
import com.dravador.network.json.presentation.message.SystemMessageAdapter;
import com.dravador.network.json.presentation.message.SystemMessageAdapter_Factory;
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter;
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter_Factory;
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter;
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter_Factory;
import com.dravador.network.json.search.NextPageIdInfoAdapter;
import com.dravador.network.json.search.NextPageIdInfoAdapter_Factory;
import com.dravador.network.json.search.SearchResultAdapter;
import com.dravador.network.json.search.SearchResultAdapter_Factory;
import com.dravador.network.json.search.SearchUserReferenceAdapter;
import com.dravador.network.json.search.SearchUserReferenceAdapter_Factory;
import com.dravador.network.json.search.UserSearchDataAdapter;
import com.dravador.network.json.search.UserSearchDataAdapter_Factory;
import com.dravador.network.tags.style.adapter.StyleTagsAdapter;
import com.dravador.network.tags.style.adapter.StyleTagsAdapter_Factory;
import com.dravador.network.tags.style.adapter.StyleTagsSearchAdapter;
import com.dravador.network.tags.style.adapter.StyleTagsSearchAdapter_Factory;
import com.dravador.network.json.target.TargetAdapter_Factory;
import com.dravador.network.json.user.UserReferenceAdapter;
import com.dravador.network.json.user.UserReferenceAdapter_Factory;
import com.dravador.network.json.user.UserReferenceListAdapter;
import com.dravador.network.json.user.UserReferenceListAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter_Factory;
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter;
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter_Factory;
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter;
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter_Factory;
import com.dravador.network.json.user.summary.CollegeInfoAdapter;
import com.dravador.network.json.user.summary.CollegeInfoAdapter_Factory;
import com.dravador.network.json.user.summary.LocationInfoAdapter;
import com.dravador.network.json.user.summary.LocationInfoAdapter_Factory;
import com.dravador.network.json.user.summary.NotificationsAdapter;
import com.dravador.network.json.user.summary.NotificationsAdapter_Factory;
import com.dravador.network.json.user.summary.SegmentAdapter;
import com.dravador.network.json.user.summary.SegmentAdapter_Factory;
import com.dravador.network.json.user.summary.SizesInfoAdapter;
import com.dravador.network.json.user.summary.SizesInfoAdapter_Factory;
import com.dravador.network.json.user.summary.TagsAdapter;
import com.dravador.network.json.user.summary.TagsAdapter_Factory;
import com.dravador.network.json.user.summary.UpdatedAtWrapperAdapter;
import com.dravador.network.json.user.summary.UpdatedAtWrapperAdapter_Factory;
import com.dravador.network.json.user.summary.UserDraftsAdapter;
import com.dravador.network.json.user.summary.UserDraftsAdapter_Factory;
import com.dravador.network.json.user.summary.UserInfoAdapter;
import com.dravador.network.json.user.summary.UserInfoAdapter_Factory;
import com.dravador.network.json.user.summary.UserStateSummaryAdapter;
import com.dravador.network.json.user.summary.UserStateSummaryAdapter_Factory;
import com.dravador.network.listing.ListingCreationService;
import com.dravador.network.listing.ListingService;
import com.dravador.network.orders.OrderService;
import com.dravador.network.search.SearchService;
import com.dravador.network.tags.style.StyleService;
import com.dravador.network.user.UserService;
import com.dravador.network.visitor.VisitorService;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * The component's one Moshi instance, assigned near the end of initialize2 once the adapter sets
   * it needs exist. Both Retrofit instances reach it through the same converter factory, so JSON
   * handling is identical on the API and upload paths.
   */
  private Provider<Moshi> moshiProvider;

  /**
   * Holds the base URL passed to create. InstanceFactory returns that same object on every get, so
   * it needs no DoubleCheck. Only the main Retrofit reads it.
   */
  private Provider<HttpUrl> urlProvider;

  /**
   * Upload base URL, read only by the upload Retrofit. It is assigned in initialize2, next to its
   * one consumer, rather than beside urlProvider; that works because nothing earlier captures it.
   */
  private Provider<HttpUrl> uploadUrlProvider;

  /**
   * Wraps the caller's Interceptor factory object, not an interceptor: get returns that same
   * factory each time. Both client factories receive it, so how many Interceptor instances exist
   * and when they are made is decided inside those factories.
   */
  private Provider<dagger.internal.Factory<Interceptor>> interceptorFactoryProvider;

  /**
   * Scoped logging interceptor. The API and upload clients receive this one provider, so any get
   * on it gives both clients the same HttpLoggingInterceptor object.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Scoped cookie jar built from okHttpCookieStoreProvider. The API and upload clients both
   * receive it, so both clients read and write cookies through one CookieJar object rather than
   * keeping separate cookie state.
   */
  private Provider<CookieJar> cookiejarProvider;

  /**
   * Client behind the main Retrofit and the apiClient accessor. Because it is scoped, apiClient()
   * and every service on the main Retrofit see the same OkHttpClient instance.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Separate scoped client for uploads, built from the same three input providers as the API
   * client. Any difference between the two clients therefore comes from the two module factories,
   * not from their inputs. It backs the upload Retrofit and uploadClient().
   */
  private Provider<OkHttpClient> okHttpUploadClientProvider;

  private Provider<LocalCookieStore> localCookieStoreProvider;

  /**
   * Not scoped, so every get would make a new OkHttpCookieStore. In this component it is read only
   * by the scoped cookie jar when that jar is first built, which in practice yields one store per
   * component.
   */
  private Provider<OkHttpCookieStore> okHttpCookieStoreProvider;

  /**
   * Scoped converter factory shared by both Retrofit instances, each of which receives it together
   * with the Moshi converter factory.
   */
  private Provider<JsonStringConverterFactory> jsonStringConverterFactoryProvider;

  /**
   * Main Retrofit, built from the base URL, the API client and both converter factories. Every
   * service accessor except listingCreationService is backed by it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Converter factory over the single Moshi instance. It is declared as the plain
   * Converter.Factory interface, so the Retrofit factories depend only on that interface and not
   * on a concrete converter class.
   */
  private Provider<Converter.Factory> moshiConverterFactoryProvider;

  /**
   * Upload Retrofit. It has the same two converter factories as the main one but uses the upload
   * URL and the upload client. Only listingCreationServiceProvider is built on it.
   */
  private Provider<Retrofit> retrofitUploadProvider;

  /**
   * Each service provider from here down is scoped, so its accessor returns the same service
   * object on every call for the life of the component.
   */
  private Provider<MetaDataService> metaDataServiceProvider;

  private Provider<StyleService> styleServiceProvider;

  private Provider<ListingCreationService> listingCreationServiceProvider;

  private Provider<ListingService> listingServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<BundleService> bundleServiceProvider;

  private Provider<VisitorService> visitorServiceProvider;

  private Provider<ExternalService> externalServiceProvider;

  private Provider<OrderService> orderServiceProvider;

  private Provider<SearchService> searchServiceProvider;

  /**
   * Unscoped bridge to the local store's I18nStore. The MoneyAdapter, AddressAdapter,
   * CheckerAddressAdapter and AddressPayloadAdapter factories each receive it. Whether they end up
   * holding the same I18nStore depends on the local component returning the same object each time
   * it is asked.
   */
  private Provider<I18nStore> i18nStoreProvider;

  /**
   * The most widely shared adapter. Seller, discount, listing, draft, edit, price suggestion,
   * earnings, sales, inventory, potential earnings and shopper bundle adapters all take this one
   * scoped provider, so all of them format money through the same MoneyAdapter.
   */
  private Provider<MoneyAdapter> moneyAdapterProvider;

  private Provider<StyleTagsAdapter> styleTagsAdapterProvider;

  private Provider<StyleTagsSearchAdapter> styleTagsSearchAdapterProvider;

  private Provider<IdAdapter> idAdapterProvider;

  private Provider<IdContainerAdapter> idContainerAdapterProvider;

  private Provider<ListingBrandAdapter> listingBrandAdapterProvider;

  private Provider<DepartmentAdapter> departmentAdapterProvider;

  private Provider<CategoryAdapter> categoryAdapterProvider;

  private Provider<CatalogAdapter> catalogAdapterProvider;

  private Provider<ListingColorAdapter> listingColorAdapterProvider;

  private Provider<ListingImageAdapter> listingImageAdapterProvider;

  private Provider<SellerPrivateInfoAdapter> sellerPrivateInfoAdapterProvider;

  private Provider<SizeItemAdapter> sizeItemAdapterProvider;

  private Provider<SizeQuantityAdapter> sizeQuantityAdapterProvider;

  private Provider<InventoryAdapter> inventoryAdapterProvider;

  private Provider<OfferDataAdapter> offerDataAdapterProvider;

  private Provider<PriceDropAdapter> priceDropAdapterProvider;

  private Provider<SellerShippingDiscountAdapter> sellerShippingDiscountAdapterProvider;

  private Provider<SellerShippingDiscountDisplayInfoAdapter> sellerShippingDiscountDisplayInfoAdapterProvider;

  private Provider<SellerShippingDiscountPresentationAdapter> sellerShippingDiscountPresentationAdapterProvider;

  private Provider<SellerShippingDiscountsAdapter> sellerShippingDiscountsAdapterProvider;

  private Provider<AggregatesAdapter> aggregatesAdapterProvider;

  private Provider<CommentAdapter> commentAdapterProvider;

  private Provider<LikeAdapter> likeAdapterProvider;

  private Provider<VideoContentAdapter> videoContentAdapterProvider;

  private Provider<ImageContentAdapter> imageContentAdapterProvider;

  private Provider<ThumbnailContentAdapter> thumbnailContentAdapterProvider;

  private Provider<MediaContentAdapter> mediaContentAdapterProvider;

  private Provider<OverlaySizeAdapter> overlaySizeAdapterProvider;

  private Provider<OverlayCenterAdapter> overlayCenterAdapterProvider;

  private Provider<OverlayAdapter> overlayAdapterProvider;

  private Provider<ListingVideoAdapter> listingVideoAdapterProvider;

  /**
   * Unscoped pass-through to the local component's DomainsStore. It is given to the listing
   * summary, social, details and draft details adapters and to UserInfoAdapter, and it is asked
   * again each time one of them calls get.
   */
  private Provider<DomainsStore> domainsStoreProvider;

  /**
   * Besides being registered in the adapter set, this scoped adapter is a dependency of the price
   * suggestion response, shopper bundle info and search result adapters, so all three parse
   * listings with the same instance.
   */
  private Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

  private Provider<ListingSocialAdapter> listingSocialAdapterProvider;

  private Provider<ListingDetailsAdapter> listingDetailsAdapterProvider;

  private Provider<SystemMessageAdapter> systemMessageAdapterProvider;

  private Provider<ImageIconAdapter> imageIconAdapterProvider;

  private Provider<PromoBannerAdapter> promoBannerAdapterProvider;

  private Provider<SimilarListingAdapter> similarListingAdapterProvider;

  private Provider<EditPriceDropAdapter> editPriceDropAdapterProvider;

  private Provider<EditListingInfoAdapter> editListingInfoAdapterProvider;

  private Provider<NativePromoBannerAdapter> nativePromoBannerAdapterProvider;

  private Provider<ShippingDiscountDisplayInfoAdapter> shippingDiscountDisplayInfoAdapterProvider;

  private Provider<ListingDetailsPresentationAdapter> listingDetailsPresentationAdapterProvider;

  private Provider<ListingDetailsMetaAdapter> listingDetailsMetaAdapterProvider;

  private Provider<ListingDetailsContainerAdapter> listingDetailsContainerAdapterProvider;

  private Provider<DraftCatalogAdapter> draftCatalogAdapterProvider;

  private Provider<DraftDetailsAdapter> draftDetailsAdapterProvider;

  private Provider<DraftContainerAdapter> draftContainerAdapterProvider;

  private Provider<ShareBannerAdapter> shareBannerAdapterProvider;

  private Provider<PriceSuggestionRangeAdapter> priceSuggestionRangeAdapterProvider;

  private Provider<PriceSuggestionMetaAdapter> priceSuggestionMetaAdapterProvider;

  private Provider<PriceSuggestionResponseAdapter> priceSuggestionResponseAdapterProvider;

  private Provider<EarningsAdapter> earningsAdapterProvider;

  private Provider<EarningsResponseAdapter> earningsResponseAdapterProvider;

  private Provider<AutofillListingAdapter> autofillListingAdapterProvider;

  private Provider<AutofillListingResponseAdapter> autofillListingResponseAdapterProvider;

  private Provider<MilestoneAdapter> milestoneAdapterProvider;

  private Provider<SalesSummaryAdapter> salesSummaryAdapterProvider;

  private Provider<SalesSummaryContainerAdapter> salesSummaryContainerAdapterProvider;

  private Provider<SalesBrandAdapter> salesBrandAdapterProvider;

  private Provider<SalesBrandsContainerAdapter> salesBrandsContainerAdapterProvider;

  private Provider<CategoryFeatureAdapter> categoryFeatureAdapterProvider;

  private Provider<SalesInsightsAdapter> salesInsightsAdapterProvider;

  /**
   * FacetAdapter and FacetsAdapter are never added to the adapter set; they reach Moshi only
   * inside MetaAdapter. MetaAdapter is registered in the set and is also shared by the sales
   * insights and inventory listings containers.
   */
  private Provider<FacetAdapter> facetAdapterProvider;

  private Provider<FacetsAdapter> facetsAdapterProvider;

  private Provider<MetaAdapter> metaAdapterProvider;

  private Provider<SalesInsightsContainerAdapter> salesInsightsContainerAdapterProvider;

  private Provider<SalesOrdersAdapter> salesOrdersAdapterProvider;

  private Provider<SalesOrdersContainerAdapter> salesOrdersContainerAdapterProvider;

  private Provider<InventorySummaryAdapter> inventorySummaryAdapterProvider;

  private Provider<InventorySummaryContainerAdapter> inventorySummaryContainerAdapterProvider;

  private Provider<InventoryStatsAdapter> inventoryStatsAdapterProvider;

  private Provider<InventoryStatsContainerAdapter> inventoryStatsContainerAdapterProvider;

  private Provider<InventoryBrandAdapter> inventoryBrandAdapterProvider;

  private Provider<InventoryBrandsContainerAdapter> inventoryBrandsContainerAdapterProvider;

  private Provider<InventoryListingsAdapter> inventoryListingsAdapterProvider;

  private Provider<InventoryListingsContainerAdapter> inventoryListingsContainerAdapterProvider;

  private Provider<MilestoneContainerAdapter> milestoneContainerAdapterProvider;

  private Provider<SegmentAdapter> segmentAdapterProvider;

  private Provider<NotificationsAdapter> notificationsAdapterProvider;

  private Provider<UpdatedAtWrapperAdapter> updatedAtWrapperAdapterProvider;

  private Provider<UserInfoAdapter> userInfoAdapterProvider;

  private Provider<TagsAdapter> tagsAdapterProvider;

  private Provider<CollegeInfoAdapter> collegeInfoAdapterProvider;

  private Provider<LocationInfoAdapter> locationInfoAdapterProvider;

  private Provider<UserDraftsAdapter> userDraftsAdapterProvider;

  private Provider<SizesInfoAdapter> sizesInfoAdapterProvider;

  private Provider<UserStateSummaryAdapter> userStateSummaryAdapterProvider;

  private Provider<RelationshipAdapter> relationshipAdapterProvider;

  private Provider<RelationshipsMetaAdapter> relationshipsMetaAdapterProvider;

  private Provider<RelationshipsContainerAdapter> relationshipsContainerAdapterProvider;

  private Provider<BundleIdContainerAdapter> bundleIdContainerAdapterProvider;

  private Provider<BundleIdContainerWrapperAdapter> bundleIdContainerWrapperAdapterProvider;

  private Provider<PotentialEarningsAdapter> potentialEarningsAdapterProvider;

  private Provider<UserReferenceAdapter> userReferenceAdapterProvider;

  private Provider<ShopperBundleInfoAdapter> shopperBundleInfoAdapterProvider;

  private Provider<ShopperBundlesContainerAdapter> shopperBundlesContainerAdapterProvider;

  private Provider<UserReferenceListAdapter> userReferenceListAdapterProvider;

  private Provider<ProviderDataAdapter> providerDataAdapterProvider;

  private Provider<ProviderDataWrapperAdapter> providerDataWrapperAdapterProvider;

  private Provider<NetBankingDatumAdapter> netBankingDatumAdapterProvider;

  private Provider<NetBankingDataAdapter> netBankingDataAdapterProvider;

  private Provider<RequestTokenDataAdapter> requestTokenDataAdapterProvider;

  private Provider<RequestTokenMetaAdapter> requestTokenMetaAdapterProvider;

  private Provider<RequestTokenAdapter> requestTokenAdapterProvider;

  private Provider<EntryTokenDataAdapter> entryTokenDataAdapterProvider;

  private Provider<EntryTokenAdapter> entryTokenAdapterProvider;

  private Provider<AddressAdapter> addressAdapterProvider;

  private Provider<MyAddressDataAdapter> myAddressDataAdapterProvider;

  private Provider<AddressPresentationDetailsAdapter> addressPresentationDetailsAdapterProvider;

  private Provider<AddressPresentationAdapter> addressPresentationAdapterProvider;

  private Provider<MyAddressContainerAdapter> myAddressContainerAdapterProvider;

  private Provider<CheckerAddressAdapter> checkerAddressAdapterProvider;

  private Provider<AddressCheckerResultStatusAdapter> addressCheckerResultStatusAdapterProvider;

  private Provider<AddressCheckerResultsAdapter> addressCheckerResultsAdapterProvider;

  private Provider<AddressPayloadAdapter> addressPayloadAdapterProvider;

  private Provider<NewAddressResponseAdapter> newAddressResponseAdapterProvider;

  private Provider<NewAddressResponseContainerAdapter> newAddressResponseContainerAdapterProvider;

  private Provider<ClosetStatsAdapter> closetStatsAdapterProvider;

  private Provider<SearchUserReferenceAdapter> searchUserReferenceAdapterProvider;

  private Provider<NextPageIdInfoAdapter> nextPageIdInfoAdapterProvider;

  private Provider<GuidedSearchFiltersDataAdapter> guidedSearchFiltersDataAdapterProvider;

  private Provider<UserSearchDataAdapter> userSearchDataAdapterProvider;

  private Provider<SearchResultAdapter> searchResultAdapterProvider;

  private Provider<CollegeAdapter> collegeAdapterProvider;

  private Provider<CollegesAdapter> collegesAdapterProvider;

  /**
   * Set of all adapters this component registers with Moshi. Every element type must be assignable
   * to JsonAdapterMarker for addProvider to compile, and that shared type lets these adapters
   * travel alongside the sets from the local store.
   */
  private Provider<Set<JsonAdapterMarker>> networkSetOfJsonAdapterMarkerProvider;

  /**
   * This and the next six set providers come from the local data store component, one per
   * component method. They are passed to the Moshi factory as separate arguments rather than
   * merged here.
   */
  private Provider<Set<JsonAdapterMarker>> commonAdaptersProvider;

  private Provider<Set<JsonAdapterMarker>> i18nAdaptersProvider;

  private Provider<Set<JsonAdapterMarker>> domainAdaptersProvider;

  private Provider<Set<JsonAdapterMarker>> catalogAdaptersProvider;

  private Provider<Set<JsonAdapterMarker>> catalogDisplayAdaptersProvider;

  private Provider<Set<JsonAdapterMarker>> marketJsonAdaptersProvider;

  private Provider<Set<JsonAdapterMarker>> sharedNetworkAdaptersProvider;

  /**
   * EnumJsonAdapter for AddressCheckerResultStatusJson, passed to the Moshi factory directly. It
   * is a different field from addressCheckerResultStatusAdapterProvider, which holds an
   * AddressCheckerResultStatusAdapter registered through the set; the two names differ only by one
   * letter.
   */
  private Provider<EnumJsonAdapter<AddressCheckerResultStatusJson>> addressCheckerResultsStatusAdapterProvider;

  /**
   * Private, so instances come only from Factory.create, which has already rejected null
   * arguments. The constructor wires providers and builds nothing, so creating a component is
   * cheap and calls no local store method yet.
   */
  private DaggerNetworkComponent(LocalDataStoreComponent localDataStoreComponentParam,
      HttpUrl urlParam, HttpUrl uploadUrlParam,
      dagger.internal.Factory<Interceptor> interceptorFactoryProviderParam) {

    // initialize must come first. initialize2 passes along fields such as moneyAdapterProvider,
    // promoBannerAdapterProvider, listingSummaryAdapterProvider, relationshipAdapterProvider,
    // okHttpClientProvider and cookiejarProvider, all assigned in initialize. Swapping the two
    // calls would capture those fields while they are still null.
    initialize(localDataStoreComponentParam, urlParam, uploadUrlParam, interceptorFactoryProviderParam);
    initialize2(localDataStoreComponentParam, urlParam, uploadUrlParam, interceptorFactoryProviderParam);

  }

  /**
   * Entry point for callers. Each call returns a new Factory, which holds no state, so separate
   * create calls never share anything through the factory itself.
   */
  public static NetworkComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Checks the four inputs and hands them to the private constructor. Each successful create call
   * yields a fresh component with its own scoped objects, so two components never share clients,
   * Moshi or services.
   */
  private static final class Factory implements NetworkComponent.Factory {
    @Override
    public NetworkComponent create(HttpUrl url, HttpUrl uploadUrl,
        LocalDataStoreComponent localDataStoreComponent,
        dagger.internal.Factory<Interceptor> interceptorFactoryProvider) {
      // A null argument throws NullPointerException here, at creation, instead of later when some
      // provider first reads it. The create parameters put the URLs first, while the constructor
      // takes the local component first; the call below reorders them.
      Preconditions.checkNotNull(url);
      Preconditions.checkNotNull(uploadUrl);
      Preconditions.checkNotNull(localDataStoreComponent);
      Preconditions.checkNotNull(interceptorFactoryProvider);
      return new DaggerNetworkComponent(localDataStoreComponent, url, uploadUrl, interceptorFactoryProvider);
    }
  }

  /**
   * Every accessor calls get on a scoped provider. The first call builds the object and its whole
   * chain; for this one that is the main Retrofit, the API client, the converter factories and
   * Moshi. Later calls return the cached object.
   */
  @Override
  public MetaDataService metaDataService() {
    return metaDataServiceProvider.get();
  }

  @Override
  public StyleService styleService() {
    // Built on the main Retrofit, like metaDataService, so whichever of the two is requested first
    // pays for building the shared Retrofit, client and Moshi.
    return styleServiceProvider.get();
  }

  @Override
  public ListingCreationService listingCreationService() {
    // Backed by the upload Retrofit, unlike every other service accessor here, so its requests use
    // the upload URL and the upload client. The first call builds that client and the upload
    // Retrofit but reuses Moshi if another service has already built it.
    return listingCreationServiceProvider.get();
  }

  @Override
  public ListingService listingService() {
    // Shares the main Retrofit with the other main-path services; only the service proxy is new on
    // the first call.
    return listingServiceProvider.get();
  }

  @Override
  public UserService userService() {
    // Same main Retrofit and API client as the other main-path services, so cookies this service
    // receives go into the shared cookie jar.
    return userServiceProvider.get();
  }

  @Override
  public BundleService bundleService() {
    return bundleServiceProvider.get();
  }

  @Override
  public VisitorService visitorService() {
    // Uses the same main Retrofit, base URL and API client as the other main-path services.
    return visitorServiceProvider.get();
  }

  @Override
  public ExternalService externalService() {
    // Also built on the main Retrofit, so it uses the same base URL and API client as the other
    // main-path services.
    return externalServiceProvider.get();
  }

  @Override
  public OrderService orderService() {
    return orderServiceProvider.get();
  }

  @Override
  public SearchService searchService() {
    // On its first call the search service causes the main Retrofit and its Moshi setup to be
    // built, unless another main-path service already did.
    return searchServiceProvider.get();
  }

  @Override
  public OkHttpClient uploadClient() {
    // Returns the same scoped instance the upload Retrofit is built on. Calling it alone builds
    // only the upload client and its inputs, not Retrofit or Moshi.
    return okHttpUploadClientProvider.get();
  }

  @Override
  public OkHttpClient apiClient() {
    // Returns the same instance as the main Retrofit's client. Calling it before any service
    // builds only the client, the interceptor factory wrapper, the logger and the cookie jar
    // chain, not Moshi or its adapters.
    return okHttpClientProvider.get();
  }

  private void initialize(final LocalDataStoreComponent localDataStoreComponentParam,
      final HttpUrl urlParam, final HttpUrl uploadUrlParam,
      final dagger.internal.Factory<Interceptor> interceptorFactoryProviderParam) {
    // Fixed-value providers for the caller's inputs; InstanceFactory hands back the object it was
    // given on every get, so no caching wrapper is needed.
    this.urlProvider = InstanceFactory.create(urlParam);
    this.interceptorFactoryProvider = InstanceFactory.create(interceptorFactoryProviderParam);
    // The logging interceptor has no inputs, so it can be set up before anything else. DoubleCheck
    // makes it a single instance for both clients.
    this.loggingInterceptorProvider = DoubleCheck.provider(NetworkModule_LoggingInterceptorFactory.create());
    // Cookie chain: local cookie store, wrapped as an OkHttp cookie store, wrapped again as a
    // scoped CookieJar. The three lines follow their dependencies, because each provider must be
    // assigned before the next line captures it.
    this.localCookieStoreProvider = new LocalCookieStoreProvider(localDataStoreComponentParam);
    this.okHttpCookieStoreProvider = OkHttpCookieStore_Factory.create(localCookieStoreProvider);
    this.cookiejarProvider = DoubleCheck.provider(NetworkModule_CookiejarFactory.create(okHttpCookieStoreProvider));
    // The API client's three inputs are all assigned just above. Its upload counterpart is wired
    // in initialize2 from the same three providers.
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(interceptorFactoryProvider, loggingInterceptorProvider, cookiejarProvider));
    this.i18nStoreProvider = new I18nStoreProvider(localDataStoreComponentParam);
    // MoneyAdapter is set up before any adapter that takes it, which is why it comes early in the
    // chain.
    this.moneyAdapterProvider = DoubleCheck.provider(MoneyAdapter_Factory.create(i18nStoreProvider));
    // These adapters have no inputs. They are scoped so that the instance registered in the set
    // and any instance handed to another adapter are the same object.
    this.styleTagsAdapterProvider = DoubleCheck.provider(StyleTagsAdapter_Factory.create());
    this.styleTagsSearchAdapterProvider = DoubleCheck.provider(StyleTagsSearchAdapter_Factory.create());
    this.idAdapterProvider = DoubleCheck.provider(IdAdapter_Factory.create());
    // The container captures idAdapterProvider, so the container and any direct Moshi use of
    // IdAdapter share one instance.
    this.idContainerAdapterProvider = DoubleCheck.provider(IdContainerAdapter_Factory.create(idAdapterProvider));
    this.listingBrandAdapterProvider = DoubleCheck.provider(ListingBrandAdapter_Factory.create());
    // Department and category adapters come before the catalog adapter, which combines them. The
    // same two providers are reused by DraftCatalogAdapter, SalesInsightsAdapter and
    // InventoryListingsAdapter, so all of those share the same two instances.
    this.departmentAdapterProvider = DoubleCheck.provider(DepartmentAdapter_Factory.create());
    this.categoryAdapterProvider = DoubleCheck.provider(CategoryAdapter_Factory.create());
    this.catalogAdapterProvider = DoubleCheck.provider(CatalogAdapter_Factory.create(departmentAdapterProvider, categoryAdapterProvider));
    this.listingColorAdapterProvider = DoubleCheck.provider(ListingColorAdapter_Factory.create());
    this.listingImageAdapterProvider = DoubleCheck.provider(ListingImageAdapter_Factory.create());
    // Seller private info needs MoneyAdapter, and the size-quantity adapter in turn needs this
    // adapter plus the size item adapter, so these lines must stay in this order.
    this.sellerPrivateInfoAdapterProvider = DoubleCheck.provider(SellerPrivateInfoAdapter_Factory.create(moneyAdapterProvider));
    this.sizeItemAdapterProvider = DoubleCheck.provider(SizeItemAdapter_Factory.create());
    this.sizeQuantityAdapterProvider = DoubleCheck.provider(SizeQuantityAdapter_Factory.create(sellerPrivateInfoAdapterProvider, sizeItemAdapterProvider));
    // InventoryAdapter depends only on the size-quantity adapter, but the listing summary, social,
    // details and draft details adapters all take it.
    this.inventoryAdapterProvider = DoubleCheck.provider(InventoryAdapter_Factory.create(sizeQuantityAdapterProvider));
    this.offerDataAdapterProvider = DoubleCheck.provider(OfferDataAdapter_Factory.create());
    this.priceDropAdapterProvider = DoubleCheck.provider(PriceDropAdapter_Factory.create());
    // Shipping discount chain: the single discount adapter and a presentation adapter built over
    // the display-info adapter are combined by SellerShippingDiscountsAdapter. All four are
    // registered in the set as well.
    this.sellerShippingDiscountAdapterProvider = DoubleCheck.provider(SellerShippingDiscountAdapter_Factory.create(moneyAdapterProvider));
    this.sellerShippingDiscountDisplayInfoAdapterProvider = DoubleCheck.provider(SellerShippingDiscountDisplayInfoAdapter_Factory.create());
    this.sellerShippingDiscountPresentationAdapterProvider = DoubleCheck.provider(SellerShippingDiscountPresentationAdapter_Factory.create(sellerShippingDiscountDisplayInfoAdapterProvider));
    this.sellerShippingDiscountsAdapterProvider = DoubleCheck.provider(SellerShippingDiscountsAdapter_Factory.create(sellerShippingDiscountAdapterProvider, sellerShippingDiscountPresentationAdapterProvider));
    // Aggregates, comment and like adapters have no inputs. The comment and like adapters feed
    // only the social and details adapters, while aggregates also feeds the summary adapter.
    this.aggregatesAdapterProvider = DoubleCheck.provider(AggregatesAdapter_Factory.create());
    this.commentAdapterProvider = DoubleCheck.provider(CommentAdapter_Factory.create());
    this.likeAdapterProvider = DoubleCheck.provider(LikeAdapter_Factory.create());
    this.videoContentAdapterProvider = DoubleCheck.provider(VideoContentAdapter_Factory.create());
    this.imageContentAdapterProvider = DoubleCheck.provider(ImageContentAdapter_Factory.create());
    this.thumbnailContentAdapterProvider = DoubleCheck.provider(ThumbnailContentAdapter_Factory.create());
    // MediaContentAdapter takes the video, image and thumbnail content adapters, all assigned just
    // above.
    this.mediaContentAdapterProvider = DoubleCheck.provider(MediaContentAdapter_Factory.create(videoContentAdapterProvider, imageContentAdapterProvider, thumbnailContentAdapterProvider));
    this.overlaySizeAdapterProvider = DoubleCheck.provider(OverlaySizeAdapter_Factory.create());
    this.overlayCenterAdapterProvider = DoubleCheck.provider(OverlayCenterAdapter_Factory.create());
    // OverlayAdapter takes the overlay size and center adapters. It is then combined with media
    // content into ListingVideoAdapter on the next line.
    this.overlayAdapterProvider = DoubleCheck.provider(OverlayAdapter_Factory.create(overlaySizeAdapterProvider, overlayCenterAdapterProvider));
    // The listing video adapter is shared by the summary, social, details and draft details
    // adapters.
    this.listingVideoAdapterProvider = DoubleCheck.provider(ListingVideoAdapter_Factory.create(mediaContentAdapterProvider, overlayAdapterProvider));
    // The domains bridge is created right before the first adapter that needs it.
    this.domainsStoreProvider = new DomainsStoreProvider(localDataStoreComponentParam);
    // The summary adapter takes twelve providers. The social adapter takes the same twelve in the
    // same order, preceded by comment and like. Each argument has its own provider type, so a
    // wrong order fails to compile rather than wiring the wrong adapter.
    this.listingSummaryAdapterProvider = DoubleCheck.provider(ListingSummaryAdapter_Factory.create(aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, domainsStoreProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider));
    this.listingSocialAdapterProvider = DoubleCheck.provider(ListingSocialAdapter_Factory.create(commentAdapterProvider, likeAdapterProvider, aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, domainsStoreProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider));
    // The details adapter takes everything the social adapter does plus the offer and price drop
    // adapters, with the video provider moved near the front. Changing its inputs means changing
    // the module factory's create signature to match.
    this.listingDetailsAdapterProvider = DoubleCheck.provider(ListingDetailsAdapter_Factory.create(offerDataAdapterProvider, priceDropAdapterProvider, listingVideoAdapterProvider, commentAdapterProvider, likeAdapterProvider, aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, domainsStoreProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider));
    // Presentation building blocks. The promo banner adapter depends on the image icon adapter,
    // and the address presentation details adapter in initialize2 reuses the promo banner adapter.
    this.systemMessageAdapterProvider = DoubleCheck.provider(SystemMessageAdapter_Factory.create());
    this.imageIconAdapterProvider = DoubleCheck.provider(ImageIconAdapter_Factory.create());
    this.promoBannerAdapterProvider = DoubleCheck.provider(PromoBannerAdapter_Factory.create(imageIconAdapterProvider));
    this.similarListingAdapterProvider = DoubleCheck.provider(SimilarListingAdapter_Factory.create());
    // The edit price drop adapter uses MoneyAdapter and is wrapped by the edit listing info
    // adapter, which the details presentation adapter then takes.
    this.editPriceDropAdapterProvider = DoubleCheck.provider(EditPriceDropAdapter_Factory.create(moneyAdapterProvider));
    this.editListingInfoAdapterProvider = DoubleCheck.provider(EditListingInfoAdapter_Factory.create(editPriceDropAdapterProvider));
    this.nativePromoBannerAdapterProvider = DoubleCheck.provider(NativePromoBannerAdapter_Factory.create());
    this.shippingDiscountDisplayInfoAdapterProvider = DoubleCheck.provider(ShippingDiscountDisplayInfoAdapter_Factory.create());
    // Combines six presentation adapters, all assigned above. Every one of the six is also
    // registered in the set on its own.
    this.listingDetailsPresentationAdapterProvider = DoubleCheck.provider(ListingDetailsPresentationAdapter_Factory.create(systemMessageAdapterProvider, promoBannerAdapterProvider, similarListingAdapterProvider, editListingInfoAdapterProvider, nativePromoBannerAdapterProvider, shippingDiscountDisplayInfoAdapterProvider));
    this.listingDetailsMetaAdapterProvider = DoubleCheck.provider(ListingDetailsMetaAdapter_Factory.create(moneyAdapterProvider));
    // The container gathers details, presentation and meta, so it must follow all three.
    this.listingDetailsContainerAdapterProvider = DoubleCheck.provider(ListingDetailsContainerAdapter_Factory.create(listingDetailsAdapterProvider, listingDetailsPresentationAdapterProvider, listingDetailsMetaAdapterProvider));
    // The draft catalog adapter is built from the same department and category instances as
    // CatalogAdapter, so the two catalog shapes share their sub-adapters.
    this.draftCatalogAdapterProvider = DoubleCheck.provider(DraftCatalogAdapter_Factory.create(departmentAdapterProvider, categoryAdapterProvider));
    // The draft details adapter takes DraftCatalogAdapter where the listing adapters take
    // CatalogAdapter; otherwise its inputs overlap theirs, including the domains store.
    this.draftDetailsAdapterProvider = DoubleCheck.provider(DraftDetailsAdapter_Factory.create(listingImageAdapterProvider, listingBrandAdapterProvider, draftCatalogAdapterProvider, listingColorAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, domainsStoreProvider));
    this.draftContainerAdapterProvider = DoubleCheck.provider(DraftContainerAdapter_Factory.create(draftDetailsAdapterProvider));
    this.shareBannerAdapterProvider = DoubleCheck.provider(ShareBannerAdapter_Factory.create());
    // Price suggestion chain: range uses MoneyAdapter, meta wraps range, and the response combines
    // meta with the shared listing summary adapter.
    this.priceSuggestionRangeAdapterProvider = DoubleCheck.provider(PriceSuggestionRangeAdapter_Factory.create(moneyAdapterProvider));
    this.priceSuggestionMetaAdapterProvider = DoubleCheck.provider(PriceSuggestionMetaAdapter_Factory.create(priceSuggestionRangeAdapterProvider));
    this.priceSuggestionResponseAdapterProvider = DoubleCheck.provider(PriceSuggestionResponseAdapter_Factory.create(listingSummaryAdapterProvider, priceSuggestionMetaAdapterProvider));
    // Earnings wraps MoneyAdapter, and its response adapter wraps the earnings adapter.
    this.earningsAdapterProvider = DoubleCheck.provider(EarningsAdapter_Factory.create(moneyAdapterProvider));
    this.earningsResponseAdapterProvider = DoubleCheck.provider(EarningsResponseAdapter_Factory.create(earningsAdapterProvider));
    // The autofill adapter reuses the catalog, brand and color adapters already shared by the
    // listing adapters.
    this.autofillListingAdapterProvider = DoubleCheck.provider(AutofillListingAdapter_Factory.create(catalogAdapterProvider, listingBrandAdapterProvider, listingColorAdapterProvider));
    this.autofillListingResponseAdapterProvider = DoubleCheck.provider(AutofillListingResponseAdapter_Factory.create(autofillListingAdapterProvider));
    // Its container is wired much further down, which works because the container only needs this
    // field to be assigned first.
    this.milestoneAdapterProvider = DoubleCheck.provider(MilestoneAdapter_Factory.create());
    // Sales summary, brand and orders adapters all depend on MoneyAdapter, and the brand adapter
    // also takes the listing brand adapter. Each has a container adapter wrapping it.
    this.salesSummaryAdapterProvider = DoubleCheck.provider(SalesSummaryAdapter_Factory.create(moneyAdapterProvider));
    this.salesSummaryContainerAdapterProvider = DoubleCheck.provider(SalesSummaryContainerAdapter_Factory.create(salesSummaryAdapterProvider));
    this.salesBrandAdapterProvider = DoubleCheck.provider(SalesBrandAdapter_Factory.create(moneyAdapterProvider, listingBrandAdapterProvider));
    this.salesBrandsContainerAdapterProvider = DoubleCheck.provider(SalesBrandsContainerAdapter_Factory.create(salesBrandAdapterProvider));
    // CategoryFeatureAdapter is not registered in the set; it reaches Moshi only through
    // SalesInsightsAdapter and InventoryListingsAdapter.
    this.categoryFeatureAdapterProvider = DoubleCheck.provider(CategoryFeatureAdapter_Factory.create());
    // The sales insights adapter takes the same six inputs in the same order as
    // InventoryListingsAdapter below.
    this.salesInsightsAdapterProvider = DoubleCheck.provider(SalesInsightsAdapter_Factory.create(moneyAdapterProvider, departmentAdapterProvider, categoryAdapterProvider, listingColorAdapterProvider, sizeItemAdapterProvider, categoryFeatureAdapterProvider));
    // Facet chain: facet, then facets, then meta, each wrapping the one before.
    this.facetAdapterProvider = DoubleCheck.provider(FacetAdapter_Factory.create());
    this.facetsAdapterProvider = DoubleCheck.provider(FacetsAdapter_Factory.create(facetAdapterProvider));
    this.metaAdapterProvider = DoubleCheck.provider(MetaAdapter_Factory.create(facetsAdapterProvider));
    // The sales insights and inventory listings containers pair their item adapter with the same
    // MetaAdapter instance.
    this.salesInsightsContainerAdapterProvider = DoubleCheck.provider(SalesInsightsContainerAdapter_Factory.create(salesInsightsAdapterProvider, metaAdapterProvider));
    this.salesOrdersAdapterProvider = DoubleCheck.provider(SalesOrdersAdapter_Factory.create(moneyAdapterProvider));
    this.salesOrdersContainerAdapterProvider = DoubleCheck.provider(SalesOrdersContainerAdapter_Factory.create(salesOrdersAdapterProvider));
    // The inventory summary, stats and brand adapters each use MoneyAdapter and get their own
    // container adapter.
    this.inventorySummaryAdapterProvider = DoubleCheck.provider(InventorySummaryAdapter_Factory.create(moneyAdapterProvider));
    this.inventorySummaryContainerAdapterProvider = DoubleCheck.provider(InventorySummaryContainerAdapter_Factory.create(inventorySummaryAdapterProvider));
    this.inventoryStatsAdapterProvider = DoubleCheck.provider(InventoryStatsAdapter_Factory.create(moneyAdapterProvider));
    this.inventoryStatsContainerAdapterProvider = DoubleCheck.provider(InventoryStatsContainerAdapter_Factory.create(inventoryStatsAdapterProvider));
    this.inventoryBrandAdapterProvider = DoubleCheck.provider(InventoryBrandAdapter_Factory.create(moneyAdapterProvider, listingBrandAdapterProvider));
    this.inventoryBrandsContainerAdapterProvider = DoubleCheck.provider(InventoryBrandsContainerAdapter_Factory.create(inventoryBrandAdapterProvider));
    this.inventoryListingsAdapterProvider = DoubleCheck.provider(InventoryListingsAdapter_Factory.create(moneyAdapterProvider, departmentAdapterProvider, categoryAdapterProvider, listingColorAdapterProvider, sizeItemAdapterProvider, categoryFeatureAdapterProvider));
    this.inventoryListingsContainerAdapterProvider = DoubleCheck.provider(InventoryListingsContainerAdapter_Factory.create(inventoryListingsAdapterProvider, metaAdapterProvider));
    // The milestone container sits out of sequence but is safe here, since it only needs
    // milestoneAdapterProvider, assigned earlier in this method.
    this.milestoneContainerAdapterProvider = DoubleCheck.provider(MilestoneContainerAdapter_Factory.create(milestoneAdapterProvider));
    // User summary parts. Segment, notifications, updated-at, user info, tags, college info,
    // location info, user drafts and sizes info are not added to the set; they reach Moshi only
    // inside UserStateSummaryAdapter.
    this.segmentAdapterProvider = DoubleCheck.provider(SegmentAdapter_Factory.create());
    this.notificationsAdapterProvider = DoubleCheck.provider(NotificationsAdapter_Factory.create());
    this.updatedAtWrapperAdapterProvider = DoubleCheck.provider(UpdatedAtWrapperAdapter_Factory.create());
    // The user info adapter also reads the domains store, like the listing adapters.
    this.userInfoAdapterProvider = DoubleCheck.provider(UserInfoAdapter_Factory.create(segmentAdapterProvider, domainsStoreProvider));
    this.tagsAdapterProvider = DoubleCheck.provider(TagsAdapter_Factory.create());
    this.collegeInfoAdapterProvider = DoubleCheck.provider(CollegeInfoAdapter_Factory.create());
    this.locationInfoAdapterProvider = DoubleCheck.provider(LocationInfoAdapter_Factory.create());
    this.userDraftsAdapterProvider = DoubleCheck.provider(UserDraftsAdapter_Factory.create());
    this.sizesInfoAdapterProvider = DoubleCheck.provider(SizesInfoAdapter_Factory.create());
    // The user state summary adapter takes all eight user summary adapters assigned above, so it
    // must stay after them.
    this.userStateSummaryAdapterProvider = DoubleCheck.provider(UserStateSummaryAdapter_Factory.create(notificationsAdapterProvider, updatedAtWrapperAdapterProvider, userInfoAdapterProvider, tagsAdapterProvider, collegeInfoAdapterProvider, locationInfoAdapterProvider, userDraftsAdapterProvider, sizesInfoAdapterProvider));
    // The relationship adapters are assigned at the end of this method, and their container is
    // wired at the start of initialize2.
    this.relationshipAdapterProvider = DoubleCheck.provider(RelationshipAdapter_Factory.create());
    this.relationshipsMetaAdapterProvider = DoubleCheck.provider(RelationshipsMetaAdapter_Factory.create());
  }

  private void initialize2(final LocalDataStoreComponent localDataStoreComponentParam,
      final HttpUrl urlParam, final HttpUrl uploadUrlParam,
      final dagger.internal.Factory<Interceptor> interceptorFactoryProviderParam) {
    // First line of the second half; it depends on the two relationship providers assigned last in
    // initialize.
    this.relationshipsContainerAdapterProvider = DoubleCheck.provider(RelationshipsContainerAdapter_Factory.create(relationshipAdapterProvider, relationshipsMetaAdapterProvider));
    // The bundle id adapter and its wrapper have no other inputs.
    this.bundleIdContainerAdapterProvider = DoubleCheck.provider(BundleIdContainerAdapter_Factory.create());
    this.bundleIdContainerWrapperAdapterProvider = DoubleCheck.provider(BundleIdContainerWrapperAdapter_Factory.create(bundleIdContainerAdapterProvider));
    // Shopper bundle chain: the potential earnings adapter and the shopper bundle info adapter,
    // which itself takes MoneyAdapter, UserReferenceAdapter and the shared listing summary
    // adapter, are combined by the container.
    this.potentialEarningsAdapterProvider = DoubleCheck.provider(PotentialEarningsAdapter_Factory.create(moneyAdapterProvider));
    this.userReferenceAdapterProvider = DoubleCheck.provider(UserReferenceAdapter_Factory.create());
    this.shopperBundleInfoAdapterProvider = DoubleCheck.provider(ShopperBundleInfoAdapter_Factory.create(moneyAdapterProvider, userReferenceAdapterProvider, listingSummaryAdapterProvider));
    this.shopperBundlesContainerAdapterProvider = DoubleCheck.provider(ShopperBundlesContainerAdapter_Factory.create(potentialEarningsAdapterProvider, shopperBundleInfoAdapterProvider));
    // The user reference list adapter uses the same UserReferenceAdapter instance as shopper
    // bundle info.
    this.userReferenceListAdapterProvider = DoubleCheck.provider(UserReferenceListAdapter_Factory.create(userReferenceAdapterProvider));
    // Order payment parts: provider data and net banking data, each with a wrapper over its item
    // adapter.
    this.providerDataAdapterProvider = DoubleCheck.provider(ProviderDataAdapter_Factory.create());
    this.providerDataWrapperAdapterProvider = DoubleCheck.provider(ProviderDataWrapperAdapter_Factory.create(providerDataAdapterProvider));
    this.netBankingDatumAdapterProvider = DoubleCheck.provider(NetBankingDatumAdapter_Factory.create());
    this.netBankingDataAdapterProvider = DoubleCheck.provider(NetBankingDataAdapter_Factory.create(netBankingDatumAdapterProvider));
    // OTP request token: data and meta adapters combined by RequestTokenAdapter. The entry token
    // pair below follows the same wrapper pattern with one inner adapter.
    this.requestTokenDataAdapterProvider = DoubleCheck.provider(RequestTokenDataAdapter_Factory.create());
    this.requestTokenMetaAdapterProvider = DoubleCheck.provider(RequestTokenMetaAdapter_Factory.create());
    this.requestTokenAdapterProvider = DoubleCheck.provider(RequestTokenAdapter_Factory.create(requestTokenDataAdapterProvider, requestTokenMetaAdapterProvider));
    this.entryTokenDataAdapterProvider = DoubleCheck.provider(EntryTokenDataAdapter_Factory.create());
    this.entryTokenAdapterProvider = DoubleCheck.provider(EntryTokenAdapter_Factory.create(entryTokenDataAdapterProvider));
    // The address, checker address and address payload adapters each take the I18nStore bridge, so
    // each asks the local component for an I18nStore when it is first built.
    this.addressAdapterProvider = DoubleCheck.provider(AddressAdapter_Factory.create(i18nStoreProvider));
    this.myAddressDataAdapterProvider = DoubleCheck.provider(MyAddressDataAdapter_Factory.create(addressAdapterProvider));
    // Reuses the promo banner adapter from initialize, so address screens and listing details
    // share one PromoBannerAdapter.
    this.addressPresentationDetailsAdapterProvider = DoubleCheck.provider(AddressPresentationDetailsAdapter_Factory.create(promoBannerAdapterProvider));
    this.addressPresentationAdapterProvider = DoubleCheck.provider(AddressPresentationAdapter_Factory.create(addressPresentationDetailsAdapterProvider));
    // The address container needs the address data and address presentation chains, both assigned
    // just above.
    this.myAddressContainerAdapterProvider = DoubleCheck.provider(MyAddressContainerAdapter_Factory.create(myAddressDataAdapterProvider, addressPresentationAdapterProvider));
    this.checkerAddressAdapterProvider = DoubleCheck.provider(CheckerAddressAdapter_Factory.create(i18nStoreProvider));
    this.addressCheckerResultStatusAdapterProvider = DoubleCheck.provider(AddressCheckerResultStatusAdapter_Factory.create());
    // The checker results adapter combines the address, checker address and result status
    // adapters. This status adapter is the set-registered class, not the EnumJsonAdapter field
    // assigned further down.
    this.addressCheckerResultsAdapterProvider = DoubleCheck.provider(AddressCheckerResultsAdapter_Factory.create(addressAdapterProvider, checkerAddressAdapterProvider, addressCheckerResultStatusAdapterProvider));
    this.addressPayloadAdapterProvider = DoubleCheck.provider(AddressPayloadAdapter_Factory.create(i18nStoreProvider));
    // The new address response adapter has no inputs; its container wraps it.
    this.newAddressResponseAdapterProvider = DoubleCheck.provider(NewAddressResponseAdapter_Factory.create());
    this.newAddressResponseContainerAdapterProvider = DoubleCheck.provider(NewAddressResponseContainerAdapter_Factory.create(newAddressResponseAdapterProvider));
    this.closetStatsAdapterProvider = DoubleCheck.provider(ClosetStatsAdapter_Factory.create());
    // Search chain: next-page, guided filters and search user reference adapters feed the user
    // search data adapter and then the search result adapter; only the last of these is added to
    // the set.
    this.nextPageIdInfoAdapterProvider = DoubleCheck.provider(NextPageIdInfoAdapter_Factory.create());
    this.guidedSearchFiltersDataAdapterProvider = DoubleCheck.provider(GuidedSearchFiltersDataAdapter_Factory.create());
    this.searchUserReferenceAdapterProvider = DoubleCheck.provider(SearchUserReferenceAdapter_Factory.create());
    this.userSearchDataAdapterProvider = DoubleCheck.provider(UserSearchDataAdapter_Factory.create(searchUserReferenceAdapterProvider));
    this.searchResultAdapterProvider = DoubleCheck.provider(SearchResultAdapter_Factory.create(listingSummaryAdapterProvider, nextPageIdInfoAdapterProvider, guidedSearchFiltersDataAdapterProvider, userSearchDataAdapterProvider));
    // The college adapter and its list adapter are the last adapters wired before the set is
    // built.
    this.collegeAdapterProvider = DoubleCheck.provider(CollegeAdapter_Factory.create());
    this.collegesAdapterProvider = DoubleCheck.provider(CollegesAdapter_Factory.create(collegeAdapterProvider));
    // Builds the set of registered adapters. The first builder argument presizes room for
    // single-element providers; the second is zero because no whole-set contributions are added.
    // SetFactory asks each element provider on every get, but since every element is scoped the
    // same objects come back, and in this component the set is read only by the scoped Moshi
    // provider.
    this.networkSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(111, 0).addProvider(this.moneyAdapterProvider).addProvider(this.styleTagsAdapterProvider).addProvider(this.styleTagsSearchAdapterProvider).addProvider(this.idAdapterProvider).addProvider(this.idContainerAdapterProvider).addProvider(this.listingBrandAdapterProvider).addProvider(this.catalogAdapterProvider).addProvider(this.categoryAdapterProvider).addProvider(this.departmentAdapterProvider).addProvider(this.listingColorAdapterProvider).addProvider(this.listingImageAdapterProvider).addProvider(this.inventoryAdapterProvider).addProvider(this.offerDataAdapterProvider).addProvider(this.priceDropAdapterProvider).addProvider(this.sellerPrivateInfoAdapterProvider).addProvider(this.sellerShippingDiscountAdapterProvider).addProvider(this.sellerShippingDiscountDisplayInfoAdapterProvider).addProvider(this.sellerShippingDiscountPresentationAdapterProvider).addProvider(this.sellerShippingDiscountsAdapterProvider).addProvider(this.sizeItemAdapterProvider).addProvider(this.sizeQuantityAdapterProvider).addProvider(this.aggregatesAdapterProvider).addProvider(this.commentAdapterProvider).addProvider(this.likeAdapterProvider).addProvider(this.listingVideoAdapterProvider).addProvider(this.thumbnailContentAdapterProvider).addProvider(this.imageContentAdapterProvider).addProvider(this.videoContentAdapterProvider).addProvider(this.overlayAdapterProvider).addProvider(this.overlayCenterAdapterProvider).addProvider(this.overlaySizeAdapterProvider).addProvider(this.mediaContentAdapterProvider).addProvider(this.listingSummaryAdapterProvider).addProvider(this.listingSocialAdapterProvider).addProvider(this.listingDetailsContainerAdapterProvider).addProvider(this.listingDetailsAdapterProvider).addProvider(this.listingDetailsPresentationAdapterProvider).addProvider(this.listingDetailsMetaAdapterProvider).addProvider(this.draftCatalogAdapterProvider).addProvider(this.draftDetailsAdapterProvider).addProvider(this.draftContainerAdapterProvider).addProvider(this.shareBannerAdapterProvider).addProvider(this.priceSuggestionRangeAdapterProvider).addProvider(this.priceSuggestionMetaAdapterProvider).addProvider(this.priceSuggestionResponseAdapterProvider).addProvider(this.earningsAdapterProvider).addProvider(this.earningsResponseAdapterProvider).addProvider(this.autofillListingAdapterProvider).addProvider(this.autofillListingResponseAdapterProvider).addProvider(this.nativePromoBannerAdapterProvider).addProvider(this.imageIconAdapterProvider).addProvider(this.promoBannerAdapterProvider).addProvider(this.systemMessageAdapterProvider).addProvider(this.shippingDiscountDisplayInfoAdapterProvider).addProvider(this.editPriceDropAdapterProvider).addProvider(this.editListingInfoAdapterProvider).addProvider(this.similarListingAdapterProvider).addProvider(this.milestoneAdapterProvider).addProvider(this.salesSummaryContainerAdapterProvider).addProvider(this.salesSummaryAdapterProvider).addProvider(this.salesBrandAdapterProvider).addProvider(this.salesBrandsContainerAdapterProvider).addProvider(this.salesInsightsAdapterProvider).addProvider(this.salesInsightsContainerAdapterProvider).addProvider(this.salesOrdersAdapterProvider).addProvider(this.salesOrdersContainerAdapterProvider).addProvider(this.inventorySummaryContainerAdapterProvider).addProvider(this.inventorySummaryAdapterProvider).addProvider(this.inventoryStatsAdapterProvider).addProvider(this.inventoryStatsContainerAdapterProvider).addProvider(this.inventoryBrandAdapterProvider).addProvider(this.inventoryBrandsContainerAdapterProvider).addProvider(this.inventoryListingsAdapterProvider).addProvider(this.inventoryListingsContainerAdapterProvider).addProvider(this.milestoneContainerAdapterProvider).addProvider(this.userStateSummaryAdapterProvider).addProvider(this.relationshipsContainerAdapterProvider).addProvider(this.relationshipAdapterProvider).addProvider(this.relationshipsMetaAdapterProvider).addProvider(this.bundleIdContainerAdapterProvider).addProvider(this.bundleIdContainerWrapperAdapterProvider).addProvider(this.potentialEarningsAdapterProvider).addProvider(this.shopperBundlesContainerAdapterProvider).addProvider(this.shopperBundleInfoAdapterProvider).addProvider(this.userReferenceAdapterProvider).addProvider(this.userReferenceListAdapterProvider).addProvider(this.providerDataAdapterProvider).addProvider(this.providerDataWrapperAdapterProvider).addProvider(this.netBankingDatumAdapterProvider).addProvider(this.netBankingDataAdapterProvider).addProvider(this.requestTokenDataAdapterProvider).addProvider(this.requestTokenMetaAdapterProvider).addProvider(this.requestTokenAdapterProvider).addProvider(this.entryTokenDataAdapterProvider).addProvider(this.entryTokenAdapterProvider).addProvider(this.myAddressContainerAdapterProvider).addProvider(this.myAddressDataAdapterProvider).addProvider(this.addressPresentationAdapterProvider).addProvider(this.addressAdapterProvider).addProvider(this.checkerAddressAdapterProvider).addProvider(this.addressCheckerResultsAdapterProvider).addProvider(this.addressCheckerResultStatusAdapterProvider).addProvider(this.addressPayloadAdapterProvider).addProvider(this.newAddressResponseContainerAdapterProvider).addProvider(this.newAddressResponseAdapterProvider).addProvider(this.addressPresentationDetailsAdapterProvider).addProvider(this.closetStatsAdapterProvider).addProvider(this.searchResultAdapterProvider).addProvider(this.metaAdapterProvider).addProvider(this.collegesAdapterProvider).addProvider(this.collegeAdapterProvider).build();
    // Each wrapper forwards to one local component method on every get and is not scoped. Each set
    // is read only by the Moshi factory, and because Moshi is scoped the local component is asked
    // for each set at most once per Moshi build.
    this.commonAdaptersProvider = new CommonAdaptersProvider(localDataStoreComponentParam);
    this.i18nAdaptersProvider = new I18nAdaptersProvider(localDataStoreComponentParam);
    this.domainAdaptersProvider = new DomainAdaptersProvider(localDataStoreComponentParam);
    this.catalogAdaptersProvider = new CatalogAdaptersProvider(localDataStoreComponentParam);
    this.catalogDisplayAdaptersProvider = new CatalogDisplayAdaptersProvider(localDataStoreComponentParam);
    this.marketJsonAdaptersProvider = new MarketJsonAdaptersProvider(localDataStoreComponentParam);
    this.sharedNetworkAdaptersProvider = new SharedNetworkAdaptersProvider(localDataStoreComponentParam);
    // The scoped enum adapter is passed to Moshi as its own argument rather than through the set.
    this.addressCheckerResultsStatusAdapterProvider = DoubleCheck.provider(NetworkModule_AddressCheckerResultsStatusAdapterFactory.create());
    // Moshi takes all eight adapter sets, the enum adapter and two unscoped factories created
    // inline without fields. DoubleCheck calls the delegate once, so these inputs are read when
    // Moshi is first built, not on later gets.
    this.moshiProvider = DoubleCheck.provider(NetworkModule_MoshiFactory.create(networkSetOfJsonAdapterMarkerProvider, commonAdaptersProvider, i18nAdaptersProvider, domainAdaptersProvider, catalogAdaptersProvider, catalogDisplayAdaptersProvider, marketJsonAdaptersProvider, sharedNetworkAdaptersProvider, addressCheckerResultsStatusAdapterProvider, TargetAdapter_Factory.create(), SerializeNullFactory_Factory.create()));
    // The converter factory wraps the scoped Moshi, so both Retrofit instances share one Moshi.
    this.moshiConverterFactoryProvider = DoubleCheck.provider(NetworkModule_MoshiConverterFactoryFactory.create(moshiProvider));
    this.jsonStringConverterFactoryProvider = DoubleCheck.provider(JsonStringConverterFactory_Factory.create());
    // The main Retrofit needs the URL, client and both converter factories, so it follows all of
    // them; every main-path service is built from it.
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(urlProvider, okHttpClientProvider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider));
    // Meta data and style services are built right after the main Retrofit; the remaining
    // main-path services follow the upload wiring.
    this.metaDataServiceProvider = DoubleCheck.provider(ServiceModule_MetaDataServiceFactory.create(retrofitProvider));
    this.styleServiceProvider = DoubleCheck.provider(ServiceModule_StyleServiceFactory.create(retrofitProvider));
    // Upload wiring: URL, client from the same inputs as the API client, then a Retrofit that
    // reuses both converter factories and therefore the same Moshi.
    this.uploadUrlProvider = InstanceFactory.create(uploadUrlParam);
    this.okHttpUploadClientProvider = DoubleCheck.provider(NetworkModule_OkHttpUploadClientFactory.create(interceptorFactoryProvider, loggingInterceptorProvider, cookiejarProvider));
    this.retrofitUploadProvider = DoubleCheck.provider(NetworkModule_RetrofitUploadFactory.create(uploadUrlProvider, okHttpUploadClientProvider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider));
    // Only this service is built on the upload Retrofit.
    this.listingCreationServiceProvider = DoubleCheck.provider(ServiceModule_ListingCreationServiceFactory.create(retrofitUploadProvider));
    // The remaining services all come from the main Retrofit, each scoped so it is made once per
    // component.
    this.listingServiceProvider = DoubleCheck.provider(ServiceModule_ListingServiceFactory.create(retrofitProvider));
    this.userServiceProvider = DoubleCheck.provider(ServiceModule_UserServiceFactory.create(retrofitProvider));
    this.bundleServiceProvider = DoubleCheck.provider(ServiceModule_BundleServiceFactory.create(retrofitProvider));
    this.visitorServiceProvider = DoubleCheck.provider(ServiceModule_VisitorServiceFactory.create(retrofitProvider));
    this.externalServiceProvider = DoubleCheck.provider(ServiceModule_ExternalServiceFactory.create(retrofitProvider));
    this.orderServiceProvider = DoubleCheck.provider(ServiceModule_OrderServiceFactory.create(retrofitProvider));
    this.searchServiceProvider = DoubleCheck.provider(ServiceModule_SearchServiceFactory.create(retrofitProvider));
  }

  /**
   * Turns one LocalDataStoreComponent method into a Provider. It keeps no cache, so every get
   * calls the component again, and a null result throws NullPointerException at that moment rather
   * than when this component is created. The other wrapper classes below follow the same pattern,
   * each for one method.
   */
  private static class LocalCookieStoreProvider implements Provider<LocalCookieStore> {
    private final LocalDataStoreComponent localDataStoreComponent;

    LocalCookieStoreProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public LocalCookieStore get() {
      // Called only when the OkHttp cookie store is built, which happens once, when the scoped
      // cookie jar is first requested.
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.localCookieStore());
    }
  }

  /**
   * Forwards to the local component's i18nStore method on each get, with the same null check as
   * the cookie wrapper.
   */
  private static class I18nStoreProvider implements Provider<I18nStore> {
    private final LocalDataStoreComponent localDataStoreComponent;

    I18nStoreProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public I18nStore get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.i18nStore());
    }
  }

  /**
   * Forwards to domainsStore on each get. Its consumers are all scoped adapters, so each consumer
   * calls it only while that adapter is first built.
   */
  private static class DomainsStoreProvider implements Provider<DomainsStore> {
    private final LocalDataStoreComponent localDataStoreComponent;

    DomainsStoreProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public DomainsStore get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.domainsStore());
    }
  }

  /**
   * The seven set wrappers differ only in which local component method they call. Each returns
   * whatever set that method gives back, after the null check.
   */
  private static class CommonAdaptersProvider implements Provider<Set<JsonAdapterMarker>> {
    private final LocalDataStoreComponent localDataStoreComponent;

    CommonAdaptersProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public Set<JsonAdapterMarker> get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.commonAdapters());
    }
  }

  /**
   * Forwards to i18nAdapters; its result reaches Moshi as a separate argument, next to the other
   * sets.
   */
  private static class I18nAdaptersProvider implements Provider<Set<JsonAdapterMarker>> {
    private final LocalDataStoreComponent localDataStoreComponent;

    I18nAdaptersProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public Set<JsonAdapterMarker> get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.i18nAdapters());
    }
  }

  /**
   * Forwards to domainAdapters and supplies one of the seven sets the Moshi factory takes from the
   * local store.
   */
  private static class DomainAdaptersProvider implements Provider<Set<JsonAdapterMarker>> {
    private final LocalDataStoreComponent localDataStoreComponent;

    DomainAdaptersProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public Set<JsonAdapterMarker> get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.domainAdapters());
    }
  }

  /**
   * Forwards to catalogAdapters, which is passed to Moshi separately from this component's own
   * catalog adapters in the network set.
   */
  private static class CatalogAdaptersProvider implements Provider<Set<JsonAdapterMarker>> {
    private final LocalDataStoreComponent localDataStoreComponent;

    CatalogAdaptersProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public Set<JsonAdapterMarker> get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.catalogAdapters());
    }
  }

  /**
   * Forwards to catalogDisplayAdapters, another of the seven local sets handed separately to the
   * Moshi factory.
   */
  private static class CatalogDisplayAdaptersProvider implements Provider<Set<JsonAdapterMarker>> {
    private final LocalDataStoreComponent localDataStoreComponent;

    CatalogDisplayAdaptersProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public Set<JsonAdapterMarker> get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.catalogDisplayAdapters());
    }
  }

  /**
   * Forwards to marketJsonAdapters, another of the local sets handed separately to the Moshi
   * factory.
   */
  private static class MarketJsonAdaptersProvider implements Provider<Set<JsonAdapterMarker>> {
    private final LocalDataStoreComponent localDataStoreComponent;

    MarketJsonAdaptersProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public Set<JsonAdapterMarker> get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.marketJsonAdapters());
    }
  }

  /**
   * Forwards to sharedNetworkAdapters, the last local set passed to Moshi. Like the others, it
   * fails at Moshi build time if the local component returns null.
   */
  private static class SharedNetworkAdaptersProvider implements Provider<Set<JsonAdapterMarker>> {
    private final LocalDataStoreComponent localDataStoreComponent;

    SharedNetworkAdaptersProvider(LocalDataStoreComponent localDataStoreComponent) {
      this.localDataStoreComponent = localDataStoreComponent;
    }

    @Override
    public Set<JsonAdapterMarker> get() {
      return Preconditions.checkNotNullFromComponent(localDataStoreComponent.sharedNetworkAdapters());
    }
  }
}
