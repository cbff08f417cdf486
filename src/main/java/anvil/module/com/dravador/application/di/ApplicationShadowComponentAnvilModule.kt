/*
 * Wires part of the application's dependency graph. It tells Dagger which concrete class to supply
 * whenever code asks for one of several service interfaces, and it fills a map of deeplink
 * handlers keyed by path pattern. Anvil attaches the module to the component that merges the
 * AppComponent scope, so it does not have to be listed by hand. The plain @Binds methods act as
 * one-to-one aliases from an interface to its implementation. The @IntoMap methods each add one
 * entry to a shared map whose values are DeeplinkHandler, and whoever injects that map looks up a
 * handler by its @Deeplink key. The module holds no state, and the order of its declarations has
 * no effect on the result.
 *
 * Registers implementations with the Dagger graph scoped by AppComponent, with no hand-written
 * method bodies: each abstract method only tells Dagger that a request for its return type is
 * served by its parameter type. Three kinds of binding sit side by side. Methods with @Deeplink
 * and @IntoMap each add one DeeplinkHandler to a multibound map under a literal link pattern.
 * Plain @Binds methods choose the implementation for a store, repository, file or tracking
 * interface. @IntoSet methods add JSON adapters to a multibound set of JsonAdapterMarker. None of
 * these methods is ever called at run time; Dagger reads them while generating the component, so
 * call order and declaration order do not matter.
 *
 * Collects the app's JSON adapters for bundles, facets, feeds, QR codes, livestream chat and
 * polls, order providers, search payloads, media and shipping into one Dagger set of
 * JsonAdapterMarker, and attaches that set to AppComponent. Each abstract method is a @Binds
 * declaration. Dagger reads its parameter as the binding to reuse and its return type as the key
 * of the set it joins. No adapter is created here, and nothing runs at runtime. The module only
 * tells the component graph to gather existing adapter bindings into Set<JsonAdapterMarker>.
 * Whatever injects that set then receives every adapter listed below in a single collection.
 *
 * Registers a fixed list of JSON adapters as members of one Dagger set multibinding of
 * JsonAdapterMarker. Anvil adds this module to the component merged for AppComponent. Any code in
 * that graph that injects Set<JsonAdapterMarker> then receives every adapter listed here, along
 * with any that other modules contribute. Each abstract method only tells Dagger, at
 * code-generation time, that an adapter class counts as a marker. Dagger builds the adapter
 * itself, so the adapter's own constructor dependencies must already be resolvable in that graph.
 * No method here runs at runtime, and nothing here holds state or needs a call order.
 *
 * Gathers dozens of JSON adapter classes from the local data store, feed, livestream, auction,
 * order, closet metrics, tracking and user profile packages into one Dagger
 * Set<JsonAdapterMarker>. Anvil merges this abstract module into AppComponent, and each @Binds
 * @IntoSet method adds its parameter instance to that set as one more element. No code runs here:
 * each method only upcasts an adapter to JsonAdapterMarker, so the adapter's own binding decides
 * how it is built and scoped. Consumers of the set see every @IntoSet contribution to that key in
 * the component together, and the methods can be declared in any order.
 *
 * Collects the JSON adapters imported above into Dagger's Set<JsonAdapterMarker>, so code that
 * needs all of them can inject one set instead of naming each class. Each abstract method is only
 * a declaration. Dagger reads its single parameter type as the implementation and its return type
 * as the set element type, then generates the wiring at compile time. Anvil merges the module into
 * the component built for the AppComponent scope, so it never has to be listed in a component by
 * hand. Because every method is an abstract binds method, Dagger never creates an instance of the
 * class, and nothing here runs or holds state at runtime.
 *
 * Registers a long run of JSON adapter classes as members of one Dagger multibound
 * Set<JsonAdapterMarker>, so that code receiving that set gets every adapter at once. Each
 * abstract method pairs @Binds with @IntoSet. Dagger obtains the parameter's instance from that
 * type's own binding and adds it to the set under the return type. No method has a body and none
 * is ever called; Dagger reads the signatures when it builds the graph. Anvil's @ContributesTo
 * attaches the module to components merged for the AppComponent scope, so no component names it
 * directly, and the methods share no state and need no call order.
 *
 * Gives the rest of the app one place to get each interface's implementation, resolved by Dagger
 * inside the component that Anvil merges this module into. Each abstract @Binds method tells
 * Dagger that a request for the return type is met by building the parameter type. The @IntoSet
 * methods gather many classes into one injected Set per element type. The companion's @Provides
 * @IntoMap methods fill a map of deeplink handlers. The abstract methods never run; Dagger reads
 * their signatures at compile time, so the one rule across the file is that every parameter type
 * must itself be buildable within the same component.
 */
package anvil.module.com.dravador.application.di

import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.handlers.action.AccountHandler
import com.dravador.deeplink.handlers.action.FeedHandler
import com.dravador.deeplink.handlers.action.LoginHandler
import com.dravador.deeplink.handlers.action.LogoutHandler
import com.dravador.deeplink.handlers.action.NewsHandler
import com.dravador.deeplink.handlers.action.SellHandler
import com.dravador.deeplink.handlers.action.ShopHandler
import com.dravador.deeplink.handlers.action.ShowMarketListHandler
import com.dravador.deeplink.handlers.action.SwitchBaseMarketHandler
import com.dravador.deeplink.handlers.page.AccountDataSharingHandler
import com.dravador.deeplink.handlers.page.AccountInfoHandler
import com.dravador.deeplink.handlers.page.ActiveOffersHandler
import com.dravador.deeplink.handlers.page.BoutiquesHandler
import com.dravador.deeplink.handlers.page.BrandComingSoonHandler
import com.dravador.deeplink.handlers.page.BrandHandlerVariant1
import com.dravador.deeplink.handlers.page.BrandHandlerVariant2
import com.dravador.deeplink.handlers.page.BrandHandlerVariant3
import com.dravador.deeplink.handlers.page.BrandUsersHandler
import com.dravador.deeplink.handlers.page.BrandsHandler
import com.dravador.deeplink.handlers.page.BundleContainerPageHandler
import com.dravador.deeplink.handlers.page.BundlePageHandler1
import com.dravador.deeplink.handlers.page.BundlePageHandler2
import com.dravador.deeplink.handlers.page.BundlePageHandlerVariant2
import com.dravador.deeplink.handlers.page.BundlesPurchasesPageHandler
import com.dravador.deeplink.handlers.page.CategoryFeatureHandler
import com.dravador.deeplink.handlers.page.CategoryHandlerVariant1
import com.dravador.deeplink.handlers.page.CategoryHandlerVariant2
import com.dravador.deeplink.handlers.page.ChannelGroupHandlerVariant1
import com.dravador.deeplink.handlers.page.ChannelGroupHandlerVariant2
import com.dravador.deeplink.handlers.page.ChannelStoryCollectionHandler
import com.dravador.deeplink.handlers.page.CityUsersHandlerVariant1
import com.dravador.deeplink.handlers.page.CityUsersHandlerVariant2
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant1
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant2
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant3
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant4
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant5
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant6
import com.dravador.deeplink.handlers.page.ClosetInsightsHandler
import com.dravador.deeplink.handlers.page.CollectionsDeeplinkHandler
import com.dravador.deeplink.handlers.page.CollegeUsersHandler
import com.dravador.deeplink.handlers.page.CreateListingHandler
import com.dravador.deeplink.handlers.page.CreateStoryHandler
import com.dravador.deeplink.handlers.page.DepartmentCategoriesHandler
import com.dravador.deeplink.handlers.page.DepartmentHandler
import com.dravador.deeplink.handlers.page.DraftsHandler
import com.dravador.deeplink.handlers.page.DressingRoomsHandler
import com.dravador.deeplink.handlers.page.EditCollegeHandler
import com.dravador.deeplink.handlers.page.EditLocationHandler
import com.dravador.deeplink.handlers.page.EditMySizeHandler
import com.dravador.deeplink.handlers.page.EditProfileHandler
import com.dravador.deeplink.handlers.page.ExternalDeeplinkHandler
import com.dravador.deeplink.handlers.page.FbHandler
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant1
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant2
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant3
import com.dravador.deeplink.handlers.page.IdentityVerificationFlowHandler
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant1
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant2
import com.dravador.deeplink.handlers.page.ListingActiveOffersHandler
import com.dravador.deeplink.handlers.page.ListingCommentHandlerVariant1
import com.dravador.deeplink.handlers.page.ListingCommentHandlerVariant2
import com.dravador.deeplink.handlers.page.ListingDetailHandlerVariant1
import com.dravador.deeplink.handlers.page.ListingDetailHandlerVariant2
import com.dravador.deeplink.handlers.page.ListingOfferToLikersVariant1
import com.dravador.deeplink.handlers.page.ListingOfferToLikersVariant2
import com.dravador.deeplink.handlers.page.ListingShareHandlerVariant1
import com.dravador.deeplink.handlers.page.ListingShareHandlerVariant2
import com.dravador.deeplink.handlers.page.MappPageHandler
import com.dravador.deeplink.handlers.page.MilestoneHandler
import com.dravador.deeplink.handlers.page.MultiBrandsComingSoonHandlerVariant1
import com.dravador.deeplink.handlers.page.MultiBrandsComingSoonHandlerVariant2
import com.dravador.deeplink.handlers.page.MyActiveOffersPurchasesHandler
import com.dravador.deeplink.handlers.page.MyActiveOffersSalesHandler
import com.dravador.deeplink.handlers.page.MyBrandsHandler
import com.dravador.deeplink.handlers.page.MyCityHandler
import com.dravador.deeplink.handlers.page.MyCollegeHandler
import com.dravador.deeplink.handlers.page.MyContactsHandler
import com.dravador.deeplink.handlers.page.MyInteractionsHandler
import com.dravador.deeplink.handlers.page.MyLikesHandler
import com.dravador.deeplink.handlers.page.MySalesHandler
import com.dravador.deeplink.handlers.page.MyShowsHandler
import com.dravador.deeplink.handlers.page.MyViewsHandler
import com.dravador.deeplink.handlers.page.NewlyJoinedUsersHandler
import com.dravador.deeplink.handlers.page.NewlyOpenedUsersHandler
import com.dravador.deeplink.handlers.page.OfferDetailHandler
import com.dravador.deeplink.handlers.page.OrderPurchasesHandler
import com.dravador.deeplink.handlers.page.PartiesHandlerVariant1
import com.dravador.deeplink.handlers.page.PartiesHandlerVariant2
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant1
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant2
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant3
import com.dravador.deeplink.handlers.page.RecentlySearchedHandler
import com.dravador.deeplink.handlers.page.RelistHandler
import com.dravador.deeplink.handlers.page.SavedSearchesHandler
import com.dravador.deeplink.handlers.page.SearchHandlerVariant1
import com.dravador.deeplink.handlers.page.SearchHandlerVariant2
import com.dravador.deeplink.handlers.page.SearchHandlerVariant3
import com.dravador.deeplink.handlers.page.SearchListingsHandler
import com.dravador.deeplink.handlers.page.ShareSettingsHandler
import com.dravador.deeplink.handlers.page.ShareToFollowersHandler
import com.dravador.deeplink.handlers.page.ShoppersHandler
import com.dravador.deeplink.handlers.page.ShowDetailHandlerVariant1
import com.dravador.deeplink.handlers.page.ShowDetailHandlerVariant2
import com.dravador.deeplink.handlers.page.ShowRoomDeeplinkHandler
import com.dravador.deeplink.handlers.page.ShowTagHandler
import com.dravador.deeplink.handlers.page.ShowsFilteredHandler
import com.dravador.deeplink.handlers.page.ShowsHandler
import com.dravador.deeplink.handlers.page.ShowsSearchHandler
import com.dravador.deeplink.handlers.page.SizeSetHandler
import com.dravador.deeplink.handlers.page.SizeSetTagHandler
import com.dravador.deeplink.handlers.page.StoryHandler
import com.dravador.deeplink.handlers.page.StyleTagHandler
import com.dravador.deeplink.handlers.page.SuggestedPostsHandlerVariant1
import com.dravador.deeplink.handlers.page.SuggestedPostsHandlerVariant2
import com.dravador.deeplink.handlers.page.TrendDeeplinkHandler
import com.dravador.deeplink.handlers.page.TwitterHandler
import com.dravador.deeplink.handlers.page.UserSharesHandler
import com.dravador.deeplink.handlers.page.UsersDeeplinkHandler
import com.dravador.di.scope.AppComponent
import com.dravador.events.AppEventBus
import com.dravador.events.AppEventBusImpl
import com.dravador.local.data.store.adapters.AddressFieldAdapter
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter
import com.dravador.local.data.store.adapters.AddressLabelsAdapter
import com.dravador.local.data.store.adapters.CountryAdapter
import com.dravador.local.data.store.adapters.CountryOfOriginAdapter
import com.dravador.local.data.store.adapters.DomainAdapter
import com.dravador.local.data.store.adapters.DomainMetaAdapter
import com.dravador.local.data.store.adapters.DomainsAdapter
import com.dravador.local.data.store.adapters.ExternalConnectionDetailsAdapter
import com.dravador.local.data.store.adapters.ExternalConnectionsSettingsAdapter
import com.dravador.local.data.store.adapters.ExternalConnectionsWrapperAdapter
import com.dravador.local.data.store.adapters.FacebookInfoAdapter
import com.dravador.local.data.store.adapters.I18nAdapter
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter
import com.dravador.local.data.store.adapters.I18nMetaAdapter
import com.dravador.local.data.store.adapters.InstagramInfoAdapter
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.MoneyAdapter
import com.dravador.local.data.store.adapters.PaymentCcLabelsAdapter
import com.dravador.local.data.store.adapters.PinterestBoardAdapter
import com.dravador.local.data.store.adapters.PinterestInfoAdapter
import com.dravador.local.data.store.adapters.PinterestSettingsAdapter
import com.dravador.local.data.store.adapters.PriceAmountRangeAdapter
import com.dravador.local.data.store.adapters.PriceRangeAdapter
import com.dravador.local.data.store.adapters.SessionAttributesAdapter
import com.dravador.local.data.store.adapters.StateAdapter
import com.dravador.local.data.store.adapters.TumblrInfoAdapter
import com.dravador.local.data.store.adapters.TwitterInfoAdapter
import com.dravador.local.data.store.adapters.UserSessionFlagsAdapter
import com.dravador.local.data.store.adapters.UserSettingsAdapter
import com.dravador.local.data.store.adapters.common.BigDecimalAdapter
import com.dravador.local.data.store.adapters.common.DurationAdapter
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProvider
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProvider
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl
import com.dravador.local.data.store.cookies.LocalCookieStore
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.domains.DomainsStoreImpl
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStoreImpl
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.i18n.I18nStoreImpl
import com.dravador.local.data.store.json.feature.visitor.AndroidAdapter
import com.dravador.local.data.store.json.feature.visitor.DefaultFeatureAdapter
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesAdapter
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesWrapperAdapter
import com.dravador.local.data.store.json.markets.MarketAdapter
import com.dravador.local.data.store.json.markets.MarketContainerAdapter
import com.dravador.local.data.store.json.markets.MarketContentAdapter
import com.dravador.local.data.store.json.markets.MarketContentContainerAdapter
import com.dravador.local.data.store.json.markets.MarketMetaAdapter
import com.dravador.local.data.store.json.markets.MarketsPresentationAdapter
import com.dravador.local.data.store.migrator.DevPreferencesMigrator
import com.dravador.local.data.store.migrator.ExternalConnectionPreferencesMigrator
import com.dravador.local.data.store.migrator.LegacyCookieMigrator
import com.dravador.local.data.store.migrator.MarketPreferencesMigrator
import com.dravador.local.data.store.migrator.Migrator
import com.dravador.local.data.store.migrator.MigratorStore
import com.dravador.local.data.store.migrator.MigratorStoreImpl
import com.dravador.local.data.store.migrator.SessionFlagsPreferencesMigrator
import com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator
import com.dravador.local.data.store.session.DevSessionStore
import com.dravador.local.data.store.session.ExternalConnectionsStore
import com.dravador.local.data.store.session.GuestSessionStore
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.SessionAttributesStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.local.data.store.session.UserSessionFlagsStore
import com.dravador.local.data.store.session.UserSessionStore
import com.dravador.local.data.store.session.UserSettingsStore
import com.dravador.local.data.store.session.impl.DevSessionStoreImpl
import com.dravador.local.data.store.session.impl.ExternalConnectionsStoreImpl
import com.dravador.local.data.store.session.impl.GuestSessionStoreImpl
import com.dravador.local.data.store.session.impl.MarketsStoreImpl
import com.dravador.local.data.store.session.impl.SessionAttributesStoreImpl
import com.dravador.local.data.store.session.impl.SessionStoreImpl
import com.dravador.local.data.store.session.impl.UserSessionFlagsStoreImpl
import com.dravador.local.data.store.session.impl.UserSessionStoreImpl
import com.dravador.local.data.store.session.impl.UserSettingsStoreImpl
import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter
import com.dravador.logging.FirebaseTree
import com.dravador.logout.LogoutManager
import com.dravador.logout.LogoutManagerImpl
import com.dravador.navigation.pages.results.handler.PageResultDispatcher
import com.dravador.navigation.pages.results.handler.PageResultDispatcherImpl
import com.dravador.navigation.pages.results.handler.ResultDispatcher
import com.dravador.navigation.pages.results.handler.ResultDispatcherImpl
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.network.connectivity.ConnectionManagerImpl
import com.dravador.network.json.address.AddressAdapter
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter
import com.dravador.network.json.address.AddressCheckerResultsAdapter
import com.dravador.network.json.address.AddressPayloadAdapter
import com.dravador.network.json.address.AddressPresentationAdapter
import com.dravador.network.json.address.AddressPresentationDetailsAdapter
import com.dravador.network.json.address.CheckerAddressAdapter
import com.dravador.network.json.address.MyAddressContainerAdapter
import com.dravador.network.json.address.MyAddressDataAdapter
import com.dravador.network.json.address.NewAddressResponseAdapter
import com.dravador.network.json.address.NewAddressResponseContainerAdapter
import com.dravador.network.json.bundle.BundleIdContainerAdapter
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter
import com.dravador.network.json.bundle.BundleProductPayloadJsonAdapter
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter
import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter
import com.dravador.network.json.closetstats.ClosetStatsAdapter
import com.dravador.network.json.closetstats.PercentageProgressAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter
import com.dravador.network.json.earnings.EarningsAdapter
import com.dravador.network.json.earnings.EarningsResponseAdapter
import com.dravador.network.json.earnings.PotentialEarningsAdapter
import com.dravador.network.json.error.ErrorBodyAdapter
import com.dravador.network.json.error.ErrorDataAdapter
import com.dravador.network.json.error.ErrorTypeAdapter
import com.dravador.network.json.facets.FacetAdapter
import com.dravador.network.json.facets.FacetsAdapter
import com.dravador.network.json.facets.MetaAdapter
import com.dravador.network.json.feed.FeedContextAdapter
import com.dravador.network.json.feed.FeedLayoutAdapter
import com.dravador.network.json.feed.FeedResponseAdapter
import com.dravador.network.json.feed.FeedViewAdapter
import com.dravador.network.json.feed.content.BannerItemAdapter
import com.dravador.network.json.feed.content.BundleSummaryAdapter
import com.dravador.network.json.feed.content.CpuMessageAdapter
import com.dravador.network.json.feed.content.EmptyItemAdapter
import com.dravador.network.json.feed.content.FeedBrandAdapter
import com.dravador.network.json.feed.content.FeedMoreAdapter
import com.dravador.network.json.feed.content.FeedUnitAdapter
import com.dravador.network.json.feed.content.FeedUserAdapter
import com.dravador.network.json.feed.content.InfoMessageAdapter
import com.dravador.network.json.feed.content.NavButtonAdapter
import com.dravador.network.json.feed.content.NavTextAdapter
import com.dravador.network.json.feed.content.NewsItemAdapter
import com.dravador.network.json.feed.content.OfferSummaryAdapter
import com.dravador.network.json.feed.content.OrderSummaryAdapter
import com.dravador.network.json.feed.content.PartyEventAdapter
import com.dravador.network.json.feed.content.PostAdapter
import com.dravador.network.json.feed.content.ShowAdapter
import com.dravador.network.json.feed.content.StoryAdapter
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
import com.dravador.network.json.feed.content.data.from.ActorBrandAdapter
import com.dravador.network.json.feed.content.data.from.ActorServiceAdapter
import com.dravador.network.json.feed.content.data.from.ActorUserAdapter
import com.dravador.network.json.feed.content.data.from.ServiceDataAdapter
import com.dravador.network.json.feed.item.FeedHeaderAdapter
import com.dravador.network.json.feed.item.FeedItemAdapter
import com.dravador.network.json.identity.verification.IdentityVerificationInfoStateAdapter
import com.dravador.network.json.listing.autofill.AutofillListingAdapter
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.catalog.DepartmentAdapter
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.container.ListingSummariesContainerAdapter
import com.dravador.network.json.listing.container.ListingSummaryContainerAdapter
import com.dravador.network.json.listing.container.MetaContainerAdapter
import com.dravador.network.json.listing.details.ListingDetailsAdapter
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter
import com.dravador.network.json.listing.draft.DraftContainerAdapter
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter
import com.dravador.network.json.listing.offer.OfferDataAdapter
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter
import com.dravador.network.json.listing.price.PriceDropAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter
import com.dravador.network.json.listing.publish.PublishListingPresentationAdapter
import com.dravador.network.json.listing.publish.PublishListingResponseAdapter
import com.dravador.network.json.listing.quick.QuickListingSummaryAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.share.ShareBannerAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.size.SizeQuantityAdapter
import com.dravador.network.json.listing.social.ListingSocialAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.social.comment.CommentAdapter
import com.dravador.network.json.listing.social.like.LikeAdapter
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.livestream.BrowsingShowsAdapter
import com.dravador.network.json.livestream.BrowsingShowsMetaAdapter
import com.dravador.network.json.livestream.ChatTokenAdapter
import com.dravador.network.json.livestream.ChatTokenDataJsonAdapter
import com.dravador.network.json.livestream.FeaturedHostsAdapter
import com.dravador.network.json.livestream.HostInvitationAdapter
import com.dravador.network.json.livestream.HostSuggestedShowAdapter
import com.dravador.network.json.livestream.ShowContainerAdapter
import com.dravador.network.json.livestream.ShowDetailsAdapter
import com.dravador.network.json.livestream.ShowFeaturedListingAdapter
import com.dravador.network.json.livestream.ShowFeaturedListingInventoryAdapter
import com.dravador.network.json.livestream.ShowIdContainerAdapter
import com.dravador.network.json.livestream.ShowMetaAdapter
import com.dravador.network.json.livestream.ShowSettingsAdapter
import com.dravador.network.json.livestream.ShowStatusAdapter
import com.dravador.network.json.livestream.ShowTaggedPostsContainerAdapter
import com.dravador.network.json.livestream.ShowTypeAdapter
import com.dravador.network.json.livestream.ShowsAdapter
import com.dravador.network.json.livestream.ShowsMetaAdapter
import com.dravador.network.json.livestream.ShowsRequestFiltersAdapter
import com.dravador.network.json.livestream.ShowsRequestPayloadAdapter
import com.dravador.network.json.livestream.SmallImageAdapter
import com.dravador.network.json.livestream.StreamTokenAdapter
import com.dravador.network.json.livestream.StreamTokenDataJsonAdapter
import com.dravador.network.json.livestream.auction.adapters.AuctionAdapter
import com.dravador.network.json.livestream.auction.adapters.AuctionChannelAttributeAdapter
import com.dravador.network.json.livestream.auction.adapters.AuctionContainerAdapter
import com.dravador.network.json.livestream.auction.adapters.BidInfoAdapter
import com.dravador.network.json.livestream.auction.adapters.BidderAdapter
import com.dravador.network.json.livestream.auction.adapters.ShowContextAdapter
import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoAdapter
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainerAdapter
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoPresentationAdapter
import com.dravador.network.json.livestream.chat.ChatTypeJsonAdapter
import com.dravador.network.json.livestream.chat.ClearChatStreamAdapter
import com.dravador.network.json.livestream.chat.ClearChatStreamDataAdapter
import com.dravador.network.json.livestream.chat.FeaturedMediaDataJsonAdapter
import com.dravador.network.json.livestream.chat.FeaturedMediaJsonAdapter
import com.dravador.network.json.livestream.chat.FollowedUserJsonAdapter
import com.dravador.network.json.livestream.chat.MutedUsersDataJsonAdapter
import com.dravador.network.json.livestream.chat.ReactionMessageDataJsonAdapter
import com.dravador.network.json.livestream.chat.ReactionMessageJsonAdapter
import com.dravador.network.json.livestream.chat.ReferralJoinAdapter
import com.dravador.network.json.livestream.chat.ReferralJoinDataAdapter
import com.dravador.network.json.livestream.chat.ReferringUserAdapter
import com.dravador.network.json.livestream.chat.StatusMessageDataJsonAdapter
import com.dravador.network.json.livestream.chat.TaggedListCountJsonAdapter
import com.dravador.network.json.livestream.chat.UserDataAdapter
import com.dravador.network.json.livestream.chat.UserJoinedAdapter
import com.dravador.network.json.livestream.chat.UserJoinedDataAdapter
import com.dravador.network.json.livestream.chat.UserMessageAdapter
import com.dravador.network.json.livestream.chat.UserMessageDataAdapter
import com.dravador.network.json.livestream.chat.ViewerFollowDataJsonAdapter
import com.dravador.network.json.livestream.chat.ViewerFollowJsonAdapter
import com.dravador.network.json.livestream.chat.showsettings.ShowSettingsDataAdapter
import com.dravador.network.json.livestream.chat.taggeduser.TaggedUserAdapter
import com.dravador.network.json.livestream.chat.viewerpostsubmissions.ViewerPostSubmissionsDataAdapter
import com.dravador.network.json.livestream.polls.PollContainerAdapter
import com.dravador.network.json.livestream.polls.PollDataAdapter
import com.dravador.network.json.livestream.polls.PollDetailsAdapter
import com.dravador.network.json.livestream.polls.PollDetailsDataAdapter
import com.dravador.network.json.livestream.polls.PollDetailsOptionAdapter
import com.dravador.network.json.livestream.polls.PollIdContainerAdapter
import com.dravador.network.json.livestream.polls.PollIdDataAdapter
import com.dravador.network.json.livestream.polls.PollOptionAdapter
import com.dravador.network.json.livestream.polls.PollOptionsAdapter
import com.dravador.network.json.livestream.polls.PollResponseAdapter
import com.dravador.network.json.media.content.ImageContentAdapter
import com.dravador.network.json.media.content.ThumbnailContentAdapter
import com.dravador.network.json.media.content.VideoContentAdapter
import com.dravador.network.json.media.overlay.OverlayAdapter
import com.dravador.network.json.media.overlay.OverlayCenterAdapter
import com.dravador.network.json.media.overlay.OverlaySizeAdapter
import com.dravador.network.json.milestone.MilestoneAdapter
import com.dravador.network.json.milestone.MilestoneContainerAdapter
import com.dravador.network.json.my.order.OrdersMetaAdapter
import com.dravador.network.json.my.order.PurchaseDataAdapter
import com.dravador.network.json.my.order.PurchaseOrdersAdapter
import com.dravador.network.json.my.order.PurchaseSummaryAdapter
import com.dravador.network.json.my.order.RatingAdapter
import com.dravador.network.json.my.order.SaleDataAdapter
import com.dravador.network.json.my.order.SaleOrdersAdapter
import com.dravador.network.json.my.order.SaleSummaryAdapter
import com.dravador.network.json.myshoppers.RelationshipAdapter
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter
import com.dravador.network.json.myshoppers.RelationshipsFacetsAdapter
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter
import com.dravador.network.json.order.providers.ProviderDataAdapter
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter
import com.dravador.network.json.payloads.facets.FacetsPayloadAdapter
import com.dravador.network.json.payloads.search.FiltersPayloadAdapter
import com.dravador.network.json.payloads.search.ImagePayloadAdapter
import com.dravador.network.json.payloads.search.ImageSearchFilterPayloadAdapter
import com.dravador.network.json.payloads.search.ImageSearchRequestAdapter
import com.dravador.network.json.payloads.search.ImageSearchSizePayloadAdapter
import com.dravador.network.json.payloads.search.PriceSuggestionRangePayloadAdapter
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadAdapter
import com.dravador.network.json.payloads.search.SearchPayloadAdapter
import com.dravador.network.json.payloads.search.SizeFilterPayloadAdapter
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter
import com.dravador.network.json.presentation.banner.PromoBannerAdapter
import com.dravador.network.json.presentation.image.ImageIconAdapter
import com.dravador.network.json.presentation.message.SystemMessageAdapter
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter
import com.dravador.network.json.qrCode.QRDataAdapter
import com.dravador.network.json.qrCode.QRImageAdapter
import com.dravador.network.json.qrCode.QRResponseAdapter
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter
import com.dravador.network.json.search.NextPageIdInfoAdapter
import com.dravador.network.json.search.SearchResultAdapter
import com.dravador.network.json.search.SearchUserReferenceAdapter
import com.dravador.network.json.search.UserSearchDataAdapter
import com.dravador.network.json.search.explicit.ExplicitSearchAdapter
import com.dravador.network.json.search.explicit.ExplicitSearchesAdapter
import com.dravador.network.json.search.image.BoundingBoxAdapter
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter
import com.dravador.network.json.search.image.ImageMetaAdapter
import com.dravador.network.json.search.image.ImageSearchMetaAdapter
import com.dravador.network.json.search.image.ImageSearchResponseAdapter
import com.dravador.network.json.shipping.options.ChargeDetailsAdapter
import com.dravador.network.json.shipping.options.DeliveryInfoAdapter
import com.dravador.network.json.shipping.options.DeliveryTypeAdapter
import com.dravador.network.json.shipping.options.ShippingCarrierInfoAdapter
import com.dravador.network.json.shipping.options.ShippingMessageContainerAdapter
import com.dravador.network.json.shipping.options.ShippingMethodAdapter
import com.dravador.network.json.shipping.options.ShippingOptionsAdapter
import com.dravador.network.json.shipping.options.ShippingPresentationAdapter
import com.dravador.network.json.shipping.options.SimplePickupLocationAdapter
import com.dravador.network.json.shipping.pickup.DistanceAdapter
import com.dravador.network.json.shipping.pickup.PickupLocationAdapter
import com.dravador.network.json.shipping.pickup.PickupLocationContainerAdapter
import com.dravador.network.tags.style.adapter.StyleTagsAdapter
import com.dravador.network.tags.style.adapter.StyleTagsSearchAdapter
import com.dravador.network.json.tracking.AppAdapter
import com.dravador.network.json.tracking.DeviceAdapter
import com.dravador.network.json.tracking.EventAdapter
import com.dravador.network.json.tracking.EventContainerAdapter
import com.dravador.network.json.tracking.EventDetailAdapter
import com.dravador.network.json.tracking.RequestAdapter
import com.dravador.network.json.trends.ThemeAdapter
import com.dravador.network.json.trends.ThemeCatalogAdapter
import com.dravador.network.json.trends.ThemeCategoryAdapter
import com.dravador.network.json.trends.ThemeCategoryFeatureAdapter
import com.dravador.network.json.user.ABSegmentAdapter
import com.dravador.network.json.user.ExternalServiceInfoAdapter
import com.dravador.network.json.user.ProfileAdapter
import com.dravador.network.json.user.ProfileGenderFilterAdapter
import com.dravador.network.json.user.ProfileHeaderImageAdapter
import com.dravador.network.json.user.ProfileV2Adapter
import com.dravador.network.json.user.SettingsAdapter
import com.dravador.network.json.user.StoryCollectionStatusAdapter
import com.dravador.network.json.user.UserAggregatesAdapter
import com.dravador.network.json.user.UserDetailsAdapter
import com.dravador.network.json.user.UserInteractionsAdapter
import com.dravador.network.json.user.UserReferenceAdapter
import com.dravador.network.json.user.UserReferenceContainerAdapter
import com.dravador.network.json.user.UserReferenceListAdapter
import com.dravador.network.json.user.otp.request.RequestTokenAdapter
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter
import com.dravador.network.json.user.profile.UserClosetNotificationSettingsAdapter
import com.dravador.network.json.user.profile.UserClosetNotificationSettingsContainerAdapter
import com.dravador.network.json.user.profile.UserClosetPublishPostSettingAdapter
import com.dravador.network.json.user.profile.UserClosetStartShowSettingAdapter
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter
import com.dravador.network.json.user.profile.UserInfoPresentationAdapter
import com.dravador.network.json.user.profile.UserProfileAdapter
import com.dravador.network.json.user.session.UserProfileInfoAdapter
import com.dravador.network.json.user.summary.CollegeInfoAdapter
import com.dravador.network.json.user.summary.LocationInfoAdapter
import com.dravador.network.json.user.summary.NotificationsAdapter
import com.dravador.network.json.user.summary.SegmentAdapter
import com.dravador.network.json.user.summary.SizesInfoAdapter
import com.dravador.network.json.user.summary.TagsAdapter
import com.dravador.network.json.user.summary.UpdatedAtNullableWrapperAdapter
import com.dravador.network.json.user.summary.UpdatedAtWrapperAdapter
import com.dravador.network.json.user.summary.UserDraftsAdapter
import com.dravador.network.json.user.summary.UserInfoAdapter
import com.dravador.network.json.user.summary.UserStateSummaryAdapter
import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter
import com.dravador.network.json.v2.checkout.DiscountAdapter
import com.dravador.network.json.v2.checkout.DiscountTargetTypeAdapter
import com.dravador.network.json.v2.checkout.LineItemAdapter
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter
import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter
import com.dravador.network.json.v2.offer.OfferAdapter
import com.dravador.network.json.v2.offer.OfferCheckoutContainerAdapter
import com.dravador.network.json.v2.offer.OfferFlowTypeAdapter
import com.dravador.network.json.v2.offer.OfferPostCheckoutContainerAdapter
import com.dravador.network.json.v2.offer.OfferPresentationAdapter
import com.dravador.network.json.v2.order.OrderAdapter
import com.dravador.network.json.v2.order.OrderCheckoutContainerAdapter
import com.dravador.network.json.v2.order.OrderFlowTypeAdapter
import com.dravador.network.json.v2.order.OrderPostCheckoutContainerAdapter
import com.dravador.network.json.v2.order.OrderPresentationAdapter
import com.dravador.network.json.v2.order.ShippingAddressPresentationAdapter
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
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.PayPalSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.PopularBankAdapter
import com.dravador.network.json.v2.payment.method.summary.UpiAppAdapter
import com.dravador.network.json.v2.payment.method.summary.UpiAppsAdapter
import com.dravador.network.json.v2.payment.method.summary.UpiSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.VenmoSummaryAdapter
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
import com.dravador.network.livestream.ChannelAttributeConverterImpl
import com.dravador.network.livestream.ChannelMetaConverter
import com.dravador.network.livestream.ChatMessageConverter
import com.dravador.network.livestream.ChatMessageConverterImpl
import com.dravador.network.livestream.ShowFilterRequestConverter
import com.dravador.network.livestream.ShowFilterRequestConverterImpl
import com.dravador.network.payload.commerce.OrderRequestFiltersPayloadAdapter
import com.dravador.network.payload.commerce.OrderRequestPayloadAdapter
import com.dravador.network.payload.commerce.SoldDatePayloadAdapter
import com.dravador.repository.di.ImageResolverQualifier
import com.dravador.repository.di.VideoResolverQualifier
import com.dravador.repository.file.FileRepository
import com.dravador.repository.file.FileRepositoryImpl
import com.dravador.repository.file.FileResolver
import com.dravador.repository.file.ImageResolver
import com.dravador.repository.file.VideoResolver
import com.dravador.repository.file.manager.FileManager
import com.dravador.repository.file.manager.FileManagerImpl
import com.dravador.repository.file.manager.creator.DirectoryProvider
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.listing.ListingRepositoryImpl
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.ImageRepositoryImpl
import com.dravador.repository.media.VideoRepository
import com.dravador.repository.media.VideoRepositoryImpl
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.repository.metadata.NoAuthRepositoryImpl
import com.dravador.repository.parties.PartyRepository
import com.dravador.repository.parties.PartyRepositoryImpl
import com.dravador.repository.shows.ShowRepository
import com.dravador.repository.shows.ShowRepositoryImpl
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.stories.StoryRepositoryImpl
import com.dravador.repository.styles.StylesRepository
import com.dravador.repository.styles.StylesRepositoryImpl
import com.dravador.repository.timestamps.TimeStampRepository
import com.dravador.repository.timestamps.TimeStampRepositoryImpl
import com.dravador.repository.user.UserRepository
import com.dravador.repository.user.UserRepositoryImpl
import com.dravador.repository.v2.brands.FollowingBrandsRepository
import com.dravador.repository.v2.brands.FollowingBrandsRepositoryImpl
import com.dravador.repository.v2.bundle.BundleRepository
import com.dravador.repository.v2.bundle.BundleRepositoryImpl
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.repository.v2.commerce.CommerceRepositoryImpl
import com.dravador.repository.v2.external.ExternalRepository
import com.dravador.repository.v2.external.ExternalRepositoryImpl
import com.dravador.repository.v2.filter.FilterRepository
import com.dravador.repository.v2.filter.FilterRepositoryImpl
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.repository.v2.livestream.LiveStreamRepositoryImpl
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepository
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepositoryImpl
import com.dravador.repository.v2.livestream.tags.ShowTagsRepository
import com.dravador.repository.v2.livestream.tags.ShowTagsRepositoryImpl
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.repository.v2.search.SearchRepositoryImpl
import com.dravador.repository.v2.tracking.TrackingRepository
import com.dravador.repository.v2.tracking.TrackingRepositoryImpl
import com.dravador.repository.v2.trend.TrendsRepository
import com.dravador.repository.v2.trend.TrendsRepositoryImpl
import com.dravador.tracking.Tracker
import com.dravador.tracking.TrackerImpl
import com.dravador.tracking.TrackingConfigProviderImpl
import com.dravador.tracking.TrackingParametersProviderImpl
import com.dravador.tracking.provider.TrackingConfigProvider
import com.dravador.tracking.provider.TrackingParametersProvider
import com.dravador.tracking.storage.TrackingStore
import com.dravador.tracking.storage.TrackingStoreImpl
import com.dravador.tracking.utils.FlushTicker
import com.dravador.tracking.utils.FlushTickerImpl
import com.dravador.tracking.utils.TimeUtils
import com.dravador.tracking.utils.TimeUtilsImpl
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import timber.log.Timber

/**
 * Anvil merges this module into the component for the AppComponent scope, so every binding here is
 * visible to all code that component builds. A second module in that scope binding the same
 * interface or the same map key would make the graph fail to compile. The class stays abstract
 * because Dagger never creates an instance of it.
 */
// Binds JSON adapters into the JsonAdapterMarker multibinding set.
/**
 * Dagger module that contributes JSON adapter markers to the app component,
 * each binding one adapter into the multibound set.
 *
 * Binds JSON adapters into the JsonAdapterMarker multibinding set,
 * one abstract binding per adapter.
 */
// Dagger module that wires application-scope bindings: the multibound JSON
// adapters, migrators and log trees, the repository, store and tracking
// implementations, and the companion's deeplink handler providers.
@ContributesTo(AppComponent::class)
@Module
abstract class ApplicationShadowComponentAnvilModule {

    @Binds
    abstract fun bindAppEventBus(appEventBusImpl: AppEventBusImpl): AppEventBus

    /**
     * Code that injects BundleRepository receives a BundleRepositoryImpl. Swapping the
     * implementation means changing only this parameter type, not the injection sites.
     */
    @Binds
    abstract fun bindBundleRepository(bundleRepositoryImpl: BundleRepositoryImpl): BundleRepository

    @Binds
    abstract fun bindCatalogAssetFileProvider(catalogAssetFileProviderImpl: CatalogAssetFileProviderImpl): CatalogAssetFileProvider

    /**
     * The catalog asset and catalog display asset providers are separate interfaces with separate
     * implementations, so each needs its own binding. Binding one does not satisfy requests for
     * the other.
     */
    @Binds
    abstract fun bindCatalogDisplayAssetFileProvider(catalogDisplayAssetFileProviderImpl: CatalogDisplayAssetFileProviderImpl): CatalogDisplayAssetFileProvider

    /**
     * The implementation's name does not match the interface name. Dagger only checks that
     * ChannelAttributeConverterImpl is a subtype of ChannelMetaConverter, so renaming either class
     * must keep that relationship or the graph stops compiling.
     */
    @Binds
    abstract fun bindChannelMetaConverter(channelAttributeConverterImpl: ChannelAttributeConverterImpl): ChannelMetaConverter

    /**
     * The method name is free to choose, because Dagger keys the binding by its return type alone;
     * ChatMessageConverter requests resolve to ChatMessageConverterImpl.
     */
    @Binds
    abstract fun bindChatMessageConverter(chatMessageConverterImpl: ChatMessageConverterImpl): ChatMessageConverter

    @Binds
    abstract fun bindCommerceRepository(commerceRepositoryImpl: CommerceRepositoryImpl): CommerceRepository

    /**
     * Without this line, any class injecting ConnectionManager fails at build time rather than at
     * run time, because Dagger cannot construct an interface on its own.
     */
    @Binds
    abstract fun bindConnectionManager(connectionManagerImpl: ConnectionManagerImpl): ConnectionManager

    @Binds
    @IntoMap
    @Deeplink("feed")
    abstract fun bindDeeplinkHandlerMulti0(feedHandler: FeedHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("shop")
    abstract fun bindDeeplinkHandlerMulti1(shopHandler: ShopHandler): DeeplinkHandler

    /**
     * A key may contain several slash-separated segments. "profile/info/edit" is one literal key
     * string, distinct from "profile/edit" and "profile/city/edit", which are bound further down.
     */
    @Binds
    @IntoMap
    @Deeplink("profile/info/edit")
    abstract fun bindDeeplinkHandlerMulti10(accountInfoHandler: AccountInfoHandler): DeeplinkHandler

    /**
     * The "action/" prefix is simply part of the key text, and this module gives it no special
     * meaning. The same prefix appears on "action/login".
     */
    @Binds
    @IntoMap
    @Deeplink("action/search_listings")
    abstract fun bindDeeplinkHandlerMulti100(searchListingsHandler: SearchListingsHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("share_settings")
    abstract fun bindDeeplinkHandlerMulti101(shareSettingsHandler: ShareSettingsHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("share-to-followers")
    abstract fun bindDeeplinkHandlerMulti102(shareToFollowersHandler: ShareToFollowersHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("shoppers")
    abstract fun bindDeeplinkHandlerMulti103(shoppersHandler: ShoppersHandler): DeeplinkHandler

    /**
     * Segments that start with a colon, such as :showId, are stored as part of the key text. This
     * module does not parse them, so the map holds only the literal pattern.
     */
    @Binds
    @IntoMap
    @Deeplink("show/:showId")
    abstract fun bindDeeplinkHandlerMulti104(showDetailHandlerVariant1: ShowDetailHandlerVariant1): DeeplinkHandler

    /**
     * "show/:showId" and "show_details/:showId" are different keys bound to different handler
     * classes, so both entries coexist. Giving two methods the same key string would be rejected
     * by Dagger as a duplicate map key at build time.
     */
    @Binds
    @IntoMap
    @Deeplink("show_details/:showId")
    abstract fun bindDeeplinkHandlerMulti105(showDetailHandlerVariant2: ShowDetailHandlerVariant2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("showtag/:tagId/shows")
    abstract fun bindDeeplinkHandlerMulti106(showTagHandler: ShowTagHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("shows/filtered")
    abstract fun bindDeeplinkHandlerMulti107(showsFilteredHandler: ShowsFilteredHandler): DeeplinkHandler

    /**
     * "shows" sits beside "shows/filtered" and "shows/search" as separate keys. A plain map get of
     * "shows" returns only the ShowsHandler entry, never one of the longer patterns.
     */
    @Binds
    @IntoMap
    @Deeplink("shows")
    abstract fun bindDeeplinkHandlerMulti108(showsHandler: ShowsHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("shows/search")
    abstract fun bindDeeplinkHandlerMulti109(showsSearchHandler: ShowsSearchHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("users/:userId/offers/feed")
    abstract fun bindDeeplinkHandlerMulti11(activeOffersHandler: ActiveOffersHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("stories/:storyId")
    abstract fun bindDeeplinkHandlerMulti110(storyHandler: StoryHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("suggested_just_in_posts")
    abstract fun bindDeeplinkHandlerMulti111(suggestedPostsHandlerVariant1: SuggestedPostsHandlerVariant1): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("just_picked")
    abstract fun bindDeeplinkHandlerMulti112(suggestedPostsHandlerVariant2: SuggestedPostsHandlerVariant2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("connections/tw")
    abstract fun bindDeeplinkHandlerMulti113(twitterHandler: TwitterHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("users/:userId/shared_posts")
    abstract fun bindDeeplinkHandlerMulti114(userSharesHandler: UserSharesHandler): DeeplinkHandler

    /**
     * The bare key "users" and the parameterised "users/:closetId" are both present. The first
     * maps to UsersDeeplinkHandler, while the second maps to a closet handler variant.
     */
    @Binds
    @IntoMap
    @Deeplink("users")
    abstract fun bindDeeplinkHandlerMulti115(usersDeeplinkHandler: UsersDeeplinkHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("boutiques")
    abstract fun bindDeeplinkHandlerMulti12(boutiquesHandler: BoutiquesHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("brands/:brandId/posts/coming_soon")
    abstract fun bindDeeplinkHandlerMulti13(brandComingSoonHandler: BrandComingSoonHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("brand/:brandId")
    abstract fun bindDeeplinkHandlerMulti14(brandHandlerVariant1: BrandHandlerVariant1): DeeplinkHandler

    /**
     * "brand/:brandId" and "brands/:brandId" differ only by the plural and are bound to separate
     * variant classes. Changing one leaves the other untouched.
     */
    @Binds
    @IntoMap
    @Deeplink("brands/:brandId")
    abstract fun bindDeeplinkHandlerMulti15(brandHandlerVariant2: BrandHandlerVariant2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("brands/:brandId/posts")
    abstract fun bindDeeplinkHandlerMulti16(brandHandlerVariant3: BrandHandlerVariant3): DeeplinkHandler

    /**
     * This key names its parameter :brandName rather than :brandId like the other brand keys.
     * Because the name is part of the key text, it must be written exactly as shown for any lookup
     * that uses the full pattern.
     */
    @Binds
    @IntoMap
    @Deeplink("brands/:brandName/users")
    abstract fun bindDeeplinkHandlerMulti17(brandUsersHandler: BrandUsersHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("brands")
    abstract fun bindDeeplinkHandlerMulti18(brandsHandler: BrandsHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("bundles")
    abstract fun bindDeeplinkHandlerMulti19(bundleContainerPageHandler: BundleContainerPageHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("sell")
    abstract fun bindDeeplinkHandlerMulti2(sellHandler: SellHandler): DeeplinkHandler

    /**
     * A pattern may carry more than one parameter, as with :buyerId and :sellerId here, and each
     * stays literal text inside the single key.
     */
    @Binds
    @IntoMap
    @Deeplink("bundles/buyers/:buyerId/sellers/:sellerId")
    abstract fun bindDeeplinkHandlerMulti20(bundlePageHandler1: BundlePageHandler1): DeeplinkHandler

    /**
     * This key starts with "closet" but is bound to a bundle handler, not a closet handler. The
     * first segment of a key says nothing about which handler class receives it.
     */
    @Binds
    @IntoMap
    @Deeplink("closet/:sellerId/dressing_room/:buyerId")
    abstract fun bindDeeplinkHandlerMulti21(bundlePageHandler2: BundlePageHandler2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("bundles/:bundleId")
    abstract fun bindDeeplinkHandlerMulti22(bundlePageHandlerVariant2: BundlePageHandlerVariant2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("users/:userId/bundles/purchases")
    abstract fun bindDeeplinkHandlerMulti23(bundlesPurchasesPageHandler: BundlesPurchasesPageHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("category/:categoryId")
    abstract fun bindDeeplinkHandlerMulti24(categoryHandlerVariant1: CategoryHandlerVariant1): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("category/:categoryId/posts")
    abstract fun bindDeeplinkHandlerMulti25(categoryHandlerVariant2: CategoryHandlerVariant2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("channel_group/:channel_group_name/channel/:channel_id")
    abstract fun bindDeeplinkHandlerMulti26(channelGroupHandlerVariant1: ChannelGroupHandlerVariant1): DeeplinkHandler

    /**
     * Keys can be long and share long prefixes. This one and "channel_collection/story" below
     * share everything up to the last segment, yet Dagger treats them as unrelated strings, so
     * neither takes precedence at bind time.
     */
    @Binds
    @IntoMap
    @Deeplink("channel_group/:channel_group_name/channel/:channel_id/channel_collection/:collection_handle")
    abstract fun bindDeeplinkHandlerMulti27(channelGroupHandlerVariant2: ChannelGroupHandlerVariant2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("size_set_tag/:id")
    abstract fun bindDeeplinkHandlerMulti28(sizeSetTagHandler: SizeSetTagHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("category_feature/:id")
    abstract fun bindDeeplinkHandlerMulti29(categoryFeatureHandler: CategoryFeatureHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("news")
    abstract fun bindDeeplinkHandlerMulti3(newsHandler: NewsHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("style-tag/:id")
    abstract fun bindDeeplinkHandlerMulti30(styleTagHandler: StyleTagHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("size_set/:id")
    abstract fun bindDeeplinkHandlerMulti31(sizeSetHandler: SizeSetHandler): DeeplinkHandler

    /**
     * Here "story" is a literal last segment, while the entry above uses the :collection_handle
     * parameter. Which handler a caller gets depends entirely on the exact key string it looks up.
     */
    @Binds
    @IntoMap
    @Deeplink("channel_group/:channel_group_name/channel/:channel_id/channel_collection/story")
    abstract fun bindDeeplinkHandlerMulti32(channelStoryCollectionHandler: ChannelStoryCollectionHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("city/:cityId/users")
    abstract fun bindDeeplinkHandlerMulti33(cityUsersHandlerVariant1: CityUsersHandlerVariant1): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("cities/:cityId/users")
    abstract fun bindDeeplinkHandlerMulti34(cityUsersHandlerVariant2: CityUsersHandlerVariant2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("closet/:closetId")
    abstract fun bindDeeplinkHandlerMulti35(closetDeeplinkVariant1: ClosetDeeplinkVariant1): DeeplinkHandler

    /**
     * Dagger compares keys as whole strings. A later "users/:userId" would therefore not clash
     * with "users/:closetId" at build time, even though the two have the same shape.
     */
    @Binds
    @IntoMap
    @Deeplink("users/:closetId")
    abstract fun bindDeeplinkHandlerMulti36(closetDeeplinkVariant2: ClosetDeeplinkVariant2): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("users/:closetId/posts")
    abstract fun bindDeeplinkHandlerMulti37(closetDeeplinkVariant3: ClosetDeeplinkVariant3): DeeplinkHandler

    /**
     * "users/:closetId/posts/retail" mirrors "closet/:closetId/posts/retail" further down. Each
     * prefix has its own entry and handler variant, so a new closet sub-path reachable under both
     * prefixes needs two bindings.
     */
    @Binds
    @IntoMap
    @Deeplink("users/:closetId/posts/retail")
    abstract fun bindDeeplinkHandlerMulti38(closetDeeplinkVariant4: ClosetDeeplinkVariant4): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("closet/:closetId/posts")
    abstract fun bindDeeplinkHandlerMulti39(closetDeeplinkVariant5: ClosetDeeplinkVariant5): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("account")
    abstract fun bindDeeplinkHandlerMulti4(accountHandler: AccountHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("closet/:closetId/posts/retail")
    abstract fun bindDeeplinkHandlerMulti40(closetDeeplinkVariant6: ClosetDeeplinkVariant6): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("closet_insights")
    abstract fun bindDeeplinkHandlerMulti41(closetInsightsHandler: ClosetInsightsHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("college/:collegeId/users")
    abstract fun bindDeeplinkHandlerMulti42(collegeUsersHandler: CollegeUsersHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("create-listing")
    abstract fun bindDeeplinkHandlerMulti43(createListingHandler: CreateListingHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("create-story")
    abstract fun bindDeeplinkHandlerMulti44(createStoryHandler: CreateStoryHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("department/:departmentId/categories")
    abstract fun bindDeeplinkHandlerMulti45(departmentCategoriesHandler: DepartmentCategoriesHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("department/:departmentId")
    abstract fun bindDeeplinkHandlerMulti46(departmentHandler: DepartmentHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("listings/drafts")
    abstract fun bindDeeplinkHandlerMulti47(draftsHandler: DraftsHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("dressing_rooms")
    abstract fun bindDeeplinkHandlerMulti48(dressingRoomsHandler: DressingRoomsHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("profile/college/edit")
    abstract fun bindDeeplinkHandlerMulti49(editCollegeHandler: EditCollegeHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("action/login")
    abstract fun bindDeeplinkHandlerMulti5(loginHandler: LoginHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("profile/city/edit")
    abstract fun bindDeeplinkHandlerMulti50(editLocationHandler: EditLocationHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("edit_my_size")
    abstract fun bindDeeplinkHandlerMulti51(editMySizeHandler: EditMySizeHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("profile/edit")
    abstract fun bindDeeplinkHandlerMulti52(editProfileHandler: EditProfileHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("external")
    abstract fun bindDeeplinkHandlerMulti53(externalDeeplinkHandler: ExternalDeeplinkHandler): DeeplinkHandler

    /**
     * "connections/fb" and "connections/tw" share a prefix but are independent keys bound to
     * different handlers.
     */
    @Binds
    @IntoMap
    @Deeplink("connections/fb")
    abstract fun bindDeeplinkHandlerMulti54(fbHandler: FbHandler): DeeplinkHandler

    @Binds
    @IntoMap
    @Deeplink("screens/find_people")
    abstract fun bindDeeplinkHandlerMulti55(findPeopleHandlerVariant1: FindPeopleHandlerVariant1): DeeplinkHandler

  @Binds
  @Deeplink("action/logout")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti6(logoutHandler: LogoutHandler):
      DeeplinkHandler

  /**
   * The key is stored exactly as written. A lookup for action/switch-base-market with hyphens
   * would find nothing, because map keys compare whole strings.
   */
  @Binds
  @Deeplink("action/switch_base_market")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti8(switchBaseMarketHandler:
      SwitchBaseMarketHandler): DeeplinkHandler

  @Binds
  @Deeplink("account/data-sharing")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti9(accountDataSharingHandler:
      AccountDataSharingHandler): DeeplinkHandler

  /**
   * connections and find_people each map to their own handler variant class, so what either link
   * resolves to can be changed independently of the other.
   */
  @Binds
  @Deeplink("connections")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti56(findPeopleHandlerVariant2:
      FindPeopleHandlerVariant2): DeeplinkHandler

  @Binds
  @Deeplink("find_people")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti57(findPeopleHandlerVariant3:
      FindPeopleHandlerVariant3): DeeplinkHandler

  @Binds
  @Deeplink("action/start_identity_verification_flow")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti58(identityVerificationFlowHandler:
      IdentityVerificationFlowHandler): DeeplinkHandler

  @Binds
  @Deeplink("screens/invite_friends")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti59(inviteFriendsHandlerVariant1:
      InviteFriendsHandlerVariant1): DeeplinkHandler

  @Binds
  @Deeplink("invite_friends")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti60(inviteFriendsHandlerVariant2:
      InviteFriendsHandlerVariant2): DeeplinkHandler

  /**
   * Keys such as posts/:id/active_offers contain a :id segment, and one key further down ends in
   * *. The map holds them as plain strings; turning an incoming link with a real id into one of
   * these keys is left to whatever reads the map.
   */
  @Binds
  @Deeplink("posts/:id/active_offers")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti61(listingActiveOffersHandler:
      ListingActiveOffersHandler): DeeplinkHandler

  @Binds
  @Deeplink("listing/:id/comment")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti62(listingCommentHandlerVariant1:
      ListingCommentHandlerVariant1): DeeplinkHandler

  @Binds
  @Deeplink("posts/:id/comment")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti63(listingCommentHandlerVariant2:
      ListingCommentHandlerVariant2): DeeplinkHandler

  @Binds
  @Deeplink("listing/:id")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti64(listingDetailHandlerVariant1:
      ListingDetailHandlerVariant1): DeeplinkHandler

  @Binds
  @Deeplink("posts/:id")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti65(listingDetailHandlerVariant2:
      ListingDetailHandlerVariant2): DeeplinkHandler

  @Binds
  @Deeplink("listing/:id/offer_to_likers")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti66(listingOfferToLikersVariant1:
      ListingOfferToLikersVariant1): DeeplinkHandler

  @Binds
  @Deeplink("posts/:id/offer_to_likers")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti67(listingOfferToLikersVariant2:
      ListingOfferToLikersVariant2): DeeplinkHandler

  @Binds
  @Deeplink("listing/:id/share")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti68(listingShareHandlerVariant1:
      ListingShareHandlerVariant1): DeeplinkHandler

  @Binds
  @Deeplink("posts/:id/share")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti69(listingShareHandlerVariant2:
      ListingShareHandlerVariant2): DeeplinkHandler

  /**
   * Method names mean nothing to Dagger beyond having to be unique within the class. The methods
   * are ordered by their names as text, which is why Multi7 follows Multi69, and reordering or
   * renaming them changes nothing in the graph.
   */
  @Binds
  @Deeplink("action/show_market_list")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti7(showMarketListHandler: ShowMarketListHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("mapp/*")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti70(mappPageHandler: MappPageHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("milestone/:id")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti71(milestoneHandler: MilestoneHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("brands/coming-soon")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti72(multiBrandsComingSoonHandlerVariant1:
      MultiBrandsComingSoonHandlerVariant1): DeeplinkHandler

  @Binds
  @Deeplink("posts/coming_soon")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti73(multiBrandsComingSoonHandlerVariant2:
      MultiBrandsComingSoonHandlerVariant2): DeeplinkHandler

  /**
   * Here the placeholder is spelled :userId rather than :id. The strings are stored without
   * normalization, so the two placeholder names remain different text inside the keys.
   */
  @Binds
  @Deeplink("users/:userId/offers/purchases/feed")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti74(myActiveOffersPurchasesHandler:
      MyActiveOffersPurchasesHandler): DeeplinkHandler

  @Binds
  @Deeplink("users/:userId/offers/sales/feed")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti75(myActiveOffersSalesHandler:
      MyActiveOffersSalesHandler): DeeplinkHandler

  @Binds
  @Deeplink("my_brands")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti76(myBrandsHandler: MyBrandsHandler): DeeplinkHandler

  @Binds
  @Deeplink("my_city")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti77(myCityHandler: MyCityHandler): DeeplinkHandler

  @Binds
  @Deeplink("my_college")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti78(myCollegeHandler: MyCollegeHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("my_contacts")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti79(myContactsHandler: MyContactsHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("my_interactions")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti80(myInteractionsHandler: MyInteractionsHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("my_likes")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti81(myLikesHandler: MyLikesHandler): DeeplinkHandler

  /**
   * my-sales and my-views use hyphens, while neighbours such as my_likes use underscores. Because
   * keys are exact strings, a lookup for my_sales would not reach MySalesHandler.
   */
  @Binds
  @Deeplink("my-sales")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti82(mySalesHandler: MySalesHandler): DeeplinkHandler

  @Binds
  @Deeplink("my_shows")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti83(myShowsHandler: MyShowsHandler): DeeplinkHandler

  @Binds
  @Deeplink("my-views")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti84(myViewsHandler: MyViewsHandler): DeeplinkHandler

  @Binds
  @Deeplink("newly_joined/users")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti85(newlyJoinedUsersHandler: NewlyJoinedUsersHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("newly_opened/users")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti86(newlyOpenedUsersHandler: NewlyOpenedUsersHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("offers/:offerId")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti87(offerDetailHandler: OfferDetailHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("users/:userId/orders/purchases")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti88(orderPurchasesHandler: OrderPurchasesHandler):
      DeeplinkHandler

  /**
   * parties and parties/:id are unrelated map keys. The map does no prefix matching, so a list
   * page and its detail page each need their own entry.
   */
  @Binds
  @Deeplink("parties")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti89(partiesHandlerVariant1: PartiesHandlerVariant1):
      DeeplinkHandler

  @Binds
  @Deeplink("events")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti90(partiesHandlerVariant2: PartiesHandlerVariant2):
      DeeplinkHandler

  @Binds
  @Deeplink("party/:id")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti91(partyDetailHandlerVariant1:
      PartyDetailHandlerVariant1): DeeplinkHandler

  @Binds
  @Deeplink("parties/:id")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti92(partyDetailHandlerVariant2:
      PartyDetailHandlerVariant2): DeeplinkHandler

  /**
   * Three detail keys (party/:id, parties/:id and events/:id) go to three variant classes, one
   * entry each.
   */
  @Binds
  @Deeplink("events/:id")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti93(partyDetailHandlerVariant3:
      PartyDetailHandlerVariant3): DeeplinkHandler

  @Binds
  @Deeplink("recently_searched")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti94(recentlySearchedHandler: RecentlySearchedHandler):
      DeeplinkHandler

  @Binds
  @Deeplink("action/relist")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti95(relistHandler: RelistHandler): DeeplinkHandler

  @Binds
  @Deeplink("saved_searches")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti96(savedSearchesHandler: SavedSearchesHandler):
      DeeplinkHandler

  /**
   * search, search_listings and posts reach three different SearchHandler variants. The bare key
   * posts is distinct from every posts/... pattern above.
   */
  @Binds
  @Deeplink("search")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti97(searchHandlerVariant1: SearchHandlerVariant1):
      DeeplinkHandler

  @Binds
  @Deeplink("search_listings")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti98(searchHandlerVariant2: SearchHandlerVariant2):
      DeeplinkHandler

  @Binds
  @Deeplink("posts")
  @IntoMap
  public abstract fun bindDeeplinkHandlerMulti99(searchHandlerVariant3: SearchHandlerVariant3):
      DeeplinkHandler

  @Binds
  public abstract fun bindDevSessionStore(devSessionStoreImpl: DevSessionStoreImpl):
      DevSessionStore

  /**
   * Like the other interface bindings below, this only aliases the type. The instance, its
   * lifetime and its dependencies are whatever Dagger resolves for DirectoryProviderImpl.
   */
  @Binds
  public abstract fun bindDirectoryProvider(directoryProviderImpl: DirectoryProviderImpl):
      DirectoryProvider

  @Binds
  public abstract fun bindDomainsStore(domainsStoreImpl: DomainsStoreImpl): DomainsStore

  @Binds
  public abstract fun bindExternalConnectionsStore(externalConnectionsStoreImpl:
      ExternalConnectionsStoreImpl): ExternalConnectionsStore

  @Binds
  public abstract fun bindExternalRepository(externalRepositoryImpl: ExternalRepositoryImpl):
      ExternalRepository

  @Binds
  public abstract fun bindFileManager(fileManagerImpl: FileManagerImpl): FileManager

  @Binds
  public abstract fun bindFileRepository(fileRepositoryImpl: FileRepositoryImpl): FileRepository

  @Binds
  @ImageResolverQualifier
  public abstract fun bindFileResolver0(imageResolver: ImageResolver): FileResolver

  @Binds
  @VideoResolverQualifier
  public abstract fun bindFileResolver1(videoResolver: VideoResolver): FileResolver

  @Binds
  public abstract fun bindFilterRepository(filterRepositoryImpl: FilterRepositoryImpl):
      FilterRepository

  /**
   * Consumers of FlushTicker receive FlushTickerImpl. If that class is scoped, they all share one
   * ticker instance; otherwise each injection site gets a new one.
   */
  @Binds
  public abstract fun bindFlushTicker(flushTickerImpl: FlushTickerImpl): FlushTicker

  @Binds
  public abstract fun bindFollowingBrandsRepository(followingBrandsRepositoryImpl:
      FollowingBrandsRepositoryImpl): FollowingBrandsRepository

  @Binds
  public abstract fun bindGuestSessionStore(guestSessionStoreImpl: GuestSessionStoreImpl):
      GuestSessionStore

  @Binds
  public abstract fun bindI18nStore(i18nStoreImpl: I18nStoreImpl): I18nStore

  @Binds
  public abstract fun bindImageRepository(imageRepositoryImpl: ImageRepositoryImpl):
      ImageRepository

  @Binds
  public abstract fun bindJsonAdapterMarker(pinterestBoardAdapter: PinterestBoardAdapter):
      JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti0(orderRequestFiltersPayloadAdapter:
      OrderRequestFiltersPayloadAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti1(orderRequestPayloadAdapter:
      OrderRequestPayloadAdapter): JsonAdapterMarker

  /**
   * The digits after Multi only keep method names distinct and do not set the element's position.
   * Multi10 sitting before Multi100 is plain text ordering.
   */
  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti10(requestAdapter: RequestAdapter):
      JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti100(addressPresentationAdapter:
      AddressPresentationAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti101(addressPresentationDetailsAdapter:
      AddressPresentationDetailsAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti102(checkerAddressAdapter: CheckerAddressAdapter):
      JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti103(myAddressContainerAdapter:
      MyAddressContainerAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti104(myAddressDataAdapter: MyAddressDataAdapter):
      JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti105(newAddressResponseAdapter:
      NewAddressResponseAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti106(newAddressResponseContainerAdapter:
      NewAddressResponseContainerAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti107(earningsAdapter: EarningsAdapter):
      JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti108(earningsResponseAdapter:
      EarningsResponseAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti109(potentialEarningsAdapter:
      PotentialEarningsAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti11(browsingShowsAdapter: BrowsingShowsAdapter):
      JsonAdapterMarker

  @Binds
  @IntoSet
  public abstract fun bindJsonAdapterMarkerMulti110(bundleIdContainerAdapter:
      BundleIdContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti111(bundleIdContainerWrapperAdapter: BundleIdContainerWrapperAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti112(bundleProductPayloadJsonAdapter: BundleProductPayloadJsonAdapter): JsonAdapterMarker

  /**
   * These three facet adapters share one import package. Listing all three means a consumer
   * iterating the set finds each of them, and none of them needs to be fetched by its own type.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti113(facetAdapter: FacetAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti114(facetsAdapter: FacetsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti115(metaAdapter: MetaAdapter): JsonAdapterMarker

  /**
   * Deleting any one of these lines still compiles if nothing else asks for that adapter. The
   * adapter then silently disappears from the injected set, so check the consumers of
   * Set<JsonAdapterMarker> before you remove an entry.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti116(milestoneAdapter: MilestoneAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti117(milestoneContainerAdapter: MilestoneContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti118(feedContextAdapter: FeedContextAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti119(feedLayoutAdapter: FeedLayoutAdapter): JsonAdapterMarker

  /**
   * The suffixes sort as strings, which is why 12 falls between 119 and 120 and 13 between 129 and
   * 130. The numbers are not contiguous and set no meaningful order. When you add a binding, pick
   * any unused suffix. Do not rely on position in this class to control position in the set.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti12(browsingShowsMetaAdapter: BrowsingShowsMetaAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti120(feedResponseAdapter: FeedResponseAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti121(feedViewAdapter: FeedViewAdapter): JsonAdapterMarker

  /**
   * The QR code adapters come from the qrCode import package. Each is contributed as its own set
   * element, not grouped under a shared key.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti122(qRDataAdapter: QRDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti123(qRImageAdapter: QRImageAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti124(qRResponseAdapter: QRResponseAdapter): JsonAdapterMarker

  /**
   * This run covers the livestream chat adapters, both the message wrappers and their Data types.
   * Each wrapper and each Data type gets a separate entry, so leaving out either half leaves the
   * set without an adapter for that type.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti125(chatTypeJsonAdapter: ChatTypeJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti126(clearChatStreamAdapter: ClearChatStreamAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti127(clearChatStreamDataAdapter: ClearChatStreamDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti128(featuredMediaDataJsonAdapter: FeaturedMediaDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti129(featuredMediaJsonAdapter: FeaturedMediaJsonAdapter): JsonAdapterMarker

  /**
   * The chat token adapter and its Data adapter, at suffixes 13 and 14, come from the livestream
   * package rather than livestream.chat. The string sorting of the names places them between the
   * chat entries.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti13(chatTokenAdapter: ChatTokenAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti130(followedUserJsonAdapter: FollowedUserJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti131(mutedUsersDataJsonAdapter: MutedUsersDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti132(reactionMessageDataJsonAdapter: ReactionMessageDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti133(reactionMessageJsonAdapter: ReactionMessageJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti134(referralJoinAdapter: ReferralJoinAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti135(referralJoinDataAdapter: ReferralJoinDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti136(referringUserAdapter: ReferringUserAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti137(statusMessageDataJsonAdapter: StatusMessageDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti138(taggedListCountJsonAdapter: TaggedListCountJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti139(userDataAdapter: UserDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti14(chatTokenDataJsonAdapter: ChatTokenDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti140(userJoinedAdapter: UserJoinedAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti141(userJoinedDataAdapter: UserJoinedDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti142(userMessageAdapter: UserMessageAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti143(userMessageDataAdapter: UserMessageDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti144(viewerFollowDataJsonAdapter: ViewerFollowDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti145(viewerFollowJsonAdapter: ViewerFollowJsonAdapter): JsonAdapterMarker

  /**
   * The poll adapters run from suffix 146 to 155. They cover the container, data, details, details
   * option, id, option, options and response types. Every one of them is bound separately.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti146(pollContainerAdapter: PollContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti147(pollDataAdapter: PollDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti148(pollDetailsAdapter: PollDetailsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti149(pollDetailsDataAdapter: PollDetailsDataAdapter): JsonAdapterMarker

  /**
   * Suffixes 15 through 18 are the remaining livestream adapters: featured hosts, host invitation,
   * host suggested show and show container. Sorting places them among the poll, search and
   * shipping entries.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti15(featuredHostsAdapter: FeaturedHostsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti150(pollDetailsOptionAdapter: PollDetailsOptionAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti151(pollIdContainerAdapter: PollIdContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti152(pollIdDataAdapter: PollIdDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti153(pollOptionAdapter: PollOptionAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti154(pollOptionsAdapter: PollOptionsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti155(pollResponseAdapter: PollResponseAdapter): JsonAdapterMarker

  /**
   * The order provider adapter and its wrapper are both contributed, one for the inner type and
   * one for the type that holds it.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti156(providerDataAdapter: ProviderDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti157(providerDataWrapperAdapter: ProviderDataWrapperAdapter): JsonAdapterMarker

  /**
   * The search request payload adapters start here and run through suffix 166. They include the
   * image search request, filter, size and image payload parts, along with price suggestion range,
   * query and facet filters, and size filter.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti158(filtersPayloadAdapter: FiltersPayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti159(imagePayloadAdapter: ImagePayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti16(hostInvitationAdapter: HostInvitationAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti160(imageSearchFilterPayloadAdapter: ImageSearchFilterPayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti161(imageSearchRequestAdapter: ImageSearchRequestAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti162(imageSearchSizePayloadAdapter: ImageSearchSizePayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti163(priceSuggestionRangePayloadAdapter: PriceSuggestionRangePayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti164(queryAndFacetFiltersPayloadAdapter: QueryAndFacetFiltersPayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti165(searchPayloadAdapter: SearchPayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti166(sizeFilterPayloadAdapter: SizeFilterPayloadAdapter): JsonAdapterMarker

  /**
   * FacetsPayloadAdapter comes from payloads.facets, not from the response-side facets package
   * above. The two facet groups are separate types, and each group is bound on its own.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti167(facetsPayloadAdapter: FacetsPayloadAdapter): JsonAdapterMarker

  /**
   * The media overlay adapters handle the overlay, its center and its size. All three must be
   * present for a consumer that looks them up in the set.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti168(overlayAdapter: OverlayAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti169(overlayCenterAdapter: OverlayCenterAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti17(hostSuggestedShowAdapter: HostSuggestedShowAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti170(overlaySizeAdapter: OverlaySizeAdapter): JsonAdapterMarker

  /**
   * These are the media content adapters for images, thumbnails and video.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti171(imageContentAdapter: ImageContentAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti172(thumbnailContentAdapter: ThumbnailContentAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti173(videoContentAdapter: VideoContentAdapter): JsonAdapterMarker

  /**
   * The shipping options adapters run through suffix 182. They cover charge details, delivery info
   * and type, carrier info, message container, method, options, presentation and the simple pickup
   * location.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti174(chargeDetailsAdapter: ChargeDetailsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti175(deliveryInfoAdapter: DeliveryInfoAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti176(deliveryTypeAdapter: DeliveryTypeAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti177(shippingCarrierInfoAdapter: ShippingCarrierInfoAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti178(shippingMessageContainerAdapter: ShippingMessageContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti179(shippingMethodAdapter: ShippingMethodAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti18(showContainerAdapter: ShowContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti180(shippingOptionsAdapter: ShippingOptionsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti181(shippingPresentationAdapter: ShippingPresentationAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti182(simplePickupLocationAdapter: SimplePickupLocationAdapter): JsonAdapterMarker

  /**
   * The pickup adapters come from the shipping.pickup package, separate from
   * SimplePickupLocationAdapter under shipping.options. Both kinds end up in the same set.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti183(distanceAdapter: DistanceAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti184(pickupLocationAdapter: PickupLocationAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti185(pickupLocationContainerAdapter: PickupLocationContainerAdapter): JsonAdapterMarker

  /**
   * The seller shipping discount adapters cover the discount, its display info and its
   * presentation.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti186(sellerShippingDiscountAdapter: SellerShippingDiscountAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti187(sellerShippingDiscountDisplayInfoAdapter: SellerShippingDiscountDisplayInfoAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti188(sellerShippingDiscountPresentationAdapter: SellerShippingDiscountPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti2(soldDatePayloadAdapter: SoldDatePayloadAdapter): JsonAdapterMarker

    /**
     * The livestream show adapters start here, and each class is bound once. The element placed in
     * the set is whatever instance Dagger provides for ShowDetailsAdapter. Whether every request
     * for the set shares that instance or gets a new one depends on the adapter class's own scope
     * annotation, not on this method.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti19(showDetailsAdapter: ShowDetailsAdapter): JsonAdapterMarker

    /**
     * ShowFeaturedListingAdapter and ShowFeaturedListingInventoryAdapter below are separate
     * classes, so each needs its own binding. Binding one never adds the other to the set, even if
     * one is injected into the other.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti20(showFeaturedListingAdapter: ShowFeaturedListingAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti21(showFeaturedListingInventoryAdapter: ShowFeaturedListingInventoryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti22(showIdContainerAdapter: ShowIdContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti23(showMetaAdapter: ShowMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti24(showSettingsAdapter: ShowSettingsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti25(showStatusAdapter: ShowStatusAdapter): JsonAdapterMarker

    /**
     * ShowTaggedPostsContainerAdapter closes the livestream group. Leaving a livestream adapter
     * out of this list still compiles, but that adapter is then simply absent from the set at
     * runtime.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti26(showTaggedPostsContainerAdapter: ShowTaggedPostsContainerAdapter): JsonAdapterMarker

    /**
     * The adapters from here through the banners come from the discount and presentation packages.
     * They are bound the same way as the rest. Their position in the file has no effect on how
     * Dagger wires them.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti189(sellerShippingDiscountsAdapter: SellerShippingDiscountsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti190(systemMessageAdapter: SystemMessageAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti191(imageIconAdapter: ImageIconAdapter): JsonAdapterMarker

    /**
     * The three banner adapters are distinct types, so each is its own set element. Removing one
     * affects only that banner type's adapter in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti192(headerBannerAdapter: HeaderBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti193(nativePromoBannerAdapter: NativePromoBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti194(promoBannerAdapter: PromoBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti195(shippingDiscountDisplayInfoAdapter: ShippingDiscountDisplayInfoAdapter): JsonAdapterMarker

    /**
     * The listing-package adapters run from here to SellerPrivateInfoAdapter. They include element
     * adapters and container adapters for the same data. Each is registered independently, and the
     * set records no relationship between a container and what it holds.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti196(listingImageAdapter: ListingImageAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti197(closetListingSummaryAdapter: ClosetListingSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti198(publishListingPresentationAdapter: PublishListingPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti199(publishListingResponseAdapter: PublishListingResponseAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti200(quickListingSummaryAdapter: QuickListingSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti201(catalogAdapter: CatalogAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti202(categoryAdapter: CategoryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti203(departmentAdapter: DepartmentAdapter): JsonAdapterMarker

    /**
     * SizeItemAdapter and SizeQuantityAdapter, bound just after this one, are separate
     * registrations. Adding or removing one leaves the other in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti204(listingSocialAdapter: ListingSocialAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti205(sizeItemAdapter: SizeItemAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti206(sizeQuantityAdapter: SizeQuantityAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti207(listingSummaryAdapter: ListingSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti208(listingDetailsPresentationAdapter: ListingDetailsPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti209(listingVideoAdapter: ListingVideoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti210(shareBannerAdapter: ShareBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti211(autofillListingAdapter: AutofillListingAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti212(autofillListingResponseAdapter: AutofillListingResponseAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti213(listingColorAdapter: ListingColorAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti214(priceDropAdapter: PriceDropAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti215(offerDataAdapter: OfferDataAdapter): JsonAdapterMarker

    /**
     * ListingSummariesContainerAdapter, ListingSummaryContainerAdapter and MetaContainerAdapter
     * are three distinct classes, so all three become set elements. ListingSummaryAdapter, bound
     * earlier, stays registered on its own whichever containers remain.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti216(listingSummariesContainerAdapter: ListingSummariesContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti217(listingSummaryContainerAdapter: ListingSummaryContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti218(metaContainerAdapter: MetaContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti219(listingDetailsMetaAdapter: ListingDetailsMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti220(listingBrandAdapter: ListingBrandAdapter): JsonAdapterMarker

    /**
     * ListingDetailsAdapter and ListingDetailsContainerAdapter are bound in adjacent methods but
     * separately. The set holds both side by side, the same as ListingDetailsMetaAdapter and
     * ListingDetailsPresentationAdapter bound above.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti221(listingDetailsAdapter: ListingDetailsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti222(listingDetailsContainerAdapter: ListingDetailsContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti223(inventoryAdapter: InventoryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti224(draftContainerAdapter: DraftContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti225(sellerPrivateInfoAdapter: SellerPrivateInfoAdapter): JsonAdapterMarker

    /**
     * The search adapters follow: the explicit-search pair, then the image-search group. Each
     * class appears once. If a second module also contributes the same adapter class, the
     * resulting set contents depend on that adapter's scope and equality, which this module does
     * not control.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti226(explicitSearchAdapter: ExplicitSearchAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti227(explicitSearchesAdapter: ExplicitSearchesAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti228(boundingBoxAdapter: BoundingBoxAdapter): JsonAdapterMarker

    /**
     * BoundingBoxAdapter and BoundingBoxWrapperAdapter are separate types, so both must be bound
     * for both to be available in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti229(boundingBoxWrapperAdapter: BoundingBoxWrapperAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti230(imageMetaAdapter: ImageMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti231(imageSearchMetaAdapter: ImageSearchMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti232(imageSearchResponseAdapter: ImageSearchResponseAdapter): JsonAdapterMarker

    /**
     * The v2 checkout adapters start here. Every method in this group has the same shape as the
     * others; only the parameter type differs.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti233(checkoutMetaAdapter: CheckoutMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti234(discountAdapter: DiscountAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti235(discountTargetTypeAdapter: DiscountTargetTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti236(lineItemAdapter: LineItemAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti237(shippingAmountAdapter: ShippingAmountAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti238(shippingFlowTypeAdapter: ShippingFlowTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti239(shippingMethodInfoAdapter: ShippingMethodInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti240(shippingSavingsBannerAdapter: ShippingSavingsBannerAdapter): JsonAdapterMarker

    /**
     * The offer and order groups each bind an adapter, a checkout container, a flow type, a
     * post-checkout container and a presentation adapter. The two groups share no bindings. An
     * adapter added to one side is not added to the other by anything in this module.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti241(offerAdapter: OfferAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti242(offerCheckoutContainerAdapter: OfferCheckoutContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti243(offerFlowTypeAdapter: OfferFlowTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti244(offerPostCheckoutContainerAdapter: OfferPostCheckoutContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti245(offerPresentationAdapter: OfferPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti246(orderAdapter: OrderAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti247(orderCheckoutContainerAdapter: OrderCheckoutContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti248(orderFlowTypeAdapter: OrderFlowTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti249(orderPostCheckoutContainerAdapter: OrderPostCheckoutContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti250(orderPresentationAdapter: OrderPresentationAdapter): JsonAdapterMarker

    /**
     * ShippingAddressPresentationAdapter is listed in the order group only. Removing it leaves the
     * other order adapters in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti251(shippingAddressPresentationAdapter: ShippingAddressPresentationAdapter): JsonAdapterMarker

    /**
     * IdentityVerificationInfoStateAdapter comes from its own identity package. Nothing else in
     * this file depends on it being present.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti252(identityVerificationInfoStateAdapter: IdentityVerificationInfoStateAdapter): JsonAdapterMarker

    /**
     * From here the user adapters are drawn from the session, summary and profile packages.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti253(userProfileInfoAdapter: UserProfileInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti254(collegeInfoAdapter: CollegeInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti255(locationInfoAdapter: LocationInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti256(notificationsAdapter: NotificationsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti257(segmentAdapter: SegmentAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti258(sizesInfoAdapter: SizesInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti259(tagsAdapter: TagsAdapter): JsonAdapterMarker

    /**
     * UpdatedAtNullableWrapperAdapter and UpdatedAtWrapperAdapter are distinct classes, so each
     * becomes its own element. Dropping either removes only that adapter from the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti260(updatedAtNullableWrapperAdapter: UpdatedAtNullableWrapperAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti261(updatedAtWrapperAdapter: UpdatedAtWrapperAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti262(userDraftsAdapter: UserDraftsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti263(userInfoAdapter: UserInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti264(userStateSummaryAdapter: UserStateSummaryAdapter): JsonAdapterMarker

    /**
     * UserClosetNotificationSettingsAdapter is the final contribution from this module. A new
     * adapter for this set goes in as another method inside the class body, with a name not
     * already used here.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti265(userClosetNotificationSettingsAdapter: UserClosetNotificationSettingsAdapter): JsonAdapterMarker

    /**
     * Dagger reads only the signature of this bodiless method. The parameter type must be
     * assignable to JsonAdapterMarker, so an adapter that stops implementing it breaks the
     * AppComponent build rather than failing at run time.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti266(
        userClosetNotificationSettingsContainerAdapter: UserClosetNotificationSettingsContainerAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti267(
        userClosetPublishPostSettingAdapter: UserClosetPublishPostSettingAdapter
    ): JsonAdapterMarker

    /**
     * Dagger keys this contribution by the return type JsonAdapterMarker, not by the method name.
     * Renaming the method therefore changes nothing for code that injects the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti268(
        userClosetStartShowSettingAdapter: UserClosetStartShowSettingAdapter
    ): JsonAdapterMarker

    /**
     * Deleting a method like this one removes its adapter from the set without any compile error
     * at injection sites. Code that iterates the set simply sees one adapter fewer.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti269(
        userInfoDetailsAdapter: UserInfoDetailsAdapter
    ): JsonAdapterMarker

    /**
     * Suffix 27 sits between 269 and 270 because the names are ordered as text, not as numbers.
     * The suffixes only keep the names distinct and carry no ordering into the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti27(
        showTypeAdapter: ShowTypeAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti270(
        userInfoPresentationAdapter: UserInfoPresentationAdapter
    ): JsonAdapterMarker

    /**
     * This is the UserProfileAdapter imported from the user.profile package. A different class
     * with the same simple name, from feed.content, is bound further down under its full name.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti271(
        userProfileAdapter: UserProfileAdapter
    ): JsonAdapterMarker

    /**
     * The return type has no qualifier, so this goes into the unqualified Set<JsonAdapterMarker>.
     * Adding a qualifier annotation here would move the adapter into a separate set with a
     * different key.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti272(
        ordersMetaAdapter: OrdersMetaAdapter
    ): JsonAdapterMarker

    /**
     * Dagger ignores the parameter name; only the declared type chooses which binding is pulled
     * in.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti273(
        purchaseDataAdapter: PurchaseDataAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti274(
        purchaseOrdersAdapter: PurchaseOrdersAdapter
    ): JsonAdapterMarker

    /**
     * Providing the set constructs every adapter listed in this module, except ones already held
     * by a scope. A costly constructor in any single adapter is therefore paid by every consumer
     * of the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti275(
        purchaseSummaryAdapter: PurchaseSummaryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti276(
        ratingAdapter: RatingAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti277(
        saleDataAdapter: SaleDataAdapter
    ): JsonAdapterMarker

    /**
     * If any adapter bound here injects Set<JsonAdapterMarker> directly in its constructor, Dagger
     * reports a dependency cycle. Such an adapter would have to take a Provider or Lazy of the set
     * instead.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti278(
        saleOrdersAdapter: SaleOrdersAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti279(
        saleSummaryAdapter: SaleSummaryAdapter
    ): JsonAdapterMarker

    /**
     * Suffix 28 follows 279 for the same textual-ordering reason as 27 above.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti28(
        showsAdapter: ShowsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti280(
        feedHeaderAdapter: FeedHeaderAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti281(
        feedItemAdapter: FeedItemAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti282(
        bannerItemAdapter: BannerItemAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti283(
        bundleSummaryAdapter: BundleSummaryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti284(
        cpuMessageAdapter: CpuMessageAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti285(
        emptyItemAdapter: EmptyItemAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti286(
        feedBrandAdapter: FeedBrandAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti287(
        feedMoreAdapter: FeedMoreAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti288(
        feedUnitAdapter: FeedUnitAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti289(
        feedUserAdapter: FeedUserAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti29(
        showsMetaAdapter: ShowsMetaAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti290(
        infoMessageAdapter: InfoMessageAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti291(
        navButtonAdapter: NavButtonAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti292(
        navTextAdapter: NavTextAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti293(
        newsItemAdapter: NewsItemAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti294(
        offerSummaryAdapter: OfferSummaryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti295(
        orderSummaryAdapter: OrderSummaryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti296(
        partyEventAdapter: PartyEventAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti297(
        postAdapter: PostAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti298(
        showAdapter: ShowAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti299(
        storyAdapter: StoryAdapter
    ): JsonAdapterMarker

    /**
     * The one-digit suffix 3 sorts after 299 as text. Gaps in the numbering, such as the absence
     * of 1 and 2 in this module, are harmless because Dagger never reads the numbers.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti3(
        appAdapter: AppAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti30(
        showsRequestFiltersAdapter: ShowsRequestFiltersAdapter
    ): JsonAdapterMarker

    /**
     * The full package name is required here. The simple name UserProfileAdapter already refers to
     * the user.profile class bound in Multi271, and since these are two distinct classes, both end
     * up in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti300(
        userProfileAdapter: com.dravador.network.json.feed.content.UserProfileAdapter
    ): JsonAdapterMarker

    /**
     * From here through Multi328, the adapters come from the local.data.store.adapters package,
     * while the others come from network.json packages. The set holds both kinds under the single
     * JsonAdapterMarker type.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti301(
        addressFieldAdapter: AddressFieldAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti302(
        addressFieldStatusAdapter: AddressFieldStatusAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti303(
        addressLabelsAdapter: AddressLabelsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti304(
        countryAdapter: CountryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti305(
        countryOfOriginAdapter: CountryOfOriginAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti306(
        domainAdapter: DomainAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti307(
        domainMetaAdapter: DomainMetaAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti308(
        domainsAdapter: DomainsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti309(
        externalConnectionDetailsAdapter: ExternalConnectionDetailsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti31(
        showsRequestPayloadAdapter: ShowsRequestPayloadAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti310(
        externalConnectionsSettingsAdapter: ExternalConnectionsSettingsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti311(
        externalConnectionsWrapperAdapter: ExternalConnectionsWrapperAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti312(
        facebookInfoAdapter: FacebookInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti313(
        i18nAdapter: I18nAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti314(
        i18nCurrencyAdapter: I18nCurrencyAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti315(
        i18nMetaAdapter: I18nMetaAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti316(
        instagramInfoAdapter: InstagramInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti317(
        moneyAdapter: MoneyAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti318(
        paymentCardLabelsAdapter: PaymentCcLabelsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti319(
        pinterestInfoAdapter: PinterestInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti32(
        smallImageAdapter: SmallImageAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti320(
        pinterestSettingsAdapter: PinterestSettingsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti321(
        priceAmountRangeAdapter: PriceAmountRangeAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti322(
        priceRangeAdapter: PriceRangeAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti323(
        sessionAttributesAdapter: SessionAttributesAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti324(
        stateAdapter: StateAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti325(
        tumblrInfoAdapter: TumblrInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti326(
        twitterInfoAdapter: TwitterInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti327(
        userSessionFlagsAdapter: UserSessionFlagsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti328(
        userSettingsAdapter: UserSettingsAdapter
    ): JsonAdapterMarker

    /**
     * Dagger validates the entire graph behind the set at compile time. An adapter here whose
     * constructor needs an unbound dependency therefore fails the build at this point, not on
     * first use.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti329(
        auctionAdapter: AuctionAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti33(
        streamTokenAdapter: StreamTokenAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti330(
        auctionChannelAttributeAdapter: AuctionChannelAttributeAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti331(
        auctionContainerAdapter: AuctionContainerAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti332(
        bidInfoAdapter: BidInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti333(
        bidderAdapter: BidderAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti334(
        showContextAdapter: ShowContextAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti335(
        canEditContainerAdapter: CanEditContainerAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti336(
        paymentShippingInfoAdapter: PaymentShippingInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti337(
        paymentShippingInfoContainerAdapter: PaymentShippingInfoContainerAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti338(
        paymentShippingInfoPresentationAdapter: PaymentShippingInfoPresentationAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti339(
        taggedUserAdapter: TaggedUserAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti34(
        streamTokenDataJsonAdapter: StreamTokenDataJsonAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti340(
        viewerPostSubmissionsDataAdapter: ViewerPostSubmissionsDataAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti341(
        showSettingsDataAdapter: ShowSettingsDataAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti342(
        categoryFeatureAdapter: CategoryFeatureAdapter
    ): JsonAdapterMarker

    /**
     * A method added after this one needs a name not yet used in the module, for example
     * bindJsonAdapterMarkerMulti344. Dagger rejects two binding methods with the same name in one
     * module, even when their parameter types differ.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti343(
        inventoryListingsAdapter: InventoryListingsAdapter
    ): JsonAdapterMarker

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

  /**
   * The numeric suffix only keeps method names apart. Dagger rejects two binding methods with the
   * same name in one module, even overloads with different parameter types. It attaches no meaning
   * to the number itself or to where the method sits in the class.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti5(
    adapter: com.dravador.network.json.tracking.ElementTypeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti6(
    adapter: com.dravador.network.json.tracking.EventActionTypeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti42(
    adapter: com.dravador.network.json.trends.ThemeDepartmentAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti420(
    adapter: com.dravador.network.json.feed.content.data.NavButtonDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti421(
    adapter: com.dravador.network.json.feed.content.data.NavTextDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti422(
    adapter: com.dravador.network.json.feed.content.data.NewsItemDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti423(
    adapter: com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti424(
    adapter: com.dravador.network.json.feed.content.data.OrderSummaryDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti425(
    adapter: com.dravador.network.json.feed.content.data.OverlayMediaContentAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Deleting a method here removes that adapter from the set without any build error, because
   * nothing requires a particular member to be present. Consumers of the set then just stop
   * receiving it.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti426(
    adapter: com.dravador.network.json.feed.content.data.PartyEventDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti427(
    adapter: com.dravador.network.json.feed.content.data.StoryDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti428(
    adapter: com.dravador.network.json.feed.content.data.StoryFeedContextAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti429(
    adapter: com.dravador.network.json.feed.content.data.StoryServerStatusAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Methods are ordered lexically by suffix, so 43 follows 429, and 44 follows 439. Moving a
   * method elsewhere in the class has no effect on the graph or on which adapters the set holds.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti43(
    adapter: com.dravador.network.json.trends.TrendsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti430(
    adapter: com.dravador.network.json.feed.content.data.StoryTypeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti431(
    adapter: com.dravador.network.json.feed.content.data.SupplementalInfoAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti432(
    adapter: com.dravador.network.json.feed.content.data.ThemeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * The catalog adapters come from a local data store package, while their neighbours come from
   * network packages. Both kinds land in the same set, since only the declared element type
   * decides membership.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti433(
    adapter: com.dravador.local.data.store.catalog.adapter.CatalogDisplayJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti434(
    adapter: com.dravador.local.data.store.catalog.adapter.CatalogDisplayMetaJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti435(
    adapter: com.dravador.local.data.store.catalog.adapter.CatalogJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti436(
    adapter: com.dravador.local.data.store.catalog.adapter.CatalogueJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti437(
    adapter: com.dravador.local.data.store.catalog.adapter.CategoryDisplayDataJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti438(
    adapter: com.dravador.local.data.store.catalog.adapter.CategoryDisplayJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti439(
    adapter: com.dravador.local.data.store.catalog.adapter.CategoryDisplayOrderJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Fully qualified names and imported short names refer to the same types, so the mix of styles
   * across this class changes nothing in the bindings.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti44(
    adapter: com.dravador.network.json.id.IdAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti440(
    adapter: com.dravador.local.data.store.catalog.adapter.EntryJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti441(
    adapter: com.dravador.local.data.store.catalog.adapter.GlobalFeaturesJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti442(
    adapter: com.dravador.local.data.store.catalog.adapter.MeasurementChartJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti443(
    adapter: com.dravador.local.data.store.catalog.adapter.PoshColorJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti444(
    adapter: com.dravador.local.data.store.catalog.adapter.SizeJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * SizeSetJsonAdapter and SizeJsonAdapter are distinct types, so each contributes its own
   * element. Two bindings only collapse into one element if they yield objects that compare equal,
   * because a Set keeps no duplicates.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti445(
    adapter: com.dravador.local.data.store.catalog.adapter.SizeSetJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti446(
    adapter: com.dravador.local.data.store.catalog.adapter.SizesAndSystemJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti447(
    adapter: com.dravador.local.data.store.catalog.adapter.SystemInfoJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti448(`value`: MultiFactorTokenAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti449(
    `value`: DeviceAttestationDataAdapter
  ): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti45(
    adapter: com.dravador.network.json.id.IdContainerAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Adapters for common value types sit in the same set as the domain adapters. Nothing in this
   * class marks them apart or gives one member precedence over another, so any precedence depends
   * entirely on the code that reads the set.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti450(`value`: BigDecimalAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti451(`value`: DurationAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti452(`value`: ZonedDateTimeAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti453(
    `value`: com.dravador.local.data.store.json.markets.ExperiencePresentationGroupAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * The market adapters are listed together, but Dagger treats every method on its own. A missing
   * dependency of any single adapter stops the whole graph from building, not just that adapter's
   * entry.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti454(`value`: MarketAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti455(`value`: MarketContainerAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti456(`value`: MarketContentAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti457(
    `value`: MarketContentContainerAdapter
  ): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti458(`value`: MarketMetaAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti459(
    `value`: MarketsPresentationAdapter
  ): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti46(
    adapter: com.dravador.network.json.about.LoveNoteAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Dagger must construct the parameter's concrete class, but the set only exposes it as
   * JsonAdapterMarker. A consumer that needs InventoryStatsAdapter's own members has to inject
   * that type directly or cast the element.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti460(
    `value`: InventoryStatsAdapter
  ): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti461(
    `value`: InventoryStatsContainerAdapter
  ): JsonAdapterMarker

  /**
   * The payment method summary adapters are imported, so their parameters use short names while
   * their return types stay fully qualified. Each still contributes exactly one element and
   * carries no priority over the others.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti462(
    adapter: AffirmSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti463(
    adapter: CardSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti464(
    adapter: GooglePaySummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti465(
    adapter: NetBankingSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti466(
    adapter: PayPalSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti467(
    adapter: PopularBankAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti468(
    adapter: UpiAppAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti469(
    adapter: UpiAppsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti47(
    adapter: com.dravador.network.json.about.LoveNoteContainerAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti470(
    adapter: UpiSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti471(
    adapter: VenmoSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Adding an adapter means one more abstract method here with a fresh name, both annotations and
   * an injectable parameter type. None of the existing methods needs to change.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti472(
    adapter: ActorBrandAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti473(
    adapter: ActorServiceAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti474(
    adapter: ActorUserAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti475(
    adapter: ServiceDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti476(
    adapter: AndroidAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti477(
    adapter: DefaultFeatureAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti478(
    adapter: VisitorFeaturesAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti479(
    adapter: VisitorFeaturesWrapperAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti48(
    adapter: com.dravador.network.json.about.SharedBrandAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti49(
    adapter: com.dravador.network.json.about.SharedBrandContainerAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti50(
    adapter: com.dravador.network.json.college.CollegeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti51(
    adapter: com.dravador.network.json.college.CollegesAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti52(
    adapter: com.dravador.network.json.media.MediaContentAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti53(
    adapter: com.dravador.network.json.brands.AllBrandsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti54(
    adapter: com.dravador.network.json.brands.BrandAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti55(
    adapter: com.dravador.network.json.brands.BrandSearchItemAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti56(
    adapter: com.dravador.network.json.brands.BrandSearchResultsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti57(
    adapter: com.dravador.network.json.brands.CoverShotAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti58(
    adapter: com.dravador.network.json.brands.PopularBrandSuggestionAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti59(
    adapter: com.dravador.network.json.brands.PopularBrandsResultAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * The network device attestation nonce adapters are different types from
   * DeviceAttestationDataAdapter bound earlier. Each therefore needs its own method, and all three
   * coexist in the set.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti60(
    adapter: com.dravador.network.json.deviceattestation.DeviceAttestationNonceAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti61(
    adapter: com.dravador.network.json.deviceattestation.DeviceAttestationNonceDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti62(
    adapter: com.dravador.network.json.signup.SignupValidationErrorAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti63(
    adapter: com.dravador.network.json.signup.SignupValidationResponseAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti64(
    adapter: com.dravador.network.json.signup.SignupValidationsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti65(
        moneyAdapter: com.dravador.network.json.money.MoneyAdapter,
    ): JsonAdapterMarker

    /**
     * Adding a JSON adapter means adding one more method in this shape with a unique name. The
     * numeric suffix is only a name and means nothing else to Dagger.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti66(
        closetStatsAdapter: ClosetStatsAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti67(
        percentageProgressAdapter: PercentageProgressAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti68(
        relationshipAdapter: RelationshipAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti69(
        relationshipsContainerAdapter: RelationshipsContainerAdapter,
    ): JsonAdapterMarker

    /**
     * The suffixes follow text order rather than number order, which is why 7 sits between 69 and
     * 70. Renaming or reordering these methods leaves the contents of the resulting set unchanged.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti7(
        eventAdapter: EventAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti70(
        relationshipsFacetsAdapter: RelationshipsFacetsAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti71(
        relationshipsMetaAdapter: RelationshipsMetaAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti72(
        shopperBundleInfoAdapter: ShopperBundleInfoAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti73(
        shopperBundlesContainerAdapter: ShopperBundlesContainerAdapter,
    ): JsonAdapterMarker

    /**
     * The search adapters join the same set as the closet and shopper adapters above. There is one
     * set per element type, not one per package, so a consumer sees no grouping among them.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti74(
        guidedSearchFiltersDataAdapter: GuidedSearchFiltersDataAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti75(
        nextPageIdInfoAdapter: NextPageIdInfoAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti76(
        searchResultAdapter: SearchResultAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti77(
        searchUserReferenceAdapter: SearchUserReferenceAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti78(
        userSearchDataAdapter: UserSearchDataAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti79(
        styleTagsAdapter: StyleTagsAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti8(
        eventContainerAdapter: EventContainerAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti80(
        styleTagsSearchAdapter: StyleTagsSearchAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti81(
        aBSegmentAdapter: ABSegmentAdapter,
    ): JsonAdapterMarker

    /**
     * CoverShotAdapter is spelled with its full package because it is not imported. It lands in
     * the same set as its neighbours.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti82(
        coverShotAdapter: com.dravador.network.json.user.CoverShotAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti83(
        externalServiceInfoAdapter: ExternalServiceInfoAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti84(
        profileAdapter: ProfileAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti85(
        profileGenderFilterAdapter: ProfileGenderFilterAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti86(
        profileHeaderImageAdapter: ProfileHeaderImageAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti87(
        profileV2Adapter: ProfileV2Adapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti88(
        settingsAdapter: SettingsAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti89(
        storyCollectionStatusAdapter: StoryCollectionStatusAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti9(
        eventDetailAdapter: EventDetailAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti90(
        userAggregatesAdapter: UserAggregatesAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti91(
        userDetailsAdapter: UserDetailsAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti92(
        userInteractionsAdapter: UserInteractionsAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti93(
        userReferenceAdapter: UserReferenceAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti94(
        userReferenceContainerAdapter: UserReferenceContainerAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti95(
        userReferenceListAdapter: UserReferenceListAdapter,
    ): JsonAdapterMarker

    /**
     * The address adapters close the JSON group. Like the rest, each is built through its own
     * constructor, so an adapter whose dependencies Dagger cannot satisfy fails the build instead
     * of being left out.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti96(
        addressAdapter: AddressAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti97(
        addressCheckerResultStatusAdapter: AddressCheckerResultStatusAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti98(
        addressCheckerResultsAdapter: AddressCheckerResultsAdapter,
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti99(
        addressPayloadAdapter: AddressPayloadAdapter,
    ): JsonAdapterMarker

    /**
     * Two different ListingRepository interfaces are bound here: this one from repository.listing,
     * and the next from repository.v2.listing. The v2 one is written in full so the imported short
     * name stays unambiguous. The return type is the key, so the two never collide, and a consumer
     * picks one by which interface it asks for.
     */
    @Binds
    abstract fun bindListingRepository0(
        listingRepositoryImpl: ListingRepositoryImpl,
    ): ListingRepository

    @Binds
    abstract fun bindListingRepository1(
        listingRepositoryImpl: com.dravador.repository.v2.listing.ListingRepositoryImpl,
    ): com.dravador.repository.v2.listing.ListingRepository

    @Binds
    abstract fun bindLiveStreamRepository(
        liveStreamRepositoryImpl: LiveStreamRepositoryImpl,
    ): LiveStreamRepository

    /**
     * A second binding for LocalCookieStore anywhere in the same component would be reported by
     * Dagger as a duplicate binding at compile time. Swapping implementations therefore means
     * replacing this method, not adding another.
     */
    @Binds
    abstract fun bindLocalCookieStore(
        localCookieStoreImpl: LocalCookieStoreImpl,
    ): LocalCookieStore

    /**
     * Dagger decides the order in which LogoutManagerImpl and its dependencies are built from the
     * dependency graph. The order of these methods in the file plays no part.
     */
    @Binds
    abstract fun bindLogoutManager(
        logoutManagerImpl: LogoutManagerImpl,
    ): LogoutManager

    @Binds
    abstract fun bindMarketsStore(
        marketsStoreImpl: MarketsStoreImpl,
    ): MarketsStore

    @Binds
    @IntoSet
    abstract fun bindMigratorMulti0(
        devPreferencesMigrator: DevPreferencesMigrator,
    ): Migrator

    @Binds
    @IntoSet
    abstract fun bindMigratorMulti1(
        externalConnectionPreferencesMigrator: ExternalConnectionPreferencesMigrator,
    ): Migrator

    @Binds
    @IntoSet
    abstract fun bindMigratorMulti2(
        legacyCookieMigrator: LegacyCookieMigrator,
    ): Migrator

    @Binds
    @IntoSet
    abstract fun bindMigratorMulti3(
        marketPreferencesMigrator: MarketPreferencesMigrator,
    ): Migrator

    @Binds
    @IntoSet
    abstract fun bindMigratorMulti4(
        sessionFlagsPreferencesMigrator: SessionFlagsPreferencesMigrator,
    ): Migrator

    @Binds
    @IntoSet
    abstract fun bindMigratorMulti5(
        userSettingsPreferencesMigrator: UserSettingsPreferencesMigrator,
    ): Migrator

    /**
     * MigratorStore is an ordinary single binding, apart from the Migrator set above. Nothing in
     * this module links the two; any relation between them lives in the classes that inject them.
     */
    @Binds
    abstract fun bindMigratorStore(
        migratorStoreImpl: MigratorStoreImpl,
    ): MigratorStore

    @Binds
    abstract fun bindNoAuthRepository(
        noAuthRepositoryImpl: NoAuthRepositoryImpl,
    ): NoAuthRepository

    /**
     * PageResultDispatcher and ResultDispatcher are separate keys with their own implementations,
     * so injecting one never yields the other.
     */
    @Binds
    abstract fun bindPageResultDispatcher(
        pageResultDispatcherImpl: PageResultDispatcherImpl,
    ): PageResultDispatcher

    @Binds
    abstract fun bindPartyRepository(
        partyRepositoryImpl: PartyRepositoryImpl,
    ): PartyRepository

    @Binds
    abstract fun bindResultDispatcher(
        resultDispatcherImpl: ResultDispatcherImpl,
    ): ResultDispatcher

    @Binds
    abstract fun bindSearchRepository(
        searchRepositoryImpl: SearchRepositoryImpl,
    ): SearchRepository

    @Binds
    abstract fun bindSessionAttributesStore(
        sessionAttributesStoreImpl: SessionAttributesStoreImpl,
    ): SessionAttributesStore

    @Binds
    abstract fun bindSessionStore(
        sessionStoreImpl: SessionStoreImpl,
    ): SessionStore

    /**
     * ShowFilterRequestConverter comes from the network package yet is bound like the
     * repositories. The methods are ordered by name, not grouped by layer.
     */
    @Binds
    abstract fun bindShowFilterRequestConverter(
        showFilterRequestConverterImpl: ShowFilterRequestConverterImpl,
    ): ShowFilterRequestConverter

    @Binds
    abstract fun bindShowRecentSearchRepository(
        showRecentSearchRepositoryImpl: ShowRecentSearchRepositoryImpl,
    ): ShowRecentSearchRepository

    @Binds
    abstract fun bindShowRepository(
        showRepositoryImpl: ShowRepositoryImpl,
    ): ShowRepository

    @Binds
    abstract fun bindShowTagsRepository(
        showTagsRepositoryImpl: ShowTagsRepositoryImpl,
    ): ShowTagsRepository

    @Binds
    abstract fun bindStoryRepository(
        storyRepositoryImpl: StoryRepositoryImpl,
    ): StoryRepository

    @Binds
    abstract fun bindStylesRepository(
        stylesRepositoryImpl: StylesRepositoryImpl,
    ): StylesRepository

    @Binds
    abstract fun bindTimeStampRepository(
        timeStampRepositoryImpl: TimeStampRepositoryImpl,
    ): TimeStampRepository

    @Binds
    abstract fun bindTimeUtils(
        timeUtilsImpl: TimeUtilsImpl,
    ): TimeUtils

    /**
     * The tracking bindings that follow are separate keys: Tracker, its config and parameter
     * providers, the repository and the store. Any one can be swapped on its own, and Dagger
     * checks at compile time that every dependency among them still resolves.
     */
    @Binds
    abstract fun bindTracker(
        trackerImpl: TrackerImpl,
    ): Tracker

    @Binds
    abstract fun bindTrackingConfigProvider(
        trackingConfigProviderImpl: TrackingConfigProviderImpl,
    ): TrackingConfigProvider

    @Binds
    abstract fun bindTrackingParametersProvider(
        trackingParametersProviderImpl: TrackingParametersProviderImpl,
    ): TrackingParametersProvider

    @Binds
    abstract fun bindTrackingRepository(
        trackingRepositoryImpl: TrackingRepositoryImpl,
    ): TrackingRepository

    @Binds
    abstract fun bindTrackingStore(
        trackingStoreImpl: TrackingStoreImpl,
    ): TrackingStore

    /**
     * FirebaseTree goes into a Set<Timber.Tree>, Timber's base type for log sinks. Contributing it
     * here only places it in the injected set; it receives log calls only once something plants
     * the set's members with Timber.
     */
    @Binds
    @IntoSet
    abstract fun bindTreeMulti(
        firebaseTree: FirebaseTree,
    ): Timber.Tree

    @Binds
    abstract fun bindTrendsRepository(
        trendsRepositoryImpl: TrendsRepositoryImpl,
    ): TrendsRepository

    /**
     * As with ListingRepository, two UserRepository interfaces from different packages are bound.
     * The v2 pair below is fully qualified so both can sit in this module.
     */
    @Binds
    abstract fun bindUserRepository0(
        userRepositoryImpl: UserRepositoryImpl,
    ): UserRepository

    @Binds
    abstract fun bindUserRepository1(
        userRepositoryImpl: com.dravador.repository.v2.user.UserRepositoryImpl,
    ): com.dravador.repository.v2.user.UserRepository

    @Binds
    abstract fun bindUserSessionFlagsStore(
        userSessionFlagsStoreImpl: UserSessionFlagsStoreImpl,
    ): UserSessionFlagsStore

    @Binds
    abstract fun bindUserSessionStore(
        userSessionStoreImpl: UserSessionStoreImpl,
    ): UserSessionStore

    @Binds
    internal abstract fun bindUserSettingsStore(
        userSettingsStoreImpl: UserSettingsStoreImpl,
    ): UserSettingsStore

    @Binds
    abstract fun bindVideoRepository(
        videoRepositoryImpl: VideoRepositoryImpl,
    ): VideoRepository

    /**
     * VisitorFeatureStore is the last abstract binding. Everything above is a declaration, while
     * the companion below holds the only methods whose bodies actually run.
     */
    @Binds
    abstract fun bindVisitorFeatureStore(
        visitorFeatureStoreImpl: VisitorFeatureStoreImpl,
    ): VisitorFeatureStore

    companion object {

        @Deeplink("showroom/:id")
        @Provides
        @IntoMap
        fun provideDeeplinkHandlerMulti0(): DeeplinkHandler = ShowRoomDeeplinkHandler

        @Deeplink("collections/:id")
        @Provides
        @IntoMap
        fun provideDeeplinkHandlerMulti1(): DeeplinkHandler = CollectionsDeeplinkHandler

        /**
         * TrendDeeplinkHandler follows the same shape. Adding a route means one more method here
         * with its own key, and because Dagger builds the map, the code that reads it needs no
         * change to see the new entry.
         */
        @Deeplink("trend/:id")
        @Provides
        @IntoMap
        fun provideDeeplinkHandlerMulti2(): DeeplinkHandler = TrendDeeplinkHandler
    }

}
