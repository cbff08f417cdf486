/*
 * Holds the application's shadow component as a private static implementation of
 * ApplicationShadowComponent. Its state is a set of javax.inject.Provider fields, one per binding,
 * covering Moshi and Gson JSON adapters and converter factories, HTTP services and logging, local
 * stores and migrators, file creation and saving, repositories, deeplink handlers and crash
 * reporting. A consumer never holds one of these objects directly; it calls get() on the matching
 * Provider, so that Provider decides when an object is built and whether one instance is shared.
 * Several fields share a type, so the field, not the type, selects the binding.
 */
package com.dravador.application.di;

import android.content.SharedPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.dravador.controllers.GlobalDbController;
import com.dravador.db.listing.video.dao.ListingVideoDao;
import com.dravador.deeplink.DeeplinkHandler;
import com.dravador.deeplink.handlers.action.LogoutHandler;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant1;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant2;
import com.dravador.http.api.v3.service.ListingService;
import com.dravador.local.data.store.adapters.I18nAdapter;
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter;
import com.dravador.local.data.store.adapters.I18nMetaAdapter;
import com.dravador.local.data.store.adapters.InstagramInfoAdapter;
import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.dravador.local.data.store.adapters.MoneyAdapter;
import com.dravador.local.data.store.adapters.session.mappers.LocationInfoMapper;
import com.dravador.local.data.store.brands.FollowingBrandsDao;
import com.dravador.local.data.store.catalog.adapter.GlobalFeaturesJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.MeasurementChartJsonAdapter;
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl;
import com.dravador.local.data.store.i18n.I18nJsonProvider;
import com.dravador.local.data.store.i18n.I18nStoreImpl;
import com.dravador.local.data.store.json.markets.MarketAdapter;
import com.dravador.local.data.store.json.markets.MarketContainerAdapter;
import com.dravador.local.data.store.json.markets.MarketContentAdapter;
import com.dravador.local.data.store.json.markets.MarketContentContainerAdapter;
import com.dravador.local.data.store.json.markets.MarketMetaAdapter;
import com.dravador.local.data.store.json.markets.MarketsPresentationAdapter;
import com.dravador.local.data.store.migrator.LegacyCookieMigrator;
import com.dravador.local.data.store.migrator.MarketPreferencesMigrator;
import com.dravador.local.data.store.migrator.MigratorStoreImpl;
import com.dravador.local.data.store.session.impl.GuestSessionStoreImpl;
import com.dravador.local.data.store.session.impl.MarketsStoreImpl;
import com.dravador.local.data.store.stores.CacheStore;
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter;
import com.dravador.logging.FirebaseTree;
import com.dravador.network.MetaDataService;
import com.dravador.network.converter.JsonStringConverterFactory;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.json.about.LoveNoteAdapter;
import com.dravador.network.json.about.LoveNoteContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter;
import com.dravador.network.json.facets.MetaAdapter;
import com.dravador.network.json.feed.FeedViewAdapter;
import com.dravador.network.json.feed.content.FeedUnitAdapter;
import com.dravador.network.json.feed.content.FeedUserAdapter;
import com.dravador.network.json.feed.content.InfoMessageAdapter;
import com.dravador.network.json.feed.content.data.FeedTextAdapter;
import com.dravador.network.json.feed.content.data.FeedUnitDataAdapter;
import com.dravador.network.json.feed.content.data.HostAdapter;
import com.dravador.network.json.feed.content.data.InfoMessageDataAdapter;
import com.dravador.network.json.id.IdAdapter;
import com.dravador.network.json.id.IdContainerAdapter;
import com.dravador.network.json.identity.verification.IdentityVerificationInfoStateAdapter;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.container.ListingSummariesContainerAdapter;
import com.dravador.network.json.listing.container.ListingSummaryContainerAdapter;
import com.dravador.network.json.listing.container.MetaContainerAdapter;
import com.dravador.network.json.listing.details.ListingDetailsAdapter;
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter;
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter;
import com.dravador.network.json.listing.social.ListingSocialAdapter;
import com.dravador.network.json.listing.social.like.LikeAdapter;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.livestream.HostInvitationAdapter;
import com.dravador.network.json.livestream.HostSuggestedShowAdapter;
import com.dravador.network.json.livestream.chat.FollowedUserJsonAdapter;
import com.dravador.network.json.media.MediaContentAdapter;
import com.dravador.network.json.media.content.ImageContentAdapter;
import com.dravador.network.json.milestone.MilestoneAdapter;
import com.dravador.network.json.milestone.MilestoneContainerAdapter;
import com.dravador.network.json.payloads.search.FiltersPayloadAdapter;
import com.dravador.network.json.payloads.search.ImagePayloadAdapter;
import com.dravador.network.json.payloads.search.ImageSearchFilterPayloadAdapter;
import com.dravador.network.json.payloads.search.ImageSearchRequestAdapter;
import com.dravador.network.json.payloads.search.ImageSearchSizePayloadAdapter;
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter;
import com.dravador.network.json.presentation.image.ImageIconAdapter;
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter;
import com.dravador.network.json.search.image.ImageMetaAdapter;
import com.dravador.network.json.search.image.ImageSearchMetaAdapter;
import com.dravador.network.json.search.image.ImageSearchResponseAdapter;
import com.dravador.network.json.user.summary.LocationInfoAdapter;
import com.dravador.network.json.v2.checkout.LineItemAdapter;
import com.dravador.network.json.v2.payment.method.GooglePayAdapter;
import com.dravador.network.json.v2.payment.method.GooglePayMetaAdapter;
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter;
import com.dravador.network.json.v2.payment.method.MethodTypeJson;
import com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter;
import com.dravador.network.listing.ListingCreationService;
import com.dravador.network.listing.ListingServiceV2;
import com.dravador.network.livestream.LiveStreamService;
import com.dravador.network.livestream.LiveStreamServiceV2;
import com.dravador.network.livestream.LivestreamUploadService;
import com.dravador.notifications.FiredNotifications;
import com.dravador.repository.file.FileRepositoryImpl;
import com.dravador.repository.file.ImageResolver;
import com.dravador.repository.file.manager.FileManagerImpl;
import com.dravador.repository.file.manager.creator.FileCreator;
import com.dravador.repository.file.manager.creator.FileCreatorImpl;
import com.dravador.repository.file.manager.creator.FileCreatorLegacy;
import com.dravador.repository.file.manager.saver.FileSaver;
import com.dravador.repository.file.manager.saver.FileSaverImpl;
import com.dravador.repository.file.manager.saver.FileSaverLegacyImpl;
import com.dravador.repository.listing.ListingRepositoryImpl;
import com.dravador.repository.media.ImageRepositoryImpl;
import com.dravador.repository.v2.brands.FollowingBrandsRepositoryImpl;
import com.dravador.repository.v2.filter.FilterRepositoryImpl;
import com.dravador.repository.v2.livestream.LiveStreamRepositoryImpl;
import com.dravador.tracking.utils.FlushTickerImpl;
import com.dravador.widget.metric.MetricWidgetScheduler;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

/**
 * Final, so it cannot be subclassed to swap in other bindings. Because the implementation class is
 * private, other code reaches it only through the ApplicationShadowComponent interface.
 */
public final class DaggerApplicationShadowComponent {

    /**
     * Static, so an instance keeps no reference to an enclosing DaggerApplicationShadowComponent.
     * All the fields below are private, non-final and declared without initializers, so each one
     * is null until assigned, and calling get() on an unassigned one throws NullPointerException.
     */
    private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
        /**
         * Both this field and gsonConverterFactoryProvider have the type
         * Provider<Converter.Factory>. A Retrofit converter factory turns request and response
         * bodies into objects and back, so swapping these two changes the JSON library used on the
         * wire.
         */
        private Provider<Converter.Factory> moshiConverterFactoryProvider;

        /**
         * The first of eight Provider<Moshi> fields, numbered up to moshiProvider8. Their types
         * are identical, so the compiler cannot catch one used in place of another, and each may
         * be set up with a different group of adapters.
         */
        private Provider<Moshi> moshiProvider;

        private Provider<Moshi> moshiProvider2;

        /**
         * Two fields have the type Provider<CacheStore>: this one and i18nCacheStoreProvider. Keep
         * them distinct, or the markets cache and the i18n cache would end up sharing one store.
         */
        private Provider<CacheStore> marketsCacheStoreProvider;

        /**
         * Two different types share the simple name ListingService. This field uses the imported
         * one from http.api.v3.service; listingServiceProvider2 names the
         * com.dravador.network.listing version in full.
         */
        private Provider<ListingService> listingServiceProvider;

        /**
         * The name has to be fully qualified because the import of the v3 ListingService already
         * takes the simple name. ListingServiceV2 is a third, separate type with its own field.
         */
        private Provider<com.dravador.network.listing.ListingService> listingServiceProvider2;

        private Provider<Converter.Factory> gsonConverterFactoryProvider;

        /**
         * JsonStringConverterFactory is declared as its own type instead of Converter.Factory.
         * Code that asks for it therefore gets this binding and never one of the two
         * converter-factory fields above.
         */
        private Provider<JsonStringConverterFactory> jsonStringConverterFactoryProvider;

        /**
         * Cookie storage is held here, next to the two migrators and migratorStoreImplProvider.
         * The types show no order in which migration and store use must happen, so any such order
         * has to be enforced by the code that calls get().
         */
        private Provider<LocalCookieStoreImpl> localCookieStoreImplProvider;

        private Provider<LegacyCookieMigrator> legacyCookieMigratorProvider;
        private Provider<MarketPreferencesMigrator> marketPreferencesMigratorProvider;

        /**
         * Each adapter from here on is its own field and Provider. A type that needs one of them
         * can obtain it without building the full set of adapters.
         */
        private Provider<InstagramInfoAdapter> instagramInfoAdapterProvider;

        private Provider<IdAdapter> idAdapterProvider;

        private Provider<IdContainerAdapter> idContainerAdapterProvider;

        /**
         * Fully qualified because MoneyAdapter is already imported from local.data.store.adapters
         * and has its own field, moneyAdapterProvider. The two are separate types, and code that
         * wants network money JSON has to use this one.
         */
        private Provider<com.dravador.network.json.money.MoneyAdapter> moneyAdapterProvider2;

        /**
         * moshiProvider3 and moshiProvider4 are declared among the adapter fields, but they are
         * still just Provider<Moshi>. The place a field is declared does not tie it to any
         * particular adapter.
         */
        private Provider<Moshi> moshiProvider3;

        private Provider<Moshi> moshiProvider4;

        private Provider<GlobalFeaturesJsonAdapter> globalFeaturesJsonAdapterProvider;

        private Provider<MeasurementChartJsonAdapter> measurementChartJsonAdapterProvider;

        /**
         * This is the local-store MoneyAdapter, a different type from the network one held in
         * moneyAdapterProvider2.
         */
        private Provider<MoneyAdapter> moneyAdapterProvider;

        private Provider<LoveNoteAdapter> loveNoteAdapterProvider;

        private Provider<LoveNoteContainerAdapter> loveNoteContainerAdapterProvider;

        private Provider<LocationInfoAdapter> locationInfoAdapterProvider;

        /**
         * LocationInfoMapper lives in the session mappers package, while LocationInfoAdapter comes
         * from network user summary JSON. They are separate types and separate bindings.
         */
        private Provider<LocationInfoMapper> locationInfoMapperProvider;

        /**
         * One of three Provider<SharedPreferences> fields, together with marketsPrefsProvider and
         * i18nPrefsProvider. Because they share a type, handing the wrong one to a store would put
         * its keys in another store's preferences without any compile error.
         */
        private Provider<SharedPreferences> migratorPrefsProvider;

        private Provider<I18nCurrencyAdapter> i18nCurrencyAdapterProvider;

        private Provider<I18nAdapter> i18nAdapterProvider;

        private Provider<I18nMetaAdapter> i18nMetaAdapterProvider;

        /**
         * A Provider of a Set, so each get() returns the whole collection of i18n JSON adapter
         * markers and not a single adapter. marketJsonAdapterSetOfJsonAdapterMarkerProvider has
         * the same type, so the two sets can only be told apart by which field is used.
         */
        private Provider<Set<JsonAdapterMarker>> i18nJsonAdapterSetOfJsonAdapterMarkerProvider;

        /**
         * The second Provider<CacheStore>. Which of the two a store receives depends only on the
         * field it is handed.
         */
        private Provider<CacheStore> i18nCacheStoreProvider;

        /**
         * The closet metrics inventory adapters come in pairs, an item adapter and a container
         * adapter for each of brands, listings, summary and stats. Each type in a pair has its own
         * Provider field.
         */
        private Provider<InventoryBrandAdapter> inventoryBrandAdapterProvider;

        private Provider<InventoryBrandsContainerAdapter> inventoryBrandsContainerAdapterProvider;

        private Provider<InventoryListingsAdapter> inventoryListingsAdapterProvider;

        private Provider<InventoryListingsContainerAdapter> inventoryListingsContainerAdapterProvider;

        private Provider<InventorySummaryAdapter> inventorySummaryAdapterProvider;

        private Provider<InventorySummaryContainerAdapter> inventorySummaryContainerAdapterProvider;

        private Provider<InventoryStatsAdapter> inventoryStatsAdapterProvider;

        private Provider<InventoryStatsContainerAdapter> inventoryStatsContainerAdapterProvider;

        /**
         * The listing JSON adapters start here. They cover brand, color, video, image, inventory,
         * meta, social, likes, presentation, summary and details, and every one of them is its own
         * binding.
         */
        private Provider<ListingBrandAdapter> listingBrandAdapterProvider;

        private Provider<ListingColorAdapter> listingColorAdapterProvider;

        private Provider<ListingVideoAdapter> listingVideoAdapterProvider;

        private Provider<ListingImageAdapter> listingImageAdapterProvider;

        private Provider<InventoryAdapter> inventoryAdapterProvider;

        private Provider<ListingDetailsMetaAdapter> listingDetailsMetaAdapterProvider;

        private Provider<LikeAdapter> likeAdapterProvider;

        private Provider<ListingSocialAdapter> listingSocialAdapterProvider;

        private Provider<ListingDetailsPresentationAdapter> listingDetailsPresentationAdapterProvider;

        private Provider<ImagePayloadAdapter> imagePayloadAdapterProvider;

        private Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider;

        private Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

        private Provider<ListingDetailsAdapter> listingDetailsAdapterProvider;

        private Provider<ListingDetailsContainerAdapter> listingDetailsContainerAdapterProvider;

        private Provider<FollowedUserJsonAdapter> followedUserJsonAdapterProvider;

        private Provider<HostInvitationAdapter> hostInvitationAdapterProvider;

        private Provider<HostSuggestedShowAdapter> hostSuggestedShowAdapterProvider;

        private Provider<MediaContentAdapter> mediaContentAdapterProvider;

        /**
         * I18nJsonProvider is the value type here. It is not a javax.inject.Provider, so calling
         * get() on this field returns an I18nJsonProvider instance.
         */
        private Provider<I18nJsonProvider> i18nJsonProvider;

        private Provider<MarketsPresentationAdapter> marketsPresentationAdapterProvider;

        private Provider<MarketAdapter> marketAdapterProvider;

        private Provider<MarketContainerAdapter> marketContainerAdapterProvider;

        private Provider<MarketContentAdapter> marketContentAdapterProvider;

        private Provider<MarketContentContainerAdapter> marketContentContainerAdapterProvider;

        private Provider<MarketMetaAdapter> marketMetaAdapterProvider;

        /**
         * The second Provider<Set<JsonAdapterMarker>>. It holds the market JSON adapter markers
         * and is kept apart from the i18n set by its field alone.
         */
        private Provider<Set<JsonAdapterMarker>> marketJsonAdapterSetOfJsonAdapterMarkerProvider;

        /**
         * The markets preferences, declared right next to the i18n preferences below, and both
         * share the Provider<SharedPreferences> type.
         */
        private Provider<SharedPreferences> marketsPrefsProvider;

        private Provider<SharedPreferences> i18nPrefsProvider;

        private Provider<I18nStoreImpl> i18nStoreImplProvider;

        private Provider<GuidedSearchFiltersDataAdapter> guidedSearchFiltersDataAdapterProvider;

        private Provider<MultiFactorTokenAdapter> multiFactorTokenAdapterProvider;

        private Provider<MethodTypeAdapter> methodTypeAdapterProvider;

        private Provider<MilestoneAdapter> milestoneAdapterProvider;

        private Provider<MilestoneContainerAdapter> milestoneContainerAdapterProvider;

        private Provider<HeaderBannerAdapter> headerBannerAdapterProvider;

        private Provider<ImageSearchRequestAdapter> imageSearchRequestAdapterProvider;

        private Provider<ImageSearchResponseAdapter> imageSearchResponseAdapterProvider;

        private Provider<ImageSearchMetaAdapter> imageSearchMetaAdapterProvider;

        private Provider<ImageSearchSizePayloadAdapter> imageSearchSizePayloadAdapterProvider;

        private Provider<ImageSearchFilterPayloadAdapter> imageSearchFilterPayloadAdapterProvider;

        private Provider<FeedTextAdapter> feedTextAdapterProvider;

        private Provider<HostAdapter> hostAdapterProvider;

        private Provider<InfoMessageDataAdapter> infoMessageDataAdapterProvider;

        private Provider<FeedUnitDataAdapter> feedUnitDataAdapterProvider;

        private Provider<ImageIconAdapter> imageIconAdapterProvider;

        private Provider<FeedUserAdapter> feedUserAdapterProvider;

        private Provider<InfoMessageAdapter> infoMessageAdapterProvider;

        private Provider<ImageMetaAdapter> imageMetaAdapterProvider;

        private Provider<ImageContentAdapter> imageContentAdapterProvider;

        private Provider<FeedUnitAdapter> feedUnitAdapterProvider;

        private Provider<FeedViewAdapter> feedViewAdapterProvider;

        private Provider<MetaContainerAdapter> metaContainerAdapterProvider;

        private Provider<MetaAdapter> metaAdapterProvider;

        private Provider<ListingSummariesContainerAdapter> listingSummariesContainerAdapterProvider;

        private Provider<ListingSummaryContainerAdapter> listingSummaryContainerAdapterProvider;

        /**
         * ListingVideoDao is a database access type from db.listing.video. It is separate from
         * ListingVideoAdapter, which handles the JSON form of a listing video.
         */
        private Provider<ListingVideoDao> listingVideoDaoProvider;

        /**
         * moshiProvider5 through moshiProvider8 are four more Moshi bindings. Nothing in their
         * types ties any of them to a particular service, so the field chosen decides which Moshi
         * a consumer receives.
         */
        private Provider<Moshi> moshiProvider5;

        private Provider<Moshi> moshiProvider6;

        private Provider<Moshi> moshiProvider7;

        private Provider<Moshi> moshiProvider8;

        /**
         * This is the only Gson binding held here. Every other JSON field uses Moshi or a Moshi
         * adapter.
         */
        private Provider<Gson> gsonProvider;

        /**
         * A group of network services starts here: listing creation, livestream upload,
         * ListingServiceV2, LiveStreamService, MetaDataService and LiveStreamServiceV2. Each is
         * its own Provider, so getting one does not require getting the others.
         */
        private Provider<ListingCreationService> listingCreationServiceProvider;

        private Provider<LivestreamUploadService> livestreamUploadServiceProvider;

        /**
         * The level is a boxed Integer. Any caller that unboxes it into an int relies on get()
         * never returning null.
         */
        private Provider<Integer> logLevelProvider;

        private Provider<InterceptorFactory> interceptorFactoryProvider;

        private Provider<ListingServiceV2> listingServiceV2Provider;

        private Provider<LiveStreamService> liveStreamServiceProvider;

        /**
         * The HTTP logging interceptor is a binding of its own, kept separate from
         * InterceptorFactory and from the logLevelProvider value.
         */
        private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

        /**
         * The map's values are Providers, not handlers. Looking up a String key returns a
         * Provider<DeeplinkHandler>, and a handler instance is only obtained when that entry's
         * get() is called; an unknown key gives no entry at all.
         */
        private Provider<Map<String, Provider<DeeplinkHandler>>> mapOfStringAndProviderOfDeeplinkHandlerProvider;

        /**
         * LogoutHandler and the two InviteFriends handler variants each have their own typed
         * Provider as well. Code can ask for them directly instead of going through the
         * string-keyed map.
         */
        private Provider<LogoutHandler> logoutHandlerProvider;

        private Provider<InviteFriendsHandlerVariant1> inviteFriendsHandlerVariant1Provider;

        private Provider<InviteFriendsHandlerVariant2> inviteFriendsHandlerVariant2Provider;

        private Provider<MetaDataService> metaDataServiceProvider;

        /**
         * From here the fields cover file handling: the image resolver, the concrete and legacy
         * creators and savers, the manager and the repository.
         */
        private Provider<ImageResolver> imageResolverProvider;
        private Provider<FileSaverImpl> fileSaverImplProvider;

        private Provider<FileCreatorImpl> fileCreatorImplProvider;

        private Provider<FileSaverLegacyImpl> fileSaverLegacyImplProvider;
        /**
         * Not the same type as methodTypeAdapterProvider. This is Moshi's EnumJsonAdapter for the
         * MethodTypeJson enum, and both have to be kept apart by name.
         */
        private Provider<EnumJsonAdapter<MethodTypeJson>> methodTypeAdapterProvider2;

        private Provider<MigratorStoreImpl> migratorStoreImplProvider;

        private Provider<GooglePayMetaAdapter> googlePayMetaAdapterProvider;

        private Provider<GooglePayAdapter> googlePayAdapterProvider;

        private Provider<GooglePaySummaryAdapter> googlePaySummaryAdapterProvider;

        private Provider<LineItemAdapter> lineItemAdapterProvider;

        /**
         * Fully qualified because the imported simple name ListingRepositoryImpl is the
         * repository.listing class held in listingRepositoryImplProvider. The two are separate
         * types.
         */
        private Provider<com.dravador.repository.v2.listing.ListingRepositoryImpl> listingRepositoryImplProvider2;

        private Provider<MetricWidgetScheduler> metricWidgetSchedulerProvider;

        /**
         * The followed-brands DAO and FollowingBrandsRepositoryImpl each have their own field.
         * Code that needs only the repository can get it without getting the DAO.
         */
        private Provider<FollowingBrandsDao> followingBrandsDaoProvider;

        private Provider<FollowingBrandsRepositoryImpl> followingBrandsRepositoryImplProvider;

        private Provider<FilterRepositoryImpl> filterRepositoryImplProvider;

        private Provider<ImageRepositoryImpl> imageRepositoryImplProvider;

        private Provider<LiveStreamServiceV2> liveStreamServiceV2Provider;

        private Provider<LiveStreamRepositoryImpl> liveStreamRepositoryImplProvider;

        private Provider<MarketsStoreImpl> marketsStoreImplProvider;

        private Provider<FileCreatorLegacy> fileCreatorLegacyProvider;

        /**
         * The FileCreator interface has its own Provider, alongside providers for the
         * FileCreatorImpl and FileCreatorLegacy classes. Code that depends on the interface gets
         * whatever this field supplies, whichever implementation that is.
         */
        private Provider<FileCreator> fileCreatorProvider;

        private Provider<FileManagerImpl> fileManagerImplProvider;

        /**
         * FileSaver follows the same pattern as FileCreator: an interface binding next to the
         * FileSaverImpl and FileSaverLegacyImpl classes. Changing which one the interface returns
         * changes every caller that asks for FileSaver.
         */
        private Provider<FileSaver> fileSaverProvider;

        private Provider<FileRepositoryImpl> fileRepositoryImplProvider;

        private Provider<FlushTickerImpl> flushTickerImplProvider;

        /**
         * GlobalDbController, FiredNotifications and GuestSessionStoreImpl each sit in their own
         * field. No order between them is required by these declarations.
         */
        private Provider<GlobalDbController> globalDbControllerProvider;

        private Provider<IdentityVerificationInfoStateAdapter> identityVerificationInfoStateAdapterProvider;

        private Provider<FiredNotifications> firedNotificationsProvider;

        private Provider<GuestSessionStoreImpl> guestSessionStoreImplProvider;

        private Provider<ListingRepositoryImpl> listingRepositoryImplProvider;
        /**
         * The FirebaseCrashlytics instance and FirebaseTree are two separate bindings. Getting one
         * does not get the other.
         */
        private Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

        private Provider<FirebaseTree> firebaseTreeProvider;

    }
}
