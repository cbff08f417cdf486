/*
 * Collects the app's JSON adapters for bundles, facets, feeds, QR codes, livestream chat and
 * polls, order providers, search payloads, media and shipping into one Dagger set of
 * JsonAdapterMarker, and attaches that set to AppComponent. Each abstract method is a @Binds
 * declaration. Dagger reads its parameter as the binding to reuse and its return type as the key
 * of the set it joins. No adapter is created here, and nothing runs at runtime. The module only
 * tells the component graph to gather existing adapter bindings into Set<JsonAdapterMarker>.
 * Whatever injects that set then receives every adapter listed below in a single collection.
 */
package anvil.module.com.dravador.application.di

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter
import com.dravador.network.json.bundle.BundleProductPayloadJsonAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter
import com.dravador.network.json.facets.FacetAdapter
import com.dravador.network.json.facets.FacetsAdapter
import com.dravador.network.json.facets.MetaAdapter
import com.dravador.network.json.feed.FeedContextAdapter
import com.dravador.network.json.feed.FeedLayoutAdapter
import com.dravador.network.json.feed.FeedResponseAdapter
import com.dravador.network.json.feed.FeedViewAdapter
import com.dravador.network.json.livestream.BrowsingShowsMetaAdapter
import com.dravador.network.json.livestream.ChatTokenAdapter
import com.dravador.network.json.livestream.ChatTokenDataJsonAdapter
import com.dravador.network.json.livestream.FeaturedHostsAdapter
import com.dravador.network.json.livestream.HostInvitationAdapter
import com.dravador.network.json.livestream.HostSuggestedShowAdapter
import com.dravador.network.json.livestream.ShowContainerAdapter
import com.dravador.network.json.livestream.chat.ChatTypeJsonAdapter
import com.dravador.network.json.livestream.chat.ClearChatStreamAdapter
import com.dravador.network.json.livestream.chat.ClearChatStreamDataAdapter
import com.dravador.network.json.livestream.chat.FeaturedMediaDataJsonAdapter
import com.dravador.network.json.livestream.chat.FeaturedMediaJsonAdapter
import com.dravador.network.json.livestream.chat.FollowedUserJsonAdapter
import com.dravador.network.json.livestream.chat.MutedUsersDataJsonAdapter
import com.dravador.network.json.livestream.chat.ReactionMessageDataJsonAdapter
import com.dravador.network.json.livestream.chat.ReactionMessageJsonAdapter
import com.dravador.network.json.livestream.chat.ReferralJoinAdapter
import com.dravador.network.json.livestream.chat.ReferralJoinDataAdapter
import com.dravador.network.json.livestream.chat.ReferringUserAdapter
import com.dravador.network.json.livestream.chat.StatusMessageDataJsonAdapter
import com.dravador.network.json.livestream.chat.TaggedListCountJsonAdapter
import com.dravador.network.json.livestream.chat.UserDataAdapter
import com.dravador.network.json.livestream.chat.UserJoinedAdapter
import com.dravador.network.json.livestream.chat.UserJoinedDataAdapter
import com.dravador.network.json.livestream.chat.UserMessageAdapter
import com.dravador.network.json.livestream.chat.UserMessageDataAdapter
import com.dravador.network.json.livestream.chat.ViewerFollowDataJsonAdapter
import com.dravador.network.json.livestream.chat.ViewerFollowJsonAdapter
import com.dravador.network.json.livestream.polls.PollContainerAdapter
import com.dravador.network.json.livestream.polls.PollDataAdapter
import com.dravador.network.json.livestream.polls.PollDetailsAdapter
import com.dravador.network.json.livestream.polls.PollDetailsDataAdapter
import com.dravador.network.json.livestream.polls.PollDetailsOptionAdapter
import com.dravador.network.json.livestream.polls.PollIdContainerAdapter
import com.dravador.network.json.livestream.polls.PollIdDataAdapter
import com.dravador.network.json.livestream.polls.PollOptionAdapter
import com.dravador.network.json.livestream.polls.PollOptionsAdapter
import com.dravador.network.json.livestream.polls.PollResponseAdapter
import com.dravador.network.json.media.content.ImageContentAdapter
import com.dravador.network.json.media.content.ThumbnailContentAdapter
import com.dravador.network.json.media.content.VideoContentAdapter
import com.dravador.network.json.media.overlay.OverlayAdapter
import com.dravador.network.json.media.overlay.OverlayCenterAdapter
import com.dravador.network.json.media.overlay.OverlaySizeAdapter
import com.dravador.network.json.milestone.MilestoneAdapter
import com.dravador.network.json.milestone.MilestoneContainerAdapter
import com.dravador.network.json.order.providers.ProviderDataAdapter
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter
import com.dravador.network.json.payloads.facets.FacetsPayloadAdapter
import com.dravador.network.json.payloads.search.FiltersPayloadAdapter
import com.dravador.network.json.payloads.search.ImagePayloadAdapter
import com.dravador.network.json.payloads.search.ImageSearchFilterPayloadAdapter
import com.dravador.network.json.payloads.search.ImageSearchRequestAdapter
import com.dravador.network.json.payloads.search.ImageSearchSizePayloadAdapter
import com.dravador.network.json.payloads.search.PriceSuggestionRangePayloadAdapter
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadAdapter
import com.dravador.network.json.payloads.search.SearchPayloadAdapter
import com.dravador.network.json.payloads.search.SizeFilterPayloadAdapter
import com.dravador.network.json.qrCode.QRDataAdapter
import com.dravador.network.json.qrCode.QRImageAdapter
import com.dravador.network.json.qrCode.QRResponseAdapter
import com.dravador.network.json.shipping.options.ChargeDetailsAdapter
import com.dravador.network.json.shipping.options.DeliveryInfoAdapter
import com.dravador.network.json.shipping.options.DeliveryTypeAdapter
import com.dravador.network.json.shipping.options.ShippingCarrierInfoAdapter
import com.dravador.network.json.shipping.options.ShippingMessageContainerAdapter
import com.dravador.network.json.shipping.options.ShippingMethodAdapter
import com.dravador.network.json.shipping.options.ShippingOptionsAdapter
import com.dravador.network.json.shipping.options.ShippingPresentationAdapter
import com.dravador.network.json.shipping.options.SimplePickupLocationAdapter
import com.dravador.network.json.shipping.pickup.DistanceAdapter
import com.dravador.network.json.shipping.pickup.PickupLocationAdapter
import com.dravador.network.json.shipping.pickup.PickupLocationContainerAdapter
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@ContributesTo(AppComponent::class)
@Module
abstract class ApplicationShadowComponentAnvilModule {

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti111(bundleIdContainerWrapperAdapter: BundleIdContainerWrapperAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti112(bundleProductPayloadJsonAdapter: BundleProductPayloadJsonAdapter): JsonAdapterMarker

  /**
   * These three facet adapters share one import package. Listing all three means a consumer
   * iterating the set finds each of them, and none of them needs to be fetched by its own type.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti113(facetAdapter: FacetAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti114(facetsAdapter: FacetsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti115(metaAdapter: MetaAdapter): JsonAdapterMarker

  /**
   * Deleting any one of these lines still compiles if nothing else asks for that adapter. The
   * adapter then silently disappears from the injected set, so check the consumers of
   * Set<JsonAdapterMarker> before you remove an entry.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti116(milestoneAdapter: MilestoneAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti117(milestoneContainerAdapter: MilestoneContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti118(feedContextAdapter: FeedContextAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti119(feedLayoutAdapter: FeedLayoutAdapter): JsonAdapterMarker

  /**
   * The suffixes sort as strings, which is why 12 falls between 119 and 120 and 13 between 129 and
   * 130. The numbers are not contiguous and set no meaningful order. When you add a binding, pick
   * any unused suffix. Do not rely on position in this class to control position in the set.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti12(browsingShowsMetaAdapter: BrowsingShowsMetaAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti120(feedResponseAdapter: FeedResponseAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti121(feedViewAdapter: FeedViewAdapter): JsonAdapterMarker

  /**
   * The QR code adapters come from the qrCode import package. Each is contributed as its own set
   * element, not grouped under a shared key.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti122(qRDataAdapter: QRDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti123(qRImageAdapter: QRImageAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti124(qRResponseAdapter: QRResponseAdapter): JsonAdapterMarker

  /**
   * This run covers the livestream chat adapters, both the message wrappers and their Data types.
   * Each wrapper and each Data type gets a separate entry, so leaving out either half leaves the
   * set without an adapter for that type.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti125(chatTypeJsonAdapter: ChatTypeJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti126(clearChatStreamAdapter: ClearChatStreamAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti127(clearChatStreamDataAdapter: ClearChatStreamDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti128(featuredMediaDataJsonAdapter: FeaturedMediaDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti129(featuredMediaJsonAdapter: FeaturedMediaJsonAdapter): JsonAdapterMarker

  /**
   * The chat token adapter and its Data adapter, at suffixes 13 and 14, come from the livestream
   * package rather than livestream.chat. The string sorting of the names places them between the
   * chat entries.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti13(chatTokenAdapter: ChatTokenAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti130(followedUserJsonAdapter: FollowedUserJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti131(mutedUsersDataJsonAdapter: MutedUsersDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti132(reactionMessageDataJsonAdapter: ReactionMessageDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti133(reactionMessageJsonAdapter: ReactionMessageJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti134(referralJoinAdapter: ReferralJoinAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti135(referralJoinDataAdapter: ReferralJoinDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti136(referringUserAdapter: ReferringUserAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti137(statusMessageDataJsonAdapter: StatusMessageDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti138(taggedListCountJsonAdapter: TaggedListCountJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti139(userDataAdapter: UserDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti14(chatTokenDataJsonAdapter: ChatTokenDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti140(userJoinedAdapter: UserJoinedAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti141(userJoinedDataAdapter: UserJoinedDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti142(userMessageAdapter: UserMessageAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti143(userMessageDataAdapter: UserMessageDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti144(viewerFollowDataJsonAdapter: ViewerFollowDataJsonAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti145(viewerFollowJsonAdapter: ViewerFollowJsonAdapter): JsonAdapterMarker

  /**
   * The poll adapters run from suffix 146 to 155. They cover the container, data, details, details
   * option, id, option, options and response types. Every one of them is bound separately.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti146(pollContainerAdapter: PollContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti147(pollDataAdapter: PollDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti148(pollDetailsAdapter: PollDetailsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti149(pollDetailsDataAdapter: PollDetailsDataAdapter): JsonAdapterMarker

  /**
   * Suffixes 15 through 18 are the remaining livestream adapters: featured hosts, host invitation,
   * host suggested show and show container. Sorting places them among the poll, search and
   * shipping entries.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti15(featuredHostsAdapter: FeaturedHostsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti150(pollDetailsOptionAdapter: PollDetailsOptionAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti151(pollIdContainerAdapter: PollIdContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti152(pollIdDataAdapter: PollIdDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti153(pollOptionAdapter: PollOptionAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti154(pollOptionsAdapter: PollOptionsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti155(pollResponseAdapter: PollResponseAdapter): JsonAdapterMarker

  /**
   * The order provider adapter and its wrapper are both contributed, one for the inner type and
   * one for the type that holds it.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti156(providerDataAdapter: ProviderDataAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti157(providerDataWrapperAdapter: ProviderDataWrapperAdapter): JsonAdapterMarker

  /**
   * The search request payload adapters start here and run through suffix 166. They include the
   * image search request, filter, size and image payload parts, along with price suggestion range,
   * query and facet filters, and size filter.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti158(filtersPayloadAdapter: FiltersPayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti159(imagePayloadAdapter: ImagePayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti16(hostInvitationAdapter: HostInvitationAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti160(imageSearchFilterPayloadAdapter: ImageSearchFilterPayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti161(imageSearchRequestAdapter: ImageSearchRequestAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti162(imageSearchSizePayloadAdapter: ImageSearchSizePayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti163(priceSuggestionRangePayloadAdapter: PriceSuggestionRangePayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti164(queryAndFacetFiltersPayloadAdapter: QueryAndFacetFiltersPayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti165(searchPayloadAdapter: SearchPayloadAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti166(sizeFilterPayloadAdapter: SizeFilterPayloadAdapter): JsonAdapterMarker

  /**
   * FacetsPayloadAdapter comes from payloads.facets, not from the response-side facets package
   * above. The two facet groups are separate types, and each group is bound on its own.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti167(facetsPayloadAdapter: FacetsPayloadAdapter): JsonAdapterMarker

  /**
   * The media overlay adapters handle the overlay, its center and its size. All three must be
   * present for a consumer that looks them up in the set.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti168(overlayAdapter: OverlayAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti169(overlayCenterAdapter: OverlayCenterAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti17(hostSuggestedShowAdapter: HostSuggestedShowAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti170(overlaySizeAdapter: OverlaySizeAdapter): JsonAdapterMarker

  /**
   * These are the media content adapters for images, thumbnails and video.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti171(imageContentAdapter: ImageContentAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti172(thumbnailContentAdapter: ThumbnailContentAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti173(videoContentAdapter: VideoContentAdapter): JsonAdapterMarker

  /**
   * The shipping options adapters run through suffix 182. They cover charge details, delivery info
   * and type, carrier info, message container, method, options, presentation and the simple pickup
   * location.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti174(chargeDetailsAdapter: ChargeDetailsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti175(deliveryInfoAdapter: DeliveryInfoAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti176(deliveryTypeAdapter: DeliveryTypeAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti177(shippingCarrierInfoAdapter: ShippingCarrierInfoAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti178(shippingMessageContainerAdapter: ShippingMessageContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti179(shippingMethodAdapter: ShippingMethodAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti18(showContainerAdapter: ShowContainerAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti180(shippingOptionsAdapter: ShippingOptionsAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti181(shippingPresentationAdapter: ShippingPresentationAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti182(simplePickupLocationAdapter: SimplePickupLocationAdapter): JsonAdapterMarker

  /**
   * The pickup adapters come from the shipping.pickup package, separate from
   * SimplePickupLocationAdapter under shipping.options. Both kinds end up in the same set.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti183(distanceAdapter: DistanceAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti184(pickupLocationAdapter: PickupLocationAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti185(pickupLocationContainerAdapter: PickupLocationContainerAdapter): JsonAdapterMarker

  /**
   * The seller shipping discount adapters cover the discount, its display info and its
   * presentation.
   */
  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti186(sellerShippingDiscountAdapter: SellerShippingDiscountAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti187(sellerShippingDiscountDisplayInfoAdapter: SellerShippingDiscountDisplayInfoAdapter): JsonAdapterMarker

  @Binds @IntoSet abstract fun bindJsonAdapterMarkerMulti188(sellerShippingDiscountPresentationAdapter: SellerShippingDiscountPresentationAdapter): JsonAdapterMarker

}
