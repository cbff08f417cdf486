/*
 * Wires a Dagger application component's JSON adapters into a graph of cached providers. Each
 * field holds a Provider for one adapter, and initialize3 fills the fields by passing provider
 * fields that are already set into the matching _Factory.create methods. Every provider is wrapped
 * in DoubleCheck, so an adapter is built only when get() is first called, and that single instance
 * is then reused for the life of this component. Adapters that many others depend on, such as the
 * chat type, user data, money and listing image adapters, are therefore shared rather than
 * duplicated. The order of assignments is the contract: a factory keeps the provider objects it
 * receives, so each dependency must be assigned before its dependents.
 */
package com.dravador.application.di;

import android.app.Application;
import com.dravador.environment.EnvironmentModule;
import com.dravador.local.data.store.adapters.MoneyAdapter;
import com.dravador.local.data.store.domains.DomainsStoreImpl;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.json.address.AddressAdapter;
import com.dravador.network.json.bundle.BundleIdContainerAdapter;
import com.dravador.network.json.bundle.BundleIdContainerAdapter_Factory;
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter;
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter_Factory;
import com.dravador.network.json.bundle.BundleProductPayloadJsonAdapter;
import com.dravador.network.json.bundle.BundleProductPayloadJsonAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter_Factory;
import com.dravador.network.json.facets.FacetAdapter;
import com.dravador.network.json.facets.FacetAdapter_Factory;
import com.dravador.network.json.facets.FacetsAdapter;
import com.dravador.network.json.facets.FacetsAdapter_Factory;
import com.dravador.network.json.facets.MetaAdapter;
import com.dravador.network.json.facets.MetaAdapter_Factory;
import com.dravador.network.json.feed.FeedContextAdapter;
import com.dravador.network.json.feed.FeedContextAdapter_Factory;
import com.dravador.network.json.feed.FeedLayoutAdapter;
import com.dravador.network.json.feed.FeedLayoutAdapter_Factory;
import com.dravador.network.json.feed.FeedResponseAdapter;
import com.dravador.network.json.feed.FeedResponseAdapter_Factory;
import com.dravador.network.json.feed.FeedViewAdapter;
import com.dravador.network.json.feed.FeedViewAdapter_Factory;
import com.dravador.network.json.feed.item.FeedHeaderAdapter;
import com.dravador.network.json.feed.item.FeedHeaderAdapter_Factory;
import com.dravador.network.json.feed.item.FeedItemAdapter;
import com.dravador.network.json.feed.item.FeedItemAdapter_Factory;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.brand.ListingBrandAdapter_Factory;
import com.dravador.network.json.listing.catalog.CategoryAdapter;
import com.dravador.network.json.listing.catalog.CategoryAdapter_Factory;
import com.dravador.network.json.listing.catalog.DepartmentAdapter;
import com.dravador.network.json.listing.catalog.DepartmentAdapter_Factory;
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter;
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter_Factory;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter_Factory;
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter;
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter_Factory;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter_Factory;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter_Factory;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter_Factory;
import com.dravador.network.json.listing.size.SizeItemAdapter_Factory;
import com.dravador.network.json.listing.size.SizeQuantityAdapter_Factory;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter_Factory;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.listing.video.ListingVideoAdapter_Factory;
import com.dravador.network.json.livestream.BrowsingShowsAdapter;
import com.dravador.network.json.livestream.BrowsingShowsAdapter_Factory;
import com.dravador.network.json.livestream.BrowsingShowsMetaAdapter;
import com.dravador.network.json.livestream.BrowsingShowsMetaAdapter_Factory;
import com.dravador.network.json.livestream.ChatTokenAdapter;
import com.dravador.network.json.livestream.ChatTokenAdapter_Factory;
import com.dravador.network.json.livestream.ChatTokenDataJsonAdapter;
import com.dravador.network.json.livestream.ChatTokenDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.FeaturedHostsAdapter;
import com.dravador.network.json.livestream.FeaturedHostsAdapter_Factory;
import com.dravador.network.json.livestream.HostInvitationAdapter;
import com.dravador.network.json.livestream.HostInvitationAdapter_Factory;
import com.dravador.network.json.livestream.HostSuggestedShowAdapter;
import com.dravador.network.json.livestream.HostSuggestedShowAdapter_Factory;
import com.dravador.network.json.livestream.ShowDetailsAdapter_Factory;
import com.dravador.network.json.livestream.ShowSettingsAdapter_Factory;
import com.dravador.network.json.livestream.ShowStatusAdapter_Factory;
import com.dravador.network.json.livestream.ShowTypeAdapter_Factory;
import com.dravador.network.json.livestream.SmallImageAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.ShowContextAdapter_Factory;
import com.dravador.network.json.livestream.chat.ChatTypeJsonAdapter;
import com.dravador.network.json.livestream.chat.ChatTypeJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ClearChatStreamAdapter;
import com.dravador.network.json.livestream.chat.ClearChatStreamAdapter_Factory;
import com.dravador.network.json.livestream.chat.ClearChatStreamDataAdapter;
import com.dravador.network.json.livestream.chat.ClearChatStreamDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.FeaturedMediaDataJsonAdapter;
import com.dravador.network.json.livestream.chat.FeaturedMediaDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.FeaturedMediaJsonAdapter;
import com.dravador.network.json.livestream.chat.FeaturedMediaJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.FollowedUserJsonAdapter;
import com.dravador.network.json.livestream.chat.FollowedUserJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.MutedUsersDataJsonAdapter;
import com.dravador.network.json.livestream.chat.MutedUsersDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReactionMessageDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReactionMessageJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReferralJoinAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReferralJoinDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReferringUserAdapter_Factory;
import com.dravador.network.json.livestream.chat.StatusMessageDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.TaggedListCountJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserJoinedAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserJoinedDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserMessageAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserMessageDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.ViewerFollowDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ViewerFollowJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.taggeduser.TaggedUserAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollContainerAdapter;
import com.dravador.network.json.livestream.polls.PollContainerAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollDataAdapter;
import com.dravador.network.json.livestream.polls.PollDataAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollDetailsAdapter;
import com.dravador.network.json.livestream.polls.PollDetailsAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollDetailsDataAdapter;
import com.dravador.network.json.livestream.polls.PollDetailsDataAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollDetailsOptionAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollIdContainerAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollIdDataAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollOptionAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollOptionsAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollResponseAdapter_Factory;
import com.dravador.network.json.media.MediaContentAdapter;
import com.dravador.network.json.media.MediaContentAdapter_Factory;
import com.dravador.network.json.media.content.ImageContentAdapter;
import com.dravador.network.json.media.content.ImageContentAdapter_Factory;
import com.dravador.network.json.media.content.ThumbnailContentAdapter_Factory;
import com.dravador.network.json.media.content.VideoContentAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlayAdapter;
import com.dravador.network.json.media.overlay.OverlayAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlayCenterAdapter;
import com.dravador.network.json.media.overlay.OverlayCenterAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlaySizeAdapter;
import com.dravador.network.json.media.overlay.OverlaySizeAdapter_Factory;
import com.dravador.network.json.milestone.MilestoneAdapter;
import com.dravador.network.json.milestone.MilestoneAdapter_Factory;
import com.dravador.network.json.milestone.MilestoneContainerAdapter;
import com.dravador.network.json.milestone.MilestoneContainerAdapter_Factory;
import com.dravador.network.json.order.providers.ProviderDataAdapter_Factory;
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter_Factory;
import com.dravador.network.json.payloads.facets.FacetsPayloadAdapter;
import com.dravador.network.json.payloads.facets.FacetsPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.FiltersPayloadAdapter;
import com.dravador.network.json.payloads.search.FiltersPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.ImagePayloadAdapter;
import com.dravador.network.json.payloads.search.ImagePayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.ImageSearchFilterPayloadAdapter;
import com.dravador.network.json.payloads.search.ImageSearchFilterPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.ImageSearchRequestAdapter;
import com.dravador.network.json.payloads.search.ImageSearchRequestAdapter_Factory;
import com.dravador.network.json.payloads.search.ImageSearchSizePayloadAdapter;
import com.dravador.network.json.payloads.search.ImageSearchSizePayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.PriceSuggestionRangePayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.SearchPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.SizeFilterPayloadAdapter_Factory;
import com.dravador.network.json.qrCode.QRDataAdapter_Factory;
import com.dravador.network.json.qrCode.QRImageAdapter_Factory;
import com.dravador.network.json.qrCode.QRResponseAdapter_Factory;
import com.dravador.network.json.search.image.BoundingBoxAdapter;
import com.dravador.network.json.search.image.BoundingBoxAdapter_Factory;
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter;
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter_Factory;
import com.dravador.network.json.shipping.options.ChargeDetailsAdapter;
import com.dravador.network.json.shipping.options.ChargeDetailsAdapter_Factory;
import com.dravador.network.json.shipping.options.SimplePickupLocationAdapter_Factory;
import com.dravador.network.json.user.UserReferenceAdapter_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation; all wiring happens in the nested class, which
 * keeps one provider field per adapter type.
 */
public final class DaggerApplicationShadowComponent {

  /**
   * Implements ApplicationShadowComponent by holding the provider graph as instance fields, so two
   * instances of this class never share adapter instances. The fields are assigned once during
   * set-up and read afterwards, both when later factories are wired and when adapters are
   * requested.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Read but not assigned in initialize3, where it is handed to the SimplePickupLocationAdapter
     * factory. The factory keeps the object this field holds at that moment, so it must already be
     * set when initialize3 runs.
     */
    private Provider<AddressAdapter> addressAdapterProvider;

    private Provider<AggregatesAdapter> aggregatesAdapterProvider;

    /**
     * Backs the bounding box wrapper adapter, which in turn feeds ImagePayloadAdapter. That makes
     * it the innermost link of the image search request chain.
     */
    private Provider<BoundingBoxAdapter> boundingBoxAdapterProvider;

    private Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider;

    private Provider<BrowsingShowsAdapter> browsingShowsAdapterProvider;

    private Provider<BrowsingShowsMetaAdapter> browsingShowsMetaAdapterProvider;

    /**
     * Single shared instance passed into BundleIdContainerWrapperAdapter, which is its only
     * consumer wired in initialize3.
     */
    private Provider<BundleIdContainerAdapter> bundleIdContainerAdapterProvider;

    private Provider<BundleIdContainerWrapperAdapter> bundleIdContainerWrapperAdapterProvider;

    private Provider<BundleProductPayloadJsonAdapter> bundleProductPayloadJsonAdapterProvider;

    private Provider<CategoryAdapter> categoryAdapterProvider;

    private Provider<ChargeDetailsAdapter> chargeDetailsAdapterProvider;

    /**
     * Built from chatTokenDataJsonAdapterProvider, so requesting it also creates the data adapter
     * on first use if it has not been created already.
     */
    private Provider<ChatTokenAdapter> chatTokenAdapterProvider;

    private Provider<ChatTokenDataJsonAdapter> chatTokenDataJsonAdapterProvider;

    /**
     * Shared by every chat event adapter wired in initialize3: clear chat stream, featured media,
     * reaction, referral join, user joined, user message and viewer follow. All of them receive
     * this same cached instance.
     */
    private Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

    private Provider<ClearChatStreamAdapter> clearChatStreamAdapterProvider;

    private Provider<ClearChatStreamDataAdapter> clearChatStreamDataAdapterProvider;

    private Provider<ClosetListingSummaryAdapter> closetListingSummaryAdapterProvider;

    private Provider<DepartmentAdapter> departmentAdapterProvider;

    /**
     * Passed with a raw (Provider) cast into both the ClosetListingSummaryAdapter and
     * ShowDetailsAdapter factories. Generics are erased, so the cast performs no runtime check; a
     * type mismatch would only appear when the provided value is used. Like the address provider,
     * it must hold its provider before initialize3 runs.
     */
    private Provider<DomainsStoreImpl> domainsStoreImplProvider;

    private Provider<DraftCatalogAdapter> draftCatalogAdapterProvider;

    /**
     * Leaf of the facet chain: FacetAdapter feeds FacetsAdapter, which feeds MetaAdapter.
     */
    private Provider<FacetAdapter> facetAdapterProvider;

    private Provider<FacetsAdapter> facetsAdapterProvider;

    private Provider<FacetsPayloadAdapter> facetsPayloadAdapterProvider;

    private Provider<FeaturedHostsAdapter> featuredHostsAdapterProvider;

    private Provider<FeaturedMediaDataJsonAdapter> featuredMediaDataJsonAdapterProvider;

    private Provider<FeaturedMediaJsonAdapter> featuredMediaJsonAdapterProvider;

    /**
     * The first provider built in initialize3, and the only dependency given to
     * UserReferenceAdapter. That user reference adapter is in turn needed by the show context and
     * show details adapters, so this field anchors the live show branch of the graph.
     */
    private Provider<FeedContextAdapter> feedContextAdapterProvider;

    private Provider<FeedHeaderAdapter> feedHeaderAdapterProvider;

    /**
     * Combines the feed header and feed view adapters. Both of those wrap the same cached
     * FeedLayoutAdapter instance.
     */
    private Provider<FeedItemAdapter> feedItemAdapterProvider;

    private Provider<FeedLayoutAdapter> feedLayoutAdapterProvider;

    private Provider<FeedResponseAdapter> feedResponseAdapterProvider;

    private Provider<FeedViewAdapter> feedViewAdapterProvider;

    private Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider;

    private Provider<FollowedUserJsonAdapter> followedUserJsonAdapterProvider;

    private Provider<HostInvitationAdapter> hostInvitationAdapterProvider;

    private Provider<HostSuggestedShowAdapter> hostSuggestedShowAdapterProvider;

    private Provider<ImageContentAdapter> imageContentAdapterProvider;

    private Provider<ImagePayloadAdapter> imagePayloadAdapterProvider;

    private Provider<ImageSearchFilterPayloadAdapter> imageSearchFilterPayloadAdapterProvider;

    private Provider<ImageSearchRequestAdapter> imageSearchRequestAdapterProvider;

    private Provider<ImageSearchSizePayloadAdapter> imageSearchSizePayloadAdapterProvider;

    private Provider<InventoryAdapter> inventoryAdapterProvider;

    private Provider<ListingBrandAdapter> listingBrandAdapterProvider;

    private Provider<ListingColorAdapter> listingColorAdapterProvider;

    private Provider<ListingImageAdapter> listingImageAdapterProvider;

    private Provider<ListingVideoAdapter> listingVideoAdapterProvider;

    /**
     * Composite adapter that delegates to the video, image and thumbnail content adapters. It is
     * only reachable through ListingVideoAdapter, which also takes the overlay adapter.
     */
    private Provider<MediaContentAdapter> mediaContentAdapterProvider;

    private Provider<MetaAdapter> metaAdapterProvider;

    private Provider<MilestoneAdapter> milestoneAdapterProvider;

    /**
     * Wraps the MilestoneAdapter. A request for the container also creates the inner adapter on
     * first use.
     */
    private Provider<MilestoneContainerAdapter> milestoneContainerAdapterProvider;

    // Fully qualified: clashes with the imported local-store MoneyAdapter
    private Provider<com.dravador.network.json.money.MoneyAdapter> moneyAdapterProvider2;

    /**
     * Built with no dependencies, so it can be created independently of the rest of the chat
     * graph.
     */
    private Provider<MutedUsersDataJsonAdapter> mutedUsersDataJsonAdapterProvider;

    /**
     * Composes the overlay size and overlay center adapters. Its only consumer wired here is
     * ListingVideoAdapter.
     */
    private Provider<OverlayAdapter> overlayAdapterProvider;

    private Provider<OverlayCenterAdapter> overlayCenterAdapterProvider;

    private Provider<OverlaySizeAdapter> overlaySizeAdapterProvider;

    /**
     * Combines pollOptionsAdapterProvider and pollResponseAdapterProvider. These are separate from
     * the pollOptionAdapter used by PollDataAdapter, so the two poll chains do not share option
     * adapters.
     */
    private Provider<PollContainerAdapter> pollContainerAdapterProvider;

    private Provider<PollDataAdapter> pollDataAdapterProvider;

    /**
     * Middle of a three-level chain: PollDetailsOptionAdapter feeds this adapter, which feeds
     * PollDetailsDataAdapter.
     */
    private Provider<PollDetailsAdapter> pollDetailsAdapterProvider;

    private Provider<PollDetailsDataAdapter> pollDetailsDataAdapterProvider;

    /**
     * Assigns about a hundred provider fields in dependency order. It creates no adapters itself;
     * each DoubleCheck defers construction until the first get(). Some fields it reads but never
     * assigns (storyCollectionStatusAdapterProvider, moneyAdapterProvider2,
     * domainsStoreImplProvider, addressAdapterProvider) must already hold their providers when it
     * runs. If one were still null, the factory would keep that null and only fail later, when its
     * adapter is first requested. Calling it twice would replace every provider, and adapters
     * already handed out would not be shared with the new graph.
     */
    private void initialize3(final EnvironmentModule environmentModuleParam,
        final Application application, final InterceptorFactory interceptor) {
      // Must stay first: the next line passes this field to the UserReferenceAdapter factory, and
      // a field still null at that point would be captured as null.
      this.feedContextAdapterProvider = DoubleCheck.provider(FeedContextAdapter_Factory.create(storyCollectionStatusAdapterProvider));
      // Later read by the ShowContextAdapter and ShowDetailsAdapter factories, so this line has to
      // come before both of them.
      this.userReferenceAdapterProvider = DoubleCheck.provider(UserReferenceAdapter_Factory.create(feedContextAdapterProvider));
      // Dependency-free leaf adapters go first so the composite catalog and listing factories
      // below can take their provider fields.
      this.aggregatesAdapterProvider = DoubleCheck.provider(AggregatesAdapter_Factory.create());
      this.listingBrandAdapterProvider = DoubleCheck.provider(ListingBrandAdapter_Factory.create());
      this.departmentAdapterProvider = DoubleCheck.provider(DepartmentAdapter_Factory.create());
      this.categoryAdapterProvider = DoubleCheck.provider(CategoryAdapter_Factory.create());
      // Both arguments were assigned on the two lines above. Swapping this line above either of
      // them would hand the factory a null provider.
      this.draftCatalogAdapterProvider = DoubleCheck.provider(DraftCatalogAdapter_Factory.create(departmentAdapterProvider, categoryAdapterProvider));
      this.listingColorAdapterProvider = DoubleCheck.provider(ListingColorAdapter_Factory.create());
      this.listingImageAdapterProvider = DoubleCheck.provider(ListingImageAdapter_Factory.create());
      this.sizeItemAdapterProvider = DoubleCheck.provider(SizeItemAdapter_Factory.create());
      // Depends on moneyAdapterProvider2, which is only read in this method. Seller private info
      // is shared by SizeQuantityAdapter and ClosetListingSummaryAdapter.
      this.sellerPrivateInfoAdapterProvider = DoubleCheck.provider(SellerPrivateInfoAdapter_Factory.create(moneyAdapterProvider2));
      // Needs both the seller private info and size item providers. Its result is the sole input
      // of InventoryAdapter on the next line, so these three lines form a strict chain.
      this.sizeQuantityAdapterProvider = DoubleCheck.provider(SizeQuantityAdapter_Factory.create(sellerPrivateInfoAdapterProvider, sizeItemAdapterProvider));
      this.inventoryAdapterProvider = DoubleCheck.provider(InventoryAdapter_Factory.create(sizeQuantityAdapterProvider));
      // Another consumer of the shared money adapter. The closet listing summary factory later
      // takes this provider directly.
      this.sellerShippingDiscountAdapterProvider = DoubleCheck.provider(SellerShippingDiscountAdapter_Factory.create(moneyAdapterProvider2));
      this.videoContentAdapterProvider = DoubleCheck.provider(VideoContentAdapter_Factory.create());
      this.imageContentAdapterProvider = DoubleCheck.provider(ImageContentAdapter_Factory.create());
      this.thumbnailContentAdapterProvider = DoubleCheck.provider(ThumbnailContentAdapter_Factory.create());
      // Takes the three content providers from the lines just above. Each content adapter is
      // cached, so any other consumer receives the same instances.
      this.mediaContentAdapterProvider = DoubleCheck.provider(MediaContentAdapter_Factory.create(videoContentAdapterProvider, imageContentAdapterProvider, thumbnailContentAdapterProvider));
      this.overlaySizeAdapterProvider = DoubleCheck.provider(OverlaySizeAdapter_Factory.create());
      this.overlayCenterAdapterProvider = DoubleCheck.provider(OverlayCenterAdapter_Factory.create());
      // Size and center are built first because this factory keeps their provider objects.
      this.overlayAdapterProvider = DoubleCheck.provider(OverlayAdapter_Factory.create(overlaySizeAdapterProvider, overlayCenterAdapterProvider));
      // Joins two sub-chains: media content (three leaves) and overlay (two leaves). Both must be
      // complete before this line.
      this.listingVideoAdapterProvider = DoubleCheck.provider(ListingVideoAdapter_Factory.create(mediaContentAdapterProvider, overlayAdapterProvider));
      // Mixes an outside provider (money) with one built at the top of this method (user
      // reference). This is why the feed context and user reference lines must precede it.
      this.showContextAdapterProvider = DoubleCheck.provider(ShowContextAdapter_Factory.create(moneyAdapterProvider2, userReferenceAdapterProvider));
      // Thirteen inputs. Eleven were assigned earlier in this method, from aggregates down to show
      // context, and two come from outside it: the raw-cast domains store and money. Moving this
      // line up past any of the eleven, for example above showContextAdapterProvider, would
      // capture a null provider.
      this.closetListingSummaryAdapterProvider = DoubleCheck.provider(ClosetListingSummaryAdapter_Factory.create(aggregatesAdapterProvider, listingBrandAdapterProvider, draftCatalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, showContextAdapterProvider));
      this.showStatusAdapterProvider = DoubleCheck.provider(ShowStatusAdapter_Factory.create());
      this.showTypeAdapterProvider = DoubleCheck.provider(ShowTypeAdapter_Factory.create());
      this.showSettingsAdapterProvider = DoubleCheck.provider(ShowSettingsAdapter_Factory.create());
      // Reuses the closet listing summary and listing video providers built above. Each show's
      // listings and video therefore share the same cached adapter instances as other consumers.
      this.showDetailsAdapterProvider = DoubleCheck.provider(ShowDetailsAdapter_Factory.create(userReferenceAdapterProvider, closetListingSummaryAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, listingVideoAdapterProvider, showStatusAdapterProvider, showTypeAdapterProvider, showSettingsAdapterProvider));
      this.browsingShowsMetaAdapterProvider = DoubleCheck.provider(BrowsingShowsMetaAdapter_Factory.create());
      // Top of the live show browsing chain. It needs show details (eight inputs) and the meta
      // adapter from the previous line.
      this.browsingShowsAdapterProvider = DoubleCheck.provider(BrowsingShowsAdapter_Factory.create(showDetailsAdapterProvider, browsingShowsMetaAdapterProvider));
      this.bundleIdContainerAdapterProvider = DoubleCheck.provider(BundleIdContainerAdapter_Factory.create());
      // Wrapper depends only on the container adapter from the line above. The bundle product
      // payload adapter on the next line is unrelated to it.
      this.bundleIdContainerWrapperAdapterProvider = DoubleCheck.provider(BundleIdContainerWrapperAdapter_Factory.create(bundleIdContainerAdapterProvider));
      this.bundleProductPayloadJsonAdapterProvider = DoubleCheck.provider(BundleProductPayloadJsonAdapter_Factory.create());
      this.facetAdapterProvider = DoubleCheck.provider(FacetAdapter_Factory.create());
      this.facetsAdapterProvider = DoubleCheck.provider(FacetsAdapter_Factory.create(facetAdapterProvider));
      // Meta depends on facets, which depends on facet, so these three lines must stay in this
      // order.
      this.metaAdapterProvider = DoubleCheck.provider(MetaAdapter_Factory.create(facetsAdapterProvider));
      this.milestoneAdapterProvider = DoubleCheck.provider(MilestoneAdapter_Factory.create());
      this.milestoneContainerAdapterProvider = DoubleCheck.provider(MilestoneContainerAdapter_Factory.create(milestoneAdapterProvider));
      this.feedLayoutAdapterProvider = DoubleCheck.provider(FeedLayoutAdapter_Factory.create());
      // Header and view both receive feedLayoutAdapterProvider, so they share one cached layout
      // adapter instance.
      this.feedHeaderAdapterProvider = DoubleCheck.provider(FeedHeaderAdapter_Factory.create(feedLayoutAdapterProvider));
      this.feedViewAdapterProvider = DoubleCheck.provider(FeedViewAdapter_Factory.create(feedLayoutAdapterProvider));
      // Needs the header and view providers, which is why it follows both of them.
      this.feedItemAdapterProvider = DoubleCheck.provider(FeedItemAdapter_Factory.create(feedHeaderAdapterProvider, feedViewAdapterProvider));
      // End of the feed chain: layout, then header and view, then item, then response.
      this.feedResponseAdapterProvider = DoubleCheck.provider(FeedResponseAdapter_Factory.create(feedItemAdapterProvider));
      this.qRImageAdapterProvider = DoubleCheck.provider(QRImageAdapter_Factory.create());
      // The QR chain is strictly linear: image, then data, then response.
      this.qRDataAdapterProvider = DoubleCheck.provider(QRDataAdapter_Factory.create(qRImageAdapterProvider));
      this.qRResponseAdapterProvider = DoubleCheck.provider(QRResponseAdapter_Factory.create(qRDataAdapterProvider));
      // Built before the chat event adapters because all seven of them take this provider as an
      // input.
      this.chatTypeJsonAdapterProvider = DoubleCheck.provider(ChatTypeJsonAdapter_Factory.create());
      this.clearChatStreamDataAdapterProvider = DoubleCheck.provider(ClearChatStreamDataAdapter_Factory.create());
      this.userDataAdapterProvider = DoubleCheck.provider(UserDataAdapter_Factory.create());
      // Three inputs: chat type, clear stream data and user data. The user data provider created
      // on the previous line is also reused by every later chat event adapter.
      this.clearChatStreamAdapterProvider = DoubleCheck.provider(ClearChatStreamAdapter_Factory.create(chatTypeJsonAdapterProvider, clearChatStreamDataAdapterProvider, userDataAdapterProvider));
      this.featuredMediaDataJsonAdapterProvider = DoubleCheck.provider(FeaturedMediaDataJsonAdapter_Factory.create());
      // Same pattern as the other chat event adapters, with featured media data as the
      // payload-specific input.
      this.featuredMediaJsonAdapterProvider = DoubleCheck.provider(FeaturedMediaJsonAdapter_Factory.create(chatTypeJsonAdapterProvider, userDataAdapterProvider, featuredMediaDataJsonAdapterProvider));
      this.chatTokenDataJsonAdapterProvider = DoubleCheck.provider(ChatTokenDataJsonAdapter_Factory.create());
      this.chatTokenAdapterProvider = DoubleCheck.provider(ChatTokenAdapter_Factory.create(chatTokenDataJsonAdapterProvider));
      this.followedUserJsonAdapterProvider = DoubleCheck.provider(FollowedUserJsonAdapter_Factory.create());
      this.mutedUsersDataJsonAdapterProvider = DoubleCheck.provider(MutedUsersDataJsonAdapter_Factory.create());
      this.reactionMessageDataJsonAdapterProvider = DoubleCheck.provider(ReactionMessageDataJsonAdapter_Factory.create());
      // The reaction data adapter is built just above because this factory keeps its provider.
      this.reactionMessageJsonAdapterProvider = DoubleCheck.provider(ReactionMessageJsonAdapter_Factory.create(chatTypeJsonAdapterProvider, reactionMessageDataJsonAdapterProvider, userDataAdapterProvider));
      this.referringUserAdapterProvider = DoubleCheck.provider(ReferringUserAdapter_Factory.create());
      // ReferringUserAdapter is shared by referral join data here and by user joined data further
      // down.
      this.referralJoinDataAdapterProvider = DoubleCheck.provider(ReferralJoinDataAdapter_Factory.create(referringUserAdapterProvider));
      // Argument order differs from the user message factory: here user data comes before the
      // payload data adapter. It must match this factory's create signature, not the other
      // factories'.
      this.referralJoinAdapterProvider = DoubleCheck.provider(ReferralJoinAdapter_Factory.create(chatTypeJsonAdapterProvider, userDataAdapterProvider, referralJoinDataAdapterProvider));
      this.statusMessageDataJsonAdapterProvider = DoubleCheck.provider(StatusMessageDataJsonAdapter_Factory.create());
      this.taggedListCountJsonAdapterProvider = DoubleCheck.provider(TaggedListCountJsonAdapter_Factory.create());
      // Second consumer of the referring user provider, so both join-related payloads use the same
      // cached instance.
      this.userJoinedDataAdapterProvider = DoubleCheck.provider(UserJoinedDataAdapter_Factory.create(referringUserAdapterProvider));
      this.userJoinedAdapterProvider = DoubleCheck.provider(UserJoinedAdapter_Factory.create(chatTypeJsonAdapterProvider, userDataAdapterProvider, userJoinedDataAdapterProvider));
      this.taggedUserAdapterProvider = DoubleCheck.provider(TaggedUserAdapter_Factory.create());
      // Tagged users are only wired into user message data, which this line builds from the
      // provider on the line above.
      this.userMessageDataAdapterProvider = DoubleCheck.provider(UserMessageDataAdapter_Factory.create(taggedUserAdapterProvider));
      this.userMessageAdapterProvider = DoubleCheck.provider(UserMessageAdapter_Factory.create(chatTypeJsonAdapterProvider, userMessageDataAdapterProvider, userDataAdapterProvider));
      // Followed-user payload adapter from earlier is the sole input here. The outer viewer follow
      // adapter on the next line adds the chat type and user data inputs.
      this.viewerFollowDataJsonAdapterProvider = DoubleCheck.provider(ViewerFollowDataJsonAdapter_Factory.create(followedUserJsonAdapterProvider));
      this.viewerFollowJsonAdapterProvider = DoubleCheck.provider(ViewerFollowJsonAdapter_Factory.create(chatTypeJsonAdapterProvider, userDataAdapterProvider, viewerFollowDataJsonAdapterProvider));
      this.pollOptionsAdapterProvider = DoubleCheck.provider(PollOptionsAdapter_Factory.create());
      this.pollResponseAdapterProvider = DoubleCheck.provider(PollResponseAdapter_Factory.create());
      // Options and response providers are both assigned on the two lines above.
      this.pollContainerAdapterProvider = DoubleCheck.provider(PollContainerAdapter_Factory.create(pollOptionsAdapterProvider, pollResponseAdapterProvider));
      this.pollOptionAdapterProvider = DoubleCheck.provider(PollOptionAdapter_Factory.create());
      // Uses pollOptionAdapterProvider, which is distinct from the pollOptionsAdapterProvider used
      // by the poll container.
      this.pollDataAdapterProvider = DoubleCheck.provider(PollDataAdapter_Factory.create(pollOptionAdapterProvider));
      this.pollDetailsOptionAdapterProvider = DoubleCheck.provider(PollDetailsOptionAdapter_Factory.create());
      // Details option, details and details data form a linear chain; this is its middle step.
      this.pollDetailsAdapterProvider = DoubleCheck.provider(PollDetailsAdapter_Factory.create(pollDetailsOptionAdapterProvider));
      // Wraps the details adapter from the previous line.
      this.pollDetailsDataAdapterProvider = DoubleCheck.provider(PollDetailsDataAdapter_Factory.create(pollDetailsAdapterProvider));
      this.featuredHostsAdapterProvider = DoubleCheck.provider(FeaturedHostsAdapter_Factory.create());
      this.pollIdDataAdapterProvider = DoubleCheck.provider(PollIdDataAdapter_Factory.create());
      // Id data, then container: a two-level chain with no other inputs.
      this.pollIdContainerAdapterProvider = DoubleCheck.provider(PollIdContainerAdapter_Factory.create(pollIdDataAdapterProvider));
      this.providerDataAdapterProvider = DoubleCheck.provider(ProviderDataAdapter_Factory.create());
      // Wrapper over the provider data adapter on the line above.
      this.providerDataWrapperAdapterProvider = DoubleCheck.provider(ProviderDataWrapperAdapter_Factory.create(providerDataAdapterProvider));
      // Money again comes from outside this method. The price range adapter feeds
      // FiltersPayloadAdapter, which in turn feeds both the search payload and facets payload
      // adapters.
      this.priceSuggestionRangePayloadAdapterProvider = DoubleCheck.provider(PriceSuggestionRangePayloadAdapter_Factory.create(moneyAdapterProvider2));
      this.sizeFilterPayloadAdapterProvider = DoubleCheck.provider(SizeFilterPayloadAdapter_Factory.create());
      // Shared by the search payload and facets payload adapters below, so both payloads encode
      // filters with one cached instance.
      this.filtersPayloadAdapterProvider = DoubleCheck.provider(FiltersPayloadAdapter_Factory.create(priceSuggestionRangePayloadAdapterProvider, sizeFilterPayloadAdapterProvider));
      this.boundingBoxAdapterProvider = DoubleCheck.provider(BoundingBoxAdapter_Factory.create());
      this.boundingBoxWrapperAdapterProvider = DoubleCheck.provider(BoundingBoxWrapperAdapter_Factory.create(boundingBoxAdapterProvider));
      // Final step of the chain bounding box, then wrapper, then image payload. Its result is an
      // input to the image search request.
      this.imagePayloadAdapterProvider = DoubleCheck.provider(ImagePayloadAdapter_Factory.create(boundingBoxWrapperAdapterProvider));
      this.hostInvitationAdapterProvider = DoubleCheck.provider(HostInvitationAdapter_Factory.create());
      this.imageSearchSizePayloadAdapterProvider = DoubleCheck.provider(ImageSearchSizePayloadAdapter_Factory.create());
      this.imageSearchFilterPayloadAdapterProvider = DoubleCheck.provider(ImageSearchFilterPayloadAdapter_Factory.create(imageSearchSizePayloadAdapterProvider));
      // Needs the image payload and image search filter providers. The filter provider was built
      // from the size payload adapter two lines above.
      this.imageSearchRequestAdapterProvider = DoubleCheck.provider(ImageSearchRequestAdapter_Factory.create(imagePayloadAdapterProvider, imageSearchFilterPayloadAdapterProvider));
      this.queryAndFacetFiltersPayloadAdapterProvider = DoubleCheck.provider(QueryAndFacetFiltersPayloadAdapter_Factory.create());
      // The search payload and facets payload factories take the same two providers, filters and
      // query-and-facet filters, so the two adapters share those instances.
      this.searchPayloadAdapterProvider = DoubleCheck.provider(SearchPayloadAdapter_Factory.create(filtersPayloadAdapterProvider, queryAndFacetFiltersPayloadAdapterProvider));
      this.facetsPayloadAdapterProvider = DoubleCheck.provider(FacetsPayloadAdapter_Factory.create(filtersPayloadAdapterProvider, queryAndFacetFiltersPayloadAdapterProvider));
      this.smallImageAdapterProvider = DoubleCheck.provider(SmallImageAdapter_Factory.create());
      // Reuses showStatusAdapterProvider from the show branch above, so suggested shows and show
      // details share one status adapter.
      this.hostSuggestedShowAdapterProvider = DoubleCheck.provider(HostSuggestedShowAdapter_Factory.create(smallImageAdapterProvider, showStatusAdapterProvider));
      // Last consumer of the money provider in this method.
      this.chargeDetailsAdapterProvider = DoubleCheck.provider(ChargeDetailsAdapter_Factory.create(moneyAdapterProvider2));
      // Final assignment. It depends only on addressAdapterProvider, which this method never sets.
      this.simplePickupLocationAdapterProvider = DoubleCheck.provider(SimplePickupLocationAdapter_Factory.create(addressAdapterProvider));
    }
  }
}
