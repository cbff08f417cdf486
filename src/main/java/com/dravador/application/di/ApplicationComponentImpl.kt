/*
 * Exposes the application-wide dependencies held by an ApplicationModule through the
 * ApplicationComponent interface, so callers depend on the interface rather than on the module
 * itself. Nearly every member is a getter that reads the matching module property at the moment it
 * is accessed, and a few of them map between names that differ on the interface and the module.
 * Members of ApplicationShadowComponent that this class does not override are forwarded to the
 * supplied delegate by Kotlin class delegation. Only the two initializer triggers and the
 * lifecycle callback list do more than return a single module value.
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
import com.dravador.core.util.ExternalAppUtils
import com.dravador.payment.management.BrainTreeHelper
import com.dravador.payment.management.provider.PaymentProviderRepo
import com.dravador.repository.payment.PaymentRepository
import com.dravador.utils.cache.StoryThemesCacheHelper

/**
 * Both constructor arguments must be fully built before any member is read, because nothing here
 * is created lazily. An explicit override below takes precedence over a same-named member that the
 * delegate would otherwise supply.
 */
public class ApplicationComponentImpl(
  private val applicationModule: ApplicationModule,
  private val delegate: ApplicationShadowComponent,
) : ApplicationComponent,
    ApplicationShadowComponent by delegate {
  /**
   * Each custom getter goes back to applicationModule on every access and has no backing field, so
   * this component keeps no copy of its own and returns whatever the module gives at that moment.
   */
  override val eventTrackingManager: EventTrackingManager
    get() = applicationModule.eventTrackingManager

  override val commerceRepository: CommerceRepository
    get() = applicationModule.commerceRepository

  override val fonts: Fonts
    get() = applicationModule.fonts

  override val userRepositoryV2: com.dravador.repository.v2.user.UserRepository
    get() = delegate.userRepository()

  override val externalServiceRepository: ExternalServiceRepository
    get() = applicationModule.externalServiceRepository

  override val categoriesRepository: CatalogRepository
    get() = applicationModule.categoriesRepository

  override val categoriesDisplayRepository: CatalogDisplayRepository
    get() = applicationModule.categoriesDisplayRepository

  override val channelRepository: ChannelRepository
    get() = applicationModule.channelRepository

  override val bundleRepository: BundleRepository
    get() = applicationModule.bundleRepository

  override val recentBrandsRepository: RecentBrandsRepository
    get() = applicationModule.recentBrandsRepository

  override val savedSearchRepository: SavedSearchRepository
    get() = applicationModule.savedSearchRepository

  override val listingSortOptions: ListingSortOptions
    get() = applicationModule.listingSortOptions

  override val dataSourceFactory: DataSource.Factory
    get() = applicationModule.dataSourceFactory

  override val welrovexHelper: WelrovexHelper
    get() = applicationModule.welrovexHelper

  override val paymentRepository: PaymentRepository
    get() = applicationModule.paymentRepository

  override val paymentProviderRepo: PaymentProviderRepo
    get() = applicationModule.paymentProviderRepo

  override val brainTreeHelper: BrainTreeHelper
    get() = applicationModule.brainTreeHelper

  override val externalAppUtils: ExternalAppUtils
    get() = applicationModule.externalAppUtils

  override val storyThemesCacheHelper: StoryThemesCacheHelper
    get() = applicationModule.storyThemesCacheHelper

  override val appsFlyerEvents: AppsFlyerEventLogger
    get() = applicationModule.appsFlyerEvents

  override val branchEvents: BranchEventLogger
    get() = applicationModule.branchEvents

  override val firebaseEvents: FirebaseEventLogger
    get() = applicationModule.firebaseEvents

  override val firebasePerformanceMonitoringHelper: FirebasePerformanceMonitoringHelper
    get() = applicationModule.firebasePerformanceMonitoringHelper

  override val firebaseHelper: FirebaseHelper
    get() = applicationModule.firebaseHelper

  override val shortcuts: Shortcuts
    get() = applicationModule.shortcuts

  /**
   * Unlike its neighbours this member is a function, yet it still just returns the module's
   * clipboardManager property on each call.
   */
  override fun clipboardManager(): DravadorClipboardManager = applicationModule.clipboardManager

  override val localNotificationController: LocalNotificationController
    get() = applicationModule.localNotificationController

  override val externalAnalyticsHelper: ExternalAnalyticsHelper
    get() = applicationModule.externalAnalyticsHelper

  override val externalAppStatusProvider: ExternalAppStatusProvider
    get() = applicationModule.externalAppStatusProvider

  /**
   * The String is passed through unchanged, with no validation or defaulting here, so whatever
   * value the module holds reaches callers as it is.
   */
  override val chatAppId: String
    get() = applicationModule.chatAppId

  /**
   * The interface name showUpdater maps onto the module's poshShowUpdater, and showTagsUpdater
   * below is mapped the same way. Searching the module for the interface name will not find these
   * properties.
   */
  override val showUpdater: PoshShowUpdater
    get() = applicationModule.poshShowUpdater

  override val showTagsUpdater: PoshTagsUpdater
    get() = applicationModule.poshTagsUpdater

  /**
   * This is a pure pass-through. Nothing in this class guards against repeated calls or fixes the
   * order relative to triggerSyncInitializers, so any such rule must live in the module or the
   * caller.
   */
  override fun triggerAsyncInitializers() {
    applicationModule.triggerAsyncInitializers()
  }

  override fun triggerSyncInitializers() {
    applicationModule.triggerSyncInitializers()
  }

  override val permissionState: PermissionState
    get() = applicationModule.permissionState

  /**
   * mediaRepository is served by the module's localMediaRepository, which is the only repository
   * here whose module name carries an extra qualifier.
   */
  override val mediaRepository: MediaRepository
    get() = applicationModule.localMediaRepository

  override val trackingRepository: TrackingRepository
    get() = applicationModule.trackingRepository

  override val metaDataRepository: MetaDataRepository
    get() = applicationModule.metaDataRepository

  /**
   * Builds a fresh two-element list on every call, with siftLifecycleCallbacksHandler first and
   * activityLifecycle second. A caller that registers them in list order gets callbacks in that
   * order. Calling this twice and registering both results would register two sets of handlers.
   */
  override fun activityCallbackHandlers(): List<Application.ActivityLifecycleCallbacks> =
    listOf(
      applicationModule.siftLifecycleCallbacksHandler,
      applicationModule.activityLifecycle,
    )

  override val session: PMApplicationSession
    get() = applicationModule.session

  override val appUpdateManager: AppUpdateManager
    get() = applicationModule.appUpdateManager

  override val customWorkerFactory: CustomWorkerFactory
    get() = applicationModule.customWorkerFactory

  override val catalogUpdater: CatalogUpdater
    get() = applicationModule.catalogUpdater

  override val catalogDisplayUpdater: CatalogDisplayUpdater
    get() = applicationModule.catalogDisplayUpdater

  override val cookieMaker: CookieMaker
    get() = applicationModule.cookieMaker

  override val listingNotificationManager: ListingNotificationManager
    get() = applicationModule.listingNotificationManager

  /**
   * The module's singular deferredFeature becomes the plural deferredFeatures on the interface. In
   * the same way, googleAidManager below reads the module's googleAidTaskManager.
   */
  override val deferredFeatures: PMDeferredFeature
    get() = applicationModule.deferredFeature

  override val googleAidManager: GoogleAdvertisementIDManager
    get() = applicationModule.googleAidTaskManager

  /**
   * This is the only member not taken from applicationModule. It asks AppInfo.getInstance() on
   * each access, so its value does not depend on what the module was built with.
   */
  override val appInfo: AppInfo
    get() = AppInfo.getInstance()

  override val fbDeferredDeepLinkManager: FbDeferredDeepLinkManager
    get() = applicationModule.fbDeferredDeepLinkManager

  override val referralCodeContainer: ReferralCodeContainer
    get() = applicationModule.referralCodeContainer

  override val userStateSummaryScheduler: UserStateSummaryScheduler
    get() = applicationModule.userStateSummaryScheduler

  override val mostRecentPushNotifications: NMostRecentPushNotifications
    get() = applicationModule.mostRecentPushNotifications

  override val notificationInteractionHandler: NotificationInteractionHandler
    get() = applicationModule.notificationInteractionHandler

  override val googlePayAvailabilityTracker: GooglePayAvailabilityTracker
    get() = applicationModule.googlePayAvailabilityTracker

  override val videoMetaHelper: VideoMetaHelper
    get() = applicationModule.videoMetaHelper

  override val externalRepository: ExternalRepository
    get() = applicationModule.externalRepository

  override val deviceAttestationWrapper: DeviceAttestationWrapper
    get() = applicationModule.deviceAttestationWrapper

  override val phoneNumberUtil: PhoneNumberUtil
    get() = applicationModule.phoneNumberUtil

  override val audioState: AudioState
    get() = applicationModule.audioState

  override val roktManager: RoktManager
    get() = applicationModule.roktManager

  override val inAppNotificationManager: InAppNotificationManager
    get() = applicationModule.inAppNotificationManager

  /**
   * This is the last of the pass-through getters. Adding a new ApplicationComponent member means
   * adding a matching override here that names the right module property, unless
   * ApplicationShadowComponent already declares it, in which case the delegate supplies it.
   */
  override val notificationPermissionUtils: NotificationPermissionUtils
    get() = applicationModule.notificationPermissionUtils
}
