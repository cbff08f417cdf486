/*
 * Collects the JSON adapters imported above into Dagger's Set<JsonAdapterMarker>, so code that
 * needs all of them can inject one set instead of naming each class. Each abstract method is only
 * a declaration. Dagger reads its single parameter type as the implementation and its return type
 * as the set element type, then generates the wiring at compile time. Anvil merges the module into
 * the component built for the AppComponent scope, so it never has to be listed in a component by
 * hand. Because every method is an abstract binds method, Dagger never creates an instance of the
 * class, and nothing here runs or holds state at runtime.
 */
package anvil.module.com.dravador.application.di

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter
import com.dravador.network.json.error.ErrorBodyAdapter
import com.dravador.network.json.error.ErrorDataAdapter
import com.dravador.network.json.error.ErrorTypeAdapter
import com.dravador.network.json.feed.content.data.BadgeAdapter
import com.dravador.network.json.feed.content.data.BannerItemDataAdapter
import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter
import com.dravador.network.json.feed.content.data.CollectionDataAdapter
import com.dravador.network.json.feed.content.data.CpuMessageDataAdapter
import com.dravador.network.json.feed.content.data.EventAggregatesAdapter
import com.dravador.network.json.feed.content.data.FeedImageAdapter
import com.dravador.network.json.feed.content.data.FeedTextAdapter
import com.dravador.network.json.feed.content.data.FeedUnitDataAdapter
import com.dravador.network.json.feed.content.data.HostAdapter
import com.dravador.network.json.feed.content.data.InfoMessageDataAdapter
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.social.comment.CommentAdapter
import com.dravador.network.json.listing.social.like.LikeAdapter
import com.dravador.network.json.tracking.DeviceAdapter
import com.dravador.network.json.trends.ThemeAdapter
import com.dravador.network.json.trends.ThemeCatalogAdapter
import com.dravador.network.json.trends.ThemeCategoryAdapter
import com.dravador.network.json.trends.ThemeCategoryFeatureAdapter
import com.dravador.network.json.user.otp.request.RequestTokenAdapter
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter
import com.dravador.network.json.v2.payment.bank.BankAdapter
import com.dravador.network.json.v2.payment.bank.BankContainerAdapter
import com.dravador.network.json.v2.payment.method.AffirmAdapter
import com.dravador.network.json.v2.payment.method.CardAdapter
import com.dravador.network.json.v2.payment.method.CardMetaAdapter
import com.dravador.network.json.v2.payment.method.CardTypeAdapter
import com.dravador.network.json.v2.payment.method.GooglePayAdapter
import com.dravador.network.json.v2.payment.method.GooglePayMetaAdapter
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.method.NetBankingAdapter
import com.dravador.network.json.v2.payment.method.NetBankingMetaAdapter
import com.dravador.network.json.v2.payment.method.PayPalAdapter
import com.dravador.network.json.v2.payment.method.PayPalMetaAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodContainerAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodsContainerAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodsPresentationAdapter
import com.dravador.network.json.v2.payment.method.PaymentMethodsUiPresentationAdapter
import com.dravador.network.json.v2.payment.method.StatusAdapter
import com.dravador.network.json.v2.payment.method.UpiAdapter
import com.dravador.network.json.v2.payment.method.UpiMetaAdapter
import com.dravador.network.json.v2.payment.method.VenmoAdapter
import com.dravador.network.json.v2.payment.method.VenmoMetaAdapter
import com.dravador.network.json.v2.payment.provider.AdyenPaymentProviderAdapter
import com.dravador.network.json.v2.payment.provider.AdyenProviderDataAdapter
import com.dravador.network.json.v2.payment.provider.AffirmPaymentProviderAdapter
import com.dravador.network.json.v2.payment.provider.AffirmProviderDataAdapter
import com.dravador.network.json.v2.payment.provider.BraintreePaymentProviderAdapter
import com.dravador.network.json.v2.payment.provider.BraintreeProviderDataAdapter
import com.dravador.network.json.v2.payment.provider.CheckoutProviderContainerAdapter
import com.dravador.network.json.v2.payment.provider.CheckoutProviderDataAdapter
import com.dravador.network.json.v2.payment.provider.PaymentProvidersAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.dravador.network.json.v2.payment.provider.RazorpayPaymentProviderAdapter
import com.dravador.network.json.v2.payment.provider.RazorpayProviderDataAdapter
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Dagger module that contributes JSON adapter markers to the app component,
 * each binding one adapter into the multibound set.
 */
@ContributesTo(AppComponent::class)
@Module
abstract class ApplicationShadowComponentAnvilModule {

    /**
     * Dagger never calls this method. It only needs InventoryListingsContainerAdapter to be
     * constructible in the graph, for example through an injectable constructor. Otherwise the
     * build fails with a missing-binding error.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti344(inventoryListingsContainerAdapter: InventoryListingsContainerAdapter): JsonAdapterMarker

    /**
     * The parameter type must be a subtype of JsonAdapterMarker. If an adapter stops implementing
     * the marker, this module fails to compile; the set does not quietly lose the entry.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti345(inventorySummaryAdapter: InventorySummaryAdapter): JsonAdapterMarker

    /**
     * The binding adds no scope of its own. Whether the set element is shared or created fresh
     * depends on whatever scope InventorySummaryContainerAdapter itself declares.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti346(inventorySummaryContainerAdapter: InventorySummaryContainerAdapter): JsonAdapterMarker

    /**
     * IntoSet makes this one element of the union of every Set<JsonAdapterMarker> contribution,
     * including any made by modules outside this class.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti347(inventoryBrandAdapter: InventoryBrandAdapter): JsonAdapterMarker

    /**
     * Deleting a method like this one removes the adapter from the set with no compile error,
     * unless other code also injects the adapter type directly.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti348(inventoryBrandsContainerAdapter: InventoryBrandsContainerAdapter): JsonAdapterMarker

    /**
     * The sales closet-metrics adapters begin here and run through SalesSummaryContainerAdapter.
     * Other groups are mixed in only because of the name ordering described next.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti349(salesBrandAdapter: SalesBrandAdapter): JsonAdapterMarker

    /**
     * Methods are sorted by name as text, not by number, so suffix 35 falls between 349 and 350. A
     * new method's place in the file follows the same text ordering.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti35(errorBodyAdapter: ErrorBodyAdapter): JsonAdapterMarker

    /**
     * Each method name must be unique within the module. Dagger rejects two binding methods with
     * the same name even where Kotlin would accept them as overloads.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti350(salesBrandsContainerAdapter: SalesBrandsContainerAdapter): JsonAdapterMarker

    /**
     * An adapter and its container adapter each need their own method here. Binding one does not
     * add the other to the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti351(salesInsightsAdapter: SalesInsightsAdapter): JsonAdapterMarker

    /**
     * Binds delegates straight to the adapter's own binding with no wrapper, so the set holds the
     * object Dagger builds for SalesInsightsContainerAdapter.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti352(salesInsightsContainerAdapter: SalesInsightsContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti353(salesOrdersAdapter: SalesOrdersAdapter): JsonAdapterMarker

    /**
     * The parameter is a non-null Kotlin type that Dagger supplies, so this module puts no null
     * elements into the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti354(salesOrdersContainerAdapter: SalesOrdersContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti355(salesSummaryAdapter: SalesSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti356(salesSummaryContainerAdapter: SalesSummaryContainerAdapter): JsonAdapterMarker

    /**
     * The listing social adapters for aggregates, comments and likes start here. They are imported
     * from the listing.social packages.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti357(aggregatesAdapter: AggregatesAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti358(commentAdapter: CommentAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti359(likeAdapter: LikeAdapter): JsonAdapterMarker

    /**
     * The error adapters use suffixes 35, 36 and 37 and sit far apart in the file because of the
     * text ordering, yet they all land in the same set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti36(errorDataAdapter: ErrorDataAdapter): JsonAdapterMarker

    /**
     * The listing presentation adapters for buy now, similar listings and editing follow. Each is
     * bound on its own with the same single-parameter shape.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti360(buyNowActionAdapter: BuyNowActionAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti361(similarListingAdapter: SimilarListingAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti362(editListingInfoAdapter: EditListingInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti363(editPriceDropAdapter: EditPriceDropAdapter): JsonAdapterMarker

    /**
     * The price suggestion meta, range and response adapters are bound by three separate methods
     * and give three separate contributions to the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti364(priceSuggestionMetaAdapter: PriceSuggestionMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti365(priceSuggestionRangeAdapter: PriceSuggestionRangeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti366(priceSuggestionResponseAdapter: PriceSuggestionResponseAdapter): JsonAdapterMarker

    /**
     * The draft catalog and draft details adapters come from the listing.draft packages. As with
     * every entry, their constructors' dependencies must also be resolvable in the merged
     * component.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti367(draftCatalogAdapter: DraftCatalogAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti368(draftDetailsAdapter: DraftDetailsAdapter): JsonAdapterMarker

    /**
     * The v2 payment adapters begin with the bank pair, followed by the adapters from the
     * v2.payment.method package.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti369(bankAdapter: BankAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti37(errorTypeAdapter: ErrorTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti370(bankContainerAdapter: BankContainerAdapter): JsonAdapterMarker

    /**
     * AffirmAdapter, from the method package, is a different class from
     * AffirmPaymentProviderAdapter and AffirmProviderDataAdapter further down. All three must be
     * bound to appear in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti371(affirmAdapter: AffirmAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti372(cardAdapter: CardAdapter): JsonAdapterMarker

    /**
     * Card, card meta and card type adapters are three distinct parameter types. Any of them
     * lacking a binding in the graph fails the build for the whole merged component.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti373(cardMetaAdapter: CardMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti374(cardTypeAdapter: CardTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti375(googlePayAdapter: GooglePayAdapter): JsonAdapterMarker

    /**
     * Each wallet-style method contributes a base adapter and a meta adapter as two entries, as
     * GooglePayAdapter and GooglePayMetaAdapter do here.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti376(googlePayMetaAdapter: GooglePayMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti377(methodTypeAdapter: MethodTypeAdapter): JsonAdapterMarker

    /**
     * The net banking pair follows the same two-entry pattern as the other payment methods.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti378(netBankingAdapter: NetBankingAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti379(netBankingMetaAdapter: NetBankingMetaAdapter): JsonAdapterMarker

    /**
     * The trends theme adapters, suffixes 38 to 41, appear among the payment bindings only because
     * of the text ordering of names.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti38(themeAdapter: ThemeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti380(payPalAdapter: PayPalAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti381(payPalMetaAdapter: PayPalMetaAdapter): JsonAdapterMarker

    /**
     * PaymentMethodContainerAdapter and PaymentMethodsContainerAdapter are separate classes, and
     * each needs its own method to reach the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti382(paymentMethodContainerAdapter: PaymentMethodContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti383(paymentMethodsContainerAdapter: PaymentMethodsContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti384(paymentMethodsMetaAdapter: PaymentMethodsMetaAdapter): JsonAdapterMarker

    /**
     * The presentation and UI presentation adapters are separate imports from the same package and
     * separate set entries.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti385(paymentMethodsPresentationAdapter: PaymentMethodsPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti386(paymentMethodsUiPresentationAdapter: PaymentMethodsUiPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti387(statusAdapter: StatusAdapter): JsonAdapterMarker

    /**
     * The UPI pair continues the base-plus-meta pattern. Renaming a method changes nothing for
     * consumers, since Dagger identifies the binding by its parameter and return types.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti388(upiAdapter: UpiAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti389(upiMetaAdapter: UpiMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti39(themeCatalogAdapter: ThemeCatalogAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti390(venmoAdapter: VenmoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti391(venmoMetaAdapter: VenmoMetaAdapter): JsonAdapterMarker

    /**
     * The payment provider adapters start here. Each provider contributes a provider adapter and a
     * provider data adapter as two entries.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti392(adyenPaymentProviderAdapter: AdyenPaymentProviderAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti393(adyenProviderDataAdapter: AdyenProviderDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti394(affirmPaymentProviderAdapter: AffirmPaymentProviderAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti395(affirmProviderDataAdapter: AffirmProviderDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti396(braintreePaymentProviderAdapter: BraintreePaymentProviderAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti397(braintreeProviderDataAdapter: BraintreeProviderDataAdapter): JsonAdapterMarker

    /**
     * The checkout provider container and data adapters are bound separately from the individual
     * provider adapters around them.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti398(checkoutProviderContainerAdapter: CheckoutProviderContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti399(checkoutProviderDataAdapter: CheckoutProviderDataAdapter): JsonAdapterMarker

    /**
     * Suffix 4 falls between 399 and 40 under text ordering. DeviceAdapter comes from the tracking
     * package.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti4(deviceAdapter: DeviceAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti40(themeCategoryAdapter: ThemeCategoryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti400(paymentProvidersAdapter: PaymentProvidersAdapter): JsonAdapterMarker

    /**
     * ProviderTypeAdapter lives in the same provider package as the provider adapters and is bound
     * the same way.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti401(providerTypeAdapter: ProviderTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti402(razorpayPaymentProviderAdapter: RazorpayPaymentProviderAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti403(razorpayProviderDataAdapter: RazorpayProviderDataAdapter): JsonAdapterMarker

    /**
     * The one-time-password request adapters (token, data and meta) come first, then the submit
     * entry-token adapters at 407 and 408.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti404(requestTokenAdapter: RequestTokenAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti405(requestTokenDataAdapter: RequestTokenDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti406(requestTokenMetaAdapter: RequestTokenMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti407(entryTokenAdapter: EntryTokenAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti408(entryTokenDataAdapter: EntryTokenDataAdapter): JsonAdapterMarker

    /**
     * The feed content data adapters run from here to the end of the module, except for suffix 41
     * just below.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti409(badgeAdapter: BadgeAdapter): JsonAdapterMarker

    /**
     * Suffix 41 sorts between 409 and 410. The theme category feature adapter belongs with the
     * other trends bindings, not with the feed group.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti41(themeCategoryFeatureAdapter: ThemeCategoryFeatureAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti410(bannerItemDataAdapter: BannerItemDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti411(bundleSummaryDataAdapter: BundleSummaryDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti412(collectionDataAdapter: CollectionDataAdapter): JsonAdapterMarker

    /**
     * Like every entry, this adapter is resolved when the set is first requested. A failure in its
     * constructor therefore surfaces wherever the set is injected.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti413(cpuMessageDataAdapter: CpuMessageDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti414(eventAggregatesAdapter: EventAggregatesAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti415(feedImageAdapter: FeedImageAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti416(feedTextAdapter: FeedTextAdapter): JsonAdapterMarker

    /**
     * The feed unit data adapter sits among the other feed content adapters. Its place in the file
     * has no effect on the set beyond being one more element.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti417(feedUnitDataAdapter: FeedUnitDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti418(hostAdapter: HostAdapter): JsonAdapterMarker

    /**
     * This is the last binding here. An adapter added to the codebase reaches the set only through
     * its own IntoSet method in this or another contributed module.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti419(infoMessageDataAdapter: InfoMessageDataAdapter): JsonAdapterMarker
}
