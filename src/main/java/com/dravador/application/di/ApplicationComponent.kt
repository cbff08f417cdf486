/*
 * Lists the application-wide objects that code can pull from the app graph without constructor
 * injection, such as repositories, catalog and show updaters, event loggers, notification helpers
 * and platform services. It extends ApplicationShadowComponent, so callers holding this type also
 * see that parent's members. Each property, and each function that takes no arguments and returns
 * a type, is a lookup that hands back an object the graph holds or builds. The two trigger methods
 * take nothing and return nothing, and they start the initializer work.
 */
package com.dravador.application.di

import android.app.Application

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.play.core.appupdate.AppUpdateManager
import com.dravador.analytics.GoogleAdvertisementIDManager
import com.dravador.application.AppInfo
import com.dravador.application.CookieMaker
import com.dravador.application.CustomWorkerFactory
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.LocalNotificationController
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.util.ExternalAppUtils
import com.dravador.payment.management.BrainTreeHelper
import com.dravador.payment.management.provider.PaymentProviderRepo
import com.dravador.repository.payment.PaymentRepository
import com.dravador.utils.cache.StoryThemesCacheHelper
import com.dravador.core.util.GooglePayAvailabilityTracker
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.data.meta.ListingSortOptions
import com.dravador.db.catalog.CatalogUpdater
import com.dravador.db.catalog.display.CatalogDisplayUpdater
import com.dravador.db.posh.shows.PoshShowUpdater
import com.dravador.db.posh.shows.PoshTagsUpdater
import com.dravador.fb_tmblr_twitter.facebook.ExternalServiceRepository
import com.dravador.font.Fonts
import com.dravador.notifications.ListingNotificationManager
import com.dravador.notifications.gcm_messaging.NotificationInteractionHandler
import com.dravador.payment.v2.ui.checkout.success.RoktManager
import com.dravador.repository.bundle.BundleRepository
import com.dravador.repository.catalog.CatalogDisplayRepository
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.channel.ChannelRepository
import com.dravador.repository.commerce.CommerceRepository
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.media.MediaRepository
import com.dravador.repository.metadata.MetaDataRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.saved_search.SavedSearchRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.utils.AudioState
import com.dravador.utils.DeviceAttestationWrapper
import com.dravador.utils.FbDeferredDeepLinkManager
import com.dravador.utils.FirebaseHelper
import com.dravador.ui.shortcuts.Shortcuts
import com.dravador.utils.FirebasePerformanceMonitoringHelper
import com.dravador.utils.InAppNotificationManager
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.NMostRecentPushNotifications
import com.dravador.utils.PMDeferredFeature
import com.dravador.utils.ReferralCodeContainer
import com.dravador.utils.media.VideoMetaHelper
import com.dravador.utils.permissions.PermissionState
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.external.AppsFlyerEventLogger
import com.dravador.utils.tracking.external.BranchEventLogger
import com.dravador.utils.event_tracking.external.FirebaseEventLogger
import com.dravador.utils.viewpager.indicator.NotificationPermissionUtils

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Whatever implements this interface must supply every member, so adding a property here adds a
 * type the graph must be able to provide.
 */
interface ApplicationComponent : ApplicationShadowComponent {

    val session: PMApplicationSession
    val fonts: Fonts

    /** The graph's v2 user repository (RepositoryComponent.userRepository), by the name callers use. */
    val userRepositoryV2: com.dravador.repository.v2.user.UserRepository
    val trackingRepository: TrackingRepository
    val commerceRepository: CommerceRepository
    val metaDataRepository: MetaDataRepository
    val externalRepository: ExternalRepository
    val cookieMaker: CookieMaker
    val catalogUpdater: CatalogUpdater
    val showUpdater: PoshShowUpdater
    val showTagsUpdater: PoshTagsUpdater
    val mediaRepository: MediaRepository
    val localNotificationController: LocalNotificationController
    val appInfo: AppInfo
    /**
     * Exposes an ExoPlayer DataSource.Factory rather than a data source, so each caller creates
     * its own sources from the shared factory.
     */
    val dataSourceFactory: DataSource.Factory
    val listingNotificationManager: ListingNotificationManager
    val appUpdateManager: AppUpdateManager
    val inAppNotificationManager: InAppNotificationManager
    val permissionState: PermissionState
    val categoriesRepository: CatalogRepository
    val catalogDisplayUpdater: CatalogDisplayUpdater
    val categoriesDisplayRepository: CatalogDisplayRepository
    val bundleRepository: BundleRepository
    val eventTrackingManager: EventTrackingManager
    val externalServiceRepository: ExternalServiceRepository
    val fbDeferredDeepLinkManager: FbDeferredDeepLinkManager
    val customWorkerFactory: CustomWorkerFactory
    /**
     * Three separate loggers, one per analytics service, are exposed on their own, so each caller
     * chooses which service receives an event.
     */
    val firebaseEvents: FirebaseEventLogger
    val appsFlyerEvents: AppsFlyerEventLogger
    val branchEvents: BranchEventLogger
    val notificationInteractionHandler: NotificationInteractionHandler
    val referralCodeContainer: ReferralCodeContainer
    val notificationPermissionUtils: NotificationPermissionUtils
    val listingSortOptions: ListingSortOptions
    /**
     * A bare String with no qualifier in this declaration: when resolved by type alone, a second
     * unqualified String binding in the graph would clash with it.
     */
    val chatAppId: String
    val audioState: AudioState
    val roktManager: RoktManager
    val firebaseHelper: FirebaseHelper
    val shortcuts: Shortcuts
    val channelRepository: ChannelRepository
    val googleAidManager: GoogleAdvertisementIDManager
    val mostRecentPushNotifications: NMostRecentPushNotifications
    val userStateSummaryScheduler: UserStateSummaryScheduler
    val phoneNumberUtil: PhoneNumberUtil
    val recentBrandsRepository: RecentBrandsRepository
    val savedSearchRepository: SavedSearchRepository
    val welrovexHelper: WelrovexHelper
    val externalAnalyticsHelper: ExternalAnalyticsHelper
    val firebasePerformanceMonitoringHelper: FirebasePerformanceMonitoringHelper
    val deferredFeatures: PMDeferredFeature
    val videoMetaHelper: VideoMetaHelper
    val googlePayAvailabilityTracker: GooglePayAvailabilityTracker
    val deviceAttestationWrapper: DeviceAttestationWrapper
    fun clipboardManager(): DravadorClipboardManager
    val externalAppStatusProvider: ExternalAppStatusProvider
    val paymentRepository: PaymentRepository
    val paymentProviderRepo: PaymentProviderRepo
    val brainTreeHelper: BrainTreeHelper
    val externalAppUtils: ExternalAppUtils
    val storyThemesCacheHelper: StoryThemesCacheHelper
    fun activityCallbackHandlers(): List<@JvmSuppressWildcards Application.ActivityLifecycleCallbacks>

    /**
     * Returns nothing, so a caller learns of completion only through whatever the initializers
     * themselves do.
     */
    fun triggerAsyncInitializers()

    /**
     * This declaration sets no order between this method and triggerAsyncInitializers, so the
     * caller decides which runs first.
     */
    fun triggerSyncInitializers()
}
