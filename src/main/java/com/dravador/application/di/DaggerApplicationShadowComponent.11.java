/*
 * Builds the application's object graph of JSON adapters, HTTP clients, Retrofit instances, API
 * services, database DAOs and repositories by wiring Dagger providers together inside the nested
 * component implementation. Each field holds a Provider. Most are wrapped in DoubleCheck, so the
 * first get() builds the object and every later get() returns that same instance, while the few
 * bare factories build anew on each request. Data flows upward: hundreds of adapter providers are
 * gathered into a set; that set plus individual enum adapters feed one shared Moshi provider;
 * Moshi feeds the converter and call-adapter factories; those feed three Moshi-based Retrofit
 * instances; the Retrofits feed the service providers; and services, DAOs, Gson and Android
 * providers feed the repositories. Each create call captures the provider references it is given
 * at that moment, so the assignments must run in dependency order, with every field read here
 * already set before it is passed on.
 */
package com.dravador.application.di;

import android.app.Application;
import com.dravador.environment.EnvironmentModule;
import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.dravador.network.PoshCallAdapterFactory_Factory;
import com.dravador.network.bundle.BundleService;
import com.dravador.network.bundle.BundleServiceV2;
import com.dravador.network.converter.EnumStringConverterFactory_Factory;
import com.dravador.network.converter.JsonStringConverterFactory_Factory;
import com.dravador.network.converter.SerializeNullFactory_Factory;
import com.dravador.network.di.modules.FeedModule_FeedActorAdapterFactory;
import com.dravador.network.di.modules.FeedModule_FeedContentAdapterFactory;
import com.dravador.network.di.modules.FeedModule_FeedLayoutAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_AddressCheckerResultsStatusAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_CardTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_ChatMessageAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_ChatTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_DeliveryTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_DiscountTargetTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_ErrorTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_MethodTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_MoshiConverterFactoryFactory;
import com.dravador.network.di.modules.NetworkModule_MoshiFactory;
import com.dravador.network.di.modules.NetworkModule_OfferFlowTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_OkHttpClientV2Factory;
import com.dravador.network.di.modules.NetworkModule_OrderFlowTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_PaymentMethodAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_PaymentMethodStatusAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_PaymentMethodSummaryAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_PaymentProviderAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_ProviderTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitUploadFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitV2Factory;
import com.dravador.network.di.modules.NetworkModule_ScalarsConverterFactoryFactory;
import com.dravador.network.di.modules.NetworkModule_ShippingFlowTypeAdapterFactory;
import com.dravador.network.di.modules.ServiceModule_BundleServiceFactory;
import com.dravador.network.di.modules.ServiceModule_BundleServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_ExternalServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ListingCreationServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ListingServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ListingServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_LiveStreamServiceFactory;
import com.dravador.network.di.modules.ServiceModule_LiveStreamServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_LivestreamUploadServiceFactory;
import com.dravador.network.di.modules.ServiceModule_MetaDataServiceFactory;
import com.dravador.network.di.modules.ServiceModule_OfferServiceFactory;
import com.dravador.network.di.modules.ServiceModule_OrderServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_PaymentMethodServiceFactory;
import com.dravador.network.di.modules.ServiceModule_StyleServiceFactory;
import com.dravador.network.di.modules.ServiceModule_UserServiceFactory;
import com.dravador.network.di.modules.ServiceModule_UserServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_VisitorServiceFactory;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.interceptor.NetworkStatusInterceptor_Factory;
import com.dravador.network.json.SkipBadElementsListAdapter_Factory_Factory;
import com.dravador.network.json.address.AddressAdapter;
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter;
import com.dravador.network.json.address.AddressCheckerResultStatusJson;
import com.dravador.network.json.address.AddressCheckerResultsAdapter;
import com.dravador.network.json.address.AddressCheckerResultsAdapter_Factory;
import com.dravador.network.json.address.AddressPayloadAdapter;
import com.dravador.network.json.address.AddressPayloadAdapter_Factory;
import com.dravador.network.json.address.AddressPresentationAdapter;
import com.dravador.network.json.address.AddressPresentationDetailsAdapter;
import com.dravador.network.json.brands.AllBrandsAdapter;
import com.dravador.network.json.brands.BrandAdapter;
import com.dravador.network.json.brands.BrandSearchItemAdapter;
import com.dravador.network.json.brands.BrandSearchResultsAdapter;
import com.dravador.network.json.bundle.BundleIdContainerAdapter;
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter;
import com.dravador.network.json.bundle.BundleProductPayloadJsonAdapter;
import com.dravador.network.json.feed.content.BannerItemAdapter;
import com.dravador.network.json.feed.content.BundleSummaryAdapter;
import com.dravador.network.json.feed.content.data.BadgeAdapter;
import com.dravador.network.json.feed.content.data.BannerItemDataAdapter;
import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.from.ActorBrandAdapter;
import com.dravador.network.json.feed.content.data.from.ActorServiceAdapter;
import com.dravador.network.json.feed.content.data.from.ActorUserAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.livestream.BrowsingShowsAdapter;
import com.dravador.network.json.livestream.BrowsingShowsMetaAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionChannelAttributeAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionContainerAdapter;
import com.dravador.network.json.livestream.auction.adapters.BidInfoAdapter;
import com.dravador.network.json.livestream.auction.adapters.BidderAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter;
import com.dravador.network.json.search.image.BoundingBoxAdapter;
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter;
import com.dravador.network.json.target.TargetAdapter_Factory;
import com.dravador.network.json.tracking.AppAdapter;
import com.dravador.network.json.user.ABSegmentAdapter;
import com.dravador.network.json.v2.payment.bank.BankAdapter;
import com.dravador.network.json.v2.payment.bank.BankContainerAdapter;
import com.dravador.network.json.v2.payment.method.AffirmAdapter;
import com.dravador.network.json.v2.payment.method.CardAdapter;
import com.dravador.network.json.v2.payment.method.CardMetaAdapter;
import com.dravador.network.json.v2.payment.method.CardTypeAdapter;
import com.dravador.network.json.v2.payment.method.CardTypeJson;
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter;
import com.dravador.network.json.v2.payment.provider.AdyenPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.AdyenProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.AffirmPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.AffirmProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.BraintreePaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.BraintreeProviderDataAdapter;
import com.dravador.network.livestream.ChannelAttributeConverterImpl_Factory;
import com.dravador.network.livestream.ChatMessageConverterImpl_Factory;
import com.dravador.network.livestream.ShowFilterRequestConverterImpl_Factory;
import com.dravador.repository.di.RepositoryModule_ContentResolverFactory;
import com.dravador.repository.di.RepositoryModule_FileCreatorFactory;
import com.dravador.repository.di.RepositoryModule_FileSaverFactory;
import com.dravador.repository.di.RepositoryModule_ResourcesFactory;
import com.dravador.repository.file.FileRepositoryImpl_Factory;
import com.dravador.repository.file.ImageResolver_Factory;
import com.dravador.repository.file.VideoResolver_Factory;
import com.dravador.repository.file.manager.FileManagerImpl_Factory;
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl_Factory;
import com.dravador.repository.file.manager.creator.FileCreatorImpl_Factory;
import com.dravador.repository.file.manager.creator.FileCreatorLegacy_Factory;
import com.dravador.repository.file.manager.saver.FileSaverImpl_Factory;
import com.dravador.repository.file.manager.saver.FileSaverLegacyImpl_Factory;
import com.dravador.repository.listing.ListingRepositoryImpl_Factory;
import com.dravador.repository.media.ImageRepositoryImpl_Factory;
import com.dravador.repository.media.VideoRepositoryImpl_Factory;
import com.dravador.repository.metadata.NoAuthRepositoryImpl_Factory;
import com.dravador.repository.shows.ShowRepositoryImpl_Factory;
import com.dravador.repository.stories.StoryRepositoryImpl_Factory;
import com.dravador.repository.styles.StylesRepositoryImpl_Factory;
import com.dravador.repository.timestamps.TimeStampRepositoryImpl_Factory;
import com.dravador.repository.user.UserRepositoryImpl_Factory;
import com.dravador.repository.v2.bundle.BundleRepositoryImpl;
import com.dravador.repository.v2.bundle.BundleRepositoryImpl_Factory;
import com.dravador.repository.v2.commerce.CommerceRepositoryImpl_Factory;
import com.dravador.repository.v2.external.ExternalRepositoryImpl_Factory;
import com.dravador.repository.v2.filter.FilterRepositoryImpl_Factory;
import com.dravador.repository.v2.livestream.LiveStreamRepositoryImpl_Factory;
import com.dravador.repository.v2.livestream.tags.ShowTagsRepositoryImpl_Factory;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import java.util.Set;

import javax.inject.Provider;

/**
 * Top-level holder whose nested implementation class carries all the provider fields and the
 * wiring logic.
 */
public final class DaggerApplicationShadowComponent {

  /**
   * Implements ApplicationShadowComponent by keeping one Provider field per binding. The fields
   * start null and are filled by initialize methods such as initialize7, so no provider may be
   * asked for a value until every field it depends on has been assigned.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Contributed to the network adapter set in the second builder chain, so it must be assigned
     * before that chain runs.
     */
    private Provider<ABSegmentAdapter> aBSegmentAdapterProvider;

    private Provider<ActorBrandAdapter> actorBrandAdapterProvider;

    private Provider<ActorServiceAdapter> actorServiceAdapterProvider;

    private Provider<ActorUserAdapter> actorUserAdapterProvider;

    private Provider<AddressAdapter> addressAdapterProvider;

    /**
     * Holds AddressCheckerResultStatusAdapter, which goes into the adapter set. Do not confuse it
     * with addressCheckerResultsStatusAdapterProvider: that name differs by one letter, and it
     * supplies an EnumJsonAdapter passed to Moshi as a separate argument. This provider is also a
     * dependency of addressCheckerResultsAdapterProvider, so it must be set before that provider
     * is created.
     */
    private Provider<AddressCheckerResultStatusAdapter> addressCheckerResultStatusAdapterProvider;

    /**
     * Assigned in initialize7 from checkerAddressAdapterProvider and the status adapter above,
     * then added as one of the last elements of the network adapter set.
     */
    private Provider<AddressCheckerResultsAdapter> addressCheckerResultsAdapterProvider;

    /**
     * Moshi EnumJsonAdapter for AddressCheckerResultStatusJson. It is not added to the adapter set
     * but handed straight to the Moshi factory. It is assigned only after the set is built; the
     * set does not include it, so that later assignment has no effect on the set.
     */
    private Provider<EnumJsonAdapter<AddressCheckerResultStatusJson>> addressCheckerResultsStatusAdapterProvider;

    /**
     * Assigned in initialize7 before the adapter set is built, because the builder captures this
     * field's value at the moment addProvider runs. If this were still null there, the set would
     * hold a null provider.
     */
    private Provider<AddressPayloadAdapter> addressPayloadAdapterProvider;

    private Provider<AddressPresentationAdapter> addressPresentationAdapterProvider;

    private Provider<AddressPresentationDetailsAdapter> addressPresentationDetailsAdapterProvider;

    private Provider<AdyenPaymentProviderAdapter> adyenPaymentProviderAdapterProvider;

    private Provider<AdyenProviderDataAdapter> adyenProviderDataAdapterProvider;

    private Provider<AffirmAdapter> affirmAdapterProvider;

    private Provider<AffirmPaymentProviderAdapter> affirmPaymentProviderAdapterProvider;

    private Provider<AffirmProviderDataAdapter> affirmProviderDataAdapterProvider;

    private Provider<AffirmSummaryAdapter> affirmSummaryAdapterProvider;

    private Provider<AggregatesAdapter> aggregatesAdapterProvider;

    private Provider<AllBrandsAdapter> allBrandsAdapterProvider;

    private Provider<AppAdapter> appAdapterProvider;

    /**
     * Supplies the Application that the content resolver, resources, directory provider and image
     * resolver bindings are built from.
     */
    private Provider<Application> applicationProvider;

    private Provider<AuctionAdapter> auctionAdapterProvider;

    private Provider<AuctionChannelAttributeAdapter> auctionChannelAttributeAdapterProvider;

    private Provider<AuctionContainerAdapter> auctionContainerAdapterProvider;

    private Provider<AutofillListingAdapter> autofillListingAdapterProvider;

    private Provider<AutofillListingResponseAdapter> autofillListingResponseAdapterProvider;

    private Provider<BadgeAdapter> badgeAdapterProvider;

    private Provider<BankAdapter> bankAdapterProvider;

    private Provider<BankContainerAdapter> bankContainerAdapterProvider;

    private Provider<BannerItemAdapter> bannerItemAdapterProvider;

    private Provider<BannerItemDataAdapter> bannerItemDataAdapterProvider;

    private Provider<BidInfoAdapter> bidInfoAdapterProvider;

    private Provider<BidderAdapter> bidderAdapterProvider;

    private Provider<BoundingBoxAdapter> boundingBoxAdapterProvider;

    private Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider;

    private Provider<BraintreePaymentProviderAdapter> braintreePaymentProviderAdapterProvider;

    private Provider<BraintreeProviderDataAdapter> braintreeProviderDataAdapterProvider;

    private Provider<BrandAdapter> brandAdapterProvider;

    private Provider<BrandSearchItemAdapter> brandSearchItemAdapterProvider;

    private Provider<BrandSearchResultsAdapter> brandSearchResultsAdapterProvider;

    private Provider<BrowsingShowsAdapter> browsingShowsAdapterProvider;

    private Provider<BrowsingShowsMetaAdapter> browsingShowsMetaAdapterProvider;

    private Provider<BundleIdContainerAdapter> bundleIdContainerAdapterProvider;

    private Provider<BundleIdContainerWrapperAdapter> bundleIdContainerWrapperAdapterProvider;

    private Provider<BundleProductPayloadJsonAdapter> bundleProductPayloadJsonAdapterProvider;

    /**
     * End of the bundle chain. It is built from both bundleServiceProvider (plain Retrofit) and
     * bundleServiceV2Provider (V2 Retrofit), so one repository reaches both API styles.
     */
    private Provider<BundleRepositoryImpl> bundleRepositoryImplProvider;

    private Provider<BundleService> bundleServiceProvider;

    private Provider<BundleServiceV2> bundleServiceV2Provider;

    private Provider<BundleSummaryAdapter> bundleSummaryAdapterProvider;

    private Provider<BundleSummaryDataAdapter> bundleSummaryDataAdapterProvider;

    private Provider<BuyNowActionAdapter> buyNowActionAdapterProvider;

    private Provider<CanEditContainerAdapter> canEditContainerAdapterProvider;

    private Provider<CardAdapter> cardAdapterProvider;

    private Provider<CardMetaAdapter> cardMetaAdapterProvider;

    private Provider<CardSummaryAdapter> cardSummaryAdapterProvider;

    /**
     * Holds the CardTypeAdapter class, which joins the adapter set; cardTypeAdapterProvider2 below
     * is a separate binding of a different type.
     */
    private Provider<CardTypeAdapter> cardTypeAdapterProvider;

    /**
     * EnumJsonAdapter of CardTypeJson from NetworkModule, passed to the Moshi factory directly
     * rather than through the set. The trailing 2 only keeps the field name distinct from the
     * CardTypeAdapter provider above.
     */
    private Provider<EnumJsonAdapter<CardTypeJson>> cardTypeAdapterProvider2;

    private Provider<CatalogAdapter> catalogAdapterProvider;

    /**
     * One of the eight adapter sets given to the Moshi factory. Unlike the network set it is not
     * built in initialize7, so it must already be assigned when moshiProvider8 is created.
     */
    private Provider<Set<JsonAdapterMarker>> catalogDisplayJsonAdapterSetOfJsonAdapterMarkerProvider;

    /**
     * Continues filling provider fields. Every field read on a right-hand side must already be
     * non-null, because each Factory.create call and each SetFactory builder call stores the
     * Provider reference it receives rather than reading the field again later. For example,
     * building the adapter set above the addressPayloadAdapterProvider assignment would store a
     * null provider in the set. That would throw only when the set is first requested, far from
     * the cause.
     */
    private void initialize7(final EnvironmentModule environmentModuleParam,
        final Application applicationParam,
        final InterceptorFactory interceptorFactoryParam) {
      // Scoped adapter built from the checker-address and result-status adapters. It must be
      // assigned here, ahead of the builder below, because the set captures this field near its
      // end.
      this.addressCheckerResultsAdapterProvider = DoubleCheck.provider(AddressCheckerResultsAdapter_Factory.create(checkerAddressAdapterProvider, addressCheckerResultStatusAdapterProvider));
      // Java generics are invariant, so a Provider with one type argument cannot be passed as one
      // with another without this raw cast. The cast is unchecked: correctness rests on the
      // supplied object really being of the expected type, which is checked only when it is used.
      this.addressPayloadAdapterProvider = DoubleCheck.provider(AddressPayloadAdapter_Factory.create((Provider) i18nStoreImplProvider));
      // Collects JSON adapter providers into a multibound set. The 421 presizes the list of
      // single-element providers, and the 0 says no provider contributes a whole collection at
      // once. Because the result is a Set, equal adapters would collapse into one element. The
      // builder is kept in a local variable so the chain can be finished in a second statement
      // below.
      SetFactory.Builder builder = SetFactory.builder(421, 0)
          .addProvider(orderRequestFiltersPayloadAdapterProvider)
          .addProvider(orderRequestPayloadAdapterProvider).addProvider(requestAdapterProvider)
          .addProvider(addressPresentationAdapterProvider)
          .addProvider(addressPresentationDetailsAdapterProvider).addProvider(checkerAddressAdapterProvider)
          .addProvider(myAddressContainerAdapterProvider).addProvider(myAddressDataAdapterProvider)
          .addProvider(newAddressResponseAdapterProvider)
          .addProvider(newAddressResponseContainerAdapterProvider).addProvider(earningsAdapterProvider)
          .addProvider(earningsResponseAdapterProvider).addProvider(potentialEarningsAdapterProvider)
          .addProvider(browsingShowsAdapterProvider).addProvider(bundleIdContainerAdapterProvider)
          .addProvider(bundleIdContainerWrapperAdapterProvider)
          .addProvider(bundleProductPayloadJsonAdapterProvider).addProvider(facetAdapterProvider)
          .addProvider(facetsAdapterProvider).addProvider(metaAdapterProvider)
          .addProvider(milestoneAdapterProvider).addProvider(milestoneContainerAdapterProvider)
          .addProvider(feedContextAdapterProvider).addProvider(feedLayoutAdapterProvider)
          .addProvider(browsingShowsMetaAdapterProvider).addProvider(feedResponseAdapterProvider)
          .addProvider(feedViewAdapterProvider).addProvider(qRDataAdapterProvider)
          .addProvider(qRImageAdapterProvider).addProvider(qRResponseAdapterProvider)
          .addProvider(chatTypeJsonAdapterProvider).addProvider(clearChatStreamAdapterProvider)
          .addProvider(clearChatStreamDataAdapterProvider).addProvider(featuredMediaDataJsonAdapterProvider)
          .addProvider(featuredMediaJsonAdapterProvider).addProvider(chatTokenAdapterProvider)
          .addProvider(followedUserJsonAdapterProvider).addProvider(mutedUsersDataJsonAdapterProvider)
          .addProvider(reactionMessageDataJsonAdapterProvider).addProvider(reactionMessageJsonAdapterProvider)
          .addProvider(referralJoinAdapterProvider).addProvider(referralJoinDataAdapterProvider)
          .addProvider(referringUserAdapterProvider).addProvider(statusMessageDataJsonAdapterProvider)
          .addProvider(taggedListCountJsonAdapterProvider).addProvider(userDataAdapterProvider)
          .addProvider(chatTokenDataJsonAdapterProvider).addProvider(userJoinedAdapterProvider)
          .addProvider(userJoinedDataAdapterProvider).addProvider(userMessageAdapterProvider)
          .addProvider(userMessageDataAdapterProvider).addProvider(viewerFollowDataJsonAdapterProvider)
          .addProvider(viewerFollowJsonAdapterProvider).addProvider(pollContainerAdapterProvider)
          .addProvider(pollDataAdapterProvider).addProvider(pollDetailsAdapterProvider)
          .addProvider(pollDetailsDataAdapterProvider).addProvider(featuredHostsAdapterProvider)
          .addProvider(pollDetailsOptionAdapterProvider).addProvider(pollIdContainerAdapterProvider)
          .addProvider(pollIdDataAdapterProvider).addProvider(pollOptionAdapterProvider)
          .addProvider(pollOptionsAdapterProvider).addProvider(pollResponseAdapterProvider)
          .addProvider(providerDataAdapterProvider).addProvider(providerDataWrapperAdapterProvider)
          .addProvider(filtersPayloadAdapterProvider).addProvider(imagePayloadAdapterProvider)
          .addProvider(hostInvitationAdapterProvider).addProvider(imageSearchFilterPayloadAdapterProvider)
          .addProvider(imageSearchRequestAdapterProvider).addProvider(imageSearchSizePayloadAdapterProvider)
          .addProvider(priceSuggestionRangePayloadAdapterProvider)
          .addProvider(queryAndFacetFiltersPayloadAdapterProvider).addProvider(searchPayloadAdapterProvider)
          .addProvider(sizeFilterPayloadAdapterProvider).addProvider(facetsPayloadAdapterProvider)
          .addProvider(overlayAdapterProvider).addProvider(overlayCenterAdapterProvider)
          .addProvider(hostSuggestedShowAdapterProvider).addProvider(overlaySizeAdapterProvider)
          .addProvider(imageContentAdapterProvider).addProvider(thumbnailContentAdapterProvider)
          .addProvider(videoContentAdapterProvider).addProvider(chargeDetailsAdapterProvider)
          .addProvider(deliveryInfoAdapterProvider).addProvider(deliveryTypeAdapterProvider)
          .addProvider(shippingCarrierInfoAdapterProvider)
          .addProvider(shippingMessageContainerAdapterProvider).addProvider(shippingMethodAdapterProvider)
          .addProvider(showContainerAdapterProvider).addProvider(shippingOptionsAdapterProvider)
          .addProvider(shippingPresentationAdapterProvider).addProvider(simplePickupLocationAdapterProvider)
          .addProvider(distanceAdapterProvider).addProvider(pickupLocationAdapterProvider)
          .addProvider(pickupLocationContainerAdapterProvider)
          .addProvider(sellerShippingDiscountAdapterProvider)
          .addProvider(sellerShippingDiscountDisplayInfoAdapterProvider)
          .addProvider(sellerShippingDiscountPresentationAdapterProvider)
          .addProvider(sellerShippingDiscountsAdapterProvider).addProvider(showDetailsAdapterProvider)
          .addProvider(systemMessageAdapterProvider).addProvider(imageIconAdapterProvider)
          .addProvider(headerBannerAdapterProvider).addProvider(nativePromoBannerAdapterProvider)
          .addProvider(promoBannerAdapterProvider).addProvider(shippingDiscountDisplayInfoAdapterProvider)
          .addProvider(listingImageAdapterProvider).addProvider(closetListingSummaryAdapterProvider)
          .addProvider(publishListingPresentationAdapterProvider)
          .addProvider(publishListingResponseAdapterProvider).addProvider(soldDatePayloadAdapterProvider)
          .addProvider(showFeaturedListingAdapterProvider).addProvider(quickListingSummaryAdapterProvider)
          .addProvider(catalogAdapterProvider).addProvider(categoryAdapterProvider)
          .addProvider(departmentAdapterProvider).addProvider(listingSocialAdapterProvider)
          .addProvider(sizeItemAdapterProvider).addProvider(sizeQuantityAdapterProvider)
          .addProvider(listingSummaryAdapterProvider).addProvider(listingDetailsPresentationAdapterProvider)
          .addProvider(listingVideoAdapterProvider).addProvider(showFeaturedListingInventoryAdapterProvider)
          .addProvider(shareBannerAdapterProvider).addProvider(autofillListingAdapterProvider)
          .addProvider(autofillListingResponseAdapterProvider).addProvider(listingColorAdapterProvider)
          .addProvider(priceDropAdapterProvider).addProvider(offerDataAdapterProvider)
          .addProvider(listingSummariesContainerAdapterProvider)
          .addProvider(listingSummaryContainerAdapterProvider).addProvider(metaContainerAdapterProvider)
          .addProvider(listingDetailsMetaAdapterProvider).addProvider(showIdContainerAdapterProvider)
          .addProvider(listingBrandAdapterProvider).addProvider(listingDetailsAdapterProvider)
          .addProvider(listingDetailsContainerAdapterProvider).addProvider(inventoryAdapterProvider)
          .addProvider(draftContainerAdapterProvider).addProvider(sellerPrivateInfoAdapterProvider)
          .addProvider(explicitSearchAdapterProvider).addProvider(explicitSearchesAdapterProvider)
          .addProvider(boundingBoxAdapterProvider).addProvider(boundingBoxWrapperAdapterProvider)
          .addProvider(showMetaAdapterProvider).addProvider(imageMetaAdapterProvider)
          .addProvider(imageSearchMetaAdapterProvider).addProvider(imageSearchResponseAdapterProvider)
          .addProvider(checkoutMetaAdapterProvider).addProvider(discountAdapterProvider)
          .addProvider(discountTargetTypeAdapterProvider).addProvider(lineItemAdapterProvider)
          .addProvider(shippingAmountAdapterProvider).addProvider(shippingFlowTypeAdapterProvider)
          .addProvider(shippingMethodInfoAdapterProvider).addProvider(showSettingsAdapterProvider)
          .addProvider(shippingSavingsBannerAdapterProvider).addProvider(offerAdapterProvider)
          .addProvider(offerCheckoutContainerAdapterProvider).addProvider(offerFlowTypeAdapterProvider)
          .addProvider(offerPostCheckoutContainerAdapterProvider)
          .addProvider(offerPresentationAdapterProvider).addProvider(orderAdapterProvider)
          .addProvider(orderCheckoutContainerAdapterProvider).addProvider(orderFlowTypeAdapterProvider)
          .addProvider(orderPostCheckoutContainerAdapterProvider).addProvider(showStatusAdapterProvider)
          .addProvider(orderPresentationAdapterProvider)
          .addProvider(shippingAddressPresentationAdapterProvider)
          .addProvider(identityVerificationInfoStateAdapterProvider)
          .addProvider(userProfileInfoAdapterProvider).addProvider(collegeInfoAdapterProvider)
          .addProvider(locationInfoAdapterProvider).addProvider(notificationsAdapterProvider)
          .addProvider(segmentAdapterProvider).addProvider(sizesInfoAdapterProvider)
          .addProvider(tagsAdapterProvider).addProvider(showTaggedPostsContainerAdapterProvider)
          .addProvider(updatedAtNullableWrapperAdapterProvider).addProvider(updatedAtWrapperAdapterProvider)
          .addProvider(userDraftsAdapterProvider).addProvider(userInfoAdapterProvider)
          .addProvider(userStateSummaryAdapterProvider)
          .addProvider(userClosetNotificationSettingsAdapterProvider)
          .addProvider(userClosetNotificationSettingsContainerAdapterProvider)
          .addProvider(userClosetPublishPostSettingAdapterProvider)
          .addProvider(userClosetStartShowSettingAdapterProvider).addProvider(userInfoDetailsAdapterProvider)
          .addProvider(showTypeAdapterProvider).addProvider(userInfoPresentationAdapterProvider)
          .addProvider(userProfileAdapterProvider).addProvider(ordersMetaAdapterProvider)
          .addProvider(purchaseDataAdapterProvider).addProvider(purchaseOrdersAdapterProvider)
          .addProvider(purchaseSummaryAdapterProvider).addProvider(ratingAdapterProvider)
          .addProvider(saleDataAdapterProvider).addProvider(saleOrdersAdapterProvider)
          .addProvider(saleSummaryAdapterProvider).addProvider(showsAdapterProvider)
          .addProvider(feedHeaderAdapterProvider).addProvider(feedItemAdapterProvider)
          .addProvider(bannerItemAdapterProvider).addProvider(bundleSummaryAdapterProvider)
          .addProvider(cpuMessageAdapterProvider).addProvider(emptyItemAdapterProvider)
          .addProvider(feedBrandAdapterProvider).addProvider(feedMoreAdapterProvider)
          .addProvider(feedUnitAdapterProvider).addProvider(feedUserAdapterProvider)
          .addProvider(showsMetaAdapterProvider).addProvider(infoMessageAdapterProvider)
          .addProvider(navButtonAdapterProvider).addProvider(navTextAdapterProvider)
          .addProvider(newsItemAdapterProvider).addProvider(offerSummaryAdapterProvider)
          .addProvider(orderSummaryAdapterProvider).addProvider(partyEventAdapterProvider)
          .addProvider(postAdapterProvider).addProvider(showAdapterProvider).addProvider(storyAdapterProvider)
          .addProvider(appAdapterProvider).addProvider(showsRequestFiltersAdapterProvider)
          .addProvider(userProfileAdapterProvider2).addProvider(showsRequestPayloadAdapterProvider)
          .addProvider(smallImageAdapterProvider).addProvider(auctionAdapterProvider)
          .addProvider(streamTokenAdapterProvider).addProvider(auctionChannelAttributeAdapterProvider)
          .addProvider(auctionContainerAdapterProvider).addProvider(bidInfoAdapterProvider)
          .addProvider(bidderAdapterProvider).addProvider(showContextAdapterProvider)
          .addProvider(canEditContainerAdapterProvider).addProvider(paymentShippingInfoAdapterProvider)
          .addProvider(paymentShippingInfoContainerAdapterProvider)
          .addProvider(paymentShippingInfoPresentationAdapterProvider).addProvider(taggedUserAdapterProvider)
          .addProvider(streamTokenDataJsonAdapterProvider)
          .addProvider(viewerPostSubmissionsDataAdapterProvider).addProvider(showSettingsDataAdapterProvider)
          .addProvider(categoryFeatureAdapterProvider).addProvider(inventoryListingsAdapterProvider)
          .addProvider(inventoryListingsContainerAdapterProvider).addProvider(inventorySummaryAdapterProvider)
          .addProvider(inventorySummaryContainerAdapterProvider).addProvider(inventoryBrandAdapterProvider)
          .addProvider(inventoryBrandsContainerAdapterProvider).addProvider(salesBrandAdapterProvider)
          .addProvider(errorBodyAdapterProvider).addProvider(salesBrandsContainerAdapterProvider)
          .addProvider(salesInsightsAdapterProvider).addProvider(salesInsightsContainerAdapterProvider)
          .addProvider(salesOrdersAdapterProvider).addProvider(salesOrdersContainerAdapterProvider)
          .addProvider(salesSummaryAdapterProvider).addProvider(salesSummaryContainerAdapterProvider)
          .addProvider(aggregatesAdapterProvider).addProvider(commentAdapterProvider)
          .addProvider(likeAdapterProvider).addProvider(errorDataAdapterProvider)
          .addProvider(buyNowActionAdapterProvider).addProvider(similarListingAdapterProvider)
          .addProvider(editListingInfoAdapterProvider).addProvider(editPriceDropAdapterProvider)
          .addProvider(priceSuggestionMetaAdapterProvider).addProvider(priceSuggestionRangeAdapterProvider)
          .addProvider(priceSuggestionResponseAdapterProvider).addProvider(draftCatalogAdapterProvider)
          .addProvider(draftDetailsAdapterProvider).addProvider(bankAdapterProvider)
          .addProvider(errorTypeAdapterProvider).addProvider(bankContainerAdapterProvider)
          .addProvider(affirmAdapterProvider).addProvider(cardAdapterProvider)
          .addProvider(cardMetaAdapterProvider).addProvider(cardTypeAdapterProvider)
          .addProvider(googlePayAdapterProvider).addProvider(googlePayMetaAdapterProvider)
          .addProvider(methodTypeAdapterProvider).addProvider(netBankingAdapterProvider)
          .addProvider(netBankingMetaAdapterProvider).addProvider(themeAdapterProvider2)
          .addProvider(payPalAdapterProvider).addProvider(payPalMetaAdapterProvider)
          .addProvider(paymentMethodContainerAdapterProvider)
          .addProvider(paymentMethodsContainerAdapterProvider).addProvider(paymentMethodsMetaAdapterProvider)
          .addProvider(paymentMethodsPresentationAdapterProvider)
          .addProvider(paymentMethodsUiPresentationAdapterProvider).addProvider(statusAdapterProvider)
          .addProvider(upiAdapterProvider).addProvider(upiMetaAdapterProvider)
          .addProvider(themeCatalogAdapterProvider).addProvider(venmoAdapterProvider)
          .addProvider(venmoMetaAdapterProvider).addProvider(adyenPaymentProviderAdapterProvider)
          .addProvider(adyenProviderDataAdapterProvider).addProvider(affirmPaymentProviderAdapterProvider)
          .addProvider(affirmProviderDataAdapterProvider).addProvider(braintreePaymentProviderAdapterProvider)
          .addProvider(braintreeProviderDataAdapterProvider)
          .addProvider(checkoutProviderContainerAdapterProvider)
          .addProvider(checkoutProviderDataAdapterProvider).addProvider(deviceAdapterProvider)
          .addProvider(themeCategoryAdapterProvider).addProvider(paymentProvidersAdapterProvider)
          .addProvider(providerTypeAdapterProvider).addProvider(razorpayPaymentProviderAdapterProvider)
          .addProvider(razorpayProviderDataAdapterProvider).addProvider(requestTokenAdapterProvider)
          .addProvider(requestTokenDataAdapterProvider).addProvider(requestTokenMetaAdapterProvider)
          .addProvider(entryTokenAdapterProvider).addProvider(entryTokenDataAdapterProvider)
          .addProvider(badgeAdapterProvider).addProvider(themeCategoryFeatureAdapterProvider)
          .addProvider(bannerItemDataAdapterProvider).addProvider(bundleSummaryDataAdapterProvider)
          .addProvider(collectionDataAdapterProvider).addProvider(cpuMessageDataAdapterProvider)
          .addProvider(eventAggregatesAdapterProvider).addProvider(feedImageAdapterProvider)
          .addProvider(feedTextAdapterProvider).addProvider(feedUnitDataAdapterProvider)
          .addProvider(hostAdapterProvider).addProvider(infoMessageDataAdapterProvider)
          .addProvider(themeDepartmentAdapterProvider).addProvider(navButtonDataAdapterProvider)
          .addProvider(navTextDataAdapterProvider).addProvider(newsItemDataAdapterProvider)
          .addProvider(offerSummaryDataAdapterProvider).addProvider(orderSummaryDataAdapterProvider)
          .addProvider(overlayMediaContentAdapterProvider).addProvider(partyEventDataAdapterProvider)
          .addProvider(storyDataAdapterProvider).addProvider(storyFeedContextAdapterProvider)
          .addProvider(storyServerStatusAdapterProvider).addProvider(trendsAdapterProvider)
          .addProvider(storyTypeAdapterProvider).addProvider(supplementalInfoAdapterProvider)
          .addProvider(themeAdapterProvider).addProvider(idAdapterProvider)
          .addProvider(idContainerAdapterProvider).addProvider(loveNoteAdapterProvider)
          .addProvider(inventoryStatsAdapterProvider).addProvider(inventoryStatsContainerAdapterProvider)
          .addProvider(affirmSummaryAdapterProvider).addProvider(cardSummaryAdapterProvider)
          .addProvider(googlePaySummaryAdapterProvider).addProvider(netBankingSummaryAdapterProvider)
          .addProvider(payPalSummaryAdapterProvider).addProvider(popularBankAdapterProvider)
          .addProvider(upiAppAdapterProvider).addProvider(upiAppsAdapterProvider)
          .addProvider(loveNoteContainerAdapterProvider).addProvider(upiSummaryAdapterProvider)
          .addProvider(venmoSummaryAdapterProvider).addProvider(actorBrandAdapterProvider)
          .addProvider(actorServiceAdapterProvider).addProvider(actorUserAdapterProvider)
          .addProvider(serviceDataAdapterProvider).addProvider(sharedBrandAdapterProvider)
          .addProvider(sharedBrandContainerAdapterProvider).addProvider(elementTypeAdapterProvider)
          .addProvider(collegeAdapterProvider).addProvider(collegesAdapterProvider)
          .addProvider(mediaContentAdapterProvider).addProvider(allBrandsAdapterProvider)
          .addProvider(brandAdapterProvider).addProvider(brandSearchItemAdapterProvider)
          .addProvider(brandSearchResultsAdapterProvider).addProvider(coverShotAdapterProvider2)
          .addProvider(popularBrandSuggestionAdapterProvider).addProvider(popularBrandsResultAdapterProvider)
          .addProvider(eventActionTypeAdapterProvider).addProvider(deviceAttestationNonceAdapterProvider)
          .addProvider(deviceAttestationNonceDataAdapterProvider)
          .addProvider(signupValidationErrorAdapterProvider)
          .addProvider(signupValidationResponseAdapterProvider).addProvider(signupValidationsAdapterProvider);
      // Finishes the same builder and freezes it with build(). The resulting provider is not
      // wrapped in DoubleCheck, so it assembles the set by calling get() on every contributed
      // provider each time it is asked. Within this method its only reader is the scoped
      // moshiProvider8, so here the adapters are gathered once for the shared Moshi instance. The
      // address adapters at the end rely on addressPayloadAdapterProvider and
      // addressCheckerResultsAdapterProvider having been set at the top of this method.
      this.networkSetOfJsonAdapterMarkerProvider = builder.addProvider(moneyAdapterProvider2)
          .addProvider(closetStatsAdapterProvider).addProvider(percentageProgressAdapterProvider)
          .addProvider(relationshipAdapterProvider).addProvider(relationshipsContainerAdapterProvider)
          .addProvider(eventAdapterProvider).addProvider(relationshipsFacetsAdapterProvider)
          .addProvider(relationshipsMetaAdapterProvider).addProvider(shopperBundleInfoAdapterProvider)
          .addProvider(shopperBundlesContainerAdapterProvider)
          .addProvider(guidedSearchFiltersDataAdapterProvider).addProvider(nextPageIdInfoAdapterProvider)
          .addProvider(searchResultAdapterProvider).addProvider(searchUserReferenceAdapterProvider)
          .addProvider(userSearchDataAdapterProvider).addProvider(styleTagsAdapterProvider)
          .addProvider(eventContainerAdapterProvider).addProvider(styleTagsSearchAdapterProvider)
          .addProvider(aBSegmentAdapterProvider).addProvider(coverShotAdapterProvider)
          .addProvider(externalServiceInfoAdapterProvider).addProvider(profileAdapterProvider)
          .addProvider(profileGenderFilterAdapterProvider).addProvider(profileHeaderImageAdapterProvider)
          .addProvider(profileV2AdapterProvider).addProvider(settingsAdapterProvider)
          .addProvider(storyCollectionStatusAdapterProvider).addProvider(eventDetailAdapterProvider)
          .addProvider(userAggregatesAdapterProvider).addProvider(userDetailsAdapterProvider)
          .addProvider(userInteractionsAdapterProvider).addProvider(userReferenceAdapterProvider)
          .addProvider(userReferenceContainerAdapterProvider).addProvider(userReferenceListAdapterProvider)
          .addProvider(addressAdapterProvider).addProvider(addressCheckerResultStatusAdapterProvider)
          .addProvider(addressCheckerResultsAdapterProvider).addProvider(addressPayloadAdapterProvider)
          .build();
      // The enum adapters from here to the Moshi statement are created by NetworkModule and
      // FeedModule factories that take no inputs. Each is wrapped in DoubleCheck, so Moshi
      // receives one shared instance per type. They stay out of the adapter set and are passed to
      // the Moshi factory as individual arguments.
      this.addressCheckerResultsStatusAdapterProvider = DoubleCheck.provider(NetworkModule_AddressCheckerResultsStatusAdapterFactory.create());
      this.paymentMethodAdapterProvider = DoubleCheck.provider(NetworkModule_PaymentMethodAdapterFactory.create());
      this.paymentMethodSummaryAdapterProvider = DoubleCheck.provider(NetworkModule_PaymentMethodSummaryAdapterFactory.create());
      this.paymentProviderAdapterProvider = DoubleCheck.provider(NetworkModule_PaymentProviderAdapterFactory.create());
      // The trailing 2 separates this field from methodTypeAdapterProvider, a different provider
      // already placed in the adapter set. The same pattern applies to providerType, cardType,
      // offerFlowType, orderFlowType, discountTargetType, deliveryType, shippingFlowType and
      // errorType below.
      this.methodTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_MethodTypeAdapterFactory.create());
      this.paymentMethodStatusAdapterProvider = DoubleCheck.provider(NetworkModule_PaymentMethodStatusAdapterFactory.create());
      this.providerTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_ProviderTypeAdapterFactory.create());
      this.cardTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_CardTypeAdapterFactory.create());
      this.offerFlowTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_OfferFlowTypeAdapterFactory.create());
      this.orderFlowTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_OrderFlowTypeAdapterFactory.create());
      this.discountTargetTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_DiscountTargetTypeAdapterFactory.create());
      this.deliveryTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_DeliveryTypeAdapterFactory.create());
      this.shippingFlowTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_ShippingFlowTypeAdapterFactory.create());
      this.errorTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_ErrorTypeAdapterFactory.create());
      // Distinct from chatTypeJsonAdapterProvider, which sits in the adapter set; this one reaches
      // the Moshi factory directly.
      this.chatTypeAdapterProvider = DoubleCheck.provider(NetworkModule_ChatTypeAdapterFactory.create());
      this.chatMessageAdapterProvider = DoubleCheck.provider(NetworkModule_ChatMessageAdapterFactory.create());
      // Feed adapters come from FeedModule rather than NetworkModule. feedLayoutAdapterProvider2
      // is a separate field from the feedLayoutAdapterProvider contributed to the set above.
      this.feedContentAdapterProvider = DoubleCheck.provider(FeedModule_FeedContentAdapterFactory.create());
      this.feedActorAdapterProvider = DoubleCheck.provider(FeedModule_FeedActorAdapterFactory.create());
      this.feedLayoutAdapterProvider2 = DoubleCheck.provider(FeedModule_FeedLayoutAdapterFactory.create());
      // Single scoped Moshi built from eight adapter sets plus individual adapters and factories.
      // The argument order must match the factory's parameter list exactly; where two parameters
      // share a type, swapping them would still compile and only change behaviour. The target,
      // serialize-null and skip-bad-elements factories are created inline and left unscoped. Every
      // converter, call adapter and chat or show converter below reads this one provider, so they
      // all share the same Moshi and the same registered adapters.
      this.moshiProvider8 = DoubleCheck.provider(NetworkModule_MoshiFactory.create(networkSetOfJsonAdapterMarkerProvider,
          commonJsonAdapterSetOfJsonAdapterMarkerProvider, i18nJsonAdapterSetOfJsonAdapterMarkerProvider,
          domainJsonAdapterSetOfJsonAdapterMarkerProvider, catalogJsonAdapterSetOfJsonAdapterMarkerProvider,
          catalogDisplayJsonAdapterSetOfJsonAdapterMarkerProvider,
          marketJsonAdapterSetOfJsonAdapterMarkerProvider, shareJsonAdapterSetOfJsonAdapterMarkerProvider,
          addressCheckerResultsStatusAdapterProvider, TargetAdapter_Factory.create(),
          SerializeNullFactory_Factory.create(), paymentMethodAdapterProvider,
          paymentMethodSummaryAdapterProvider, paymentProviderAdapterProvider, methodTypeAdapterProvider2,
          paymentMethodStatusAdapterProvider, providerTypeAdapterProvider2, cardTypeAdapterProvider2,
          offerFlowTypeAdapterProvider2, orderFlowTypeAdapterProvider2, discountTargetTypeAdapterProvider2,
          deliveryTypeAdapterProvider2, shippingFlowTypeAdapterProvider2, errorTypeAdapterProvider2,
          chatTypeAdapterProvider, chatMessageAdapterProvider,
          SkipBadElementsListAdapter_Factory_Factory.create(), feedContentAdapterProvider,
          feedActorAdapterProvider, feedLayoutAdapterProvider2));
      // The chat message and channel attribute converters each take the shared Moshi provider, so
      // they parse with the adapters registered above.
      this.chatMessageConverterImplProvider = DoubleCheck.provider(ChatMessageConverterImpl_Factory.create(moshiProvider8));
      this.channelAttributeConverterImplProvider = DoubleCheck.provider(ChannelAttributeConverterImpl_Factory.create(moshiProvider8));
      // Needs showsRequestPayloadAdapterProvider directly as well as Moshi, so that field must
      // also be assigned before this point.
      this.showFilterRequestConverterImplProvider = DoubleCheck.provider(ShowFilterRequestConverterImpl_Factory.create(moshiProvider8, showsRequestPayloadAdapterProvider));
      // Gson for the older API stack. It is built from the same i18n store provider as the address
      // payload adapter, with the same raw cast for the type argument.
      this.gsonProvider = DoubleCheck.provider(OldNetworkModule_GsonFactory.create((Provider) i18nStoreImplProvider));
      // Left unscoped, so each scoped Retrofit that reads it gets its own converter factory. The
      // old API Retrofit and the old upload Retrofit therefore each wrap the same scoped Gson in a
      // separate factory instance.
      this.gsonConverterFactoryProvider = OldNetworkModule_GsonConverterFactoryFactory.create(gsonProvider);
      // Retrofit for the older API, combining the standard OkHttp client, the environment and the
      // Gson converter. The story, listing, show and user services below are all created from it.
      this.oldApiRetrofitProvider = DoubleCheck.provider(OldNetworkModule_OldApiRetrofitFactory.create(okHttpClientProvider, environmentProvider, gsonConverterFactoryProvider));
      // Unscoped, so each get() calls the module method again rather than reusing an instance.
      // Nearly every media, story and listing repository below depends on it.
      this.contentResolverProvider = RepositoryModule_ContentResolverFactory.create(applicationProvider);
      this.storyServiceProvider = DoubleCheck.provider(OldNetworkModule_StoryServiceFactory.create(oldApiRetrofitProvider));
      // Separate Retrofit for uploads over the upload OkHttp client. It shares the Gson converter
      // binding with the old API Retrofit, and uploadServiceProvider comes from it.
      this.oldUploadRetrofitProvider = DoubleCheck.provider(OldNetworkModule_OldUploadRetrofitFactory.create(okHttpUploadClientProvider, environmentProvider, gsonConverterFactoryProvider));
      this.uploadServiceProvider = DoubleCheck.provider(OldNetworkModule_UploadServiceFactory.create(oldUploadRetrofitProvider));
      // All DAOs come from the single poshDatabaseProvider, so story, listing video, timestamp,
      // show, promo video and show tag data share one database binding.
      this.storyCreationDaoProvider = DoubleCheck.provider(DatabaseModule_StoryCreationDaoFactory.create(poshDatabaseProvider));
      // Combines the content resolver, the old story and upload services, the story creation DAO
      // and Gson; all five providers must be assigned before this statement.
      this.storyRepositoryImplProvider = DoubleCheck.provider(StoryRepositoryImpl_Factory.create(contentResolverProvider, storyServiceProvider, uploadServiceProvider, storyCreationDaoProvider, gsonProvider));
      this.listingServiceProvider = DoubleCheck.provider(OldNetworkModule_ListingServiceFactory.create(oldApiRetrofitProvider));
      this.listingVideoDaoProvider = DoubleCheck.provider(DatabaseModule_ListingVideoDaoFactory.create(poshDatabaseProvider));
      // Uses the old-API listingServiceProvider, not listingServiceProvider2 or
      // listingServiceV2Provider, which serve the v2 listing repository further down. This is the
      // repository.listing implementation imported at the top.
      this.listingRepositoryImplProvider = DoubleCheck.provider(ListingRepositoryImpl_Factory.create(contentResolverProvider, listingServiceProvider, uploadServiceProvider, listingVideoDaoProvider, gsonProvider));
      this.timeStampDaoProvider = DoubleCheck.provider(DatabaseModule_TimeStampDaoFactory.create(poshDatabaseProvider));
      // Reads only the timestamp DAO and has no network dependency.
      this.timeStampRepositoryImplProvider = DoubleCheck.provider(TimeStampRepositoryImpl_Factory.create(timeStampDaoProvider));
      this.showServiceProvider = DoubleCheck.provider(OldNetworkModule_ShowServiceFactory.create(oldApiRetrofitProvider));
      this.showDaoProvider = DoubleCheck.provider(DatabaseModule_ShowDaoFactory.create(poshDatabaseProvider));
      // Pairs the old-API show service with the local show DAO.
      this.showRepositoryImplProvider = DoubleCheck.provider(ShowRepositoryImpl_Factory.create(showServiceProvider, showDaoProvider));
      this.userServiceProvider = DoubleCheck.provider(OldNetworkModule_UserServiceFactory.create(oldApiRetrofitProvider));
      // Old user repository built on the Gson-based user service. The application session and
      // direct-share users controller are passed as unscoped factories created inline, so each
      // get() on them calls the module method again.
      this.userRepositoryImplProvider = DoubleCheck.provider(UserRepositoryImpl_Factory.create(userServiceProvider, gsonProvider, ApplicationShadowModule_ApplicationSessionFactory.create(), ApplicationShadowModule_DirectShareUsersControllerFactory.create()));
      // Base URL derived from the environment on each get(); both the plain and the V2 Retrofit
      // read it.
      this.networkUrlProvider = ApplicationShadowModule_NetworkUrlFactory.create(environmentProvider);
      // Wraps the shared Moshi as a Retrofit converter. The plain, V2 and upload Retrofit all take
      // this one scoped factory.
      this.moshiConverterFactoryProvider = DoubleCheck.provider(NetworkModule_MoshiConverterFactoryFactory.create(moshiProvider8));
      // The JSON-string and enum-string converter factories take no inputs and are shared by all
      // three Moshi-based Retrofits.
      this.jsonStringConverterFactoryProvider = DoubleCheck.provider(JsonStringConverterFactory_Factory.create());
      this.enumStringConverterFactoryProvider = DoubleCheck.provider(EnumStringConverterFactory_Factory.create());
      // The scalars converter goes to the plain and V2 Retrofit but not to the upload Retrofit at
      // retrofitUploadProvider.
      this.scalarsConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ScalarsConverterFactoryFactory.create());
      // Plain Retrofit over the standard OkHttp client. It serves the metadata, visitor, style,
      // second listing, live stream, user, bundle and external services.
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkUrlProvider, okHttpClientProvider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider, enumStringConverterFactoryProvider, scalarsConverterFactoryProvider));
      this.metaDataServiceProvider = DoubleCheck.provider(ServiceModule_MetaDataServiceFactory.create(retrofitProvider));
      this.visitorServiceProvider = DoubleCheck.provider(ServiceModule_VisitorServiceFactory.create(retrofitProvider));
      // No-auth repository built from the metadata and visitor services, both on the plain
      // Retrofit.
      this.noAuthRepositoryImplProvider = DoubleCheck.provider(NoAuthRepositoryImpl_Factory.create(metaDataServiceProvider, visitorServiceProvider));
      this.styleServiceProvider = DoubleCheck.provider(ServiceModule_StyleServiceFactory.create(retrofitProvider));
      this.stylesRepositoryImplProvider = DoubleCheck.provider(StylesRepositoryImpl_Factory.create(styleServiceProvider));
      // The filter repository takes no dependencies.
      this.filterRepositoryImplProvider = DoubleCheck.provider(FilterRepositoryImpl_Factory.create());
      // Scoped and built from the Application; both file creators share this one directory
      // provider.
      this.directoryProviderImplProvider = DoubleCheck.provider(DirectoryProviderImpl_Factory.create(applicationProvider));
      // The newer file creator needs the directory provider and the content resolver. The legacy
      // creator below needs only the directory provider, passed with a raw cast.
      this.fileCreatorImplProvider = DoubleCheck.provider(FileCreatorImpl_Factory.create(directoryProviderImplProvider, contentResolverProvider));
      this.fileCreatorLegacyProvider = DoubleCheck.provider(FileCreatorLegacy_Factory.create((Provider) directoryProviderImplProvider));
      // Unscoped binding that receives both creator providers. Because it gets providers rather
      // than instances, neither creator is constructed here. Both are scoped, so whichever one is
      // built is built only once.
      this.fileCreatorProvider = RepositoryModule_FileCreatorFactory.create(fileCreatorImplProvider, fileCreatorLegacyProvider);
      this.fileSaverImplProvider = DoubleCheck.provider(FileSaverImpl_Factory.create(contentResolverProvider));
      this.fileSaverLegacyImplProvider = DoubleCheck.provider(FileSaverLegacyImpl_Factory.create());
      // Same arrangement for savers: the newer saver needs the content resolver, the legacy saver
      // needs nothing, and the unscoped module binding receives both providers.
      this.fileSaverProvider = RepositoryModule_FileSaverFactory.create(fileSaverImplProvider, fileSaverLegacyImplProvider);
      // Joins the creator and saver bindings with an IO dispatcher. Because the file manager is
      // scoped, the unscoped creator and saver bindings are resolved once, when it is first built.
      // The image resolver, image repository and video resolver below share this instance.
      this.fileManagerImplProvider = DoubleCheck.provider(FileManagerImpl_Factory.create(fileCreatorProvider, fileSaverProvider, ApplicationShadowModule_IoDispatcherFactory.create()));
      this.fileRepositoryImplProvider = DoubleCheck.provider(FileRepositoryImpl_Factory.create(fileManagerImplProvider));
      // Upload base URL, also derived from the environment on each get().
      this.networkUploadUrlProvider = ApplicationShadowModule_NetworkUploadUrlFactory.create(environmentProvider);
      // Upload Retrofit over the upload OkHttp client. Unlike the other two it has no scalars
      // converter, and it feeds the listing creation and livestream upload services.
      this.retrofitUploadProvider = DoubleCheck.provider(NetworkModule_RetrofitUploadFactory.create(networkUploadUrlProvider, okHttpUploadClientProvider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider, enumStringConverterFactoryProvider));
      this.listingCreationServiceProvider = DoubleCheck.provider(ServiceModule_ListingCreationServiceFactory.create(retrofitUploadProvider));
      // Second listing service, on the plain Retrofit; the old-API listingServiceProvider above is
      // a different binding.
      this.listingServiceProvider2 = DoubleCheck.provider(ServiceModule_ListingServiceFactory.create(retrofitProvider));
      // Network status interceptor built over the connection manager. It is unscoped and uses the
      // raw cast for the type argument, and it goes only into the V2 OkHttp client.
      this.networkStatusInterceptorProvider = NetworkStatusInterceptor_Factory.create((Provider) connectionManagerImplProvider);
      // V2 OkHttp client combining the interceptor factory, the visitor feature store, the logging
      // and network status interceptors, and the cookie jar. Only retrofitV2Provider uses it.
      this.okHttpClientV2Provider = DoubleCheck.provider(NetworkModule_OkHttpClientV2Factory.create(interceptorFactoryProvider, (Provider) visitorFeatureStoreImplProvider, loggingInterceptorProvider, networkStatusInterceptorProvider, cookiejarProvider));
      // Call adapter factory built on the shared Moshi. Only the V2 Retrofit receives it, which,
      // besides the client, is what sets V2 service calls apart from the plain ones.
      this.poshCallAdapterFactoryProvider = DoubleCheck.provider(PoshCallAdapterFactory_Factory.create(moshiProvider8));
      // V2 Retrofit shares the base URL and all converters with the plain Retrofit but uses the V2
      // OkHttp client and adds the call adapter factory. The V2 listing, live stream, user and
      // bundle services, plus the payment method, order and offer services, come from it.
      this.retrofitV2Provider = DoubleCheck.provider(NetworkModule_RetrofitV2Factory.create(networkUrlProvider, okHttpClientV2Provider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider, enumStringConverterFactoryProvider, scalarsConverterFactoryProvider, poshCallAdapterFactoryProvider));
      this.listingServiceV2Provider = DoubleCheck.provider(ServiceModule_ListingServiceV2Factory.create(retrofitV2Provider));
      // Fully qualified because the ListingRepositoryImpl_Factory imported at the top is the
      // repository.listing one. This v2 repository draws on services from the upload, plain and V2
      // Retrofit, plus the content resolver.
      this.listingRepositoryImplProvider2 = DoubleCheck.provider(com.dravador.repository.v2.listing.ListingRepositoryImpl_Factory.create(listingCreationServiceProvider, listingServiceProvider2, listingServiceV2Provider, contentResolverProvider));
      this.liveStreamServiceProvider = DoubleCheck.provider(ServiceModule_LiveStreamServiceFactory.create(retrofitProvider));
      // Live stream uses one service from each Retrofit: this V2 one, the plain one above and the
      // upload one below.
      this.liveStreamServiceV2Provider = DoubleCheck.provider(ServiceModule_LiveStreamServiceV2Factory.create(retrofitV2Provider));
      this.livestreamUploadServiceProvider = DoubleCheck.provider(ServiceModule_LivestreamUploadServiceFactory.create(retrofitUploadProvider));
      this.promoVideoDaoProvider = DoubleCheck.provider(DatabaseModule_PromoVideoDaoFactory.create(poshDatabaseProvider));
      // Combines the three live stream services with the content resolver and the promo video DAO,
      // all assigned just above.
      this.liveStreamRepositoryImplProvider = DoubleCheck.provider(LiveStreamRepositoryImpl_Factory.create(liveStreamServiceProvider, liveStreamServiceV2Provider, livestreamUploadServiceProvider, contentResolverProvider, promoVideoDaoProvider));
      this.showTagsDaoProvider = DoubleCheck.provider(DatabaseModule_ShowTagsDaoFactory.create(poshDatabaseProvider));
      // Built only from the show tags DAO, with no network dependency.
      this.showTagsRepositoryImplProvider = DoubleCheck.provider(ShowTagsRepositoryImpl_Factory.create(showTagsDaoProvider));
      this.userServiceProvider2 = DoubleCheck.provider(ServiceModule_UserServiceFactory.create(retrofitProvider));
      this.userServiceV2Provider = DoubleCheck.provider(ServiceModule_UserServiceV2Factory.create(retrofitV2Provider));
      // Fully qualified for the same name clash as the v2 listing repository. It uses the plain
      // and V2 user services, while the old userRepositoryImplProvider above uses the Gson-based
      // service.
      this.userRepositoryImplProvider2 = DoubleCheck.provider(com.dravador.repository.v2.user.UserRepositoryImpl_Factory.create(userServiceProvider2, userServiceV2Provider));
      this.bundleServiceProvider = DoubleCheck.provider(ServiceModule_BundleServiceFactory.create(retrofitProvider));
      this.bundleServiceV2Provider = DoubleCheck.provider(ServiceModule_BundleServiceV2Factory.create(retrofitV2Provider));
      // Assigns the bundle repository field declared above; both bundle services must be set by
      // the two preceding statements first.
      this.bundleRepositoryImplProvider = DoubleCheck.provider(BundleRepositoryImpl_Factory.create(bundleServiceProvider, bundleServiceV2Provider));
      // Unscoped and built from the Application; the image repository is its only reader here.
      this.resourcesProvider = RepositoryModule_ResourcesFactory.create(applicationProvider);
      // The image resolver reads the Application directly, takes the file manager through a raw
      // cast, and gets its own inline IO dispatcher factory.
      this.imageResolverProvider = DoubleCheck.provider(ImageResolver_Factory.create(applicationProvider, (Provider) fileManagerImplProvider, ApplicationShadowModule_IoDispatcherFactory.create()));
      // Receives the same scoped file manager as the image resolver, so images handled by either
      // one go through a single manager instance.
      this.imageRepositoryImplProvider = DoubleCheck.provider(ImageRepositoryImpl_Factory.create((Provider) fileManagerImplProvider, contentResolverProvider, resourcesProvider, imageResolverProvider, ApplicationShadowModule_IoDispatcherFactory.create()));
      // The video resolver mirrors the image resolver but without the Application; the video
      // repository below wraps only this resolver.
      this.videoResolverProvider = DoubleCheck.provider(VideoResolver_Factory.create((Provider) fileManagerImplProvider, contentResolverProvider, ApplicationShadowModule_IoDispatcherFactory.create()));
      this.videoRepositoryImplProvider = DoubleCheck.provider(VideoRepositoryImpl_Factory.create(videoResolverProvider));
      // External service on the plain Retrofit, wrapped by the external repository on the next
      // statement.
      this.externalServiceProvider = DoubleCheck.provider(ServiceModule_ExternalServiceFactory.create(retrofitProvider));
      this.externalRepositoryImplProvider = DoubleCheck.provider(ExternalRepositoryImpl_Factory.create(externalServiceProvider));
      // The payment method, order and offer services all come from the V2 Retrofit.
      this.paymentMethodServiceProvider = DoubleCheck.provider(ServiceModule_PaymentMethodServiceFactory.create(retrofitV2Provider));
      this.orderServiceV2Provider = DoubleCheck.provider(ServiceModule_OrderServiceV2Factory.create(retrofitV2Provider));
      this.offerServiceProvider = DoubleCheck.provider(ServiceModule_OfferServiceFactory.create(retrofitV2Provider));
      // Reuses userServiceV2Provider, which is already scoped for the v2 user repository, so both
      // repositories share one V2 user service instance.
      this.commerceRepositoryImplProvider = DoubleCheck.provider(CommerceRepositoryImpl_Factory.create(paymentMethodServiceProvider, orderServiceV2Provider, offerServiceProvider, userServiceV2Provider));
    }
  }
}
