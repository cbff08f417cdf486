/*
 * Holds, inside a private nested implementation of ApplicationShadowComponent, one
 * javax.inject.Provider per dependency the component can hand out: Retrofit and OkHttp clients
 * with their base URLs, commerce services, Moshi JSON adapters for feed, poll, offer, order,
 * payment and profile data, deep-link page handlers, and the database, DAO and repository objects.
 * A consumer gets an object by calling get() on the matching field, and each Provider decides at
 * that moment how the instance is built or reused. Every field belongs to one component instance,
 * so two component instances never share these references. All fields are non-final and start as
 * null, so each one must be assigned before its first get(), or that call throws
 * NullPointerException. Many fields share a type, such as the three OkHttpClient providers, and
 * only the field name tells them apart.
 */
package com.dravador.application.di;
import com.dravador.crypto.impl.NoopEncryptor;
import com.dravador.database.PoshDatabase;
import com.dravador.db.parties.dao.PartyDao;
import com.dravador.deeplink.handlers.page.MyCityHandler;
import com.dravador.deeplink.handlers.page.MyCollegeHandler;
import com.dravador.deeplink.handlers.page.MyShowsHandler;
import com.dravador.deeplink.handlers.page.MyViewsHandler;
import com.dravador.deeplink.handlers.page.NewlyJoinedUsersHandler;
import com.dravador.deeplink.handlers.page.NewlyOpenedUsersHandler;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant1;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant2;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant3;
import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.dravador.local.data.store.adapters.PaymentCardLabelsAdapter;
import com.dravador.local.data.store.adapters.PinterestBoardAdapter;
import com.dravador.local.data.store.adapters.PinterestInfoAdapter;
import com.dravador.local.data.store.adapters.PinterestSettingsAdapter;
import com.dravador.local.data.store.adapters.PriceAmountRangeAdapter;
import com.dravador.local.data.store.adapters.PriceRangeAdapter;
import com.dravador.local.data.store.catalog.adapter.PoshColorJsonAdapter;
import com.dravador.local.data.store.migrator.One;
import com.dravador.local.data.store.shows.PromoVideoDao;
import com.dravador.models.payment.method.PaymentMethod;
import com.dravador.models.payment.method.summary.PaymentMethodSummary;
import com.dravador.models.payment.provider.PaymentProvider;
import com.dravador.network.PoshCallAdapterFactory;
import com.dravador.network.commerce.OfferService;
import com.dravador.network.commerce.OrderService;
import com.dravador.network.commerce.PaymentMethodService;
import com.dravador.network.cookies.OkHttpCookieStore;
import com.dravador.network.interceptor.NetworkStatusInterceptor;
import com.dravador.network.json.address.MyAddressContainerAdapter;
import com.dravador.network.json.address.MyAddressDataAdapter;
import com.dravador.network.json.address.NewAddressResponseAdapter;
import com.dravador.network.json.address.NewAddressResponseContainerAdapter;
import com.dravador.network.json.brands.PopularBrandSuggestionAdapter;
import com.dravador.network.json.brands.PopularBrandsResultAdapter;
import com.dravador.network.json.closetstats.PercentageProgressAdapter;
import com.dravador.network.json.earnings.PotentialEarningsAdapter;
import com.dravador.network.json.feed.content.NavButtonAdapter;
import com.dravador.network.json.feed.content.NavTextAdapter;
import com.dravador.network.json.feed.content.NewsItemAdapter;
import com.dravador.network.json.feed.content.OfferSummaryAdapter;
import com.dravador.network.json.feed.content.OrderSummaryAdapter;
import com.dravador.network.json.feed.content.PartyEventAdapter;
import com.dravador.network.json.feed.content.PostAdapter;
import com.dravador.network.json.feed.content.data.NavButtonDataAdapter;
import com.dravador.network.json.feed.content.data.NavTextDataAdapter;
import com.dravador.network.json.feed.content.data.NewsItemDataAdapter;
import com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.OrderSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.OverlayMediaContentAdapter;
import com.dravador.network.json.feed.content.data.PartyEventDataAdapter;
import com.dravador.network.json.listing.offer.OfferDataAdapter;
import com.dravador.network.json.listing.price.PriceDropAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter;
import com.dravador.network.json.listing.publish.PublishListingPresentationAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainerAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoPresentationAdapter;
import com.dravador.network.json.livestream.chat.MutedUsersDataJsonAdapter;
import com.dravador.network.json.livestream.polls.PollContainerAdapter;
import com.dravador.network.json.livestream.polls.PollDataAdapter;
import com.dravador.network.json.livestream.polls.PollDetailsAdapter;
import com.dravador.network.json.livestream.polls.PollDetailsDataAdapter;
import com.dravador.network.json.livestream.polls.PollDetailsOptionAdapter;
import com.dravador.network.json.livestream.polls.PollIdContainerAdapter;
import com.dravador.network.json.livestream.polls.PollIdDataAdapter;
import com.dravador.network.json.livestream.polls.PollOptionAdapter;
import com.dravador.network.json.livestream.polls.PollOptionsAdapter;
import com.dravador.network.json.livestream.polls.PollResponseAdapter;
import com.dravador.network.json.media.overlay.OverlayAdapter;
import com.dravador.network.json.media.overlay.OverlayCenterAdapter;
import com.dravador.network.json.media.overlay.OverlaySizeAdapter;
import com.dravador.network.json.my.order.OrdersMetaAdapter;
import com.dravador.network.json.order.providers.ProviderDataAdapter;
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter;
import com.dravador.network.json.payloads.search.PriceSuggestionRangePayloadAdapter;
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter;
import com.dravador.network.json.search.NextPageIdInfoAdapter;
import com.dravador.network.json.shipping.pickup.PickupLocationAdapter;
import com.dravador.network.json.shipping.pickup.PickupLocationContainerAdapter;
import com.dravador.network.json.user.ProfileAdapter;
import com.dravador.network.json.user.ProfileGenderFilterAdapter;
import com.dravador.network.json.user.ProfileHeaderImageAdapter;
import com.dravador.network.json.user.ProfileV2Adapter;
import com.dravador.network.json.user.summary.NotificationsAdapter;
import com.dravador.network.json.v2.offer.OfferAdapter;
import com.dravador.network.json.v2.offer.OfferCheckoutContainerAdapter;
import com.dravador.network.json.v2.offer.OfferFlowTypeAdapter;
import com.dravador.network.json.v2.offer.OfferFlowTypeJson;
import com.dravador.network.json.v2.offer.OfferPostCheckoutContainerAdapter;
import com.dravador.network.json.v2.offer.OfferPresentationAdapter;
import com.dravador.network.json.v2.order.OrderAdapter;
import com.dravador.network.json.v2.order.OrderCheckoutContainerAdapter;
import com.dravador.network.json.v2.order.OrderFlowTypeAdapter;
import com.dravador.network.json.v2.order.OrderFlowTypeJson;
import com.dravador.network.json.v2.order.OrderPostCheckoutContainerAdapter;
import com.dravador.network.json.v2.order.OrderPresentationAdapter;
import com.dravador.network.json.v2.payment.method.NetBankingAdapter;
import com.dravador.network.json.v2.payment.method.NetBankingMetaAdapter;
import com.dravador.network.json.v2.payment.method.PayPalAdapter;
import com.dravador.network.json.v2.payment.method.PayPalMetaAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodContainerAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsContainerAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsPresentationAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsUiPresentationAdapter;
import com.dravador.network.json.v2.payment.method.StatusJson;
import com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.PayPalSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.PopularBankAdapter;
import com.dravador.network.json.v2.payment.provider.PaymentProvidersAdapter;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson;
import com.dravador.network.payload.commerce.OrderRequestFiltersPayloadAdapter;
import com.dravador.network.payload.commerce.OrderRequestPayloadAdapter;
import com.dravador.repository.metadata.NoAuthRepositoryImpl;
import com.dravador.repository.parties.PartyRepositoryImpl;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.security.KeyStore;
import java.util.Set;

import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Declared final, so it cannot be subclassed. The implementation class it contains is private, so
 * code outside this class reaches that implementation only through the ApplicationShadowComponent
 * interface.
 */
public final class DaggerApplicationShadowComponent {

  /**
   * Static, so it needs no instance of the outer class. It is private and final, so the field set
   * below is the complete state of a component instance and cannot be widened by a subclass.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * One of two Retrofit providers, with oldUploadRetrofitProvider further down. Both have type
     * Provider<Retrofit>, so the field name is the only thing that picks the regular API instance
     * over the upload one, and swapping the two would send calls through the wrong client.
     */
    private Provider<Retrofit> oldApiRetrofitProvider;

    /**
     * The poll adapter providers are split into id, details, option, container and response types.
     * Each is a separate Provider field, so the types resolve independently, and a new poll
     * adapter type needs its own field rather than reusing one of these.
     */
    private Provider<PollIdDataAdapter> pollIdDataAdapterProvider;

    private Provider<PollIdContainerAdapter> pollIdContainerAdapterProvider;

    private Provider<PollDetailsDataAdapter> pollDetailsDataAdapterProvider;

    private Provider<PollDetailsOptionAdapter> pollDetailsOptionAdapterProvider;

    private Provider<PollDetailsAdapter> pollDetailsAdapterProvider;

    /**
     * Typed with the concrete NoAuthRepositoryImpl rather than an interface, so anything that
     * get() returns from it exposes the implementation's full public surface.
     */
    private Provider<NoAuthRepositoryImpl> noAuthRepositoryImplProvider;

    private Provider<MutedUsersDataJsonAdapter> mutedUsersDataJsonAdapterProvider;

    private Provider<NetworkStatusInterceptor> networkStatusInterceptorProvider;

    private Provider<OkHttpCookieStore> okHttpCookieStoreProvider;

    /**
     * The three party-detail handler variants are distinct types with distinct providers, so each
     * variant is obtained separately and adding a further variant means adding another field of
     * its own.
     */
    private Provider<PartyDetailHandlerVariant1> partyDetailHandlerVariant1Provider;

    private Provider<PartyDetailHandlerVariant2> partyDetailHandlerVariant2Provider;

    private Provider<PartyDetailHandlerVariant3> partyDetailHandlerVariant3Provider;

    /**
     * The page deep-link handlers each get one provider. Whether a second get() returns the same
     * handler or a new one depends on the Provider assigned here, so callers should not rely on
     * either.
     */
    private Provider<MyViewsHandler> myViewsHandlerProvider;

    private Provider<MyCollegeHandler> myCollegeHandlerProvider;

    private Provider<MyCityHandler> myCityHandlerProvider;

    private Provider<MyShowsHandler> myShowsHandlerProvider;

    private Provider<NewlyJoinedUsersHandler> newlyJoinedUsersHandlerProvider;

    private Provider<NewlyOpenedUsersHandler> newlyOpenedUsersHandlerProvider;

    /**
     * NativePromoBannerAdapter and PromoBannerAdapter, further down, are different types with
     * separate providers, so changing one leaves the other's wiring as it is.
     */
    private Provider<NativePromoBannerAdapter> nativePromoBannerAdapterProvider;

    /**
     * Holds OfferFlowTypeAdapter itself. offerFlowTypeAdapterProvider2 holds a different type,
     * EnumJsonAdapter<OfferFlowTypeJson>. The suffix separates the two names but not their roles,
     * so check the type before using either field.
     */
    private Provider<OfferFlowTypeAdapter> offerFlowTypeAdapterProvider;

    private Provider<OrderFlowTypeAdapter> orderFlowTypeAdapterProvider;

    private Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

    private Provider<PriceAmountRangeAdapter> priceAmountRangeAdapterProvider;

    private Provider<PaymentShippingInfoAdapter> paymentShippingInfoAdapterProvider;

    private Provider<PaymentShippingInfoPresentationAdapter> paymentShippingInfoPresentationAdapterProvider;

    private Provider<PickupLocationAdapter> pickupLocationAdapterProvider;

    private Provider<PriceSuggestionRangePayloadAdapter> priceSuggestionRangePayloadAdapterProvider;

    private Provider<PublishListingPresentationAdapter> publishListingPresentationAdapterProvider;

    private Provider<OfferCheckoutContainerAdapter> offerCheckoutContainerAdapterProvider;

    private Provider<OrderCheckoutContainerAdapter> orderCheckoutContainerAdapterProvider;

    private Provider<OrderPostCheckoutContainerAdapter> orderPostCheckoutContainerAdapterProvider;

    private Provider<OfferPostCheckoutContainerAdapter> offerPostCheckoutContainerAdapterProvider;

    private Provider<OrderPresentationAdapter> orderPresentationAdapterProvider;

    private Provider<OfferAdapter> offerAdapterProvider;

    private Provider<ProviderDataWrapperAdapter> providerDataWrapperAdapterProvider;

    private Provider<ProviderDataAdapter> providerDataAdapterProvider;

    private Provider<PaymentShippingInfoContainerAdapter> paymentShippingInfoContainerAdapterProvider;

    private Provider<PriceSuggestionResponseAdapter> priceSuggestionResponseAdapterProvider;

    private Provider<OfferPresentationAdapter> offerPresentationAdapterProvider;

    private Provider<OrderAdapter> orderAdapterProvider;

    private Provider<PriceSuggestionRangeAdapter> priceSuggestionRangeAdapterProvider;

    private Provider<PriceSuggestionMetaAdapter> priceSuggestionMetaAdapterProvider;

    /**
     * A Moshi EnumJsonAdapter maps JSON strings to OfferFlowTypeJson constants by name. Unless it
     * was built with an unknown-value fallback, a string that matches no constant makes reading
     * fail with JsonDataException.
     */
    private Provider<EnumJsonAdapter<OfferFlowTypeJson>> offerFlowTypeAdapterProvider2;

    /**
     * Same EnumJsonAdapter pattern as the field above, applied to OrderFlowTypeJson. It is
     * separate from orderFlowTypeAdapterProvider, which holds a different type.
     */
    private Provider<EnumJsonAdapter<OrderFlowTypeJson>> orderFlowTypeAdapterProvider2;

    /**
     * EnumJsonAdapter for ProviderTypeJson. It sits beside providerTypeAdapterProvider, which has
     * a different type, so the two are not interchangeable.
     */
    private Provider<EnumJsonAdapter<ProviderTypeJson>> providerTypeAdapterProvider2;

    private Provider<PickupLocationContainerAdapter> pickupLocationContainerAdapterProvider;

    private Provider<OfferDataAdapter> offerDataAdapterProvider;

    private Provider<PotentialEarningsAdapter> potentialEarningsAdapterProvider;

    private Provider<PollContainerAdapter> pollContainerAdapterProvider;

    private Provider<PollDataAdapter> pollDataAdapterProvider;

    private Provider<PollOptionAdapter> pollOptionAdapterProvider;

    private Provider<PollResponseAdapter> pollResponseAdapterProvider;

    private Provider<PollOptionsAdapter> pollOptionsAdapterProvider;

    private Provider<PoshCallAdapterFactory> poshCallAdapterFactoryProvider;

    /**
     * Gives out a java.security.KeyStore. Reading entries from a KeyStore that was never loaded
     * throws KeyStoreException, so callers must get an instance that has been loaded.
     */
    private Provider<KeyStore> provideKeyStoreProvider;

    /**
     * The feed content adapters come in pairs, such as NavTextAdapter with NavTextDataAdapter.
     * Each half of a pair has its own provider, so the two halves are obtained independently.
     */
    private Provider<NavTextDataAdapter> navTextDataAdapterProvider;

    private Provider<NavTextAdapter> navTextAdapterProvider;

    private Provider<NavButtonAdapter> navButtonAdapterProvider;

    private Provider<NavButtonDataAdapter> navButtonDataAdapterProvider;

    private Provider<PartyEventAdapter> partyEventAdapterProvider;

    private Provider<NewsItemAdapter> newsItemAdapterProvider;

    private Provider<NewsItemDataAdapter> newsItemDataAdapterProvider;

    private Provider<OfferSummaryDataAdapter> offerSummaryDataAdapterProvider;

    private Provider<OfferSummaryAdapter> offerSummaryAdapterProvider;

    private Provider<OrderSummaryAdapter> orderSummaryAdapterProvider;

    private Provider<OrderSummaryDataAdapter> orderSummaryDataAdapterProvider;

    /**
     * The overlay center, size and whole-overlay adapters are separate providers. The
     * media-content overlay adapter lives in the feed data package under its own field.
     */
    private Provider<OverlayCenterAdapter> overlayCenterAdapterProvider;

    private Provider<OverlayAdapter> overlayAdapterProvider;

    private Provider<OverlaySizeAdapter> overlaySizeAdapterProvider;

    private Provider<NextPageIdInfoAdapter> nextPageIdInfoAdapterProvider;

    private Provider<OverlayMediaContentAdapter> overlayMediaContentAdapterProvider;

    private Provider<PostAdapter> postAdapterProvider;

    private Provider<ProfileAdapter> profileAdapterProvider;

    private Provider<PartyEventDataAdapter> partyEventDataAdapterProvider;

    private Provider<NotificationsAdapter> notificationsAdapterProvider;

    /**
     * Comes from the catalog local-store package, unlike the network JSON adapters around it, so
     * its provider is set apart from theirs.
     */
    private Provider<PoshColorJsonAdapter> poshColorJsonAdapterProvider;

    private Provider<PriceRangeAdapter> priceRangeAdapterProvider;

    private Provider<PriceDropAdapter> priceDropAdapterProvider;

    private Provider<PopularBrandSuggestionAdapter> popularBrandSuggestionAdapterProvider;

    private Provider<PopularBrandsResultAdapter> popularBrandsResultAdapterProvider;

    private Provider<PercentageProgressAdapter> percentageProgressAdapterProvider;

    private Provider<ProfileGenderFilterAdapter> profileGenderFilterAdapterProvider;

    private Provider<MyAddressContainerAdapter> myAddressContainerAdapterProvider;

    private Provider<OrdersMetaAdapter> ordersMetaAdapterProvider;

    private Provider<MyAddressDataAdapter> myAddressDataAdapterProvider;

    /**
     * The adapters from the local data store package, such as the payment card labels and
     * Pinterest ones, are mixed in among the network adapters. The package in the type, not the
     * position of the field, shows which layer each belongs to.
     */
    private Provider<PaymentCardLabelsAdapter> paymentCardLabelsAdapterProvider;

    private Provider<PinterestInfoAdapter> pinterestInfoAdapterProvider;

    private Provider<PinterestBoardAdapter> pinterestBoardAdapterProvider;

    private Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider;

    private Provider<NewAddressResponseContainerAdapter> newAddressResponseContainerAdapterProvider;

    private Provider<NewAddressResponseAdapter> newAddressResponseAdapterProvider;

    private Provider<ProfileHeaderImageAdapter> profileHeaderImageAdapterProvider;

    private Provider<PromoBannerAdapter> promoBannerAdapterProvider;

    /**
     * A DAO provider placed among the JSON adapter fields. Field order carries no meaning for how
     * anything is wired.
     */
    private Provider<PromoVideoDao> promoVideoDaoProvider;

    /**
     * get() returns a whole Set of JsonAdapterMarker. Set semantics mean that two markers which
     * are equal under equals appear only once, so two equal contributions collapse into one entry.
     */
    private Provider<Set<JsonAdapterMarker>> networkSetOfJsonAdapterMarkerProvider;

    private Provider<ProfileV2Adapter> profileV2AdapterProvider;

    /**
     * Three providers share the type Provider<OkHttpClient>: this one, okHttpClientV2Provider and
     * okHttpUploadClientProvider. Only the field name separates them, so each use site must name
     * the intended field exactly.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<OkHttpClient> okHttpClientV2Provider;

    private Provider<Retrofit> oldUploadRetrofitProvider;

    private Provider<OkHttpClient> okHttpUploadClientProvider;

    /**
     * The two HttpUrl providers share a type, so the regular base URL and the upload base URL are
     * told apart only by field name, in the same way as the Retrofit pair.
     */
    private Provider<HttpUrl> networkUrlProvider;

    private Provider<HttpUrl> networkUploadUrlProvider;

    /**
     * The commerce services for orders, offers and payment methods each have one provider,
     * separate from the JSON adapters that handle their payloads.
     */
    private Provider<OrderService> orderServiceV2Provider;

    private Provider<OrderRequestFiltersPayloadAdapter> orderRequestFiltersPayloadAdapterProvider;

    private Provider<OrderRequestPayloadAdapter> orderRequestPayloadAdapterProvider;

    private Provider<OfferService> offerServiceProvider;

    private Provider<PaymentMethodService> paymentMethodServiceProvider;

    /**
     * EnumJsonAdapter for the payment method StatusJson. It follows the same unknown-string rule
     * as the flow-type enum adapters above.
     */
    private Provider<EnumJsonAdapter<StatusJson>> paymentMethodStatusAdapterProvider;

    private Provider<NetBankingAdapter> netBankingAdapterProvider;

    private Provider<NetBankingMetaAdapter> netBankingMetaAdapterProvider;

    private Provider<NetBankingSummaryAdapter> netBankingSummaryAdapterProvider;

    private Provider<PopularBankAdapter> popularBankAdapterProvider;

    private Provider<PayPalAdapter> payPalAdapterProvider;

    private Provider<PayPalMetaAdapter> payPalMetaAdapterProvider;

    private Provider<PayPalSummaryAdapter> payPalSummaryAdapterProvider;

    private Provider<PaymentMethodsMetaAdapter> paymentMethodsMetaAdapterProvider;

    private Provider<PaymentMethodsUiPresentationAdapter>
        paymentMethodsUiPresentationAdapterProvider;

    /**
     * Gives out a Moshi PolymorphicJsonAdapterFactory, not an adapter. It has an effect only once
     * it is added to a Moshi builder, where it reads a label key in the JSON object to choose a
     * registered PaymentMethod subtype. An unregistered label fails to read unless a default or
     * fallback was configured.
     */
    private Provider<PolymorphicJsonAdapterFactory<PaymentMethod>> paymentMethodAdapterProvider;

    private Provider<PaymentMethodsPresentationAdapter>
        paymentMethodsPresentationAdapterProvider;

    private Provider<PaymentProvidersAdapter> paymentProvidersAdapterProvider;

    /**
     * Same polymorphic-factory role for PaymentProvider. Payment methods and payment providers are
     * dispatched by separate factories.
     */
    private Provider<PolymorphicJsonAdapterFactory<PaymentProvider>> paymentProviderAdapterProvider;

    private Provider<PaymentMethodContainerAdapter> paymentMethodContainerAdapterProvider;

    private Provider<PaymentMethodsContainerAdapter> paymentMethodsContainerAdapterProvider;

    /**
     * Polymorphic factory for PaymentMethodSummary. It is separate from the PaymentMethod factory,
     * so summary subtypes must be registered here on their own.
     */
    private Provider<PolymorphicJsonAdapterFactory<PaymentMethodSummary>>
        paymentMethodSummaryAdapterProvider;

    /**
     * The database provider sits beside the DAO and repository providers that follow.
     */
    private Provider<PoshDatabase> poshDatabaseProvider;

    private Provider<One> oneProvider;

    private Provider<NoopEncryptor> noopEncryptorProvider;

    /**
     * PartyDao and PartyRepositoryImpl come from separate providers, so a repository obtained here
     * and a DAO obtained directly are matched only if their providers link them.
     */
    private Provider<PartyDao> partyDaoProvider;

    private Provider<PartyRepositoryImpl> partyRepositoryImplProvider;
  }
}
