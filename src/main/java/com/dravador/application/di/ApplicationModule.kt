/*
 * Builds and holds the application's object graph. It takes shared stores, scopes and clients from
 * the shadow component, sets up the session and v2 API singletons in its init block, then exposes
 * repositories, network services, analytics loggers, notification helpers and media tools, most of
 * them created on first read. Kotlin runs property initializers and the init block in declaration
 * order, so eager fields are built during construction while lazy ones wait until something reads
 * them. Two entry points start work: triggerSyncInitializers on the caller's thread, and
 * triggerAsyncInitializers in a coroutine on the application scope.
 */
package com.dravador.application.di

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import androidx.core.app.NotificationManagerCompat
import com.appsflyer.AppsFlyerLib
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.dravador.analytics.GoogleAdvertisementIDManager
import com.dravador.application.AppInfo
import com.dravador.application.CookieMaker
import com.dravador.application.CustomWorkerFactory
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.application.activity.listeners.SiftActivityLifecycleCallbacksHandler
import com.dravador.application.initializers.AffirmInitializer
import com.dravador.application.initializers.AppCenterInitializer
import com.dravador.application.initializers.BranchInitializer
import com.dravador.application.initializers.CryptoChecker
import com.dravador.application.initializers.FirstLaunchApiInitializer
import com.dravador.application.initializers.InitializationContainer
import com.dravador.application.initializers.InternalAppMiddleman
import com.dravador.controllers.LocalNotificationController
import com.dravador.controllers.subscribers.CatalogDisplaySubscriber
import com.dravador.controllers.subscribers.CatalogSubscriber
import com.dravador.controllers.subscribers.DirectShareUsersSubscriber
import com.dravador.controllers.subscribers.DomainsSubscriber
import com.dravador.controllers.subscribers.FacebookEventsLoggerSubscriber
import com.dravador.controllers.subscribers.FeatureSettingsSubscriber
import com.dravador.controllers.subscribers.FollowingBrandsSubscriber
import com.dravador.controllers.subscribers.I18nSubscriber
import com.dravador.controllers.subscribers.MarketsSubscriber
import com.dravador.controllers.subscribers.PartiesSubscriber
import com.dravador.controllers.subscribers.SessionUpdaterSubscriber
import com.dravador.controllers.subscribers.ShowSubscriber
import com.dravador.controllers.subscribers.UserStateSummaryNotificationsSubscriber
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.util.GooglePayAvailabilityTracker
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.data.meta.ListingSortOptions
import com.dravador.database.PoshDatabase
import com.dravador.database.converter.CatalogueConverter
import com.dravador.db.catalog.CatalogUpdater
import com.dravador.db.catalog.display.CatalogDisplayUpdater
import com.dravador.db.posh.shows.PoshShowUpdater
import com.dravador.db.posh.shows.PoshTagsUpdater
import com.dravador.environment.Environment
import com.dravador.fb_tmblr_twitter.facebook.ExternalServiceRepositoryImpl
import com.dravador.font.Fonts
import com.dravador.http.api.v2.PMApiV2
import com.dravador.http.api.v3.service.BundleService
import com.dravador.http.api.v3.service.ChannelService
import com.dravador.http.api.v3.service.CommerceService
import com.dravador.http.api.v3.service.ExternalService
import com.dravador.http.api.v3.service.TrackingService
import com.dravador.lifecycle.ActivityLifecycle
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.notifications.FiredNotifications
import com.dravador.notifications.ListingNotificationManager
import com.dravador.notifications.gcm_messaging.NotificationInteractionHandler
import com.dravador.notifications.PMNotificationManager
import com.dravador.payment.v2.ui.checkout.success.RoktManager
import com.dravador.repository.bundle.BundleRepository
import com.dravador.repository.bundle.BundleRepositoryImpl
import com.dravador.repository.catalog.CatalogDisplayRepository
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.channel.ChannelRepository
import com.dravador.repository.commerce.CommerceRepository
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.external.ExternalRepositoryImpl
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.media.MediaRepository
import com.dravador.repository.media.MediaRepositoryImpl
import com.dravador.repository.metadata.MetaDataRepository
import com.dravador.repository.parties.PartyRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.saved_search.SavedSearchRepository
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.timestamps.TimeStampRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.repository.tracking.TrackingRepositoryImpl
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.stories.creation.dao.RecentBrandsDao
import com.dravador.ui.shortcuts.Shortcuts
import com.dravador.utils.AppInfoCache
import com.dravador.utils.AudioState
import com.dravador.utils.AudioStateImpl
import com.dravador.utils.DeviceAttestationWrapper
import com.dravador.utils.FbDeferredDeepLinkManager
import com.dravador.utils.FeatureManager
import com.dravador.utils.FirebaseHelper
import com.dravador.utils.FirebasePerformanceMonitoringHelper
import com.dravador.utils.InAppNotificationManager
import com.dravador.utils.WelrovexHelper
import com.dravador.core.util.ExternalAppUtils
import com.dravador.http.api.v3.service.PaymentService
import com.dravador.payment.management.BrainTreeHelper
import com.dravador.payment.management.provider.PaymentProviderRepo
import com.dravador.repository.payment.PaymentRepository
import com.dravador.utils.cache.StoryThemesCacheHelper
import com.dravador.utils.NMostRecentPushNotifications
import com.dravador.utils.PMDeferredFeature
import com.dravador.utils.ReferralCodeContainer
import com.dravador.utils.media.VideoMetaHelper
import com.dravador.utils.permissions.PermissionState
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalPayloadConvertor
import com.dravador.utils.tracking.analytics.ExternalPayloadVerifier
import com.dravador.utils.tracking.external.AppsFlyerEventLogger
import com.dravador.utils.tracking.external.AppsflyerTrackingConversionListener
import com.dravador.utils.tracking.external.BranchEventLogger
import com.dravador.utils.tracking.external.EventLogger
import com.dravador.utils.event_tracking.external.FirebaseEventLogger
import com.dravador.utils.viewpager.indicator.NotificationPermissionUtils
import com.dravador.video.provideCacheDataSourceFactory
import com.dravador.video.provideCacheEvictor
import com.dravador.video.provideCacheLocation
import com.dravador.video.provideDataSinkFactory
import com.dravador.video.provideDatabaseProvider
import com.dravador.video.provideDownloadCache
import com.dravador.video.provideFileDataSourceFactory
import com.dravador.video.provideHttpDataSourceFactory
import com.dravador.video.provideUpStreamDataSourceFactory
import io.branch.referral.Branch
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import retrofit2.Retrofit
import kotlin.LazyThreadSafetyMode

/**
 * Receives the application and a shadow component; every shared store, client, repository and
 * scope that this module does not build itself is read from shadowComponent.
 */
class ApplicationModule(
    private val application: PMApplication,
    private val shadowComponent: ApplicationShadowComponent
) {

    /**
     * These values are copied out of shadowComponent before the init block because initializers
     * run top to bottom, and the init block reads sessionStore, visitorFeatureStore, gson and
     * environment.
     */
    private val visitorFeatureStore: VisitorFeatureStore = shadowComponent.visitorFeatureStore
    private val sessionStore: SessionStore = shadowComponent.sessionStore
    private val gson: Gson = shadowComponent.gson
    private val applicationScope: CoroutineScope = shadowComponent.applicationScope
    private val environment: Environment = shadowComponent.environment

    /**
     * Runs right after the copied fields and before any later property, so
     * PMApplicationSession.init has already run when session is first resolved during
     * construction.
     */
    init {
        PMApplicationSession.init(
            application,
            sessionStore,
            shadowComponent.domainStore,
            visitorFeatureStore
        )

        // Receives the environment's base URLs, the shared Gson and the API and upload clients,
        // each obtained by calling the shadow component's functions at this point.
        PMApiV2.init(
            environment.baseUrls,
            gson,
            shadowComponent.apiClient(),
            shadowComponent.uploadClient(),
        )
    }

    /**
     * Declared lazy, but siftLifecycleCallbacksHandler and branchEvents are eager and read it, so
     * GetPMSession actually runs during construction, after the init block.
     */
    val session: PMApplicationSession by lazy {
        PMApplicationSession.GetPMSession()
    }
    /**
     * Both taken from their singletons at construction time, not lazily.
     */
    val deferredFeature: PMDeferredFeature = PMDeferredFeature.getDeferredFeature()
    val pmNotificationManager: PMNotificationManager = PMNotificationManager.getNotificationManager()
    /**
     * Synchronized lazy, but the eager firstApiLaunchApiInitializer reads it, so it resolves while
     * the module is being built.
     */
    private val appInfo: AppInfo by lazy { AppInfo.getInstance() }
    /**
     * A fresh instance owned by this module; firstApiLaunchApiInitializer is its only reader here.
     */
    private val appInfoCache = AppInfoCache()
    /**
     * Created with the application scope; the eager firstApiLaunchApiInitializer reads it, so it
     * too is created during construction.
     */
    val googleAidTaskManager: GoogleAdvertisementIDManager by lazy {
        GoogleAdvertisementIDManager(
            applicationScope,
            application
        )
    }
    /**
     * Eager, and the first reader of session, which forces the session lookup right here.
     */
    val siftLifecycleCallbacksHandler = SiftActivityLifecycleCallbacksHandler(
        environment.siftConfig,
        session
    )

    /**
     * Eager: building it forces googleAidTaskManager and appInfo and calls
     * shadowComponent.userRepository(). It is handed to an initializer container only in
     * triggerSyncInitializers.
     */
    private val firstApiLaunchApiInitializer =
        FirstLaunchApiInitializer(
            visitorFeatureStore = visitorFeatureStore,
            googleAidTaskManager = googleAidTaskManager,
            userRepository = shadowComponent.userRepository(),
            appInfo = appInfo,
            appInfoCache = appInfoCache,
            applicationScope = applicationScope,
        )
    /**
     * Also eager, and, like branchInitializer, only used by triggerSyncInitializers.
     */
    private val affirmInitializer =
        AffirmInitializer(environment)
    private val branchInitializer =
        BranchInitializer(application)
    val listingNotificationManager: ListingNotificationManager =
        ListingNotificationManager.getListingNotificationManager()
    /**
     * Created on first read, which triggerAsyncInitializers causes; at that moment
     * handlerDispatcherScope starts a dedicated HandlerThread, so its coroutines run on that
     * thread rather than on the application scope's own dispatcher.
     */
    val cookieMaker: CookieMaker by lazy {
        CookieMaker(
            sessionStore,
            appInfo,
            environment,
            scope = handlerDispatcherScope("CookieHandlerThread")
        )
    }
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so two threads reading it first at the same moment
     * could each run the initializer. All five services below are created from this one Retrofit
     * instance.
     */
    private val apiRetrofit: Retrofit by lazy(LazyThreadSafetyMode.NONE) {
        shadowComponent.oldApiRetrofit
    }
    private val externalService: ExternalService by lazy {
        externalService(apiRetrofit)
    }
    private val channelService: ChannelService by lazy { channelService(apiRetrofit) }
    /**
     * The database comes from the shadow component; recentBrandsDao, categoriesRepository and
     * categoriesDisplayRepository all go through this single reference.
     */
    private val poshDatabase: PoshDatabase by lazy { shadowComponent.poshDatabase }
    private val recentBrandsDao: RecentBrandsDao by lazy { recentBrandsDao(poshDatabase) }
    private val bundleService: BundleService by lazy { bundleService(apiRetrofit) }
    private val commerceService: CommerceService by lazy { commerceService(apiRetrofit) }
    private val trackingService: TrackingService by lazy { trackingService(apiRetrofit) }

    /**
     * Both this and cryptoChecker are private and only built when triggerAsyncInitializers puts
     * them in its set.
     */
    private val appCenterInitializer: AppCenterInitializer by lazy {
        AppCenterInitializer(
            application,
            environment
        )
    }
    private val cryptoChecker: CryptoChecker by lazy {
        CryptoChecker(
            shadowComponent.encryptor
        )
    }

    val fonts: Fonts by lazy { Fonts(application) }
    /**
     * The payment screens' repository: the payment service on apiRetrofit, with the shared Gson
     * and the Welrovex helper.
     */
    val paymentRepository: PaymentRepository by lazy {
        PaymentRepository.getInstance(apiRetrofit.create(PaymentService::class.java), gson, welrovexHelper)
    }
    val paymentProviderRepo: PaymentProviderRepo by lazy { PaymentProviderRepoProvider() }
    val brainTreeHelper: BrainTreeHelper by lazy { BrainTreeHelperProvider() }
    val externalAppUtils: ExternalAppUtils by lazy { ExternalAppUtils(application) }
    val storyThemesCacheHelper: StoryThemesCacheHelper by lazy { StoryThemesCacheHelper(application) }
    /**
     * Built on first read from bundleService, which in turn forces apiRetrofit.
     */
    val bundleRepository: BundleRepository by lazy { bundleRepository(bundleService) }
    /**
     * Unsynchronized lazy over the shadow component's listing repository; customWorkerFactory is
     * its only reader here.
     */
    private val listingRepository: ListingRepository by lazy(LazyThreadSafetyMode.NONE) {
        shadowComponent.listingRepository
    }
    val externalRepository: ExternalRepository by lazy { externalRepository(externalService) }
    val recentBrandsRepository: RecentBrandsRepository by lazy {
        recentBrandsRepository(
            recentBrandsDao
        )
    }
    /** The user's saved searches in the local database, which the search screens and feed read. */
    val savedSearchRepository: SavedSearchRepository by lazy {
        SavedSearchRepository.getInstance(poshDatabase.savedSearchDao())
    }
    /**
     * Building this calls provideAppsFlyerLib, which initialises the AppsFlyer singleton and
     * forces trackingRepository, trackingService and apiRetrofit. Being a synchronized lazy, that
     * init runs once per module.
     */
    val externalAnalyticsHelper: ExternalAnalyticsHelper by lazy {
        externalAnalyticsHelper(session, environment, visitorFeatureStore)
    }
    val channelRepository: ChannelRepository by lazy { channelRepository(channelService) }
    /**
     * Needs categoryConverter, which is declared further down; this works because both are lazy,
     * so the converter is created on demand rather than read while still unset.
     */
    val categoriesRepository: CatalogRepository by lazy { categoriesRepository(poshDatabase) }
    val categoriesDisplayRepository: CatalogDisplayRepository by lazy {
        categoriesDisplayRepository(
            poshDatabase
        )
    }
    val commerceRepository: CommerceRepository by lazy { commerceRepository(commerceService, gson) }
    /**
     * Uses AppInfo.getInstance() directly rather than the appInfo field; dataSourceFactory shows
     * how the cache chain is assembled.
     */
    val dataSourceFactory: DataSource.Factory by lazy {
        dataSourceFactory(
            application,
            AppInfo.getInstance()
        )
    }
    val trackingRepository: TrackingRepository by lazy { trackingRepository(trackingService) }
    val localMediaRepository: MediaRepository by lazy { localMediaRepository() }
    /**
     * Eager: created during module construction with the application scope.
     */
    val welrovexHelper = WelrovexHelper(application, applicationScope)
    /**
     * partiesSubscriber also reads this, so starting the async initializers creates it if nothing
     * has yet.
     */
    val localNotificationController: LocalNotificationController by lazy {
        localNotificationController(
            application,
            shadowComponent.userRepository,
            shadowComponent.partyRepository,
            shadowComponent.timeStampRepository,
            gson,
            applicationScope,
            shadowComponent.firedNotifications
        )
    }
    /**
     * No locking; notificationPermissionUtils wraps this same instance.
     */
    val notificationManagerCompat: NotificationManagerCompat by lazy(LazyThreadSafetyMode.NONE) {
        NotificationManagerCompat.from(application.applicationContext)
    }
    val notificationPermissionUtils: NotificationPermissionUtils by lazy(LazyThreadSafetyMode.NONE) {
        NotificationPermissionUtils(notificationManagerCompat)
    }
    /**
     * Eager, built from the application context at construction.
     */
    val listingSortOptions = ListingSortOptions(application.applicationContext)
    val firebaseHelper: FirebaseHelper by lazy { FirebaseHelper(application) }
    /**
     * Built by triggerAsyncInitializers at start; sign-in and log-out reach it through the
     * component to publish and remove the user's shortcuts.
     */
    val shortcuts: Shortcuts by lazy {
        Shortcuts(
            application,
            environment,
            session,
            applicationScope
        )
    }
    /**
     * These loggers are eager; eventLogger later groups appsFlyerEvents, branchEvents and
     * firebaseEvents with the shadow component's Facebook logger.
     */
    val firebasePerformanceMonitoringHelper: FirebasePerformanceMonitoringHelper =
        FirebasePerformanceMonitoringHelper(application)
    val appsFlyerEvents: AppsFlyerEventLogger = AppsFlyerEventLogger(application)
    val branchEvents: BranchEventLogger = BranchEventLogger(session)
    val firebaseEvents: FirebaseEventLogger = FirebaseEventLogger(application)
    val externalServiceRepository: ExternalServiceRepositoryImpl by lazy { ExternalServiceRepositoryImpl() }
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(application) }
    /**
     * Goes through metDataRepository, which returns MetaDataRepository.getInstance for the
     * application and feature manager, so this lazy only caches that returned reference.
     */
    val metaDataRepository: MetaDataRepository by lazy {
        metDataRepository(
            application,
            shadowComponent.featureManager
        )
    }
    val clipboardManager: DravadorClipboardManager by lazy {
        DravadorClipboardManager(application)
    }
    /**
     * Combines story, listing and live stream repositories with the performance helper; reading it
     * forces listingRepository.
     */
    val customWorkerFactory: CustomWorkerFactory by lazy {
        customWorkerFactory(
            shadowComponent.storyRepository,
            listingRepository,
            shadowComponent.liveStreamRepository,
            firebasePerformanceMonitoringHelper
        )
    }
    val eventTrackingManager: EventTrackingManager by lazy { EventTrackingManager.getInstance() }
    /**
     * Eager, because externalAppStatusProvider wraps this same tracker instance.
     */
    val googlePayAvailabilityTracker = GooglePayAvailabilityTracker(application, environment)
    val externalAppStatusProvider: ExternalAppStatusProvider by lazy(LazyThreadSafetyMode.NONE) {
        ExternalAppStatusProvider(application, googlePayAvailabilityTracker)
    }
    /**
     * Read only by categoriesRepository.
     */
    private val categoryConverter: CatalogueConverter by lazy { CatalogueConverter(application) }

    /**
     * The subscribers below are private and created only when triggerAsyncInitializers places them
     * in its set. Each takes userStateSummaryScheduler, so whichever is built first also creates
     * that shared scheduler.
     */
    private val i18nSubscriber: I18nSubscriber by lazy {
        I18nSubscriber(
            application,
            userStateSummaryScheduler,
            shadowComponent.i18nStore,
            shadowComponent.noAuthRepository,
            applicationScope
        )
    }

    private val domainsSubscriber: DomainsSubscriber by lazy {
        DomainsSubscriber(
            userStateSummaryScheduler,
            shadowComponent.domainStore,
            shadowComponent.noAuthRepository,
            applicationScope
        )
    }
    /**
     * Forces catalogUpdater, which forces categoriesRepository and, through it, categoryConverter.
     */
    private val catalogSubscriber: CatalogSubscriber by lazy {
        CatalogSubscriber(
            userStateSummaryScheduler = userStateSummaryScheduler,
            timeStampRepository = shadowComponent.timeStampRepository,
            catalogUpdater = catalogUpdater,
            appScope = applicationScope
        )
    }
    /**
     * Forces poshShowUpdater and shares it with any other reader of that property.
     */
    private val showSubscriber: ShowSubscriber by lazy {
        ShowSubscriber(
            userStateSummaryScheduler,
            shadowComponent.timeStampRepository,
            poshShowUpdater,
            sessionStore,
            applicationScope
        )
    }
    /**
     * Forces catalogDisplayUpdater, which forces categoriesDisplayRepository.
     */
    private val catalogDisplaySubscriber: CatalogDisplaySubscriber by lazy {
        CatalogDisplaySubscriber(
            userStateSummaryScheduler = userStateSummaryScheduler,
            domainsStore = shadowComponent.domainStore,
            catalogUpdater = catalogDisplayUpdater,
            appScope = applicationScope
        )
    }
    private val userStateSummaryNotificationsSubscriber: UserStateSummaryNotificationsSubscriber by lazy {
        UserStateSummaryNotificationsSubscriber(
            userStateSummaryScheduler,
            applicationScope
        )
    }
    /**
     * Forces localNotificationController.
     */
    private val partiesSubscriber: PartiesSubscriber by lazy {
        PartiesSubscriber(
            userStateSummaryScheduler,
            localNotificationController,
            applicationScope
        )
    }
    private val featureSettingsSubscriber: FeatureSettingsSubscriber by lazy {
        FeatureSettingsSubscriber(
            userStateSummaryScheduler,
            shadowComponent.featureManager,
            applicationScope
        )
    }
    private val directShareUsersSubscriber: DirectShareUsersSubscriber by lazy {
        DirectShareUsersSubscriber(
            userStateSummaryScheduler,
            shadowComponent.directShareUsersController,
            applicationScope
        )
    }
    private val followingBrandsSubscriber: FollowingBrandsSubscriber by lazy {
        FollowingBrandsSubscriber(
            userStateSummaryScheduler,
            applicationScope
        )
    }
    private val marketSubscriber: MarketsSubscriber by lazy {
        MarketsSubscriber(
            userStateSummaryScheduler = userStateSummaryScheduler,
            userRepository = shadowComponent.userRepository(),
            marketsStore = shadowComponent.marketsStore,
            appScope = applicationScope
        )
    }
    /**
     * Receives both the session object and sessionStore.
     */
    private val sessionUpdaterSubscriber: SessionUpdaterSubscriber by lazy {
        SessionUpdaterSubscriber(
            userStateSummaryScheduler,
            session,
            sessionStore,
            applicationScope
        )
    }
    /**
     * Brings the signed-in user's saved searches from the server into the local db; the
     * subscriber below starts it from the user state summary.
     */
    private val savedSearchUpdater: com.dravador.search.SavedSearchUpdater by lazy {
        com.dravador.search.SavedSearchUpdater(
            shadowComponent.userRepository,
            savedSearchRepository,
            shadowComponent.timeStampRepository,
            applicationScope,
            kotlinx.coroutines.Dispatchers.IO
        )
    }
    private val savedSearchSubscriber: com.dravador.search.SavedSearchSubscriber by lazy {
        com.dravador.search.SavedSearchSubscriber(userStateSummaryScheduler, session, savedSearchUpdater, applicationScope)
    }
    private val facebookEventLoggerSubscriber: FacebookEventsLoggerSubscriber by lazy {
        FacebookEventsLoggerSubscriber(
            userStateSummaryScheduler,
            shadowComponent.facebookEvents,
            applicationScope
        )
    }
    /**
     * Groups the three loggers built eagerly above with the Facebook logger from the shadow
     * component.
     */
    private val eventLogger: EventLogger by lazy {
        EventLogger(
            applicationScope,
            appsFlyerEvents,
            branchEvents,
            shadowComponent.facebookEvents,
            firebaseEvents
        )
    }

    /**
     * Public and also listed in the async initializer set; every subscriber above shares this one
     * instance, and it receives pmNotificationManager from the eager field above.
     */
    val userStateSummaryScheduler: UserStateSummaryScheduler by lazy {
        UserStateSummaryScheduler(
            shadowComponent.userRepository(),
            environment,
            applicationScope,
            sessionStore,
            shadowComponent.featureManager,
            pmNotificationManager
        )
    }
    /**
     * Public, and the same instance catalogSubscriber receives. Built on categoriesRepository plus
     * the shadow component's no-auth repository, asset file provider and timestamp repository.
     */
    val catalogUpdater: CatalogUpdater by lazy {
        CatalogUpdater(
            catalogRepository = categoriesRepository,
            noAuthRepository = shadowComponent.noAuthRepository,
            catalogAssetFileProvider = shadowComponent.catalogAssetFileProvider,
            timeStampRepository = shadowComponent.timeStampRepository,
            coroutineScope = applicationScope
        )
    }

    /**
     * Shared with showSubscriber; combines the show and live stream repositories.
     */
    val poshShowUpdater: PoshShowUpdater by lazy {
        PoshShowUpdater(
            showRepository = shadowComponent.showRepository,
            liveStreamRepository = shadowComponent.liveStreamRepository,
            timeStampRepository = shadowComponent.timeStampRepository,
            coroutineScope = applicationScope,
            sessionStore = sessionStore
        )
    }
    /**
     * In neither initializer set, so it is created only when something reads it.
     */
    val poshTagsUpdater: PoshTagsUpdater by lazy {
        PoshTagsUpdater(
            showTagsRepository = shadowComponent.showTagsRepository,
            coroutineScope = applicationScope
        )
    }

    /**
     * Shared with catalogDisplaySubscriber; mirrors catalogUpdater but for the display repository
     * and its asset provider.
     */
    val catalogDisplayUpdater: CatalogDisplayUpdater by lazy {
        CatalogDisplayUpdater(
            catalogDisplayRepository = categoriesDisplayRepository,
            noAuthRepository = shadowComponent.noAuthRepository,
            assetFileProvider = shadowComponent.catalogDisplayAssetFileProvider,
            timeStampRepository = shadowComponent.timeStampRepository,
            coroutineScope = applicationScope
        )
    }

    val permissionState: PermissionState by lazy {
        PermissionState(application.applicationContext)
    }

    val fbDeferredDeepLinkManager: FbDeferredDeepLinkManager by lazy { FbDeferredDeepLinkManager() }

    /**
     * The type is inferred from the constructor call. It joins the shadow component's app event
     * bus with externalAnalyticsHelper and listingNotificationManager, so building it forces the
     * analytics helper.
     */
    private val internalAppMiddleman by lazy {
        InternalAppMiddleman(
            shadowComponent.appEventBus,
            externalAnalyticsHelper,
            listingNotificationManager,
            applicationScope
        )
    }

    val referralCodeContainer: ReferralCodeContainer by lazy { ReferralCodeContainer() }

    val mostRecentPushNotifications: NMostRecentPushNotifications by lazy { NMostRecentPushNotifications() }

    /**
     * Reading this forces mostRecentPushNotifications and the eventTrackingManager singleton
     * reference.
     */
    val notificationInteractionHandler: NotificationInteractionHandler by lazy {
        NotificationInteractionHandler(
            mostRecentPushNotifications,
            eventTrackingManager
        )
    }

    val videoMetaHelper: VideoMetaHelper by lazy { VideoMetaHelper(application) }

    /**
     * Wraps the Play Integrity API for device attestation.
     */
    val deviceAttestationWrapper: DeviceAttestationWrapper by lazy {
        // A new IntegrityManager is created from the application when this lazy first runs;
        // triggerAsyncInitializers reads it, so launching those initializers creates it.
        DeviceAttestationWrapper(
            integrityManager = IntegrityManagerFactory.create(application),
            sessionStore = sessionStore,
            appInfo = appInfo,
            userRepository = shadowComponent.userRepository(),
            tracker = shadowComponent.tracker,
        )
    }

    /**
     * No lock, so concurrent first reads could each build a PhoneNumberUtil.
     */
    val phoneNumberUtil: PhoneNumberUtil by lazy(LazyThreadSafetyMode.NONE) {
        PhoneNumberUtil.createInstance(application)
    }

    val audioState: AudioState by lazy {
        AudioStateImpl()
    }

    /**
     * appInfo.versionName and sessionStore.sessionInfo are evaluated once, at first read, so
     * the manager gets whatever session info exists at that moment.
     */
    val roktManager: RoktManager by lazy {
        RoktManager(
            app = application,
            appVersionName = appInfo.versionName,
            sessionInfo = sessionStore.sessionInfo,
            applicationScope = applicationScope,
            featureManager = shadowComponent.featureManager,
            environment = environment
        )
    }

    /**
     * Eager fields built at construction; chatAppId copies a single value from the environment.
     */
    val activityLifecycle: ActivityLifecycle =
        ActivityLifecycle(tracker = shadowComponent.tracker)

    val chatAppId: String = environment.chatAppId

    val inAppNotificationManager: InAppNotificationManager = InAppNotificationManager()

    /**
     * The helper factories below are called only from synchronized lazy delegates above, so each
     * runs once per module on first read of its matching property.
     */
    private fun customWorkerFactory(
        storyRepository: StoryRepository,
        listingRepository: ListingRepository,
        liveStreamRepository: LiveStreamRepository,
        firebasePerformanceMonitoringHelper: FirebasePerformanceMonitoringHelper
    ) = CustomWorkerFactory(
        storyRepository,
        listingRepository,
        liveStreamRepository,
        firebasePerformanceMonitoringHelper
    )

    /**
     * Pairs the service with the module's shared Gson.
     */
    private fun bundleRepository(
        bundleService: BundleService,
    ): BundleRepository {
        return BundleRepositoryImpl(bundleService, gson)
    }

    private fun recentBrandsDao(database: PoshDatabase) = database.recentBrandsDao()

    /**
     * Spelled metDataRepository; metaDataRepository's lazy is its only caller.
     */
    private fun metDataRepository(
        application: Application,
        featureManager: FeatureManager
    ) =
        MetaDataRepository.getInstance(application, featureManager)

    private fun localNotificationController(
        application: PMApplication,
        userRepository: UserRepository,
        partyRepository: PartyRepository,
        timeStampRepository: TimeStampRepository,
        gson: Gson,
        scope: CoroutineScope,
        firedNotifications: FiredNotifications,
    ) =
        LocalNotificationController(
            application,
            userRepository,
        )

    private fun externalRepository(externalService: ExternalService): ExternalRepository {
        return ExternalRepositoryImpl(externalService)
    }

    private fun recentBrandsRepository(recentBrandsDao: RecentBrandsDao) =
        RecentBrandsRepository.getInstance(recentBrandsDao)

    /**
     * Reads the lazy categoryConverter, creating it if needed.
     */
    private fun categoriesRepository(database: PoshDatabase) =
        CatalogRepository.getInstance(database)

    private fun categoriesDisplayRepository(database: PoshDatabase) =
        CatalogDisplayRepository.getInstance(database)

    private fun commerceRepository(commerceService: CommerceService, gson: Gson) =
        CommerceRepository.getInstance(commerceService, gson)

    private fun channelRepository(channelService: ChannelService): ChannelRepository =
        ChannelRepository.getInstance(channelService)

    /**
     * Unlike commerce or channel, which go through getInstance, the tracking and bundle
     * repositories are new implementation objects owned by this module.
     */
    private fun trackingRepository(trackingService: TrackingService): TrackingRepository =
        TrackingRepositoryImpl(trackingService, gson)

    private fun localMediaRepository(): MediaRepository =
        MediaRepositoryImpl(application)

    /**
     * Builds one download cache from a cache location, evictor and database provider, then wraps
     * it in a cache data source factory. The same cache object goes both in as the read cache and
     * to the data sink factory, so what the sink writes lands in the cache that is read. The
     * upstream factory wraps an HTTP factory built from appInfo, and a file data source factory is
     * supplied as well.
     */
    private fun dataSourceFactory(application: Application, appInfo: AppInfo): DataSource.Factory =
        provideDownloadCache(
            provideCacheLocation(application),
            provideCacheEvictor(),
            provideDatabaseProvider(application)
        ).let { exoPlayerDownloadCache ->
            provideCacheDataSourceFactory(
                cache = exoPlayerDownloadCache,
                upstreamDataSourceFactory = provideUpStreamDataSourceFactory(
                    application,
                    provideHttpDataSourceFactory(appInfo)
                ),
                fileDataSourceFactory = provideFileDataSourceFactory(),
                cacheWriteDataSinkFactory = provideDataSinkFactory(
                    exoPlayerDownloadCache
                )
            )
        }

    private fun externalAnalyticsHelper(
        session: PMApplicationSession,
        environment: Environment,
        visitorFeatureStore: VisitorFeatureStore
    ): ExternalAnalyticsHelper {
        // Arguments are evaluated left to right: FirebaseAnalytics and Branch come from their
        // library singletons, AppsFlyer is initialised before the helper receives it, and the
        // payload convertor and verifier are new objects on sessionStore.
        return ExternalAnalyticsHelper(
            application,
            FirebaseAnalytics.getInstance(application),
            provideAppsFlyerLib(session, environment),
            Branch.getInstance(),
            providePayloadConvertor(sessionStore),
            providePayloadMonitor(sessionStore),
            sessionStore,
            visitorFeatureStore,
            session,
            applicationScope
        )
    }

    private fun providePayloadConvertor(sessionStore: SessionStore) =
        ExternalPayloadConvertor(sessionStore)

    private fun providePayloadMonitor(sessionStore: SessionStore) =
        ExternalPayloadVerifier(sessionStore)

    private fun provideAppsFlyerLib(
        session: PMApplicationSession,
        environment: Environment
    ): AppsFlyerLib {
        // Initialises the AppsFlyer singleton with the environment's dev key and a conversion
        // listener, then returns that same singleton through also. Building the listener reads
        // trackingRepository, which creates trackingService from apiRetrofit if not done yet.
        return AppsFlyerLib.getInstance().also {
            it.init(
                environment.appsFlyerDevKey,
                AppsflyerTrackingConversionListener(
                    trackingRepository,
                    gson,
                    session,
                    applicationScope
                ),
                application.applicationContext
            )
        }
    }

    // Application scope dispatched on its own handler thread.
    private fun handlerDispatcherScope(name: String): CoroutineScope {
        // start() must come before looper: HandlerThread.getLooper returns null while the thread
        // is not alive, and otherwise waits until the looper exists.
        val handlerThread = HandlerThread(name)
        handlerThread.start()
        // plus replaces only the dispatcher element; the result keeps applicationScope's Job, so
        // cancelling applicationScope also cancels work launched here.
        return applicationScope + Handler(handlerThread.looper).asCoroutineDispatcher()
    }

    /**
     * Launches in applicationScope and returns the Job so callers can join or cancel it. Every
     * lazy listed is first read inside the coroutine, so its construction and the chain of lazies
     * it forces happen on the application scope's dispatcher. setOf keeps insertion order and
     * stores equal elements once. The container is constructed and then discarded, so any work it
     * does comes from its construction.
     */
    fun triggerAsyncInitializers(): Job {
        return applicationScope.launch {
            InitializationContainer(
                initializer = setOf(
                    i18nSubscriber,
                    domainsSubscriber,
                    catalogSubscriber,
                    showSubscriber,
                    catalogDisplaySubscriber,
                    userStateSummaryScheduler,
                    userStateSummaryNotificationsSubscriber,
                    partiesSubscriber,
                    directShareUsersSubscriber,
                    featureSettingsSubscriber,
                    followingBrandsSubscriber,
                    marketSubscriber,
                    sessionUpdaterSubscriber,
                    savedSearchSubscriber,
                    facebookEventLoggerSubscriber,
                    externalAnalyticsHelper,
                    appCenterInitializer,
                    cryptoChecker,
                    cookieMaker,
                    shortcuts,
                    eventLogger,
                    deviceAttestationWrapper,
                    internalAppMiddleman
                )
            )
        }
    }

    /**
     * Runs on the caller's thread and returns once the container is built. Its three initializers
     * are eager fields, so they already exist when this is called; only the container is new.
     */
    fun triggerSyncInitializers() {
        InitializationContainer(
            initializer = setOf(
                firstApiLaunchApiInitializer,
                affirmInitializer,
                branchInitializer,
            )
        )
    }

    /**
     * Each retrofit.create call returns a new proxy for the interface, which is why every service
     * is wrapped in a lazy above and built once.
     */
    private fun bundleService(retrofit: Retrofit): BundleService =
        retrofit.create(BundleService::class.java)

    private fun commerceService(retrofit: Retrofit): CommerceService =
        retrofit.create(CommerceService::class.java)

    private fun externalService(retrofit: Retrofit): ExternalService =
        retrofit.create(ExternalService::class.java)

    private fun channelService(retrofit: Retrofit): ChannelService =
        retrofit.create(ChannelService::class.java)

    private fun trackingService(retrofit: Retrofit): TrackingService =
        retrofit.create(TrackingService::class.java)
}
