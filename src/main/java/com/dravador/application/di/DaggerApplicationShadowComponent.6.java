/*
 * Assembles the application-wide object graph by storing one javax.inject Provider per dependency
 * in a single component implementation. initialize2 runs from top to bottom, and each factory
 * receives fields assigned on earlier lines, so the order of assignments follows the order of
 * dependencies: session stores first, then the deeplink handlers and their routing trie, logging,
 * catalog JSON parsing and asset stores, the preference migrators, the HTTP clients, and finally
 * the address, order and earnings JSON adapters. Providers wrapped in DoubleCheck hand out one
 * shared instance for the life of the component, while unwrapped factories build a new object on
 * every get(). Fields that initialize2 reads but does not assign, such as applicationProvider and
 * environmentProvider, must already hold their providers when it is called, because each factory
 * receives the field's value at that moment.
 */
package com.dravador.application.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import anvil.module.com.dravador.application.di.ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti0Factory;
import anvil.module.com.dravador.application.di.ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti1Factory;
import anvil.module.com.dravador.application.di.ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti2Factory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dravador.controllers.GlobalDbController;
import com.dravador.deeplink.DeeplinkHandler;
import com.dravador.deeplink.DeeplinkProcessor;
import com.dravador.deeplink.DeeplinkProcessor_Factory;
import com.dravador.deeplink.DeeplinkTrie;
import com.dravador.deeplink.DeeplinkTrie_Factory;
import com.dravador.deeplink.handlers.action.AccountHandler_Factory;
import com.dravador.deeplink.handlers.action.FeedHandler_Factory;
import com.dravador.deeplink.handlers.action.LoginHandler_Factory;
import com.dravador.deeplink.handlers.action.LogoutHandler;
import com.dravador.deeplink.handlers.action.LogoutHandler_Factory;
import com.dravador.deeplink.handlers.action.NewsHandler_Factory;
import com.dravador.deeplink.handlers.action.SellHandler_Factory;
import com.dravador.deeplink.handlers.action.ShopHandler_Factory;
import com.dravador.deeplink.handlers.action.ShowMarketListHandler_Factory;
import com.dravador.deeplink.handlers.action.SwitchBaseMarketHandler_Factory;
import com.dravador.deeplink.handlers.page.AccountDataSharingHandler_Factory;
import com.dravador.deeplink.handlers.page.AccountInfoHandler_Factory;
import com.dravador.deeplink.handlers.page.ActiveOffersHandler_Factory;
import com.dravador.deeplink.handlers.page.BoutiquesHandler_Factory;
import com.dravador.deeplink.handlers.page.BrandComingSoonHandler_Factory;
import com.dravador.deeplink.handlers.page.BrandHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.BrandHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.BrandHandlerVariant3_Factory;
import com.dravador.deeplink.handlers.page.BrandUsersHandler_Factory;
import com.dravador.deeplink.handlers.page.BrandsHandler_Factory;
import com.dravador.deeplink.handlers.page.BundleContainerPageHandler_Factory;
import com.dravador.deeplink.handlers.page.BundlePageHandler1_Factory;
import com.dravador.deeplink.handlers.page.BundlePageHandler2_Factory;
import com.dravador.deeplink.handlers.page.BundlePageHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.BundlesPurchasesPageHandler_Factory;
import com.dravador.deeplink.handlers.page.CategoryFeatureHandler_Factory;
import com.dravador.deeplink.handlers.page.CategoryHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.CategoryHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ChannelGroupHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ChannelGroupHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ChannelStoryCollectionHandler_Factory;
import com.dravador.deeplink.handlers.page.CityUsersHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.CityUsersHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant1_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant2_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant3_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant4_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant5_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant6_Factory;
import com.dravador.deeplink.handlers.page.ClosetInsightsHandler_Factory;
import com.dravador.deeplink.handlers.page.CollegeUsersHandler_Factory;
import com.dravador.deeplink.handlers.page.CreateListingHandler_Factory;
import com.dravador.deeplink.handlers.page.CreateStoryHandler_Factory;
import com.dravador.deeplink.handlers.page.DepartmentCategoriesHandler_Factory;
import com.dravador.deeplink.handlers.page.DepartmentHandler_Factory;
import com.dravador.deeplink.handlers.page.DraftsHandler_Factory;
import com.dravador.deeplink.handlers.page.DressingRoomsHandler_Factory;
import com.dravador.deeplink.handlers.page.EditCollegeHandler;
import com.dravador.deeplink.handlers.page.EditCollegeHandler_Factory;
import com.dravador.deeplink.handlers.page.EditLocationHandler;
import com.dravador.deeplink.handlers.page.EditLocationHandler_Factory;
import com.dravador.deeplink.handlers.page.EditMySizeHandler_Factory;
import com.dravador.deeplink.handlers.page.EditProfileHandler_Factory;
import com.dravador.deeplink.handlers.page.ExternalDeeplinkHandler_Factory;
import com.dravador.deeplink.handlers.page.FbHandler_Factory;
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant3_Factory;
import com.dravador.deeplink.handlers.page.IdentityVerificationFlowHandler_Factory;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant1;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant2;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ListingActiveOffersHandler_Factory;
import com.dravador.deeplink.handlers.page.ListingCommentHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ListingCommentHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ListingDetailHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ListingDetailHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ListingOfferToLikersVariant1_Factory;
import com.dravador.deeplink.handlers.page.ListingOfferToLikersVariant2_Factory;
import com.dravador.deeplink.handlers.page.ListingShareHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ListingShareHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.MappPageHandler_Factory;
import com.dravador.deeplink.handlers.page.MilestoneHandler_Factory;
import com.dravador.deeplink.handlers.page.MultiBrandsComingSoonHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.MultiBrandsComingSoonHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.MyActiveOffersPurchasesHandler_Factory;
import com.dravador.deeplink.handlers.page.MyActiveOffersSalesHandler_Factory;
import com.dravador.deeplink.handlers.page.MyBrandsHandler_Factory;
import com.dravador.deeplink.handlers.page.MyCityHandler_Factory;
import com.dravador.deeplink.handlers.page.MyCollegeHandler_Factory;
import com.dravador.deeplink.handlers.page.MyContactsHandler_Factory;
import com.dravador.deeplink.handlers.page.MyInteractionsHandler_Factory;
import com.dravador.deeplink.handlers.page.MyLikesHandler_Factory;
import com.dravador.deeplink.handlers.page.MySalesHandler_Factory;
import com.dravador.deeplink.handlers.page.MyShowsHandler_Factory;
import com.dravador.deeplink.handlers.page.MyViewsHandler_Factory;
import com.dravador.deeplink.handlers.page.NewlyJoinedUsersHandler_Factory;
import com.dravador.deeplink.handlers.page.NewlyOpenedUsersHandler_Factory;
import com.dravador.deeplink.handlers.page.OfferDetailHandler_Factory;
import com.dravador.deeplink.handlers.page.OrderPurchasesHandler_Factory;
import com.dravador.deeplink.handlers.page.PartiesHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.PartiesHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant3_Factory;
import com.dravador.deeplink.handlers.page.RecentlySearchedHandler_Factory;
import com.dravador.deeplink.handlers.page.RelistHandler_Factory;
import com.dravador.deeplink.handlers.page.SavedSearchesHandler_Factory;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant3_Factory;
import com.dravador.deeplink.handlers.page.SearchListingsHandler_Factory;
import com.dravador.deeplink.handlers.page.ShareSettingsHandler_Factory;
import com.dravador.deeplink.handlers.page.ShareToFollowersHandler_Factory;
import com.dravador.deeplink.handlers.page.ShoppersHandler_Factory;
import com.dravador.deeplink.handlers.page.ShowDetailHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ShowDetailHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ShowTagHandler_Factory;
import com.dravador.deeplink.handlers.page.ShowsFilteredHandler_Factory;
import com.dravador.deeplink.handlers.page.ShowsHandler_Factory;
import com.dravador.deeplink.handlers.page.ShowsSearchHandler_Factory;
import com.dravador.deeplink.handlers.page.SizeSetHandler_Factory;
import com.dravador.deeplink.handlers.page.SizeSetTagHandler_Factory;
import com.dravador.deeplink.handlers.page.StoryHandler_Factory;
import com.dravador.deeplink.handlers.page.StyleTagHandler_Factory;
import com.dravador.deeplink.handlers.page.SuggestedPostsHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.SuggestedPostsHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.TwitterHandler_Factory;
import com.dravador.deeplink.handlers.page.UserSharesHandler_Factory;
import com.dravador.deeplink.handlers.page.UsersDeeplinkHandler_Factory;
import com.dravador.environment.Environment;
import com.dravador.environment.EnvironmentModule;
import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayMetaJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayMetaJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CatalogJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CatalogueJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogueJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayDataJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayDataJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayOrderJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayOrderJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.EntryJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.EntryJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.GlobalFeaturesJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.GlobalFeaturesJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.MeasurementChartJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.PoshColorJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.SizeJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.SizeSetJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.SizesAndSystemJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.SystemInfoJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl_Factory;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl_Factory;
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl;
import com.dravador.local.data.store.di.CatalogAdapterModule_CatalogPrefsFactory;
import com.dravador.local.data.store.di.CatalogAdapterModule_MoshiFactory;
import com.dravador.local.data.store.di.CatalogDisplayAdapterModule_CatalogDisplayPrefsFactory;
import com.dravador.local.data.store.di.CatalogDisplayAdapterModule_MoshiFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_AssetManagerFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CatalogAssetDataFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CatalogAssetStoreFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CatalogDisplayAssetDataFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CatalogDisplayAssetStoreFactory;
import com.dravador.local.data.store.di.MigratorModule_MigratorMetaDataFactory;
import com.dravador.local.data.store.di.MigratorModule_MigratorPrefsFactory;
import com.dravador.local.data.store.domains.DomainsStoreImpl;
import com.dravador.local.data.store.i18n.I18nStoreImpl;
import com.dravador.local.data.store.migrator.DevPreferencesMigrator;
import com.dravador.local.data.store.migrator.DevPreferencesMigrator_Factory;
import com.dravador.local.data.store.migrator.ExternalConnectionPreferencesMigrator;
import com.dravador.local.data.store.migrator.ExternalConnectionPreferencesMigrator_Factory;
import com.dravador.local.data.store.migrator.LegacyCookieMigrator;
import com.dravador.local.data.store.migrator.LegacyCookieMigrator_Factory;
import com.dravador.local.data.store.migrator.MarketPreferencesMigrator;
import com.dravador.local.data.store.migrator.MarketPreferencesMigrator_Factory;
import com.dravador.local.data.store.migrator.MigratorStoreImpl_Factory;
import com.dravador.local.data.store.migrator.One_Factory;
import com.dravador.local.data.store.migrator.SessionFlagsPreferencesMigrator_Factory;
import com.dravador.local.data.store.migrator.SimpleMigrationManager_Factory;
import com.dravador.local.data.store.migrator.Two_Factory;
import com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator_Factory;
import com.dravador.local.data.store.session.impl.DevSessionStoreImpl;
import com.dravador.local.data.store.session.impl.ExternalConnectionsStoreImpl;
import com.dravador.local.data.store.session.impl.GuestSessionStoreImpl;
import com.dravador.local.data.store.session.impl.GuestSessionStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.MarketsStoreImpl;
import com.dravador.local.data.store.session.impl.SessionStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.UserSessionStoreImpl_Factory;
import com.dravador.local.data.store.stores.AssetStore;
import com.dravador.logging.FirebaseTree;
import com.dravador.logging.FirebaseTree_Factory;
import com.dravador.network.connectivity.ConnectionManagerImpl;
import com.dravador.network.connectivity.ConnectionManagerImpl_Factory;
import com.dravador.network.cookies.OkHttpCookieStore_Factory;
import com.dravador.network.di.modules.NetworkModule_CookiejarFactory;
import com.dravador.network.di.modules.NetworkModule_HttpLoggerFactory;
import com.dravador.network.di.modules.NetworkModule_LoggingInterceptorFactory;
import com.dravador.network.di.modules.NetworkModule_OkHttpClientFactory;
import com.dravador.network.di.modules.NetworkModule_OkHttpUploadClientFactory;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.json.address.AddressAdapter;
import com.dravador.network.json.address.AddressAdapter_Factory;
import com.dravador.network.json.address.AddressPresentationAdapter;
import com.dravador.network.json.address.AddressPresentationAdapter_Factory;
import com.dravador.network.json.address.AddressPresentationDetailsAdapter;
import com.dravador.network.json.address.AddressPresentationDetailsAdapter_Factory;
import com.dravador.network.json.address.CheckerAddressAdapter;
import com.dravador.network.json.address.CheckerAddressAdapter_Factory;
import com.dravador.network.json.address.MyAddressContainerAdapter_Factory;
import com.dravador.network.json.address.MyAddressDataAdapter_Factory;
import com.dravador.network.json.address.NewAddressResponseAdapter_Factory;
import com.dravador.network.json.address.NewAddressResponseContainerAdapter_Factory;
import com.dravador.network.json.earnings.EarningsAdapter;
import com.dravador.network.json.earnings.EarningsAdapter_Factory;
import com.dravador.network.json.earnings.EarningsResponseAdapter;
import com.dravador.network.json.earnings.EarningsResponseAdapter_Factory;
import com.dravador.network.json.earnings.PotentialEarningsAdapter_Factory;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter_Factory;
import com.dravador.network.json.presentation.image.ImageIconAdapter;
import com.dravador.network.json.presentation.image.ImageIconAdapter_Factory;
import com.dravador.network.json.tracking.RequestAdapter_Factory;
import com.dravador.network.json.user.StoryCollectionStatusAdapter_Factory;
import com.dravador.network.payload.commerce.OrderRequestFiltersPayloadAdapter_Factory;
import com.dravador.network.payload.commerce.OrderRequestPayloadAdapter_Factory;
import com.dravador.network.payload.commerce.SoldDatePayloadAdapter_Factory;
import com.dravador.repository.parties.PartyRepositoryImpl_Factory;
import com.dravador.utils.FeatureManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.CookieJar;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Outer holder with no state of its own; the whole graph lives in the nested implementation class.
 */
public final class DaggerApplicationShadowComponent {

    /**
     * Keeps every binding as a non-final Provider field so that initialize2 can fill them in after
     * construction, in dependency order. A field that is read before it has been assigned still
     * holds Java's default null, and the factory that receives it keeps that null.
     */
    private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
        /**
         * Memoized AddressAdapter built from the i18n store provider. It is the innermost link of
         * the my-address chain: AddressAdapter feeds MyAddressDataAdapter, which in turn feeds
         * MyAddressContainerAdapter.
         */
        private Provider<AddressAdapter> addressAdapterProvider;

        /**
         * Memoized, and given both to MyAddressContainerAdapter and to the presentation chain that
         * creates it, so both consumers share one instance.
         */
        private Provider<AddressPresentationAdapter> addressPresentationAdapterProvider;

        /**
         * Wraps the memoized PromoBannerAdapter. PromoBannerAdapter itself wraps ImageIconAdapter,
         * so creating this adapter first creates those two.
         */
        private Provider<AddressPresentationDetailsAdapter> addressPresentationDetailsAdapterProvider;

        /**
         * CoroutineScope that SessionStoreImpl and SimpleMigrationManager receive in initialize2.
         * It has to be assigned before that method runs.
         */
        private Provider<CoroutineScope> appScopeProvider;

        /**
         * Supplies the Application to most factories here, including stores, the database,
         * preferences, the migrators and the connection manager. initialize2 only reads it, so it
         * must be set earlier.
         */
        private Provider<Application> applicationProvider;

        /**
         * Not memoized: each get() asks LocalDataStoreModule for the AssetManager again. Both the
         * catalog asset store and the catalog-display asset store read through it.
         */
        private Provider<AssetManager> assetManagerProvider;

        /**
         * Memoized file provider that combines the catalog asset data, the catalog asset store and
         * the catalog SharedPreferences into one object.
         */
        private Provider<CatalogAssetFileProviderImpl> catalogAssetFileProviderImplProvider;

        /**
         * One of two AssetStore bindings with the same type. This one parses with moshiProvider6,
         * the catalog JSON parser, and it is not memoized, so every get() builds a new store.
         */
        private Provider<AssetStore> catalogAssetStoreProvider;

        /**
         * Memoized display counterpart of catalogAssetFileProviderImplProvider. It draws on the
         * display asset data, the display asset store and the display preferences.
         */
        private Provider<CatalogDisplayAssetFileProviderImpl> catalogDisplayAssetFileProviderImplProvider;

        /**
         * Same AssetStore type as catalogAssetStoreProvider, so only the field name tells them
         * apart in this class. This one parses with moshiProvider7, the display parser.
         */
        private Provider<AssetStore> catalogDisplayAssetStoreProvider;

        /**
         * Top-level display adapter, built from the memoized category display data adapter and the
         * meta adapter.
         */
        private Provider<CatalogDisplayJsonAdapter> catalogDisplayJsonAdapterProvider;

        /**
         * Built with SetFactory.builder(5, 0), meaning five single-element providers and no
         * set-valued providers. Each element is memoized, but the set itself is assembled on each
         * get().
         */
        private Provider<Set<JsonAdapterMarker>> catalogDisplayJsonAdapterSetOfJsonAdapterMarkerProvider;

        private Provider<CatalogDisplayMetaJsonAdapter> catalogDisplayMetaJsonAdapterProvider;

        /**
         * Not memoized. These are the SharedPreferences derived from the application for
         * catalog-display data and read by the display file provider.
         */
        private Provider<SharedPreferences> catalogDisplayPrefsProvider;

        private Provider<CatalogJsonAdapter> catalogJsonAdapterProvider;

        /**
         * Built with SetFactory.builder(10, 0): ten single-adapter providers, counted in
         * initialize2, and no set-valued contributions.
         */
        private Provider<Set<JsonAdapterMarker>> catalogJsonAdapterSetOfJsonAdapterMarkerProvider;

        /**
         * Not memoized. These are the SharedPreferences derived from the application and handed to
         * the catalog file provider.
         */
        private Provider<SharedPreferences> catalogPrefsProvider;

        private Provider<CatalogueJsonAdapter> catalogueJsonAdapterProvider;

        private Provider<CategoryDisplayDataJsonAdapter> categoryDisplayDataJsonAdapterProvider;

        private Provider<CategoryDisplayJsonAdapter> categoryDisplayJsonAdapterProvider;

        private Provider<CategoryDisplayOrderJsonAdapter> categoryDisplayOrderJsonAdapterProvider;

        private Provider<CheckerAddressAdapter> checkerAddressAdapterProvider;

        /**
         * Passed as the second argument of CatalogDisplayAdapterModule_MoshiFactory, next to the
         * five display adapters; the catalog parser factory does not receive it. initialize2 never
         * assigns this field, so it must be set before that method runs.
         */
        private Provider<Set<JsonAdapterMarker>> commonJsonAdapterSetOfJsonAdapterMarkerProvider;

        private Provider<ConnectionManagerImpl> connectionManagerImplProvider;

        /**
         * A single memoized CookieJar built over an OkHttpCookieStore that reads
         * LocalCookieStoreImpl. Both OkHttp clients receive this same provider, so uploads and
         * regular requests use one jar.
         */
        private Provider<CookieJar> cookiejarProvider;

        /**
         * Memoized DeeplinkProcessor built from the environment and the routing trie.
         */
        private Provider<DeeplinkProcessor> deeplinkProcessorProvider;

        /**
         * Memoized, so the trie is built from the route map only once, on its first get().
         */
        private Provider<DeeplinkTrie> deeplinkTrieProvider;

        /**
         * String provider given to GuestSessionStoreImpl and to UserSettingsPreferencesMigrator.
         * It must be assigned before initialize2.
         */
        private Provider<String> defaultDomainProvider;

        private Provider<DevPreferencesMigrator> devPreferencesMigratorProvider;

        /**
         * SharedPreferences source for DevPreferencesMigrator. initialize2 only reads it, so it
         * must be assigned first.
         */
        private Provider<SharedPreferences> devPreferencesProvider;

        private Provider<DevSessionStoreImpl> devSessionStoreImplProvider;

        private Provider<DomainsStoreImpl> domainsStoreImplProvider;

        private Provider<EarningsAdapter> earningsAdapterProvider;

        private Provider<EarningsResponseAdapter> earningsResponseAdapterProvider;

        /**
         * Kept as a field because it needs the session store and is then placed in the route map
         * under "profile/college/edit". Handlers without dependencies are created inline in the
         * map instead.
         */
        private Provider<EditCollegeHandler> editCollegeHandlerProvider;

        /**
         * Field-backed for the same reason as editCollegeHandlerProvider: it depends on the
         * session store and is mapped to "profile/city/edit".
         */
        private Provider<EditLocationHandler> editLocationHandlerProvider;

        private Provider<EntryJsonAdapter> entryJsonAdapterProvider;

        /**
         * Environment provider read by LogoutHandler, the database factory, the deeplink processor
         * and the log-level factory. All of them capture it during initialize2.
         */
        private Provider<Environment> environmentProvider;

        private Provider<ExternalConnectionPreferencesMigrator> externalConnectionPreferencesMigratorProvider;

        private Provider<ExternalConnectionsStoreImpl> externalConnectionsStoreImplProvider;

        /**
         * Memoized, so shows search, recently searched, relist and the three search variants share
         * one FeatureManager.
         */
        private Provider<FeatureManager> featureManagerProvider;

        /**
         * Memoized Crashlytics instance. It is one of the two inputs of FirebaseTree; the other is
         * the log level.
         */
        private Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

        /**
         * Memoized logging tree built from the log level and Crashlytics providers.
         */
        private Provider<FirebaseTree> firebaseTreeProvider;

        /**
         * Memoized, and shared by RecentlySearchedHandler and the three search handler variants.
         */
        private Provider<GlobalDbController> globalDbControllerProvider;

        private Provider<GlobalFeaturesJsonAdapter> globalFeaturesJsonAdapterProvider;

        /**
         * Memoized guest store built from the visitor feature store, the domains store and the
         * default domain. It is one of SessionStoreImpl's two session sources.
         */
        private Provider<GuestSessionStoreImpl> guestSessionStoreImplProvider;

        private Provider<I18nStoreImpl> i18nStoreImplProvider;

        private Provider<ImageIconAdapter> imageIconAdapterProvider;

        /**
         * Wraps the InterceptorFactory that the caller passes to initialize2. Both OkHttp clients
         * receive this provider.
         */
        private Provider<InterceptorFactory> interceptorFactoryProvider;

        private Provider<InviteFriendsHandlerVariant1> inviteFriendsHandlerVariant1Provider;

        private Provider<InviteFriendsHandlerVariant2> inviteFriendsHandlerVariant2Provider;

        private Provider<LegacyCookieMigrator> legacyCookieMigratorProvider;

        private Provider<LocalCookieStoreImpl> localCookieStoreImplProvider;

        /**
         * Not memoized. The Integer is derived from the environment on every get(), and
         * FirebaseTree reads it.
         */
        private Provider<Integer> logLevelProvider;

        /**
         * One memoized HttpLoggingInterceptor built over the logger from NetworkModule. Both
         * OkHttp clients receive the same instance.
         */
        private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

        /**
         * Needs only the environment. It is kept as a field so it can be mapped to
         * "action/logout".
         */
        private Provider<LogoutHandler> logoutHandlerProvider;

        /**
         * The route table. It maps path pattern strings to Provider<DeeplinkHandler> rather than
         * to handlers, so no handler is built until the trie asks its provider for one.
         */
        private Provider<Map<String, Provider<DeeplinkHandler>>> mapOfStringAndProviderOfDeeplinkHandlerProvider;

        /**
         * Memoized migrator that takes the markets store, moshiProvider4, the application and the
         * migrator store.
         */
        private Provider<MarketPreferencesMigrator> marketPreferencesMigratorProvider;

        /**
         * Markets store that UserSessionStoreImpl, SwitchBaseMarketHandler and
         * MarketPreferencesMigrator all receive. initialize2 reads it but does not assign it.
         */
        private Provider<MarketsStoreImpl> marketsStoreImplProvider;

        /**
         * Not memoized. These are the SharedPreferences built from the application plus the
         * migrator metadata, and they back the memoized MigratorStoreImpl.
         */
        private Provider<SharedPreferences> migratorPrefsProvider;

        /**
         * Assigns the second batch of providers. Each line may read fields set on earlier lines or
         * before the call, so if assignments are reordered and a field is read before it is set,
         * its consumer receives null. Of the parameters, only interceptorFactoryParam is stored.
         */
        private void initialize2(final EnvironmentModule environmentModuleParam, final Application applicationParam,
                final InterceptorFactory interceptorFactoryParam) {
            // Memoized, and built from the application, the visitor feature store, the domains
            // store and a ZonedDateTime adapter provider. oneProvider and twoProvider are both
            // arguments of UserSessionStoreImpl, so they are assigned ahead of it.
            oneProvider = DoubleCheck.provider(One_Factory.create(applicationProvider,
                    (Provider) visitorFeatureStoreImplProvider, (Provider) domainsStoreImplProvider,
                    zonedDateTimeAdapterProvider));
            // The local variable provider and twoProvider point to the same memoized provider. The
            // chained assignment lets the next call pass the raw local directly.
            Provider provider = twoProvider = DoubleCheck.provider(Two_Factory.create(applicationProvider));
            // UserSessionStoreImpl takes eleven providers: seven stores, the application, the
            // session-info serializer, one and two. The raw (Provider) casts let providers typed
            // with the concrete store classes be passed where the factory declares a different
            // type argument.
            userSessionStoreImplProvider = DoubleCheck.provider(UserSessionStoreImpl_Factory.create((Provider) devSessionStoreImplProvider,
                    (Provider) userSettingsStoreImplProvider, (Provider) marketsStoreImplProvider,
                    (Provider) localCookieStoreImplProvider, (Provider) externalConnectionsStoreImplProvider,
                    (Provider) userSessionFlagsStoreImplProvider, (Provider) sessionAttributesStoreImplProvider,
                    applicationProvider, userSessionInfoSerializerProvider, oneProvider, provider));
            // provider1 aliases guestSessionStoreImplProvider and is used on the next line as
            // SessionStoreImpl's guest source.
            Provider provider1 = guestSessionStoreImplProvider = DoubleCheck.provider(GuestSessionStoreImpl_Factory.create((Provider) visitorFeatureStoreImplProvider,
                    (Provider) domainsStoreImplProvider, defaultDomainProvider));
            // sessionStoreImplProvider is assigned inside the argument list, so SessionStoreImpl,
            // built from the user store, the guest store and the app scope, is ready before
            // ShareToFollowersHandler's factory runs. Every later factory that takes
            // sessionStoreImplProvider depends on this line running first.
            shareToFollowersHandlerProvider = ShareToFollowersHandler_Factory.create(sessionStoreImplProvider = DoubleCheck.provider(SessionStoreImpl_Factory.create((Provider) userSessionStoreImplProvider,
                    provider1, appScopeProvider)));
            // featureManagerProvider is assigned inline in the same way. It is memoized, so shows
            // search and every later handler that reads this field get one FeatureManager.
            showsSearchHandlerProvider = ShowsSearchHandler_Factory.create(featureManagerProvider = DoubleCheck.provider(ApplicationShadowModule_FeatureManagerFactory.create()));
            // The handler factories from here down to newlyOpenedUsersHandlerProvider are not
            // memoized. Each route lookup that calls get() builds a new handler, and that handler
            // reads the single shared session store.
            editCollegeHandlerProvider = EditCollegeHandler_Factory.create((Provider) sessionStoreImplProvider);
            editLocationHandlerProvider = EditLocationHandler_Factory.create((Provider) sessionStoreImplProvider);
            inviteFriendsHandlerVariant1Provider = InviteFriendsHandlerVariant1_Factory.create((Provider) sessionStoreImplProvider);
            // The only handler in this group that depends on the environment instead of the
            // session store.
            logoutHandlerProvider = LogoutHandler_Factory.create(environmentProvider);
            inviteFriendsHandlerVariant2Provider = InviteFriendsHandlerVariant2_Factory.create((Provider) sessionStoreImplProvider);
            myCityHandlerProvider = MyCityHandler_Factory.create((Provider) sessionStoreImplProvider);
            myCollegeHandlerProvider = MyCollegeHandler_Factory.create((Provider) sessionStoreImplProvider);
            // Needs both the session store and the markets store. It is mapped to
            // "action/switch_base_market".
            switchBaseMarketHandlerProvider = SwitchBaseMarketHandler_Factory.create((Provider) sessionStoreImplProvider,
                    (Provider) marketsStoreImplProvider);
            myShowsHandlerProvider = MyShowsHandler_Factory.create((Provider) sessionStoreImplProvider);
            myViewsHandlerProvider = MyViewsHandler_Factory.create((Provider) sessionStoreImplProvider);
            newlyJoinedUsersHandlerProvider = NewlyJoinedUsersHandler_Factory.create((Provider) sessionStoreImplProvider);
            newlyOpenedUsersHandlerProvider = NewlyOpenedUsersHandler_Factory.create((Provider) sessionStoreImplProvider);
            // Builds a three-level chain inline, each level memoized: PoshDatabase from the
            // application and environment, PartyDao from the database, and PartyRepositoryImpl
            // from the DAO. So one database backs one DAO, and one DAO backs one repository.
            partyDetailHandlerVariant1Provider = PartyDetailHandlerVariant1_Factory.create(partyRepositoryImplProvider = DoubleCheck.provider(PartyRepositoryImpl_Factory.create(partyDaoProvider = DoubleCheck.provider(DatabaseModule_PartyDaoFactory.create(poshDatabaseProvider = DoubleCheck.provider(DatabaseModule_PoshDatabaseFactory.create(applicationProvider,
                    environmentProvider)))))));
            // The variant 2 and variant 3 party-detail handlers reuse the repository built above.
            // The routes "party/:id", "parties/:id" and "events/:id" therefore all reach the same
            // PartyRepositoryImpl.
            partyDetailHandlerVariant2Provider = PartyDetailHandlerVariant2_Factory.create((Provider) partyRepositoryImplProvider);
            partyDetailHandlerVariant3Provider = PartyDetailHandlerVariant3_Factory.create((Provider) partyRepositoryImplProvider);
            // provider2 aliases the memoized globalDbControllerProvider. RecentlySearchedHandler
            // receives the alias, and the search variants below receive the field, which is the
            // same provider.
            Provider provider2 = globalDbControllerProvider = DoubleCheck.provider(ApplicationShadowModule_GlobalDbControllerFactory.create());
            recentlySearchedHandlerProvider = RecentlySearchedHandler_Factory.create(featureManagerProvider, provider2);
            // Relist depends only on FeatureManager, which was already assigned at the
            // shows-search line.
            relistHandlerProvider = RelistHandler_Factory.create(featureManagerProvider);
            searchHandlerVariant1Provider = SearchHandlerVariant1_Factory.create(featureManagerProvider,
                    globalDbControllerProvider);
            searchHandlerVariant2Provider = SearchHandlerVariant2_Factory.create(featureManagerProvider,
                    globalDbControllerProvider);
            searchHandlerVariant3Provider = SearchHandlerVariant3_Factory.create(featureManagerProvider,
                    globalDbControllerProvider);
            // Fills the route table, presized with MapProviderFactory.builder(119), and wraps the
            // finished map in a memoized DeeplinkTrie, so the map is read only when the trie is
            // first built. Routes with dependencies use the field providers assigned above, which
            // is why this statement comes after them. Routes without dependencies use inline
            // Factory.create() calls. Several patterns share a handler family; for example,
            // "listing/:id" maps to ListingDetailHandlerVariant1 and "posts/:id" maps to
            // ListingDetailHandlerVariant2. How the patterns are matched is left to DeeplinkTrie.
            Provider provider3 = deeplinkTrieProvider = DoubleCheck.provider(DeeplinkTrie_Factory.create(mapOfStringAndProviderOfDeeplinkHandlerProvider = MapProviderFactory.builder(119)
                    .put("showroom/:id",
                    ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti0Factory.create())
                    .put("collections/:id",
                    ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti1Factory.create())
                    .put("trend/:id",
                    ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti2Factory.create())
                    .put("feed", FeedHandler_Factory.create()).put("shop", ShopHandler_Factory.create())
                    .put("profile/info/edit", AccountInfoHandler_Factory.create())
                    .put("action/search_listings", SearchListingsHandler_Factory.create())
                    .put("share_settings", ShareSettingsHandler_Factory.create())
                    .put("share-to-followers", shareToFollowersHandlerProvider)
                    .put("shoppers", ShoppersHandler_Factory.create())
                    .put("show/:showId", ShowDetailHandlerVariant1_Factory.create())
                    .put("show_details/:showId", ShowDetailHandlerVariant2_Factory.create())
                    .put("showtag/:tagId/shows", ShowTagHandler_Factory.create())
                    .put("shows/filtered", ShowsFilteredHandler_Factory.create())
                    .put("shows", ShowsHandler_Factory.create()).put("shows/search", showsSearchHandlerProvider)
                    .put("users/:userId/offers/feed", ActiveOffersHandler_Factory.create())
                    .put("stories/:storyId", StoryHandler_Factory.create())
                    .put("suggested_just_in_posts", SuggestedPostsHandlerVariant1_Factory.create())
                    .put("just_picked", SuggestedPostsHandlerVariant2_Factory.create())
                    .put("connections/tw", TwitterHandler_Factory.create())
                    .put("users/:userId/shared_posts", UserSharesHandler_Factory.create())
                    .put("users", UsersDeeplinkHandler_Factory.create())
                    .put("boutiques", BoutiquesHandler_Factory.create())
                    .put("brands/:brandId/posts/coming_soon", BrandComingSoonHandler_Factory.create())
                    .put("brand/:brandId", BrandHandlerVariant1_Factory.create())
                    .put("brands/:brandId", BrandHandlerVariant2_Factory.create())
                    .put("brands/:brandId/posts", BrandHandlerVariant3_Factory.create())
                    .put("brands/:brandName/users", BrandUsersHandler_Factory.create())
                    .put("brands", BrandsHandler_Factory.create())
                    .put("bundles", BundleContainerPageHandler_Factory.create())
                    .put("sell", SellHandler_Factory.create())
                    .put("bundles/buyers/:buyerId/sellers/:sellerId", BundlePageHandler1_Factory.create())
                    .put("closet/:sellerId/dressing_room/:buyerId", BundlePageHandler2_Factory.create())
                    .put("bundles/:bundleId", BundlePageHandlerVariant2_Factory.create())
                    .put("users/:userId/bundles/purchases", BundlesPurchasesPageHandler_Factory.create())
                    .put("category/:categoryId", CategoryHandlerVariant1_Factory.create())
                    .put("category/:categoryId/posts", CategoryHandlerVariant2_Factory.create())
                    .put("channel_group/:channel_group_name/channel/:channel_id",
                    ChannelGroupHandlerVariant1_Factory.create())
                    .put("channel_group/:channel_group_name/channel/:channel_id/channel_collection/:collection_handle",
                    ChannelGroupHandlerVariant2_Factory.create())
                    .put("size_set_tag/:id", SizeSetTagHandler_Factory.create())
                    .put("category_feature/:id", CategoryFeatureHandler_Factory.create())
                    .put("news", NewsHandler_Factory.create()).put("style-tag/:id", StyleTagHandler_Factory.create())
                    .put("size_set/:id", SizeSetHandler_Factory.create())
                    .put("channel_group/:channel_group_name/channel/:channel_id/channel_collection/story",
                    ChannelStoryCollectionHandler_Factory.create())
                    .put("city/:cityId/users", CityUsersHandlerVariant1_Factory.create())
                    .put("cities/:cityId/users", CityUsersHandlerVariant2_Factory.create())
                    .put("closet/:closetId", ClosetDeeplinkVariant1_Factory.create())
                    .put("users/:closetId", ClosetDeeplinkVariant2_Factory.create())
                    .put("users/:closetId/posts", ClosetDeeplinkVariant3_Factory.create())
                    .put("users/:closetId/posts/retail", ClosetDeeplinkVariant4_Factory.create())
                    .put("closet/:closetId/posts", ClosetDeeplinkVariant5_Factory.create())
                    .put("account", AccountHandler_Factory.create())
                    .put("closet/:closetId/posts/retail", ClosetDeeplinkVariant6_Factory.create())
                    .put("closet_insights", ClosetInsightsHandler_Factory.create())
                    .put("college/:collegeId/users", CollegeUsersHandler_Factory.create())
                    .put("create-listing", CreateListingHandler_Factory.create())
                    .put("create-story", CreateStoryHandler_Factory.create())
                    .put("department/:departmentId/categories", DepartmentCategoriesHandler_Factory.create())
                    .put("department/:departmentId", DepartmentHandler_Factory.create())
                    .put("listings/drafts", DraftsHandler_Factory.create())
                    .put("dressing_rooms", DressingRoomsHandler_Factory.create())
                    .put("profile/college/edit", editCollegeHandlerProvider)
                    .put("action/login", LoginHandler_Factory.create())
                    .put("profile/city/edit", editLocationHandlerProvider)
                    .put("edit_my_size", EditMySizeHandler_Factory.create())
                    .put("profile/edit", EditProfileHandler_Factory.create())
                    .put("external", ExternalDeeplinkHandler_Factory.create())
                    .put("connections/fb", FbHandler_Factory.create())
                    .put("screens/find_people", FindPeopleHandlerVariant1_Factory.create())
                    .put("connections", FindPeopleHandlerVariant2_Factory.create())
                    .put("find_people", FindPeopleHandlerVariant3_Factory.create())
                    .put("action/start_identity_verification_flow", IdentityVerificationFlowHandler_Factory.create())
                    .put("screens/invite_friends", inviteFriendsHandlerVariant1Provider)
                    .put("action/logout", logoutHandlerProvider)
                    .put("invite_friends", inviteFriendsHandlerVariant2Provider)
                    .put("posts/:id/active_offers", ListingActiveOffersHandler_Factory.create())
                    .put("listing/:id/comment", ListingCommentHandlerVariant1_Factory.create())
                    .put("posts/:id/comment", ListingCommentHandlerVariant2_Factory.create())
                    .put("listing/:id", ListingDetailHandlerVariant1_Factory.create())
                    .put("posts/:id", ListingDetailHandlerVariant2_Factory.create())
                    .put("listing/:id/offer_to_likers", ListingOfferToLikersVariant1_Factory.create())
                    .put("posts/:id/offer_to_likers", ListingOfferToLikersVariant2_Factory.create())
                    .put("listing/:id/share", ListingShareHandlerVariant1_Factory.create())
                    .put("posts/:id/share", ListingShareHandlerVariant2_Factory.create())
                    .put("action/show_market_list", ShowMarketListHandler_Factory.create())
                    .put("mapp/*", MappPageHandler_Factory.create())
                    .put("milestone/:id", MilestoneHandler_Factory.create())
                    .put("brands/coming-soon", MultiBrandsComingSoonHandlerVariant1_Factory.create())
                    .put("posts/coming_soon", MultiBrandsComingSoonHandlerVariant2_Factory.create())
                    .put("users/:userId/offers/purchases/feed", MyActiveOffersPurchasesHandler_Factory.create())
                    .put("users/:userId/offers/sales/feed", MyActiveOffersSalesHandler_Factory.create())
                    .put("my_brands", MyBrandsHandler_Factory.create()).put("my_city", myCityHandlerProvider)
                    .put("my_college", myCollegeHandlerProvider).put("my_contacts", MyContactsHandler_Factory.create())
                    .put("action/switch_base_market", switchBaseMarketHandlerProvider)
                    .put("my_interactions", MyInteractionsHandler_Factory.create())
                    .put("my_likes", MyLikesHandler_Factory.create()).put("my-sales", MySalesHandler_Factory.create())
                    .put("my_shows", myShowsHandlerProvider).put("my-views", myViewsHandlerProvider)
                    .put("newly_joined/users", newlyJoinedUsersHandlerProvider)
                    .put("newly_opened/users", newlyOpenedUsersHandlerProvider)
                    .put("offers/:offerId", OfferDetailHandler_Factory.create())
                    .put("users/:userId/orders/purchases", OrderPurchasesHandler_Factory.create())
                    .put("parties", PartiesHandlerVariant1_Factory.create())
                    .put("account/data-sharing", AccountDataSharingHandler_Factory.create())
                    .put("events", PartiesHandlerVariant2_Factory.create())
                    .put("party/:id", partyDetailHandlerVariant1Provider)
                    .put("parties/:id", partyDetailHandlerVariant2Provider)
                    .put("events/:id", partyDetailHandlerVariant3Provider)
                    .put("recently_searched", recentlySearchedHandlerProvider)
                    .put("action/relist", relistHandlerProvider)
                    .put("saved_searches", SavedSearchesHandler_Factory.create())
                    .put("search", searchHandlerVariant1Provider).put("search_listings", searchHandlerVariant2Provider)
                    .put("posts", searchHandlerVariant3Provider).build()));
            // provider3 aliases deeplinkTrieProvider. The memoized processor pairs that trie with
            // the environment.
            deeplinkProcessorProvider = DoubleCheck.provider(DeeplinkProcessor_Factory.create(environmentProvider,
                    provider3));
            // Not memoized, so the log level is recomputed from the environment each time
            // something asks for it.
            logLevelProvider = ApplicationShadowModule_LogLevelFactory.create(environmentProvider);
            // provider4 aliases the memoized Crashlytics provider so that FirebaseTree can take it
            // on the next line.
            Provider provider4 = firebaseCrashlyticsProvider = DoubleCheck.provider(ApplicationShadowModule_FirebaseCrashlyticsFactory.create());
            firebaseTreeProvider = DoubleCheck.provider(FirebaseTree_Factory.create(logLevelProvider, provider4));
            // The AssetManager factory reads only the application. The two asset stores below both
            // take this provider.
            assetManagerProvider = LocalDataStoreModule_AssetManagerFactory.create(applicationProvider);
            // SizeJsonAdapter is memoized inline and then reused by EntryJsonAdapter at the
            // catalogue line. SizesAndSystemJsonAdapter and EntryJsonAdapter therefore share one
            // size adapter.
            sizesAndSystemJsonAdapterProvider = DoubleCheck.provider(SizesAndSystemJsonAdapter_Factory.create(sizeJsonAdapterProvider = DoubleCheck.provider(SizeJsonAdapter_Factory.create())));
            // provider5 aliases the memoized measurement chart adapter, which becomes the second
            // input of SizeSetJsonAdapter.
            Provider provider5 = measurementChartJsonAdapterProvider = DoubleCheck.provider(MeasurementChartJsonAdapter_Factory.create());
            // Builds the catalogue chain inline, innermost first: SizeSetJsonAdapter from the
            // sizes-and-system adapter and the measurement chart adapter, then EntryJsonAdapter
            // from the size set and size adapters, then CatalogueJsonAdapter from the entry
            // adapter.
            catalogueJsonAdapterProvider = DoubleCheck.provider(CatalogueJsonAdapter_Factory.create(entryJsonAdapterProvider = DoubleCheck.provider(EntryJsonAdapter_Factory.create(sizeSetJsonAdapterProvider = DoubleCheck.provider(SizeSetJsonAdapter_Factory.create(sizesAndSystemJsonAdapterProvider,
                    provider5)), sizeJsonAdapterProvider))));
            // The global features and colour adapters have no inputs. They are memoized so that
            // the set below and CatalogJsonAdapter share each instance.
            globalFeaturesJsonAdapterProvider = DoubleCheck.provider(GlobalFeaturesJsonAdapter_Factory.create());
            poshColorJsonAdapterProvider = DoubleCheck.provider(PoshColorJsonAdapter_Factory.create());
            // provider6 aliases the memoized system info adapter, which is the last argument of
            // CatalogJsonAdapter.
            Provider provider6 = systemInfoJsonAdapterProvider = DoubleCheck.provider(SystemInfoJsonAdapter_Factory.create());
            // Top-level catalog adapter that combines the catalogue, global features, colour and
            // system info adapters, all built above.
            catalogJsonAdapterProvider = DoubleCheck.provider(CatalogJsonAdapter_Factory.create(catalogueJsonAdapterProvider,
                    globalFeaturesJsonAdapterProvider, poshColorJsonAdapterProvider, provider6));
            // Collects exactly ten adapters (catalog, catalogue, entry, global features,
            // measurement chart, colour, size, size set, sizes-and-system, system info), which
            // matches builder(10, 0). It then hands them to the memoized catalog parser,
            // moshiProvider6, and provider7 aliases that parser. If an adapter is added here
            // without raising the first builder argument, the count no longer matches.
            Provider provider7 = moshiProvider6 = DoubleCheck.provider(CatalogAdapterModule_MoshiFactory.create(catalogJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.builder(10,
                    0).addProvider(catalogJsonAdapterProvider).addProvider(catalogueJsonAdapterProvider)
                    .addProvider(entryJsonAdapterProvider).addProvider(globalFeaturesJsonAdapterProvider)
                    .addProvider(measurementChartJsonAdapterProvider).addProvider(poshColorJsonAdapterProvider)
                    .addProvider(sizeJsonAdapterProvider).addProvider(sizeSetJsonAdapterProvider)
                    .addProvider(sizesAndSystemJsonAdapterProvider).addProvider(systemInfoJsonAdapterProvider).build()));
            // Not memoized. Each catalog AssetStore is built from the asset manager and the
            // catalog parser.
            catalogAssetStoreProvider = LocalDataStoreModule_CatalogAssetStoreFactory.create(assetManagerProvider,
                    provider7);
            // Not memoized. These catalog SharedPreferences come from the application.
            catalogPrefsProvider = CatalogAdapterModule_CatalogPrefsFactory.create(applicationProvider);
            // The asset data factory is created inline and not memoized, but it is read only when
            // the memoized file provider is first built. That file provider also takes the asset
            // store and the prefs.
            catalogAssetFileProviderImplProvider = DoubleCheck.provider(CatalogAssetFileProviderImpl_Factory.create(LocalDataStoreModule_CatalogAssetDataFactory.create(),
                    catalogAssetStoreProvider, catalogPrefsProvider));
            // Builds the display chain inline, innermost first: CategoryDisplayOrderJsonAdapter
            // feeds CategoryDisplayJsonAdapter, which feeds CategoryDisplayDataJsonAdapter. Each
            // is memoized, and each also joins the five-element display set below.
            categoryDisplayDataJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayDataJsonAdapter_Factory.create(categoryDisplayJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayJsonAdapter_Factory.create(categoryDisplayOrderJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayOrderJsonAdapter_Factory.create())))));
            // provider8 aliases the memoized meta adapter, which is the second input of
            // CatalogDisplayJsonAdapter.
            Provider provider8 = catalogDisplayMetaJsonAdapterProvider = DoubleCheck.provider(CatalogDisplayMetaJsonAdapter_Factory.create());
            catalogDisplayJsonAdapterProvider = DoubleCheck.provider(CatalogDisplayJsonAdapter_Factory.create(categoryDisplayDataJsonAdapterProvider,
                    provider8));
            // Gathers exactly five display adapters, matching builder(5, 0), and builds the
            // memoized display parser, moshiProvider7, from that set together with
            // commonJsonAdapterSetOfJsonAdapterMarkerProvider. provider9 aliases the parser.
            Provider provider9 = moshiProvider7 = DoubleCheck.provider(CatalogDisplayAdapterModule_MoshiFactory.create(catalogDisplayJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.builder(5,
                    0).addProvider(catalogDisplayJsonAdapterProvider).addProvider(catalogDisplayMetaJsonAdapterProvider)
                    .addProvider(categoryDisplayDataJsonAdapterProvider).addProvider(categoryDisplayJsonAdapterProvider)
                    .addProvider(categoryDisplayOrderJsonAdapterProvider).build(),
                    commonJsonAdapterSetOfJsonAdapterMarkerProvider));
            // Not memoized. Each display AssetStore is built from the shared asset manager and the
            // display parser.
            catalogDisplayAssetStoreProvider = LocalDataStoreModule_CatalogDisplayAssetStoreFactory.create(assetManagerProvider,
                    provider9);
            catalogDisplayPrefsProvider = CatalogDisplayAdapterModule_CatalogDisplayPrefsFactory.create(applicationProvider);
            // Memoized display file provider. It combines the inline display asset data factory,
            // the display asset store and the display preferences.
            catalogDisplayAssetFileProviderImplProvider = DoubleCheck.provider(CatalogDisplayAssetFileProviderImpl_Factory.create(LocalDataStoreModule_CatalogDisplayAssetDataFactory.create(),
                    catalogDisplayAssetStoreProvider, catalogDisplayPrefsProvider));
            // MigratorStoreImpl is memoized over unmemoized migrator SharedPreferences, which are
            // built from the application and the migrator metadata. provider10 aliases the store
            // so that every migrator below shares one instance.
            Provider provider10 = migratorStoreImplProvider = DoubleCheck.provider(MigratorStoreImpl_Factory.create(migratorPrefsProvider = MigratorModule_MigratorPrefsFactory.create(applicationProvider,
                    MigratorModule_MigratorMetaDataFactory.create())));
            // This migrator and each one after it take the shared migrator store and the
            // application. DevPreferencesMigrator also reads devPreferencesProvider.
            devPreferencesMigratorProvider = DoubleCheck.provider(DevPreferencesMigrator_Factory.create(devPreferencesProvider,
                    applicationProvider, provider10));
            // Reads the session store assigned near the top, so this migrator depends on the
            // session providers being built first.
            externalConnectionPreferencesMigratorProvider = DoubleCheck.provider(ExternalConnectionPreferencesMigrator_Factory.create((Provider) sessionStoreImplProvider,
                    zonedDateTimeAdapterProvider, applicationProvider, (Provider) migratorStoreImplProvider));
            // Works with the migrator store and the local cookie store. The same cookie store also
            // backs the OkHttp cookie jar further down.
            legacyCookieMigratorProvider = DoubleCheck.provider(LegacyCookieMigrator_Factory.create((Provider) migratorStoreImplProvider,
                    (Provider) localCookieStoreImplProvider, applicationProvider));
            marketPreferencesMigratorProvider = DoubleCheck.provider(MarketPreferencesMigrator_Factory.create((Provider) marketsStoreImplProvider,
                    moshiProvider4, applicationProvider, (Provider) migratorStoreImplProvider));
            // Takes the user session flags store in addition to the shared migrator store and the
            // application.
            sessionFlagsPreferencesMigratorProvider = DoubleCheck.provider(SessionFlagsPreferencesMigrator_Factory.create((Provider) userSessionFlagsStoreImplProvider,
                    applicationProvider, (Provider) migratorStoreImplProvider));
            // Takes seven inputs: the user session store, the domains store, moshiProvider3,
            // moshiProvider4, the application, the default domain and the migrator store.
            userSettingsPreferencesMigratorProvider = DoubleCheck.provider(UserSettingsPreferencesMigrator_Factory.create((Provider) userSessionStoreImplProvider,
                    (Provider) domainsStoreImplProvider, moshiProvider3, moshiProvider4, applicationProvider,
                    defaultDomainProvider, (Provider) migratorStoreImplProvider));
            // Collects the six migrators above, matching builder(6, 0), and gives the memoized
            // SimpleMigrationManager that set together with the app scope. Every migrator is
            // memoized, so each get() of the set returns the same six instances.
            simpleMigrationManagerProvider = DoubleCheck.provider(SimpleMigrationManager_Factory.create(setOfMigratorProvider = SetFactory.builder(6,
                    0).addProvider(devPreferencesMigratorProvider)
                    .addProvider(externalConnectionPreferencesMigratorProvider)
                    .addProvider(legacyCookieMigratorProvider).addProvider(marketPreferencesMigratorProvider)
                    .addProvider(sessionFlagsPreferencesMigratorProvider)
                    .addProvider(userSettingsPreferencesMigratorProvider).build(), appScopeProvider));
            // Memoized, so the connectivity manager derived from the application is built once.
            connectionManagerImplProvider = DoubleCheck.provider(ConnectionManagerImpl_Factory.create(applicationProvider));
            // InstanceFactory always returns the exact object the caller passed to initialize2. It
            // is not rebuilt.
            interceptorFactoryProvider = InstanceFactory.create(interceptorFactoryParam);
            // The logger is created inline and read once, when the memoized logging interceptor is
            // first built.
            loggingInterceptorProvider = DoubleCheck.provider(NetworkModule_LoggingInterceptorFactory.create(NetworkModule_HttpLoggerFactory.create()));
            // The OkHttpCookieStore provider is not memoized, but it is read only when the
            // memoized jar is built, so one jar wraps one store. provider11 aliases
            // cookiejarProvider.
            Provider provider11 = cookiejarProvider = DoubleCheck.provider(NetworkModule_CookiejarFactory.create(okHttpCookieStoreProvider = OkHttpCookieStore_Factory.create((Provider) localCookieStoreImplProvider)));
            // The upload client and the regular client below take the same four inputs: the
            // interceptor factory, the visitor feature store, the logging interceptor and the
            // cookie jar. Each is memoized separately, so they are two distinct clients that share
            // those inputs.
            okHttpUploadClientProvider = DoubleCheck.provider(NetworkModule_OkHttpUploadClientFactory.create(interceptorFactoryProvider,
                    (Provider) visitorFeatureStoreImplProvider, loggingInterceptorProvider, provider11));
            // Receives cookiejarProvider directly, which is the same provider the upload client
            // got through provider11.
            okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(interceptorFactoryProvider,
                    (Provider) visitorFeatureStoreImplProvider, loggingInterceptorProvider, cookiejarProvider));
            // Builds the order payload chain inline, each level memoized: SoldDatePayloadAdapter
            // feeds OrderRequestFiltersPayloadAdapter, which feeds OrderRequestPayloadAdapter.
            orderRequestPayloadAdapterProvider = DoubleCheck.provider(OrderRequestPayloadAdapter_Factory.create(orderRequestFiltersPayloadAdapterProvider = DoubleCheck.provider(OrderRequestFiltersPayloadAdapter_Factory.create(soldDatePayloadAdapterProvider = DoubleCheck.provider(SoldDatePayloadAdapter_Factory.create())))));
            requestAdapterProvider = DoubleCheck.provider(RequestAdapter_Factory.create());
            // Builds the presentation chain inline: ImageIconAdapter feeds PromoBannerAdapter,
            // which feeds AddressPresentationDetailsAdapter. AddressPresentationAdapter then takes
            // both the details adapter and the same memoized promo banner adapter.
            addressPresentationAdapterProvider = DoubleCheck.provider(AddressPresentationAdapter_Factory.create(addressPresentationDetailsAdapterProvider = DoubleCheck.provider(AddressPresentationDetailsAdapter_Factory.create(promoBannerAdapterProvider = DoubleCheck.provider(PromoBannerAdapter_Factory.create(imageIconAdapterProvider = DoubleCheck.provider(ImageIconAdapter_Factory.create()))))),
                    promoBannerAdapterProvider));
            // Takes the i18n store, like AddressAdapter and the money adapter below.
            checkerAddressAdapterProvider = DoubleCheck.provider(CheckerAddressAdapter_Factory.create((Provider) i18nStoreImplProvider));
            // Builds AddressAdapter, then MyAddressDataAdapter, inline, and combines the data
            // adapter with the presentation adapter from the previous chain. That is why the
            // presentation chain is assigned first.
            myAddressContainerAdapterProvider = DoubleCheck.provider(MyAddressContainerAdapter_Factory.create(myAddressDataAdapterProvider = DoubleCheck.provider(MyAddressDataAdapter_Factory.create(addressAdapterProvider = DoubleCheck.provider(AddressAdapter_Factory.create((Provider) i18nStoreImplProvider)))),
                    addressPresentationAdapterProvider));
            // The new-address container wraps a memoized NewAddressResponseAdapter that has no
            // inputs.
            newAddressResponseContainerAdapterProvider = DoubleCheck.provider(NewAddressResponseContainerAdapter_Factory.create(newAddressResponseAdapterProvider = DoubleCheck.provider(NewAddressResponseAdapter_Factory.create())));
            // Builds the money adapter from the i18n store and stores it in moneyAdapterProvider2,
            // then uses it to build EarningsAdapter and EarningsResponseAdapter inline. The
            // package-qualified factory name picks the MoneyAdapter from the network json money
            // package.
            earningsResponseAdapterProvider = DoubleCheck.provider(EarningsResponseAdapter_Factory.create(earningsAdapterProvider = DoubleCheck.provider(EarningsAdapter_Factory.create(moneyAdapterProvider2 = DoubleCheck.provider(com.dravador.network.json.money.MoneyAdapter_Factory.create((Provider) i18nStoreImplProvider))))));
            // Reuses moneyAdapterProvider2, so earnings and potential earnings format money
            // through one adapter instance.
            potentialEarningsAdapterProvider = DoubleCheck.provider(PotentialEarningsAdapter_Factory.create(moneyAdapterProvider2));
            // Memoized with no inputs, and the last provider this method assigns.
            storyCollectionStatusAdapterProvider = DoubleCheck.provider(StoryCollectionStatusAdapter_Factory.create());
        }
    }
}
