/*
 * Wires part of the application's dependency graph. It tells Dagger which concrete class to supply
 * whenever code asks for one of several service interfaces, and it fills a map of deeplink
 * handlers keyed by path pattern. Anvil attaches the module to the component that merges the
 * AppComponent scope, so it does not have to be listed by hand. The plain @Binds methods act as
 * one-to-one aliases from an interface to its implementation. The @IntoMap methods each add one
 * entry to a shared map whose values are DeeplinkHandler, and whoever injects that map looks up a
 * handler by its @Deeplink key. The module holds no state, and the order of its declarations has
 * no effect on the result.
 */
package anvil.module.com.dravador.application.di

import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.handlers.action.AccountHandler
import com.dravador.deeplink.handlers.action.FeedHandler
import com.dravador.deeplink.handlers.action.LoginHandler
import com.dravador.deeplink.handlers.action.NewsHandler
import com.dravador.deeplink.handlers.action.SellHandler
import com.dravador.deeplink.handlers.action.ShopHandler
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
import com.dravador.deeplink.handlers.page.SearchListingsHandler
import com.dravador.deeplink.handlers.page.ShareSettingsHandler
import com.dravador.deeplink.handlers.page.ShareToFollowersHandler
import com.dravador.deeplink.handlers.page.ShoppersHandler
import com.dravador.deeplink.handlers.page.ShowDetailHandlerVariant1
import com.dravador.deeplink.handlers.page.ShowDetailHandlerVariant2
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
import com.dravador.deeplink.handlers.page.TwitterHandler
import com.dravador.deeplink.handlers.page.UserSharesHandler
import com.dravador.deeplink.handlers.page.UsersDeeplinkHandler
import com.dravador.di.scope.AppComponent
import com.dravador.events.AppEventBus
import com.dravador.events.AppEventBusImpl
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProvider
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProvider
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.network.connectivity.ConnectionManagerImpl
import com.dravador.network.livestream.ChannelAttributeConverterImpl
import com.dravador.network.livestream.ChannelMetaConverter
import com.dravador.network.livestream.ChatMessageConverter
import com.dravador.network.livestream.ChatMessageConverterImpl
import com.dravador.repository.v2.bundle.BundleRepository
import com.dravador.repository.v2.bundle.BundleRepositoryImpl
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.repository.v2.commerce.CommerceRepositoryImpl
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Anvil merges this module into the component for the AppComponent scope, so every binding here is
 * visible to all code that component builds. A second module in that scope binding the same
 * interface or the same map key would make the graph fail to compile. The class stays abstract
 * because Dagger never creates an instance of it.
 */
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

}
