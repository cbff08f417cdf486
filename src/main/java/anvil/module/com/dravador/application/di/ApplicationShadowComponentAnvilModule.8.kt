/*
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
import com.dravador.deeplink.handlers.page.CollectionsDeeplinkHandler
import com.dravador.deeplink.handlers.page.ShowRoomDeeplinkHandler
import com.dravador.deeplink.handlers.page.TrendDeeplinkHandler
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.cookies.LocalCookieStore
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStoreImpl
import com.dravador.local.data.store.migrator.DevPreferencesMigrator
import com.dravador.local.data.store.migrator.ExternalConnectionPreferencesMigrator
import com.dravador.local.data.store.migrator.LegacyCookieMigrator
import com.dravador.local.data.store.migrator.MarketPreferencesMigrator
import com.dravador.local.data.store.migrator.Migrator
import com.dravador.local.data.store.migrator.MigratorStore
import com.dravador.local.data.store.migrator.MigratorStoreImpl
import com.dravador.local.data.store.migrator.SessionFlagsPreferencesMigrator
import com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.SessionAttributesStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.local.data.store.session.UserSessionFlagsStore
import com.dravador.local.data.store.session.UserSessionStore
import com.dravador.local.data.store.session.UserSettingsStore
import com.dravador.local.data.store.session.impl.MarketsStoreImpl
import com.dravador.local.data.store.session.impl.SessionAttributesStoreImpl
import com.dravador.local.data.store.session.impl.SessionStoreImpl
import com.dravador.local.data.store.session.impl.UserSessionFlagsStoreImpl
import com.dravador.local.data.store.session.impl.UserSessionStoreImpl
import com.dravador.local.data.store.session.impl.UserSettingsStoreImpl
import com.dravador.logging.FirebaseTree
import com.dravador.logout.LogoutManager
import com.dravador.logout.LogoutManagerImpl
import com.dravador.navigation.pages.results.handler.PageResultDispatcher
import com.dravador.navigation.pages.results.handler.PageResultDispatcherImpl
import com.dravador.navigation.pages.results.handler.ResultDispatcher
import com.dravador.navigation.pages.results.handler.ResultDispatcherImpl
import com.dravador.network.json.address.AddressAdapter
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter
import com.dravador.network.json.address.AddressCheckerResultsAdapter
import com.dravador.network.json.address.AddressPayloadAdapter
import com.dravador.network.json.closetstats.ClosetStatsAdapter
import com.dravador.network.json.closetstats.PercentageProgressAdapter
import com.dravador.network.json.myshoppers.RelationshipAdapter
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter
import com.dravador.network.json.myshoppers.RelationshipsFacetsAdapter
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter
import com.dravador.network.json.search.NextPageIdInfoAdapter
import com.dravador.network.json.search.SearchResultAdapter
import com.dravador.network.json.search.SearchUserReferenceAdapter
import com.dravador.network.json.search.UserSearchDataAdapter
import com.dravador.network.json.style.StyleTagsAdapter
import com.dravador.network.json.style.StyleTagsSearchAdapter
import com.dravador.network.json.tracking.EventAdapter
import com.dravador.network.json.tracking.EventContainerAdapter
import com.dravador.network.json.tracking.EventDetailAdapter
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
import com.dravador.network.livestream.ShowFilterRequestConverter
import com.dravador.network.livestream.ShowFilterRequestConverterImpl
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.listing.ListingRepositoryImpl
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
import com.dravador.tracking.utils.TimeUtils
import com.dravador.tracking.utils.TimeUtilsImpl
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet

import timber.log.Timber

// Dagger module that wires application-scope bindings: the multibound JSON
// adapters, migrators and log trees, the repository, store and tracking
// implementations, and the companion's deeplink handler providers.
@ContributesTo(AppComponent::class)
@Module
abstract class ApplicationShadowComponentAnvilModule {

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
    abstract fun bindUserSettingsStore(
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
