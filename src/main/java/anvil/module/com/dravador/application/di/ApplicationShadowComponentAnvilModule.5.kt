/*
 * Gathers dozens of JSON adapter classes from the local data store, feed, livestream, auction,
 * order, closet metrics, tracking and user profile packages into one Dagger
 * Set<JsonAdapterMarker>. Anvil merges this abstract module into AppComponent, and each @Binds
 * @IntoSet method adds its parameter instance to that set as one more element. No code runs here:
 * each method only upcasts an adapter to JsonAdapterMarker, so the adapter's own binding decides
 * how it is built and scoped. Consumers of the set see every @IntoSet contribution to that key in
 * the component together, and the methods can be declared in any order.
 */
package anvil.module.com.dravador.application.di

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.AddressFieldAdapter
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter
import com.dravador.local.data.store.adapters.AddressLabelsAdapter
import com.dravador.local.data.store.adapters.CountryAdapter
import com.dravador.local.data.store.adapters.CountryOfOriginAdapter
import com.dravador.local.data.store.adapters.DomainAdapter
import com.dravador.local.data.store.adapters.DomainMetaAdapter
import com.dravador.local.data.store.adapters.DomainsAdapter
import com.dravador.local.data.store.adapters.ExternalConnectionDetailsAdapter
import com.dravador.local.data.store.adapters.ExternalConnectionsSettingsAdapter
import com.dravador.local.data.store.adapters.ExternalConnectionsWrapperAdapter
import com.dravador.local.data.store.adapters.FacebookInfoAdapter
import com.dravador.local.data.store.adapters.I18nAdapter
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter
import com.dravador.local.data.store.adapters.I18nMetaAdapter
import com.dravador.local.data.store.adapters.InstagramInfoAdapter
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.MoneyAdapter
import com.dravador.local.data.store.adapters.PaymentCardLabelsAdapter
import com.dravador.local.data.store.adapters.PinterestInfoAdapter
import com.dravador.local.data.store.adapters.PinterestSettingsAdapter
import com.dravador.local.data.store.adapters.PriceAmountRangeAdapter
import com.dravador.local.data.store.adapters.PriceRangeAdapter
import com.dravador.local.data.store.adapters.SessionAttributesAdapter
import com.dravador.local.data.store.adapters.StateAdapter
import com.dravador.local.data.store.adapters.TumblrInfoAdapter
import com.dravador.local.data.store.adapters.TwitterInfoAdapter
import com.dravador.local.data.store.adapters.UserSessionFlagsAdapter
import com.dravador.local.data.store.adapters.UserSettingsAdapter
import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter
import com.dravador.network.json.feed.content.BannerItemAdapter
import com.dravador.network.json.feed.content.BundleSummaryAdapter
import com.dravador.network.json.feed.content.CpuMessageAdapter
import com.dravador.network.json.feed.content.EmptyItemAdapter
import com.dravador.network.json.feed.content.FeedBrandAdapter
import com.dravador.network.json.feed.content.FeedMoreAdapter
import com.dravador.network.json.feed.content.FeedUnitAdapter
import com.dravador.network.json.feed.content.FeedUserAdapter
import com.dravador.network.json.feed.content.InfoMessageAdapter
import com.dravador.network.json.feed.content.NavButtonAdapter
import com.dravador.network.json.feed.content.NavTextAdapter
import com.dravador.network.json.feed.content.NewsItemAdapter
import com.dravador.network.json.feed.content.OfferSummaryAdapter
import com.dravador.network.json.feed.content.OrderSummaryAdapter
import com.dravador.network.json.feed.content.PartyEventAdapter
import com.dravador.network.json.feed.content.PostAdapter
import com.dravador.network.json.feed.content.ShowAdapter
import com.dravador.network.json.feed.content.StoryAdapter
import com.dravador.network.json.feed.item.FeedHeaderAdapter
import com.dravador.network.json.feed.item.FeedItemAdapter
import com.dravador.network.json.livestream.ShowTypeAdapter
import com.dravador.network.json.livestream.ShowsAdapter
import com.dravador.network.json.livestream.ShowsMetaAdapter
import com.dravador.network.json.livestream.ShowsRequestFiltersAdapter
import com.dravador.network.json.livestream.ShowsRequestPayloadAdapter
import com.dravador.network.json.livestream.SmallImageAdapter
import com.dravador.network.json.livestream.StreamTokenAdapter
import com.dravador.network.json.livestream.StreamTokenDataJsonAdapter
import com.dravador.network.json.livestream.auction.adapters.AuctionAdapter
import com.dravador.network.json.livestream.auction.adapters.AuctionChannelAttributeAdapter
import com.dravador.network.json.livestream.auction.adapters.AuctionContainerAdapter
import com.dravador.network.json.livestream.auction.adapters.BidInfoAdapter
import com.dravador.network.json.livestream.auction.adapters.BidderAdapter
import com.dravador.network.json.livestream.auction.adapters.ShowContextAdapter
import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoAdapter
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainerAdapter
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoPresentationAdapter
import com.dravador.network.json.livestream.chat.showsettings.ShowSettingsDataAdapter
import com.dravador.network.json.livestream.chat.taggeduser.TaggedUserAdapter
import com.dravador.network.json.livestream.chat.viewerpostsubmissions.ViewerPostSubmissionsDataAdapter
import com.dravador.network.json.my.order.OrdersMetaAdapter
import com.dravador.network.json.my.order.PurchaseDataAdapter
import com.dravador.network.json.my.order.PurchaseOrdersAdapter
import com.dravador.network.json.my.order.PurchaseSummaryAdapter
import com.dravador.network.json.my.order.RatingAdapter
import com.dravador.network.json.my.order.SaleDataAdapter
import com.dravador.network.json.my.order.SaleOrdersAdapter
import com.dravador.network.json.my.order.SaleSummaryAdapter
import com.dravador.network.json.tracking.AppAdapter
import com.dravador.network.json.user.profile.UserClosetNotificationSettingsContainerAdapter
import com.dravador.network.json.user.profile.UserClosetPublishPostSettingAdapter
import com.dravador.network.json.user.profile.UserClosetStartShowSettingAdapter
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter
import com.dravador.network.json.user.profile.UserInfoPresentationAdapter
import com.dravador.network.json.user.profile.UserProfileAdapter
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

// Binds JSON adapters into the JsonAdapterMarker multibinding set.
@Module
@ContributesTo(AppComponent::class)
abstract class ApplicationShadowComponentAnvilModule {

    /**
     * Dagger reads only the signature of this bodiless method. The parameter type must be
     * assignable to JsonAdapterMarker, so an adapter that stops implementing it breaks the
     * AppComponent build rather than failing at run time.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti266(
        userClosetNotificationSettingsContainerAdapter: UserClosetNotificationSettingsContainerAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti267(
        userClosetPublishPostSettingAdapter: UserClosetPublishPostSettingAdapter
    ): JsonAdapterMarker

    /**
     * Dagger keys this contribution by the return type JsonAdapterMarker, not by the method name.
     * Renaming the method therefore changes nothing for code that injects the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti268(
        userClosetStartShowSettingAdapter: UserClosetStartShowSettingAdapter
    ): JsonAdapterMarker

    /**
     * Deleting a method like this one removes its adapter from the set without any compile error
     * at injection sites. Code that iterates the set simply sees one adapter fewer.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti269(
        userInfoDetailsAdapter: UserInfoDetailsAdapter
    ): JsonAdapterMarker

    /**
     * Suffix 27 sits between 269 and 270 because the names are ordered as text, not as numbers.
     * The suffixes only keep the names distinct and carry no ordering into the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti27(
        showTypeAdapter: ShowTypeAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti270(
        userInfoPresentationAdapter: UserInfoPresentationAdapter
    ): JsonAdapterMarker

    /**
     * This is the UserProfileAdapter imported from the user.profile package. A different class
     * with the same simple name, from feed.content, is bound further down under its full name.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti271(
        userProfileAdapter: UserProfileAdapter
    ): JsonAdapterMarker

    /**
     * The return type has no qualifier, so this goes into the unqualified Set<JsonAdapterMarker>.
     * Adding a qualifier annotation here would move the adapter into a separate set with a
     * different key.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti272(
        ordersMetaAdapter: OrdersMetaAdapter
    ): JsonAdapterMarker

    /**
     * Dagger ignores the parameter name; only the declared type chooses which binding is pulled
     * in.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti273(
        purchaseDataAdapter: PurchaseDataAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti274(
        purchaseOrdersAdapter: PurchaseOrdersAdapter
    ): JsonAdapterMarker

    /**
     * Providing the set constructs every adapter listed in this module, except ones already held
     * by a scope. A costly constructor in any single adapter is therefore paid by every consumer
     * of the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti275(
        purchaseSummaryAdapter: PurchaseSummaryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti276(
        ratingAdapter: RatingAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti277(
        saleDataAdapter: SaleDataAdapter
    ): JsonAdapterMarker

    /**
     * If any adapter bound here injects Set<JsonAdapterMarker> directly in its constructor, Dagger
     * reports a dependency cycle. Such an adapter would have to take a Provider or Lazy of the set
     * instead.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti278(
        saleOrdersAdapter: SaleOrdersAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti279(
        saleSummaryAdapter: SaleSummaryAdapter
    ): JsonAdapterMarker

    /**
     * Suffix 28 follows 279 for the same textual-ordering reason as 27 above.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti28(
        showsAdapter: ShowsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti280(
        feedHeaderAdapter: FeedHeaderAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti281(
        feedItemAdapter: FeedItemAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti282(
        bannerItemAdapter: BannerItemAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti283(
        bundleSummaryAdapter: BundleSummaryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti284(
        cpuMessageAdapter: CpuMessageAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti285(
        emptyItemAdapter: EmptyItemAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti286(
        feedBrandAdapter: FeedBrandAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti287(
        feedMoreAdapter: FeedMoreAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti288(
        feedUnitAdapter: FeedUnitAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti289(
        feedUserAdapter: FeedUserAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti29(
        showsMetaAdapter: ShowsMetaAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti290(
        infoMessageAdapter: InfoMessageAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti291(
        navButtonAdapter: NavButtonAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti292(
        navTextAdapter: NavTextAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti293(
        newsItemAdapter: NewsItemAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti294(
        offerSummaryAdapter: OfferSummaryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti295(
        orderSummaryAdapter: OrderSummaryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti296(
        partyEventAdapter: PartyEventAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti297(
        postAdapter: PostAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti298(
        showAdapter: ShowAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti299(
        storyAdapter: StoryAdapter
    ): JsonAdapterMarker

    /**
     * The one-digit suffix 3 sorts after 299 as text. Gaps in the numbering, such as the absence
     * of 1 and 2 in this module, are harmless because Dagger never reads the numbers.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti3(
        appAdapter: AppAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti30(
        showsRequestFiltersAdapter: ShowsRequestFiltersAdapter
    ): JsonAdapterMarker

    /**
     * The full package name is required here. The simple name UserProfileAdapter already refers to
     * the user.profile class bound in Multi271, and since these are two distinct classes, both end
     * up in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti300(
        userProfileAdapter: com.dravador.network.json.feed.content.UserProfileAdapter
    ): JsonAdapterMarker

    /**
     * From here through Multi328, the adapters come from the local.data.store.adapters package,
     * while the others come from network.json packages. The set holds both kinds under the single
     * JsonAdapterMarker type.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti301(
        addressFieldAdapter: AddressFieldAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti302(
        addressFieldStatusAdapter: AddressFieldStatusAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti303(
        addressLabelsAdapter: AddressLabelsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti304(
        countryAdapter: CountryAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti305(
        countryOfOriginAdapter: CountryOfOriginAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti306(
        domainAdapter: DomainAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti307(
        domainMetaAdapter: DomainMetaAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti308(
        domainsAdapter: DomainsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti309(
        externalConnectionDetailsAdapter: ExternalConnectionDetailsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti31(
        showsRequestPayloadAdapter: ShowsRequestPayloadAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti310(
        externalConnectionsSettingsAdapter: ExternalConnectionsSettingsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti311(
        externalConnectionsWrapperAdapter: ExternalConnectionsWrapperAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti312(
        facebookInfoAdapter: FacebookInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti313(
        i18nAdapter: I18nAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti314(
        i18nCurrencyAdapter: I18nCurrencyAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti315(
        i18nMetaAdapter: I18nMetaAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti316(
        instagramInfoAdapter: InstagramInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti317(
        moneyAdapter: MoneyAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti318(
        paymentCardLabelsAdapter: PaymentCardLabelsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti319(
        pinterestInfoAdapter: PinterestInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti32(
        smallImageAdapter: SmallImageAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti320(
        pinterestSettingsAdapter: PinterestSettingsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti321(
        priceAmountRangeAdapter: PriceAmountRangeAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti322(
        priceRangeAdapter: PriceRangeAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti323(
        sessionAttributesAdapter: SessionAttributesAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti324(
        stateAdapter: StateAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti325(
        tumblrInfoAdapter: TumblrInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti326(
        twitterInfoAdapter: TwitterInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti327(
        userSessionFlagsAdapter: UserSessionFlagsAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti328(
        userSettingsAdapter: UserSettingsAdapter
    ): JsonAdapterMarker

    /**
     * Dagger validates the entire graph behind the set at compile time. An adapter here whose
     * constructor needs an unbound dependency therefore fails the build at this point, not on
     * first use.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti329(
        auctionAdapter: AuctionAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti33(
        streamTokenAdapter: StreamTokenAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti330(
        auctionChannelAttributeAdapter: AuctionChannelAttributeAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti331(
        auctionContainerAdapter: AuctionContainerAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti332(
        bidInfoAdapter: BidInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti333(
        bidderAdapter: BidderAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti334(
        showContextAdapter: ShowContextAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti335(
        canEditContainerAdapter: CanEditContainerAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti336(
        paymentShippingInfoAdapter: PaymentShippingInfoAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti337(
        paymentShippingInfoContainerAdapter: PaymentShippingInfoContainerAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti338(
        paymentShippingInfoPresentationAdapter: PaymentShippingInfoPresentationAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti339(
        taggedUserAdapter: TaggedUserAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti34(
        streamTokenDataJsonAdapter: StreamTokenDataJsonAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti340(
        viewerPostSubmissionsDataAdapter: ViewerPostSubmissionsDataAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti341(
        showSettingsDataAdapter: ShowSettingsDataAdapter
    ): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti342(
        categoryFeatureAdapter: CategoryFeatureAdapter
    ): JsonAdapterMarker

    /**
     * A method added after this one needs a name not yet used in the module, for example
     * bindJsonAdapterMarkerMulti344. Dagger rejects two binding methods with the same name in one
     * module, even when their parameter types differ.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti343(
        inventoryListingsAdapter: InventoryListingsAdapter
    ): JsonAdapterMarker

}
