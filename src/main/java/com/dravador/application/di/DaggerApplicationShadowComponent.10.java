/*
 * Wires a graph of JSON adapter providers for a Dagger component, with each generated factory
 * wrapped in DoubleCheck.provider. Each adapter is then built lazily on its first get(), and later
 * calls return that same cached instance. An adapter that nests other adapters gets them as
 * Provider references, so a container and the adapters for its parts are built only when the
 * container itself is first needed. The Provider fields are the shared state. initialize6 assigns
 * most of them, but it also reads fields it never assigns, so those must already hold providers
 * when it runs. Within the method, each provider must be assigned before any later factory reads
 * it.
 */
package com.dravador.application.di;

import android.app.Application;
import com.dravador.environment.EnvironmentModule;
import com.dravador.local.data.store.i18n.I18nStoreImpl;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.json.about.LoveNoteAdapter;
import com.dravador.network.json.about.LoveNoteAdapter_Factory;
import com.dravador.network.json.about.LoveNoteContainerAdapter;
import com.dravador.network.json.about.LoveNoteContainerAdapter_Factory;
import com.dravador.network.json.about.SharedBrandAdapter_Factory;
import com.dravador.network.json.about.SharedBrandContainerAdapter_Factory;
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter;
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter_Factory;
import com.dravador.network.json.brands.AllBrandsAdapter;
import com.dravador.network.json.brands.AllBrandsAdapter_Factory;
import com.dravador.network.json.brands.BrandAdapter;
import com.dravador.network.json.brands.BrandSearchItemAdapter;
import com.dravador.network.json.brands.BrandSearchItemAdapter_Factory;
import com.dravador.network.json.brands.BrandSearchResultsAdapter;
import com.dravador.network.json.brands.BrandSearchResultsAdapter_Factory;
import com.dravador.network.json.brands.PopularBrandSuggestionAdapter_Factory;
import com.dravador.network.json.brands.PopularBrandsResultAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter_Factory;
import com.dravador.network.json.closetstats.ClosetStatsAdapter;
import com.dravador.network.json.closetstats.ClosetStatsAdapter_Factory;
import com.dravador.network.json.closetstats.PercentageProgressAdapter_Factory;
import com.dravador.network.json.college.CollegeAdapter;
import com.dravador.network.json.college.CollegeAdapter_Factory;
import com.dravador.network.json.college.CollegesAdapter;
import com.dravador.network.json.college.CollegesAdapter_Factory;
import com.dravador.network.json.deviceattestation.DeviceAttestationNonceAdapter;
import com.dravador.network.json.deviceattestation.DeviceAttestationNonceAdapter_Factory;
import com.dravador.network.json.deviceattestation.DeviceAttestationNonceDataAdapter;
import com.dravador.network.json.deviceattestation.DeviceAttestationNonceDataAdapter_Factory;
import com.dravador.network.json.error.ErrorTypeAdapter;
import com.dravador.network.json.facets.FacetAdapter;
import com.dravador.network.json.feed.content.data.from.ActorBrandAdapter;
import com.dravador.network.json.feed.content.data.from.ActorBrandAdapter_Factory;
import com.dravador.network.json.feed.content.data.from.ActorServiceAdapter;
import com.dravador.network.json.feed.content.data.from.ActorServiceAdapter_Factory;
import com.dravador.network.json.feed.content.data.from.ActorUserAdapter;
import com.dravador.network.json.feed.content.data.from.ActorUserAdapter_Factory;
import com.dravador.network.json.feed.content.data.from.ServiceDataAdapter_Factory;
import com.dravador.network.json.id.IdAdapter;
import com.dravador.network.json.id.IdAdapter_Factory;
import com.dravador.network.json.id.IdContainerAdapter;
import com.dravador.network.json.id.IdContainerAdapter_Factory;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import com.dravador.network.json.myshoppers.RelationshipAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipsFacetsAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter_Factory;
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter_Factory;
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter_Factory;
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter;
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter_Factory;
import com.dravador.network.json.search.NextPageIdInfoAdapter;
import com.dravador.network.json.search.NextPageIdInfoAdapter_Factory;
import com.dravador.network.json.search.SearchResultAdapter_Factory;
import com.dravador.network.json.search.SearchUserReferenceAdapter_Factory;
import com.dravador.network.json.search.UserSearchDataAdapter_Factory;
import com.dravador.network.json.signup.SignupValidationErrorAdapter_Factory;
import com.dravador.network.json.signup.SignupValidationResponseAdapter_Factory;
import com.dravador.network.json.signup.SignupValidationsAdapter_Factory;
import com.dravador.network.json.style.StyleTagsAdapter_Factory;
import com.dravador.network.json.style.StyleTagsSearchAdapter_Factory;
import com.dravador.network.json.tracking.AppAdapter;
import com.dravador.network.json.tracking.DeviceAdapter;
import com.dravador.network.json.tracking.DeviceAdapter_Factory;
import com.dravador.network.json.tracking.ElementTypeAdapter;
import com.dravador.network.json.tracking.ElementTypeAdapter_Factory;
import com.dravador.network.json.tracking.EventActionTypeAdapter;
import com.dravador.network.json.tracking.EventActionTypeAdapter_Factory;
import com.dravador.network.json.tracking.EventAdapter;
import com.dravador.network.json.tracking.EventAdapter_Factory;
import com.dravador.network.json.tracking.EventContainerAdapter;
import com.dravador.network.json.tracking.EventContainerAdapter_Factory;
import com.dravador.network.json.tracking.EventDetailAdapter;
import com.dravador.network.json.tracking.EventDetailAdapter_Factory;
import com.dravador.network.json.trends.ThemeCatalogAdapter_Factory;
import com.dravador.network.json.trends.TrendsAdapter_Factory;
import com.dravador.network.json.user.UserDetailsAdapter_Factory;
import com.dravador.network.json.user.UserInteractionsAdapter_Factory;
import com.dravador.network.json.user.UserReferenceContainerAdapter_Factory;
import com.dravador.network.json.user.UserReferenceListAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter_Factory;
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter;
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter_Factory;
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter;
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter_Factory;
import com.dravador.network.json.v2.payment.method.AffirmAdapter;
import com.dravador.network.json.v2.payment.method.AffirmAdapter_Factory;
import com.dravador.network.json.v2.payment.method.CardAdapter;
import com.dravador.network.json.v2.payment.method.CardAdapter_Factory;
import com.dravador.network.json.v2.payment.method.CardMetaAdapter;
import com.dravador.network.json.v2.payment.method.CardMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.CardTypeAdapter;
import com.dravador.network.json.v2.payment.method.CardTypeAdapter_Factory;
import com.dravador.network.json.v2.payment.method.GooglePayAdapter;
import com.dravador.network.json.v2.payment.method.GooglePayAdapter_Factory;
import com.dravador.network.json.v2.payment.method.GooglePayMetaAdapter;
import com.dravador.network.json.v2.payment.method.GooglePayMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter;
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter_Factory;
import com.dravador.network.json.v2.payment.method.NetBankingAdapter;
import com.dravador.network.json.v2.payment.method.NetBankingAdapter_Factory;
import com.dravador.network.json.v2.payment.method.NetBankingMetaAdapter;
import com.dravador.network.json.v2.payment.method.NetBankingMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PayPalAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PayPalMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodContainerAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodsContainerAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodsPresentationAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodsUiPresentationAdapter_Factory;
import com.dravador.network.json.v2.payment.method.StatusAdapter_Factory;
import com.dravador.network.json.v2.payment.method.UpiAdapter_Factory;
import com.dravador.network.json.v2.payment.method.UpiMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.VenmoAdapter_Factory;
import com.dravador.network.json.v2.payment.method.VenmoMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.PayPalSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.PopularBankAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.UpiAppAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.UpiAppsAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.UpiSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.VenmoSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.AdyenPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.AdyenPaymentProviderAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.AdyenProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.AdyenProviderDataAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.AffirmPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.AffirmPaymentProviderAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.AffirmProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.AffirmProviderDataAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.BraintreePaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.BraintreePaymentProviderAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.BraintreeProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.BraintreeProviderDataAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.CheckoutProviderContainerAdapter;
import com.dravador.network.json.v2.payment.provider.CheckoutProviderContainerAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.CheckoutProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.CheckoutProviderDataAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.PaymentProvidersAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.RazorpayPaymentProviderAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.RazorpayProviderDataAdapter_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementation as a nested class; the Provider fields and the initialize6
 * wiring sit inside ApplicationShadowComponentImpl.
 */
public final class DaggerApplicationShadowComponent {
  /**
   * Implements ApplicationShadowComponent with one Provider field per adapter type. Each field
   * assigned in initialize6 wraps a DoubleCheck, so every factory handed that field shares one
   * adapter instance, built the first time any of them calls get().
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Memoized provider whose factory takes brandAdapterProvider. That field is read rather than
     * assigned in initialize6, so it must be set before this provider is built.
     */
    private Provider<ActorBrandAdapter> actorBrandAdapterProvider;

    /**
     * Built from serviceDataAdapterProvider, which is assigned immediately before it so the
     * factory receives a live provider and not null.
     */
    private Provider<ActorServiceAdapter> actorServiceAdapterProvider;

    /**
     * Its factory takes userReferenceAdapterProvider, which initialize6 reads but never assigns.
     * The same field also feeds the shopper-bundle, user-reference container and user-reference
     * list factories.
     */
    private Provider<ActorUserAdapter> actorUserAdapterProvider;

    /**
     * Built by a factory with no arguments, so it has no ordering constraint and can be assigned
     * anywhere in initialize6.
     */
    private Provider<AddressCheckerResultStatusAdapter> addressCheckerResultStatusAdapterProvider;

    /**
     * Paired with adyenProviderDataAdapterProvider: the data provider is assigned first, then
     * passed to this provider's factory. Four payment-provider adapters in initialize6 use this
     * same data-then-wrapper pattern.
     */
    private Provider<AdyenPaymentProviderAdapter> adyenPaymentProviderAdapterProvider;

    private Provider<AdyenProviderDataAdapter> adyenProviderDataAdapterProvider;

    /**
     * Its factory takes only the method-type and provider-type providers. That is the same short
     * pair the payment summary adapters use, not the five-argument form the other payment method
     * adapters use.
     */
    private Provider<AffirmAdapter> affirmAdapterProvider;

    private Provider<AffirmPaymentProviderAdapter> affirmPaymentProviderAdapterProvider;

    private Provider<AffirmProviderDataAdapter> affirmProviderDataAdapterProvider;

    /**
     * Summary form of the adapter in affirmAdapterProvider, built from the method-type and
     * provider-type providers only.
     */
    private Provider<AffirmSummaryAdapter> affirmSummaryAdapterProvider;

    private Provider<AllBrandsAdapter> allBrandsAdapterProvider;

    /**
     * Read by the event container factory but not assigned in initialize6. If it were still null
     * at that point, the event container factory would hold null for the app part of each event
     * container.
     */
    private Provider<AppAdapter> appAdapterProvider;

    private Provider<BraintreePaymentProviderAdapter> braintreePaymentProviderAdapterProvider;

    private Provider<BraintreeProviderDataAdapter> braintreeProviderDataAdapterProvider;

    /**
     * Shared by the brand-actor factory and the all-brands factory, so both get the same
     * BrandAdapter instance. It must be assigned before initialize6 runs, because neither factory
     * call re-reads the field later.
     */
    private Provider<BrandAdapter> brandAdapterProvider;

    private Provider<BrandSearchItemAdapter> brandSearchItemAdapterProvider;

    private Provider<BrandSearchResultsAdapter> brandSearchResultsAdapterProvider;

    /**
     * Top of a three-level chain: the card type provider feeds the card meta provider, which feeds
     * this one. Its factory also takes the method type, provider type, status and I18nStoreImpl
     * providers, five dependencies in all.
     */
    private Provider<CardAdapter> cardAdapterProvider;

    private Provider<CardMetaAdapter> cardMetaAdapterProvider;

    private Provider<CardSummaryAdapter> cardSummaryAdapterProvider;

    /**
     * Leaf of the card chain, with no dependencies. It is assigned before cardMetaAdapterProvider
     * because that factory takes it as its only argument.
     */
    private Provider<CardTypeAdapter> cardTypeAdapterProvider;

    /**
     * Wraps checkoutProviderDataAdapterProvider, which is built from the provider-type and
     * method-type providers in that argument order.
     */
    private Provider<CheckoutProviderContainerAdapter> checkoutProviderContainerAdapterProvider;

    private Provider<CheckoutProviderDataAdapter> checkoutProviderDataAdapterProvider;

    /**
     * Built from a percentage-progress provider that is assigned just before it in initialize6.
     */
    private Provider<ClosetStatsAdapter> closetStatsAdapterProvider;

    private Provider<CollegeAdapter> collegeAdapterProvider;

    /**
     * List adapter built around collegeAdapterProvider, so every college entry is handled by the
     * one cached CollegeAdapter.
     */
    private Provider<CollegesAdapter> collegesAdapterProvider;

    /**
     * Declared with its fully qualified type and read by the shared-brand factory without being
     * assigned in initialize6. It must therefore be set beforehand.
     */
    private Provider<com.dravador.network.json.brands.CoverShotAdapter> coverShotAdapterProvider2;

    /**
     * Assigned in the payment-provider block of initialize6, well before its only use there: the
     * event container factory reads it near the end of the method.
     */
    private Provider<DeviceAdapter> deviceAdapterProvider;

    private Provider<DeviceAttestationNonceAdapter> deviceAttestationNonceAdapterProvider;

    /**
     * Inner part of the device-attestation pair. It has no dependencies and is assigned first so
     * that deviceAttestationNonceAdapterProvider can wrap it.
     */
    private Provider<DeviceAttestationNonceDataAdapter> deviceAttestationNonceDataAdapterProvider;

    private Provider<ElementTypeAdapter> elementTypeAdapterProvider;

    private Provider<EntryTokenAdapter> entryTokenAdapterProvider;

    private Provider<EntryTokenDataAdapter> entryTokenDataAdapterProvider;

    /**
     * Read, not assigned, in initialize6. It is the root of the signup validation chain: error
     * adapter, then response adapter, then validations adapter.
     */
    private Provider<ErrorTypeAdapter> errorTypeAdapterProvider;

    private Provider<EventActionTypeAdapter> eventActionTypeAdapterProvider;

    /**
     * Built from the event detail and event action type providers, and itself passed into the
     * event container factory.
     */
    private Provider<EventAdapter> eventAdapterProvider;

    private Provider<EventContainerAdapter> eventContainerAdapterProvider;

    private Provider<EventDetailAdapter> eventDetailAdapterProvider;

    /**
     * Read by the relationships facets factory. It must already be assigned when initialize6 runs.
     */
    private Provider<FacetAdapter> facetAdapterProvider;

    private Provider<GooglePayAdapter> googlePayAdapterProvider;

    private Provider<GooglePayMetaAdapter> googlePayMetaAdapterProvider;

    private Provider<GooglePaySummaryAdapter> googlePaySummaryAdapterProvider;

    private Provider<GuidedSearchFiltersDataAdapter> guidedSearchFiltersDataAdapterProvider;

    /**
     * Passed through a raw (Provider) cast into the six payment method factories for card, wallet,
     * bank, PayPal-style, UPI and Venmo-style methods. The raw cast bypasses the generic type
     * check, so whatever this field holds compiles as an argument. It is read, not assigned, in
     * initialize6.
     */
    private Provider<I18nStoreImpl> i18nStoreImplProvider;

    private Provider<IdAdapter> idAdapterProvider;

    private Provider<IdContainerAdapter> idContainerAdapterProvider;

    /**
     * Built from moneyAdapterProvider, then wrapped in turn by
     * inventoryStatsContainerAdapterProvider.
     */
    private Provider<InventoryStatsAdapter> inventoryStatsAdapterProvider;

    private Provider<InventoryStatsContainerAdapter> inventoryStatsContainerAdapterProvider;

    /**
     * Together with listingColorAdapterProvider, read by the theme factory in initialize6 but not
     * assigned there.
     */
    private Provider<ListingBrandAdapter> listingBrandAdapterProvider;

    private Provider<ListingColorAdapter> listingColorAdapterProvider;

    /**
     * Shared by the shopper-bundle-info factory and the search-result factory, so both parse
     * listing summaries with one cached adapter.
     */
    private Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

    private Provider<LoveNoteAdapter> loveNoteAdapterProvider;

    private Provider<LoveNoteContainerAdapter> loveNoteContainerAdapterProvider;

    /**
     * The most widely shared provider here: fifteen factories in initialize6 take it. Because it
     * is wrapped in DoubleCheck, all fifteen resolve to one MethodTypeAdapter instance. It is
     * assigned first so that none of them receives null.
     */
    private Provider<MethodTypeAdapter> methodTypeAdapterProvider;

    /**
     * Read by the inventory stats and shopper-bundle-info factories; it must be set before
     * initialize6 runs.
     */
    private Provider<com.dravador.network.json.money.MoneyAdapter> moneyAdapterProvider2;

    private Provider<NetBankingAdapter> netBankingAdapterProvider;

    private Provider<NetBankingMetaAdapter> netBankingMetaAdapterProvider;

    /**
     * Summary adapter whose factory also takes popularBankAdapterProvider, which is assigned just
     * before it in initialize6.
     */
    private Provider<NetBankingSummaryAdapter> netBankingSummaryAdapterProvider;

    /**
     * Has no dependencies, yet is assigned before searchResultAdapterProvider, whose factory takes
     * it as its second argument.
     */
    private Provider<NextPageIdInfoAdapter> nextPageIdInfoAdapterProvider;

    /**
     * Assigns the payment, tracking, user, search, catalog and signup adapter providers. Each
     * create call receives the reference a field holds at that moment. A field that is still null
     * would be captured as null, and a later assignment to the field would not reach the factory.
     * The statement order therefore keeps every dependency ahead of its users. The three
     * parameters are not read in this body.
     */
    private void initialize6(final EnvironmentModule environmentModuleParam,
        final Application applicationParam, final InterceptorFactory interceptorFactoryParam) {
      // Method type and provider type go first because almost every payment adapter below takes
      // both. Example: affirmAdapterProvider, on the next lines, needs both to be non-null
      // already.
      this.methodTypeAdapterProvider = DoubleCheck.provider(MethodTypeAdapter_Factory.create());
      this.providerTypeAdapterProvider = DoubleCheck.provider(ProviderTypeAdapter_Factory.create());
      this.affirmAdapterProvider = DoubleCheck.provider(AffirmAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      // Status, like method type, is shared, here by the five-argument payment method factories;
      // it must come before cardAdapterProvider.
      this.statusAdapterProvider = DoubleCheck.provider(StatusAdapter_Factory.create());
      this.cardTypeAdapterProvider = DoubleCheck.provider(CardTypeAdapter_Factory.create());
      this.cardMetaAdapterProvider = DoubleCheck.provider(CardMetaAdapter_Factory.create(cardTypeAdapterProvider));
      // Five-argument payment method pattern: method type, provider type, status, a meta provider
      // specific to this method, and the raw-cast I18nStoreImpl provider. The meta provider is
      // assigned on the line just before each such call.
      this.cardAdapterProvider = DoubleCheck.provider(CardAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, cardMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      this.googlePayMetaAdapterProvider = DoubleCheck.provider(GooglePayMetaAdapter_Factory.create());
      this.googlePayAdapterProvider = DoubleCheck.provider(GooglePayAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, googlePayMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      this.netBankingMetaAdapterProvider = DoubleCheck.provider(NetBankingMetaAdapter_Factory.create());
      this.netBankingAdapterProvider = DoubleCheck.provider(NetBankingAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, netBankingMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      // Theme catalog sits among the payment wiring but must precede the theme provider below. Its
      // themeDepartmentAdapterProvider argument is not assigned in this method.
      this.themeCatalogAdapterProvider = DoubleCheck.provider(ThemeCatalogAdapter_Factory.create(themeDepartmentAdapterProvider));
      // The theme provider takes the listing color, listing brand and theme catalog providers. It
      // is later wrapped by trendsAdapterProvider, so it must be assigned before that line.
      this.themeAdapterProvider2 = DoubleCheck.provider(com.dravador.network.json.trends.ThemeAdapter_Factory.create(listingColorAdapterProvider, listingBrandAdapterProvider, themeCatalogAdapterProvider));
      this.payPalMetaAdapterProvider = DoubleCheck.provider(PayPalMetaAdapter_Factory.create());
      this.payPalAdapterProvider = DoubleCheck.provider(PayPalAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, payPalMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      // Built from a factory with no arguments, unlike the methods container below, which is a
      // two-level structure.
      this.paymentMethodContainerAdapterProvider = DoubleCheck.provider(PaymentMethodContainerAdapter_Factory.create());
      this.paymentMethodsUiPresentationAdapterProvider = DoubleCheck.provider(PaymentMethodsUiPresentationAdapter_Factory.create());
      // The UI presentation provider is assigned just before this line because this factory takes
      // it, and this provider in turn feeds the methods container.
      this.paymentMethodsPresentationAdapterProvider = DoubleCheck.provider(PaymentMethodsPresentationAdapter_Factory.create(paymentMethodsUiPresentationAdapterProvider));
      // Takes paymentMethodsMetaAdapterProvider, which this method never assigns, and the
      // presentation provider built on the line above.
      this.paymentMethodsContainerAdapterProvider = DoubleCheck.provider(PaymentMethodsContainerAdapter_Factory.create(paymentMethodsMetaAdapterProvider, paymentMethodsPresentationAdapterProvider));
      this.upiMetaAdapterProvider = DoubleCheck.provider(UpiMetaAdapter_Factory.create());
      this.upiAdapterProvider = DoubleCheck.provider(UpiAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, upiMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      this.venmoMetaAdapterProvider = DoubleCheck.provider(VenmoMetaAdapter_Factory.create());
      this.venmoAdapterProvider = DoubleCheck.provider(VenmoAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, venmoMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      // Provider-data adapters have no dependencies. Each is assigned just before the
      // payment-provider adapter that wraps it.
      this.adyenProviderDataAdapterProvider = DoubleCheck.provider(AdyenProviderDataAdapter_Factory.create());
      this.adyenPaymentProviderAdapterProvider = DoubleCheck.provider(AdyenPaymentProviderAdapter_Factory.create(adyenProviderDataAdapterProvider));
      this.affirmProviderDataAdapterProvider = DoubleCheck.provider(AffirmProviderDataAdapter_Factory.create());
      this.affirmPaymentProviderAdapterProvider = DoubleCheck.provider(AffirmPaymentProviderAdapter_Factory.create(affirmProviderDataAdapterProvider));
      this.braintreeProviderDataAdapterProvider = DoubleCheck.provider(BraintreeProviderDataAdapter_Factory.create());
      this.braintreePaymentProviderAdapterProvider = DoubleCheck.provider(BraintreePaymentProviderAdapter_Factory.create(braintreeProviderDataAdapterProvider));
      // Checkout provider data takes provider type before method type, the reverse of the order
      // the payment method factories use. The order follows the factory's own parameter list.
      this.checkoutProviderDataAdapterProvider = DoubleCheck.provider(CheckoutProviderDataAdapter_Factory.create(providerTypeAdapterProvider, methodTypeAdapterProvider));
      this.checkoutProviderContainerAdapterProvider = DoubleCheck.provider(CheckoutProviderContainerAdapter_Factory.create(checkoutProviderDataAdapterProvider));
      // Device adapter has no dependencies. Its place in the order is free, as long as it stays
      // before the event container.
      this.deviceAdapterProvider = DoubleCheck.provider(DeviceAdapter_Factory.create());
      this.paymentProvidersAdapterProvider = DoubleCheck.provider(PaymentProvidersAdapter_Factory.create());
      this.razorpayProviderDataAdapterProvider = DoubleCheck.provider(RazorpayProviderDataAdapter_Factory.create());
      this.razorpayPaymentProviderAdapterProvider = DoubleCheck.provider(RazorpayPaymentProviderAdapter_Factory.create(razorpayProviderDataAdapterProvider));
      // Request-token data and meta providers are both assigned before the request-token factory,
      // which takes them in that order.
      this.requestTokenDataAdapterProvider = DoubleCheck.provider(RequestTokenDataAdapter_Factory.create());
      this.requestTokenMetaAdapterProvider = DoubleCheck.provider(RequestTokenMetaAdapter_Factory.create());
      this.requestTokenAdapterProvider = DoubleCheck.provider(RequestTokenAdapter_Factory.create(requestTokenDataAdapterProvider, requestTokenMetaAdapterProvider));
      // Entry-token data is assigned first, then wrapped by the entry-token provider on the next
      // line.
      this.entryTokenDataAdapterProvider = DoubleCheck.provider(EntryTokenDataAdapter_Factory.create());
      this.entryTokenAdapterProvider = DoubleCheck.provider(EntryTokenAdapter_Factory.create(entryTokenDataAdapterProvider));
      // Depends on the theme provider assigned near the top of the method. Moving this line above
      // that one would hand the factory null.
      this.trendsAdapterProvider = DoubleCheck.provider(TrendsAdapter_Factory.create(themeAdapterProvider2));
      // The id adapter has no dependencies and is wrapped right away by the id container provider.
      this.idAdapterProvider = DoubleCheck.provider(IdAdapter_Factory.create());
      this.idContainerAdapterProvider = DoubleCheck.provider(IdContainerAdapter_Factory.create(idAdapterProvider));
      // User details is shared by the love-note factory and, near the end, by the
      // user-interactions factory.
      this.userDetailsAdapterProvider = DoubleCheck.provider(UserDetailsAdapter_Factory.create());
      // The love-note provider is assigned here, but its container is wired only later. Any
      // position after this line would work for the container.
      this.loveNoteAdapterProvider = DoubleCheck.provider(LoveNoteAdapter_Factory.create(userDetailsAdapterProvider));
      // Reads moneyAdapterProvider, which must be set before this method runs.
      this.inventoryStatsAdapterProvider = DoubleCheck.provider(InventoryStatsAdapter_Factory.create(moneyAdapterProvider2));
      this.inventoryStatsContainerAdapterProvider = DoubleCheck.provider(InventoryStatsContainerAdapter_Factory.create(inventoryStatsAdapterProvider));
      this.affirmSummaryAdapterProvider = DoubleCheck.provider(AffirmSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      this.cardSummaryAdapterProvider = DoubleCheck.provider(CardSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      this.googlePaySummaryAdapterProvider = DoubleCheck.provider(GooglePaySummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      // Popular bank has no dependencies. It must come before the bank summary provider, which
      // takes it as a third argument.
      this.popularBankAdapterProvider = DoubleCheck.provider(PopularBankAdapter_Factory.create());
      this.netBankingSummaryAdapterProvider = DoubleCheck.provider(NetBankingSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, popularBankAdapterProvider));
      this.payPalSummaryAdapterProvider = DoubleCheck.provider(PayPalSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      // UPI app, then UPI apps, then UPI summary: a three-level chain assigned top-down. The
      // love-note container line is interleaved but does not touch it.
      this.upiAppAdapterProvider = DoubleCheck.provider(UpiAppAdapter_Factory.create());
      this.upiAppsAdapterProvider = DoubleCheck.provider(UpiAppsAdapter_Factory.create(upiAppAdapterProvider));
      this.loveNoteContainerAdapterProvider = DoubleCheck.provider(LoveNoteContainerAdapter_Factory.create(loveNoteAdapterProvider));
      this.upiSummaryAdapterProvider = DoubleCheck.provider(UpiSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, upiAppsAdapterProvider));
      this.venmoSummaryAdapterProvider = DoubleCheck.provider(VenmoSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      // Reads brandAdapterProvider, which this method never assigns.
      this.actorBrandAdapterProvider = DoubleCheck.provider(ActorBrandAdapter_Factory.create(brandAdapterProvider));
      this.serviceDataAdapterProvider = DoubleCheck.provider(ServiceDataAdapter_Factory.create());
      this.actorServiceAdapterProvider = DoubleCheck.provider(ActorServiceAdapter_Factory.create(serviceDataAdapterProvider));
      // Reads userReferenceAdapterProvider, which this method never assigns.
      this.actorUserAdapterProvider = DoubleCheck.provider(ActorUserAdapter_Factory.create(userReferenceAdapterProvider));
      // Reads coverShotAdapterProvider2, then the shared-brand container wraps this provider on
      // the next line.
      this.sharedBrandAdapterProvider = DoubleCheck.provider(SharedBrandAdapter_Factory.create(coverShotAdapterProvider2));
      this.sharedBrandContainerAdapterProvider = DoubleCheck.provider(SharedBrandContainerAdapter_Factory.create(sharedBrandAdapterProvider));
      this.elementTypeAdapterProvider = DoubleCheck.provider(ElementTypeAdapter_Factory.create());
      this.collegeAdapterProvider = DoubleCheck.provider(CollegeAdapter_Factory.create());
      this.collegesAdapterProvider = DoubleCheck.provider(CollegesAdapter_Factory.create(collegeAdapterProvider));
      this.allBrandsAdapterProvider = DoubleCheck.provider(AllBrandsAdapter_Factory.create(brandAdapterProvider));
      // Brand search item comes before brand search results, and popular brand suggestion before
      // popular brands result; each leaf precedes the provider that wraps it.
      this.brandSearchItemAdapterProvider = DoubleCheck.provider(BrandSearchItemAdapter_Factory.create());
      this.brandSearchResultsAdapterProvider = DoubleCheck.provider(BrandSearchResultsAdapter_Factory.create(brandSearchItemAdapterProvider));
      this.popularBrandSuggestionAdapterProvider = DoubleCheck.provider(PopularBrandSuggestionAdapter_Factory.create());
      this.popularBrandsResultAdapterProvider = DoubleCheck.provider(PopularBrandsResultAdapter_Factory.create(popularBrandSuggestionAdapterProvider));
      this.eventActionTypeAdapterProvider = DoubleCheck.provider(EventActionTypeAdapter_Factory.create());
      // The nonce data provider is built first, then wrapped by the nonce provider.
      this.deviceAttestationNonceDataAdapterProvider = DoubleCheck.provider(DeviceAttestationNonceDataAdapter_Factory.create());
      this.deviceAttestationNonceAdapterProvider = DoubleCheck.provider(DeviceAttestationNonceAdapter_Factory.create(deviceAttestationNonceDataAdapterProvider));
      // Signup chain built bottom-up: the error adapter takes errorTypeAdapterProvider, the
      // response takes the error adapter, and the validations take the response.
      this.signupValidationErrorAdapterProvider = DoubleCheck.provider(SignupValidationErrorAdapter_Factory.create(errorTypeAdapterProvider));
      this.signupValidationResponseAdapterProvider = DoubleCheck.provider(SignupValidationResponseAdapter_Factory.create(signupValidationErrorAdapterProvider));
      this.signupValidationsAdapterProvider = DoubleCheck.provider(SignupValidationsAdapter_Factory.create(signupValidationResponseAdapterProvider));
      // Percentage progress has no dependencies and is assigned just before the closet stats
      // provider that takes it.
      this.percentageProgressAdapterProvider = DoubleCheck.provider(PercentageProgressAdapter_Factory.create());
      this.closetStatsAdapterProvider = DoubleCheck.provider(ClosetStatsAdapter_Factory.create(percentageProgressAdapterProvider));
      // The relationship and meta providers have no dependencies. The facets provider wraps
      // facetAdapterProvider, and all three must exist before the container on the line after
      // next.
      this.relationshipAdapterProvider = DoubleCheck.provider(RelationshipAdapter_Factory.create());
      this.relationshipsMetaAdapterProvider = DoubleCheck.provider(RelationshipsMetaAdapter_Factory.create());
      this.relationshipsFacetsAdapterProvider = DoubleCheck.provider(RelationshipsFacetsAdapter_Factory.create(facetAdapterProvider));
      // The container takes three providers, all assigned in the three lines above it.
      this.relationshipsContainerAdapterProvider = DoubleCheck.provider(RelationshipsContainerAdapter_Factory.create(relationshipAdapterProvider, relationshipsMetaAdapterProvider, relationshipsFacetsAdapterProvider));
      // Event detail needs the element type provider, assigned earlier. The event provider then
      // needs both event detail and the event action type provider, also assigned earlier.
      this.eventDetailAdapterProvider = DoubleCheck.provider(EventDetailAdapter_Factory.create(elementTypeAdapterProvider));
      this.eventAdapterProvider = DoubleCheck.provider(EventAdapter_Factory.create(eventDetailAdapterProvider, eventActionTypeAdapterProvider));
      // Reads the money, user reference and listing summary providers, none of which is assigned
      // in this method.
      this.shopperBundleInfoAdapterProvider = DoubleCheck.provider(ShopperBundleInfoAdapter_Factory.create(moneyAdapterProvider2, userReferenceAdapterProvider, listingSummaryAdapterProvider));
      // Takes potentialEarningsAdapterProvider, which is not assigned in this method, plus the
      // bundle info provider from the line above.
      this.shopperBundlesContainerAdapterProvider = DoubleCheck.provider(ShopperBundlesContainerAdapter_Factory.create(potentialEarningsAdapterProvider, shopperBundleInfoAdapterProvider));
      // Guided search filters and next-page id info are both leaves and must precede the search
      // result factory below.
      this.guidedSearchFiltersDataAdapterProvider = DoubleCheck.provider(GuidedSearchFiltersDataAdapter_Factory.create());
      this.nextPageIdInfoAdapterProvider = DoubleCheck.provider(NextPageIdInfoAdapter_Factory.create());
      // The search user reference leaf feeds the user search data provider, which is the fourth
      // argument to the search result factory.
      this.searchUserReferenceAdapterProvider = DoubleCheck.provider(SearchUserReferenceAdapter_Factory.create());
      this.userSearchDataAdapterProvider = DoubleCheck.provider(UserSearchDataAdapter_Factory.create(searchUserReferenceAdapterProvider));
      // Combines four providers: listing summary (set before this method) and three assigned just
      // above.
      this.searchResultAdapterProvider = DoubleCheck.provider(SearchResultAdapter_Factory.create(listingSummaryAdapterProvider, nextPageIdInfoAdapterProvider, guidedSearchFiltersDataAdapterProvider, userSearchDataAdapterProvider));
      // Both style tag providers have no dependencies, so their split placement around the event
      // container has no effect.
      this.styleTagsAdapterProvider = DoubleCheck.provider(StyleTagsAdapter_Factory.create());
      // Needs device, app, request and event providers. Device and event were assigned earlier in
      // this method; app and request must already be set.
      this.eventContainerAdapterProvider = DoubleCheck.provider(EventContainerAdapter_Factory.create(deviceAdapterProvider, appAdapterProvider, requestAdapterProvider, eventAdapterProvider));
      this.styleTagsSearchAdapterProvider = DoubleCheck.provider(StyleTagsSearchAdapter_Factory.create());
      // The user-interactions provider reuses the user details provider shared with the love-note
      // adapter.
      this.userInteractionsAdapterProvider = DoubleCheck.provider(UserInteractionsAdapter_Factory.create(userDetailsAdapterProvider));
      // The container and list providers both wrap userReferenceAdapterProvider, so all three
      // share one cached user reference adapter.
      this.userReferenceContainerAdapterProvider = DoubleCheck.provider(UserReferenceContainerAdapter_Factory.create(userReferenceAdapterProvider));
      this.userReferenceListAdapterProvider = DoubleCheck.provider(UserReferenceListAdapter_Factory.create(userReferenceAdapterProvider));
      // Last assignment and has no dependencies. A new provider that depends on it would have to
      // be added after this line.
      this.addressCheckerResultStatusAdapterProvider = DoubleCheck.provider(AddressCheckerResultStatusAdapter_Factory.create());
    }
  }
}
