/*
 * Builds and hands out the application-wide object graph. Each field holds a javax.inject
 * Provider, and the initialize step wires them by passing already-assigned providers into factory
 * create calls, so nothing is built until some get() runs. Most providers are wrapped by
 * DoubleCheck.provider, which builds the object on the first get() and returns that same instance
 * on every later call, giving one shared object per component. The interface methods at the end
 * only call get() on the matching field, so they depend on initialization having filled those
 * fields first.
 */
package com.dravador.application.di;

import android.app.Application;
import androidx.work.WorkManager;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.dravador.application.AppInfo;
import com.dravador.crypto.Encryptor;
import com.dravador.database.PoshDatabase;
import com.dravador.deeplink.DeeplinkProcessor;
import com.dravador.deeplink.util.DeeplinkChecker;
import com.dravador.environment.Environment;
import com.dravador.environment.EnvironmentModule;
import com.dravador.events.AppEventBusImpl;
import com.dravador.events.AppEventBusImpl_Factory;
import com.dravador.local.data.store.brands.FollowingBrandsDao;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProvider;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProvider;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl;
import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.local.data.store.domains.DomainsStoreImpl;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStoreImpl;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.local.data.store.i18n.I18nStoreImpl;
import com.dravador.local.data.store.migrator.SimpleMigrationManager;
import com.dravador.local.data.store.session.MarketsStore;
import com.dravador.local.data.store.session.SessionStore;
import com.dravador.local.data.store.session.impl.MarketsStoreImpl;
import com.dravador.local.data.store.session.impl.SessionStoreImpl;
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao;
import com.dravador.logging.FirebaseTree;
import com.dravador.navigation.pages.results.handler.PageResultDispatcherImpl_Factory;
import com.dravador.navigation.pages.results.handler.ResultDispatcherImpl;
import com.dravador.navigation.pages.results.handler.ResultDispatcherImpl_Factory;
import com.dravador.network.connectivity.ConnectionManager;
import com.dravador.network.connectivity.ConnectionManagerImpl;
import com.dravador.network.converter.JsonStringConverterFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitTrackingFactory;
import com.dravador.network.di.modules.ServiceModule_SearchServiceFactory;
import com.dravador.network.di.modules.ServiceModule_TrackingServiceFactory;
import com.dravador.network.di.modules.ServiceModule_TrendsServiceFactory;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.livestream.ChannelAttributeConverterImpl;
import com.dravador.network.livestream.ChannelMetaConverter;
import com.dravador.network.livestream.ChatMessageConverter;
import com.dravador.network.livestream.ChatMessageConverterImpl;
import com.dravador.network.livestream.ShowFilterRequestConverter;
import com.dravador.network.livestream.ShowFilterRequestConverterImpl;
import com.dravador.network.search.SearchService;
import com.dravador.network.tracking.TrackingService;
import com.dravador.network.trends.TrendsService;
import com.dravador.notifications.FiredNotifications;
import com.dravador.notifications.FiredNotifications_Factory;
import com.dravador.repository.file.FileRepository;
import com.dravador.repository.file.FileRepositoryImpl;
import com.dravador.repository.file.manager.creator.DirectoryProvider;
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl;
import com.dravador.repository.listing.ListingRepository;
import com.dravador.repository.listing.ListingRepositoryImpl;
import com.dravador.repository.metadata.NoAuthRepository;
import com.dravador.repository.metadata.NoAuthRepositoryImpl;
import com.dravador.repository.shows.ShowRepository;
import com.dravador.repository.shows.ShowRepositoryImpl;
import com.dravador.repository.stories.StoryRepository;
import com.dravador.repository.stories.StoryRepositoryImpl;
import com.dravador.repository.styles.StylesRepository;
import com.dravador.repository.styles.StylesRepositoryImpl;
import com.dravador.repository.timestamps.TimeStampRepository;
import com.dravador.repository.timestamps.TimeStampRepositoryImpl;
import com.dravador.repository.user.UserRepository;
import com.dravador.repository.user.UserRepositoryImpl;
import com.dravador.repository.v2.brands.FollowingBrandsRepositoryImpl;
import com.dravador.repository.v2.brands.FollowingBrandsRepositoryImpl_Factory;
import com.dravador.repository.v2.filter.FilterRepository;
import com.dravador.repository.v2.filter.FilterRepositoryImpl;
import com.dravador.repository.v2.livestream.LiveStreamRepository;
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepositoryImpl;
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepositoryImpl_Factory;
import com.dravador.repository.v2.livestream.tags.ShowTagsRepository;
import com.dravador.repository.v2.search.SearchRepositoryImpl;
import com.dravador.repository.v2.search.SearchRepositoryImpl_Factory;
import com.dravador.repository.v2.tracking.TrackingRepositoryImpl;
import com.dravador.repository.v2.tracking.TrackingRepositoryImpl_Factory;
import com.dravador.repository.v2.trend.TrendsRepositoryImpl;
import com.dravador.repository.v2.trend.TrendsRepositoryImpl_Factory;
import com.dravador.stories.StoryCollectionStatusChecker;
import com.dravador.stories.StoryCollectionStatusChecker_Factory;
import com.dravador.tracking.TrackerImpl;
import com.dravador.tracking.TrackerImpl_Factory;
import com.dravador.tracking.TrackingConfigProviderImpl;
import com.dravador.tracking.TrackingConfigProviderImpl_Factory;
import com.dravador.tracking.TrackingParametersProviderImpl;
import com.dravador.tracking.TrackingParametersProviderImpl_Factory;
import com.dravador.tracking.storage.TrackingStoreImpl;
import com.dravador.tracking.storage.TrackingStoreImpl_Factory;
import com.dravador.tracking.utils.FlushTickerImpl;
import com.dravador.tracking.utils.FlushTickerImpl_Factory;
import com.dravador.tracking.utils.TimeUtilsImpl_Factory;
import com.dravador.utils.ActionManager;
import com.dravador.utils.ActionManager_Factory;
import com.dravador.utils.cache.DomainListCacheHelper;
import com.dravador.utils.cache.DomainListCacheHelper_Factory;
import com.dravador.utils.tracking.external.FacebookEventLogger;
import com.dravador.utils.tracking.external.FacebookEventLogger_Factory;
import com.dravador.widget.metric.MetricWidgetScheduler;
import com.dravador.widget.metric.MetricWidgetScheduler_Factory;
import com.dravador.widget.stats.StatWidgetScheduler;
import com.dravador.widget.stats.StatWidgetScheduler_Factory;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Outer holder for the component implementation; the nested class is static, so it keeps no
 * reference to an outer instance.
 */
public final class DaggerApplicationShadowComponent {
  /**
   * Keeps one Provider field per binding and implements every ApplicationShadowComponent accessor
   * by delegating to them. The fields are not final because they are assigned inside initialize
   * methods after construction, and a factory created later captures the field values assigned
   * before it.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Read in initialize8 by the notifications, Facebook logger and WorkManager factories, so it
     * must hold a provider before initialize8 runs or those factories capture null.
     */
    private Provider<Application> applicationProvider;

    private Provider<Environment> environmentProvider;

    private Provider<Gson> gsonProvider;

    private Provider<JsonStringConverterFactory> jsonStringConverterFactoryProvider;

    /**
     * Assigned in initialize8 without a DoubleCheck wrapper, so the module factory recomputes the
     * URL on each get(); it is consumed by the tracking Retrofit provider, which is cached.
     */
    private Provider<HttpUrl> trackingUrlProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Converter.Factory> moshiConverterFactoryProvider;

    /**
     * Handed to the search repository factory together with the search service, so search results
     * are parsed with this shared Moshi instance.
     */
    private Provider<Moshi> moshiProvider8;

    /**
     * Separate Retrofit built against the tracking URL, kept apart from retrofitProvider so
     * tracking calls use their own base URL while sharing the API client and converters.
     */
    private Provider<Retrofit> retrofitTrackingProvider;

    private Provider<TrackingService> trackingServiceProvider;

    /**
     * Not wrapped in DoubleCheck; both widget schedulers receive this same provider object, and
     * any caching of the WorkManager itself is left to the module factory.
     */
    private Provider<WorkManager> workManagerProvider;

    private Provider<SearchService> searchServiceProvider;

    /**
     * General Retrofit used for the search and trends services; initialize8 reads it, so it must
     * be assigned before that method runs.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<TrendsService> trendsServiceProvider;

    private Provider<ShowRecentSearchDao> showRecentSearchDaoProvider;

    private Provider<FollowingBrandsDao> followingBrandsDaoProvider;

    private Provider<Encryptor> encryptorProvider;

    private Provider<FirebaseTree> firebaseTreeProvider;

    private Provider<DomainsStoreImpl> domainsStoreImplProvider;

    private Provider<CatalogAssetFileProviderImpl> catalogAssetFileProviderImplProvider;

    private Provider<CatalogDisplayAssetFileProviderImpl> catalogDisplayAssetFileProviderImplProvider;

    private Provider<VisitorFeatureStoreImpl> visitorFeatureStoreImplProvider;

    private Provider<MarketsStoreImpl> marketsStoreImplProvider;

    private Provider<SimpleMigrationManager> simpleMigrationManagerProvider;

    private Provider<SessionStoreImpl> sessionStoreImplProvider;

    private Provider<ConnectionManagerImpl> connectionManagerImplProvider;

    private Provider<OkHttpClient> okHttpUploadClientProvider;

    private Provider<ChatMessageConverterImpl> chatMessageConverterImplProvider;

    private Provider<ChannelAttributeConverterImpl> channelAttributeConverterImplProvider;

    private Provider<ShowFilterRequestConverterImpl> showFilterRequestConverterImplProvider;

    /**
     * Third Retrofit in this component, exposed only through getOldApiRetrofit in the code here.
     */
    private Provider<Retrofit> oldApiRetrofitProvider;

    private Provider<DirectoryProviderImpl> directoryProviderImplProvider;

    private Provider<AppInfo> appInfoProvider;

    private Provider<CoroutineScope> appScopeProvider;

    private Provider<TrackingConfigProviderImpl> trackingConfigProviderImplProvider;

    /**
     * Left unscoped, unlike its neighbours, so each get() asks FlushTickerImpl_Factory for a fresh
     * ticker rather than reusing one.
     */
    private Provider<FlushTickerImpl> flushTickerImplProvider;

    private Provider<TrackingRepositoryImpl> trackingRepositoryImplProvider;

    private Provider<TrackingParametersProviderImpl> trackingParametersProviderImplProvider;

    /**
     * Holds the same DoubleCheck instance that initialize8 hands to the tracker, so the field and
     * the tracker see one TrackingStoreImpl.
     */
    private Provider<TrackingStoreImpl> trackingStoreImplProvider;

    private Provider<TimeStampRepositoryImpl> timeStampRepositoryImplProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<StoryRepositoryImpl> storyRepositoryImplProvider;

    private Provider<ListingRepositoryImpl> listingRepositoryImplProvider;

    private Provider<StylesRepositoryImpl> stylesRepositoryImplProvider;

    private Provider<NoAuthRepositoryImpl> noAuthRepositoryImplProvider;

    private Provider<ShowRepositoryImpl> showRepositoryImplProvider;

    private Provider<DomainListCacheHelper> domainListCacheHelperProvider;

    private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    private Provider<TrendsRepositoryImpl> trendsRepositoryImplProvider;

    private Provider<ShowRecentSearchRepositoryImpl> showRecentSearchRepositoryImplProvider;

    private Provider<FollowingBrandsRepositoryImpl> followingBrandsRepositoryImplProvider;

    private Provider<I18nStoreImpl> i18nStoreImplProvider;

    private Provider<FilterRepositoryImpl> filterRepositoryImplProvider;

    /**
     * Distinct from listingRepositoryImplProvider: it is typed with the v2 ListingRepositoryImpl,
     * hence the fully qualified name and the numeric suffix.
     */
    private Provider<com.dravador.repository.v2.listing.ListingRepositoryImpl> listingRepositoryImplProvider2;

    private Provider<PoshDatabase> poshDatabaseProvider;

    private Provider<DeeplinkProcessor> deeplinkProcessorProvider;

    private Provider<TrackerImpl> trackerImplProvider;

    private Provider<FiredNotifications> firedNotificationsProvider;

    private Provider<FileRepositoryImpl> fileRepositoryImplProvider;

    private Provider<AppEventBusImpl> appEventBusImplProvider;

    private Provider<MetricWidgetScheduler> metricWidgetSchedulerProvider;

    private Provider<StatWidgetScheduler> statWidgetSchedulerProvider;

    private Provider<StoryCollectionStatusChecker> storyCollectionStatusCheckerProvider;

    private Provider<ActionManager> actionManagerProvider;

    private Provider<FacebookEventLogger> facebookEventLoggerProvider;

    private Provider<ResultDispatcherImpl> resultDispatcherImplProvider;

    /**
     * Assigns the remaining providers in dependency order: every line reads only fields set
     * earlier in this method or before it is called, such as retrofitProvider,
     * poshDatabaseProvider, environmentProvider, sessionStoreImplProvider and appScopeProvider.
     * Factories capture the Provider reference at create time, so moving a line above the one that
     * fills its input would pass null and fail only on the first get().
     */
    private void initialize8(final EnvironmentModule environmentModule, final Application application,
        final InterceptorFactory interceptorFactory) {
      // The search service comes from the shared retrofitProvider and is cached, so the search
      // repository on the next line receives that one service instance.
      this.searchServiceProvider = DoubleCheck.provider(ServiceModule_SearchServiceFactory.create(retrofitProvider));
      this.searchRepositoryImplProvider = DoubleCheck.provider(SearchRepositoryImpl_Factory.create(searchServiceProvider, moshiProvider8));
      this.trendsServiceProvider = DoubleCheck.provider(ServiceModule_TrendsServiceFactory.create(retrofitProvider));
      this.trendsRepositoryImplProvider = DoubleCheck.provider(TrendsRepositoryImpl_Factory.create(trendsServiceProvider));
      // Both DAOs come from the same PoshDatabase provider; each DAO is cached, so its repository
      // always works against one DAO object.
      this.showRecentSearchDaoProvider = DoubleCheck.provider(DatabaseModule_ShowRecentSearchDaoFactory.create(poshDatabaseProvider));
      this.showRecentSearchRepositoryImplProvider = DoubleCheck.provider(ShowRecentSearchRepositoryImpl_Factory.create(showRecentSearchDaoProvider));
      this.followingBrandsDaoProvider = DoubleCheck.provider(DatabaseModule_FollowingBrandsDaoFactory.create(poshDatabaseProvider));
      this.followingBrandsRepositoryImplProvider = DoubleCheck.provider(FollowingBrandsRepositoryImpl_Factory.create(followingBrandsDaoProvider));
      // The tracking config depends only on the environment; the flush ticker reads it, so the
      // config must exist first.
      this.trackingConfigProviderImplProvider = DoubleCheck.provider(TrackingConfigProviderImpl_Factory.create(environmentProvider));
      this.flushTickerImplProvider = FlushTickerImpl_Factory.create(trackingConfigProviderImplProvider);
      // Tracking chain in strict order: URL from environment, then a tracking Retrofit from that
      // URL plus the API client and both converter factories, then the service, then the
      // repository. Each step needs the provider from the step above.
      this.trackingUrlProvider = ApplicationShadowModule_TrackingUrlFactory.create(environmentProvider);
      this.retrofitTrackingProvider = DoubleCheck.provider(NetworkModule_RetrofitTrackingFactory.create(trackingUrlProvider, okHttpClientProvider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider));
      this.trackingServiceProvider = DoubleCheck.provider(ServiceModule_TrackingServiceFactory.create(retrofitTrackingProvider));
      this.trackingRepositoryImplProvider = DoubleCheck.provider(TrackingRepositoryImpl_Factory.create(trackingServiceProvider));
      // AppInfo has no inputs, so its factory takes no arguments; it is cached and then fed to the
      // tracking parameters provider.
      this.appInfoProvider = DoubleCheck.provider(ApplicationShadowModule_AppInfoFactory.create());
      // The raw (Provider) casts let a Provider of the concrete store type be passed where the
      // factory declares a different provider type; generics are erased at run time, so this is an
      // unchecked conversion that only triggers a compile-time warning.
      this.trackingParametersProviderImplProvider = DoubleCheck.provider(TrackingParametersProviderImpl_Factory.create((Provider) sessionStoreImplProvider, (Provider) visitorFeatureStoreImplProvider, appScopeProvider, appInfoProvider));
      // Kept in a local first so the exact same cached provider is both stored in the field and
      // passed to the tracker below.
      Provider<TrackingStoreImpl> poshDbTrackingStoreProvider = DoubleCheck.provider(TrackingStoreImpl_Factory.create());
      this.trackingStoreImplProvider = poshDbTrackingStoreProvider;
      // The tracker combines the app scope, flush ticker, tracking repository, parameters provider
      // and tracking store. TimeUtilsImpl_Factory.create() is passed unwrapped, so no DoubleCheck
      // caching applies to the time utility here.
      this.trackerImplProvider = DoubleCheck.provider(TrackerImpl_Factory.create(appScopeProvider, (Provider) flushTickerImplProvider, (Provider) trackingRepositoryImplProvider, (Provider) trackingParametersProviderImplProvider, (Provider) poshDbTrackingStoreProvider, (Provider) TimeUtilsImpl_Factory.create()));
      // Notifications and the Facebook logger below need only the Application; the domain cache
      // helper reads the domains store, and the event bus runs on the shared app scope.
      this.firedNotificationsProvider = DoubleCheck.provider(FiredNotifications_Factory.create(applicationProvider));
      this.domainListCacheHelperProvider = DoubleCheck.provider(DomainListCacheHelper_Factory.create((Provider) domainsStoreImplProvider));
      this.appEventBusImplProvider = DoubleCheck.provider(AppEventBusImpl_Factory.create(appScopeProvider));
      // Both schedulers below are cached, so each is built once even though the WorkManager
      // provider itself is not wrapped.
      this.workManagerProvider = ApplicationShadowModule_WorkManagerFactory.create(applicationProvider);
      this.metricWidgetSchedulerProvider = DoubleCheck.provider(MetricWidgetScheduler_Factory.create(workManagerProvider));
      this.statWidgetSchedulerProvider = DoubleCheck.provider(StatWidgetScheduler_Factory.create(workManagerProvider));
      // Needs the story repository and session store providers to be assigned before this method,
      // plus the app scope; the main dispatcher comes from a module factory passed without
      // caching.
      this.storyCollectionStatusCheckerProvider = DoubleCheck.provider(StoryCollectionStatusChecker_Factory.create((Provider) storyRepositoryImplProvider, (Provider) sessionStoreImplProvider, appScopeProvider, ApplicationShadowModule_MainDispatcherFactory.create()));
      // Has no dependencies, so its factory takes no arguments; DoubleCheck still makes it a
      // single shared instance.
      this.actionManagerProvider = DoubleCheck.provider(ActionManager_Factory.create());
      this.facebookEventLoggerProvider = DoubleCheck.provider(FacebookEventLogger_Factory.create(applicationProvider));
      // The outer result dispatcher is cached, while the page result dispatcher factory passed
      // into it is unwrapped.
      this.resultDispatcherImplProvider = DoubleCheck.provider(ResultDispatcherImpl_Factory.create((Provider) PageResultDispatcherImpl_Factory.create()));
    }

    /**
     * Like the other accessors, this returns whatever the stored provider yields; if
     * initialization has not assigned the field, the get() call throws NullPointerException.
     */
    @Override
    public Encryptor getEncryptor() {
      return encryptorProvider.get();
    }

    @Override
    public DeeplinkProcessor getDeeplinkProcessor() {
      return deeplinkProcessorProvider.get();
    }

    /**
     * Not backed by a provider field: every call constructs a new DeeplinkChecker from the current
     * environment, so callers should not expect the same instance twice.
     */
    @Override
    public DeeplinkChecker getDeeplinkChecker() {
      return new DeeplinkChecker(environmentProvider.get());
    }

    /**
     * Wraps the single FirebaseTree in an immutable set, so a caller that tries to add or remove
     * trees gets an exception instead of changing the logging setup.
     */
    @Override
    public Set<Timber.Tree> getTrees() {
      return ImmutableSet.<Timber.Tree>of(firebaseTreeProvider.get());
    }

    @Override
    public I18nStore getI18nStore() {
      return i18nStoreImplProvider.get();
    }

    @Override
    public DomainsStore getDomainStore() {
      return domainsStoreImplProvider.get();
    }

    @Override
    public CatalogAssetFileProvider getCatalogAssetFileProvider() {
      return catalogAssetFileProviderImplProvider.get();
    }

    @Override
    public CatalogDisplayAssetFileProvider getCatalogDisplayAssetFileProvider() {
      return catalogDisplayAssetFileProviderImplProvider.get();
    }

    @Override
    public VisitorFeatureStore getVisitorFeatureStore() {
      return visitorFeatureStoreImplProvider.get();
    }

    @Override
    public MarketsStore getMarketsStore() {
      return marketsStoreImplProvider.get();
    }

    /**
     * Unlike its neighbours this accessor has no get prefix, but it behaves the same way and only
     * delegates to its provider.
     */
    @Override
    public SimpleMigrationManager simpleMigrationManager() {
      return simpleMigrationManagerProvider.get();
    }

    @Override
    public SessionStore getSessionStore() {
      return sessionStoreImplProvider.get();
    }

    @Override
    public ConnectionManager getConnectionManager() {
      return connectionManagerImplProvider.get();
    }

    /**
     * Upload and API clients come from two separate provider fields, so callers receive different
     * OkHttpClient objects for uploads and for ordinary API calls.
     */
    @Override
    public OkHttpClient uploadClient() {
      return okHttpUploadClientProvider.get();
    }

    @Override
    public OkHttpClient apiClient() {
      return okHttpClientProvider.get();
    }

    @Override
    public ChatMessageConverter getChatMessageConverter() {
      return chatMessageConverterImplProvider.get();
    }

    /**
     * The declared return type is ChannelMetaConverter while the field holds
     * ChannelAttributeConverterImpl, so that implementation serves callers that ask for the meta
     * converter.
     */
    @Override
    public ChannelMetaConverter getChannelMetaConverter() {
      return channelAttributeConverterImplProvider.get();
    }

    @Override
    public ShowFilterRequestConverter getShowFilterRequestConverter() {
      return showFilterRequestConverterImplProvider.get();
    }

    @Override
    public Gson getGson() {
      return gsonProvider.get();
    }

    /**
     * Returns the third Retrofit; it is independent of the tracking Retrofit built in initialize8.
     */
    @Override
    public Retrofit getOldApiRetrofit() {
      return oldApiRetrofitProvider.get();
    }

    @Override
    public StoryRepository getStoryRepository() {
      return storyRepositoryImplProvider.get();
    }

    @Override
    public ListingRepository getListingRepository() {
      return listingRepositoryImplProvider.get();
    }

    @Override
    public TimeStampRepository getTimeStampRepository() {
      return timeStampRepositoryImplProvider.get();
    }

    @Override
    public ShowRepository getShowRepository() {
      return showRepositoryImplProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
      return userRepositoryImplProvider.get();
    }

    @Override
    public NoAuthRepository getNoAuthRepository() {
      return noAuthRepositoryImplProvider.get();
    }

    @Override
    public StylesRepository getStylesRepository() {
      return stylesRepositoryImplProvider.get();
    }

    @Override
    public FilterRepository getFilterRepository() {
      return filterRepositoryImplProvider.get();
    }

    @Override
    public FileRepository getFileRepository() {
      return fileRepositoryImplProvider.get();
    }

    @Override
    public DirectoryProvider getDirectoryProvider() {
      return directoryProviderImplProvider.get();
    }

    /**
     * Backed by listingRepositoryImplProvider2, so it returns the v2 repository, not the object
     * from getListingRepository.
     */
    @Override
    public com.dravador.repository.v2.listing.ListingRepository getListingRepositoryV2() {
      return listingRepositoryImplProvider2.get();
    }

    /**
     * Like every accessor here it adds no logic beyond get(), so the lifetime of the repository
     * depends on how its provider field was created.
     */
    @Override
    public LiveStreamRepository getLiveStreamRepository() {
      return liveStreamRepositoryImplProvider.get();
    }

    /**
     * The last accessor follows the same pattern: one get() on its provider, returned through the
     * interface type.
     */
    @Override
    public ShowTagsRepository getShowTagsRepository() {
      return showTagsRepositoryImplProvider.get();
    }
  }
}
