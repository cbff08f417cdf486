/*
 * Builds the application-wide Dagger graph. Anvil merges the listed modules, plus every module and
 * interface contributed to AppComponent, into one generated component,
 * DaggerApplicationShadowComponent. Callers get an instance through factory().create(...), which
 * hands in the Application and InterceptorFactory as bindings that any module can inject. The
 * interface inherits accessors from the feature component interfaces and exposes app-lifetime
 * objects as properties for code that cannot use constructor injection. Because it extends both
 * ParentComponent interfaces, the generated class also implements whatever those declare for
 * activity-level graphs.
 */
package com.dravador.application.di

import android.app.Application

import androidx.work.WorkManager

import anvil.component.com.dravador.application.di.applicationshadowcomponent.ActivityShadowComponentA

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dravador.controllers.DirectShareUsersController
import com.dravador.controllers.GlobalDbController
import com.dravador.crypto.di.CryptoComponent
import com.dravador.crypto.di.CryptoModule
import com.dravador.database.PoshDatabase
import com.dravador.deeplink.di.DeeplinkComponent
import com.dravador.di.qualifier.App
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.environment.Environment
import com.dravador.environment.EnvironmentModule
import com.dravador.events.AppEventBus
import com.dravador.local.data.store.di.CatalogAdapterModule
import com.dravador.local.data.store.di.CatalogDisplayAdapterModule
import com.dravador.local.data.store.di.DomainModule
import com.dravador.local.data.store.di.FeatureAdapterModule
import com.dravador.local.data.store.di.I18nModule
import com.dravador.local.data.store.di.LocalDataStoreComponent
import com.dravador.local.data.store.di.LocalDataStoreModule
import com.dravador.local.data.store.di.MarketsAdapterModule
import com.dravador.local.data.store.di.MigratorModule
import com.dravador.local.data.store.di.SessionModule
import com.dravador.local.data.store.di.ShareAdaptersModule
import com.dravador.logging.di.LoggingComponent
import com.dravador.logout.LogoutManager
import com.dravador.network.di.NetworkComponent
import com.dravador.network.di.modules.FeedModule
import com.dravador.network.di.modules.NetworkModule
import com.dravador.network.di.modules.ServiceModule
import com.dravador.network.interceptor.InterceptorFactory
import com.dravador.notifications.FiredNotifications
import com.dravador.repository.di.RepositoryComponent
import com.dravador.repository.di.RepositoryModule
import com.dravador.repository.parties.PartyRepository
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.VideoRepository
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.repository.v2.livestream.tags.ShowTagsRepository
import com.dravador.repository.file.FileRepository
import com.dravador.repository.file.manager.creator.DirectoryProvider
import com.dravador.repository.styles.StylesRepository
import com.dravador.repository.v2.brands.FollowingBrandsRepository
import com.dravador.repository.v2.filter.FilterRepository
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepository
import com.dravador.repository.v2.trend.TrendsRepository
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.tracking.di.TrackingComponent
import com.dravador.utils.ActionManager
import com.dravador.utils.FeatureManager
import com.dravador.utils.FollowingBrandsUtils
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.tracking.external.FacebookEventLogger
import com.dravador.widget.metric.MetricWidgetScheduler
import com.dravador.widget.stats.StatWidgetScheduler
import com.squareup.anvil.annotations.MergeComponent

import dagger.BindsInstance
import dagger.Component

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope

@MergeComponent(
    scope = AppComponent::class,
    modules = [
        EnvironmentModule::class,
        CryptoModule::class,
        ApplicationShadowModule::class,
        OldNetworkModule::class,
        DatabaseModule::class,
        RepositoryModule::class,
        FeedModule::class,
        NetworkModule::class,
        ServiceModule::class,
        CatalogAdapterModule::class,
        CatalogDisplayAdapterModule::class,
        DomainModule::class,
        FeatureAdapterModule::class,
        I18nModule::class,
        LocalDataStoreModule::class,
        MarketsAdapterModule::class,
        MigratorModule::class,
        SessionModule::class,
        ShareAdaptersModule::class
    ]
)
@SingleIn(scope = AppComponent::class)
interface ApplicationShadowComponent :
    CryptoComponent,
    DeeplinkComponent,
    LoggingComponent,
    LocalDataStoreComponent,
    NetworkComponent,
    OldNetworkComponent,
    RepositoryComponent,
    TrackingComponent,
    ActivityShadowComponent.ParentComponent,
    ActivityShadowComponentA.ParentComponent {

    /**
     * Each property is a provision method: reading it asks the graph, so scoped bindings return
     * the cached object and unscoped ones build or fetch a new one on every read.
     */
    val environment: Environment
    val poshDatabase: PoshDatabase
    val globalDbController: GlobalDbController
    @get:App
    val applicationScope: CoroutineScope
    val firebaseCrashlytics: FirebaseCrashlytics
    val metricWidgetScheduler: MetricWidgetScheduler
    val statsWidgetScheduler: StatWidgetScheduler
    val directShareUsersController: DirectShareUsersController
    val appEventBus: AppEventBus
    val logoutManager: LogoutManager
    val partyRepository: PartyRepository
    val workManager: WorkManager
    val domainListCacheHelper: DomainListCacheHelper
    val followingBrandUtils: FollowingBrandsUtils
    val featureManager: FeatureManager
    val actionManager: ActionManager
    val facebookEvents: FacebookEventLogger
    val firedNotifications: FiredNotifications
    val storyCollectionStatusChecker: StoryCollectionStatusChecker
    val liveStreamRepository: LiveStreamRepository
    val showTagsRepository: ShowTagsRepository
    val listingRepositoryV2: com.dravador.repository.v2.listing.ListingRepository
    val commerceRepositoryV2: com.dravador.repository.v2.commerce.CommerceRepository
    val externalRepositoryV2: com.dravador.repository.v2.external.ExternalRepository
    val noAuthRepository: NoAuthRepository
    val bundleRepositoryV2: com.dravador.repository.v2.bundle.BundleRepository
    val searchRepository: com.dravador.repository.v2.search.SearchRepository
    val imageRepository: ImageRepository
    val videoRepository: VideoRepository
    val stylesRepository: StylesRepository
    val filterRepository: FilterRepository
    val fileRepository: FileRepository
    val directoryProvider: DirectoryProvider
    val trendsRepository: TrendsRepository
    val showRecentSearchRepository: ShowRecentSearchRepository
    val followingBrandsRepository: FollowingBrandsRepository

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application,
            @BindsInstance interceptorFactory: InterceptorFactory

        ): ApplicationShadowComponent
    }

    companion object {
        /**
         * JvmStatic lets Java callers use ApplicationShadowComponent.factory() without going
         * through Companion.
         */
        @JvmStatic
        fun factory(): Factory = DaggerApplicationShadowComponent.factory()
    }
}
