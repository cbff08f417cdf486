/*
 * Registers implementations with the Dagger graph scoped by AppComponent, with no hand-written
 * method bodies: each abstract method only tells Dagger that a request for its return type is
 * served by its parameter type. Three kinds of binding sit side by side. Methods with @Deeplink
 * and @IntoMap each add one DeeplinkHandler to a multibound map under a literal link pattern.
 * Plain @Binds methods choose the implementation for a store, repository, file or tracking
 * interface. @IntoSet methods add JSON adapters to a multibound set of JsonAdapterMarker. None of
 * these methods is ever called at run time; Dagger reads them while generating the component, so
 * call order and declaration order do not matter.
 */
package anvil.module.com.dravador.application.di

import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.handlers.action.LogoutHandler
import com.dravador.deeplink.handlers.action.ShowMarketListHandler
import com.dravador.deeplink.handlers.action.SwitchBaseMarketHandler
import com.dravador.deeplink.handlers.page.AccountDataSharingHandler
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
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.PinterestBoardAdapter
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.domains.DomainsStoreImpl
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.i18n.I18nStoreImpl
import com.dravador.local.data.store.session.DevSessionStore
import com.dravador.local.data.store.session.ExternalConnectionsStore
import com.dravador.local.data.store.session.GuestSessionStore
import com.dravador.local.data.store.session.impl.DevSessionStoreImpl
import com.dravador.local.data.store.session.impl.ExternalConnectionsStoreImpl
import com.dravador.local.data.store.session.impl.GuestSessionStoreImpl
import com.dravador.network.json.address.AddressPresentationAdapter
import com.dravador.network.json.address.AddressPresentationDetailsAdapter
import com.dravador.network.json.address.CheckerAddressAdapter
import com.dravador.network.json.address.MyAddressContainerAdapter
import com.dravador.network.json.address.MyAddressDataAdapter
import com.dravador.network.json.address.NewAddressResponseAdapter
import com.dravador.network.json.address.NewAddressResponseContainerAdapter
import com.dravador.network.json.bundle.BundleIdContainerAdapter
import com.dravador.network.json.earnings.EarningsAdapter
import com.dravador.network.json.earnings.EarningsResponseAdapter
import com.dravador.network.json.earnings.PotentialEarningsAdapter
import com.dravador.network.json.livestream.BrowsingShowsAdapter
import com.dravador.network.json.tracking.RequestAdapter
import com.dravador.network.payload.commerce.OrderRequestFiltersPayloadAdapter
import com.dravador.network.payload.commerce.OrderRequestPayloadAdapter
import com.dravador.repository.file.FileRepository
import com.dravador.repository.file.FileRepositoryImpl
import com.dravador.repository.file.FileResolver
import com.dravador.repository.file.ImageResolver
import com.dravador.repository.file.VideoResolver
import com.dravador.repository.file.manager.FileManager
import com.dravador.repository.file.manager.FileManagerImpl
import com.dravador.repository.file.manager.creator.DirectoryProvider
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.ImageRepositoryImpl
import com.dravador.repository.v2.brands.FollowingBrandsRepository
import com.dravador.repository.v2.brands.FollowingBrandsRepositoryImpl
import com.dravador.repository.v2.external.ExternalRepository
import com.dravador.repository.v2.external.ExternalRepositoryImpl
import com.dravador.repository.v2.filter.FilterRepository
import com.dravador.repository.v2.filter.FilterRepositoryImpl
import com.dravador.tracking.utils.FlushTicker
import com.dravador.tracking.utils.FlushTickerImpl
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet

@Module
@ContributesTo(AppComponent::class)
public abstract class ApplicationShadowComponentAnvilModule {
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
  public abstract fun bindFileResolver0(imageResolver: ImageResolver): FileResolver

  @Binds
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

}
