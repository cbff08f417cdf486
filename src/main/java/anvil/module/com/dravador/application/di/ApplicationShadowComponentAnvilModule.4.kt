/*
 * Registers a fixed list of JSON adapters as members of one Dagger set multibinding of
 * JsonAdapterMarker. Anvil adds this module to the component merged for AppComponent. Any code in
 * that graph that injects Set<JsonAdapterMarker> then receives every adapter listed here, along
 * with any that other modules contribute. Each abstract method only tells Dagger, at
 * code-generation time, that an adapter class counts as a marker. Dagger builds the adapter
 * itself, so the adapter's own constructor dependencies must already be resolvable in that graph.
 * No method here runs at runtime, and nothing here holds state or needs a call order.
 */
package anvil.module.com.dravador.application.di

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter
import com.dravador.network.json.identity.verification.IdentityVerificationInfoStateAdapter
import com.dravador.network.json.listing.autofill.AutofillListingAdapter
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.catalog.DepartmentAdapter
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.container.ListingSummariesContainerAdapter
import com.dravador.network.json.listing.container.ListingSummaryContainerAdapter
import com.dravador.network.json.listing.container.MetaContainerAdapter
import com.dravador.network.json.listing.details.ListingDetailsAdapter
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter
import com.dravador.network.json.listing.draft.DraftContainerAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter
import com.dravador.network.json.listing.offer.OfferDataAdapter
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter
import com.dravador.network.json.listing.price.PriceDropAdapter
import com.dravador.network.json.listing.publish.PublishListingPresentationAdapter
import com.dravador.network.json.listing.publish.PublishListingResponseAdapter
import com.dravador.network.json.listing.quick.QuickListingSummaryAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.share.ShareBannerAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.size.SizeQuantityAdapter
import com.dravador.network.json.listing.social.ListingSocialAdapter
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.livestream.ShowDetailsAdapter
import com.dravador.network.json.livestream.ShowFeaturedListingAdapter
import com.dravador.network.json.livestream.ShowFeaturedListingInventoryAdapter
import com.dravador.network.json.livestream.ShowIdContainerAdapter
import com.dravador.network.json.livestream.ShowMetaAdapter
import com.dravador.network.json.livestream.ShowSettingsAdapter
import com.dravador.network.json.livestream.ShowStatusAdapter
import com.dravador.network.json.livestream.ShowTaggedPostsContainerAdapter
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter
import com.dravador.network.json.presentation.banner.PromoBannerAdapter
import com.dravador.network.json.presentation.image.ImageIconAdapter
import com.dravador.network.json.presentation.message.SystemMessageAdapter
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter
import com.dravador.network.json.search.explicit.ExplicitSearchAdapter
import com.dravador.network.json.search.explicit.ExplicitSearchesAdapter
import com.dravador.network.json.search.image.BoundingBoxAdapter
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter
import com.dravador.network.json.search.image.ImageMetaAdapter
import com.dravador.network.json.search.image.ImageSearchMetaAdapter
import com.dravador.network.json.search.image.ImageSearchResponseAdapter
import com.dravador.network.json.user.profile.UserClosetNotificationSettingsAdapter
import com.dravador.network.json.user.session.UserProfileInfoAdapter
import com.dravador.network.json.user.summary.CollegeInfoAdapter
import com.dravador.network.json.user.summary.LocationInfoAdapter
import com.dravador.network.json.user.summary.NotificationsAdapter
import com.dravador.network.json.user.summary.SegmentAdapter
import com.dravador.network.json.user.summary.SizesInfoAdapter
import com.dravador.network.json.user.summary.TagsAdapter
import com.dravador.network.json.user.summary.UpdatedAtNullableWrapperAdapter
import com.dravador.network.json.user.summary.UpdatedAtWrapperAdapter
import com.dravador.network.json.user.summary.UserDraftsAdapter
import com.dravador.network.json.user.summary.UserInfoAdapter
import com.dravador.network.json.user.summary.UserStateSummaryAdapter
import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter
import com.dravador.network.json.v2.checkout.DiscountAdapter
import com.dravador.network.json.v2.checkout.DiscountTargetTypeAdapter
import com.dravador.network.json.v2.checkout.LineItemAdapter
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter
import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter
import com.dravador.network.json.v2.offer.OfferAdapter
import com.dravador.network.json.v2.offer.OfferCheckoutContainerAdapter
import com.dravador.network.json.v2.offer.OfferFlowTypeAdapter
import com.dravador.network.json.v2.offer.OfferPostCheckoutContainerAdapter
import com.dravador.network.json.v2.offer.OfferPresentationAdapter
import com.dravador.network.json.v2.order.OrderAdapter
import com.dravador.network.json.v2.order.OrderCheckoutContainerAdapter
import com.dravador.network.json.v2.order.OrderFlowTypeAdapter
import com.dravador.network.json.v2.order.OrderPostCheckoutContainerAdapter
import com.dravador.network.json.v2.order.OrderPresentationAdapter
import com.dravador.network.json.v2.order.ShippingAddressPresentationAdapter
import com.dravador.network.payload.commerce.SoldDatePayloadAdapter
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.multibindings.IntoSet

@ContributesTo(AppComponent::class)
@dagger.Module
abstract class ApplicationShadowComponentAnvilModule {

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti2(soldDatePayloadAdapter: SoldDatePayloadAdapter): JsonAdapterMarker

    /**
     * The livestream show adapters start here, and each class is bound once. The element placed in
     * the set is whatever instance Dagger provides for ShowDetailsAdapter. Whether every request
     * for the set shares that instance or gets a new one depends on the adapter class's own scope
     * annotation, not on this method.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti19(showDetailsAdapter: ShowDetailsAdapter): JsonAdapterMarker

    /**
     * ShowFeaturedListingAdapter and ShowFeaturedListingInventoryAdapter below are separate
     * classes, so each needs its own binding. Binding one never adds the other to the set, even if
     * one is injected into the other.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti20(showFeaturedListingAdapter: ShowFeaturedListingAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti21(showFeaturedListingInventoryAdapter: ShowFeaturedListingInventoryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti22(showIdContainerAdapter: ShowIdContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti23(showMetaAdapter: ShowMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti24(showSettingsAdapter: ShowSettingsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti25(showStatusAdapter: ShowStatusAdapter): JsonAdapterMarker

    /**
     * ShowTaggedPostsContainerAdapter closes the livestream group. Leaving a livestream adapter
     * out of this list still compiles, but that adapter is then simply absent from the set at
     * runtime.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti26(showTaggedPostsContainerAdapter: ShowTaggedPostsContainerAdapter): JsonAdapterMarker

    /**
     * The adapters from here through the banners come from the discount and presentation packages.
     * They are bound the same way as the rest. Their position in the file has no effect on how
     * Dagger wires them.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti189(sellerShippingDiscountsAdapter: SellerShippingDiscountsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti190(systemMessageAdapter: SystemMessageAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti191(imageIconAdapter: ImageIconAdapter): JsonAdapterMarker

    /**
     * The three banner adapters are distinct types, so each is its own set element. Removing one
     * affects only that banner type's adapter in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti192(headerBannerAdapter: HeaderBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti193(nativePromoBannerAdapter: NativePromoBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti194(promoBannerAdapter: PromoBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti195(shippingDiscountDisplayInfoAdapter: ShippingDiscountDisplayInfoAdapter): JsonAdapterMarker

    /**
     * The listing-package adapters run from here to SellerPrivateInfoAdapter. They include element
     * adapters and container adapters for the same data. Each is registered independently, and the
     * set records no relationship between a container and what it holds.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti196(listingImageAdapter: ListingImageAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti197(closetListingSummaryAdapter: ClosetListingSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti198(publishListingPresentationAdapter: PublishListingPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti199(publishListingResponseAdapter: PublishListingResponseAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti200(quickListingSummaryAdapter: QuickListingSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti201(catalogAdapter: CatalogAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti202(categoryAdapter: CategoryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti203(departmentAdapter: DepartmentAdapter): JsonAdapterMarker

    /**
     * SizeItemAdapter and SizeQuantityAdapter, bound just after this one, are separate
     * registrations. Adding or removing one leaves the other in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti204(listingSocialAdapter: ListingSocialAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti205(sizeItemAdapter: SizeItemAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti206(sizeQuantityAdapter: SizeQuantityAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti207(listingSummaryAdapter: ListingSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti208(listingDetailsPresentationAdapter: ListingDetailsPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti209(listingVideoAdapter: ListingVideoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti210(shareBannerAdapter: ShareBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti211(autofillListingAdapter: AutofillListingAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti212(autofillListingResponseAdapter: AutofillListingResponseAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti213(listingColorAdapter: ListingColorAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti214(priceDropAdapter: PriceDropAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti215(offerDataAdapter: OfferDataAdapter): JsonAdapterMarker

    /**
     * ListingSummariesContainerAdapter, ListingSummaryContainerAdapter and MetaContainerAdapter
     * are three distinct classes, so all three become set elements. ListingSummaryAdapter, bound
     * earlier, stays registered on its own whichever containers remain.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti216(listingSummariesContainerAdapter: ListingSummariesContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti217(listingSummaryContainerAdapter: ListingSummaryContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti218(metaContainerAdapter: MetaContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti219(listingDetailsMetaAdapter: ListingDetailsMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti220(listingBrandAdapter: ListingBrandAdapter): JsonAdapterMarker

    /**
     * ListingDetailsAdapter and ListingDetailsContainerAdapter are bound in adjacent methods but
     * separately. The set holds both side by side, the same as ListingDetailsMetaAdapter and
     * ListingDetailsPresentationAdapter bound above.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti221(listingDetailsAdapter: ListingDetailsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti222(listingDetailsContainerAdapter: ListingDetailsContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti223(inventoryAdapter: InventoryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti224(draftContainerAdapter: DraftContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti225(sellerPrivateInfoAdapter: SellerPrivateInfoAdapter): JsonAdapterMarker

    /**
     * The search adapters follow: the explicit-search pair, then the image-search group. Each
     * class appears once. If a second module also contributes the same adapter class, the
     * resulting set contents depend on that adapter's scope and equality, which this module does
     * not control.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti226(explicitSearchAdapter: ExplicitSearchAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti227(explicitSearchesAdapter: ExplicitSearchesAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti228(boundingBoxAdapter: BoundingBoxAdapter): JsonAdapterMarker

    /**
     * BoundingBoxAdapter and BoundingBoxWrapperAdapter are separate types, so both must be bound
     * for both to be available in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti229(boundingBoxWrapperAdapter: BoundingBoxWrapperAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti230(imageMetaAdapter: ImageMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti231(imageSearchMetaAdapter: ImageSearchMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti232(imageSearchResponseAdapter: ImageSearchResponseAdapter): JsonAdapterMarker

    /**
     * The v2 checkout adapters start here. Every method in this group has the same shape as the
     * others; only the parameter type differs.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti233(checkoutMetaAdapter: CheckoutMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti234(discountAdapter: DiscountAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti235(discountTargetTypeAdapter: DiscountTargetTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti236(lineItemAdapter: LineItemAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti237(shippingAmountAdapter: ShippingAmountAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti238(shippingFlowTypeAdapter: ShippingFlowTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti239(shippingMethodInfoAdapter: ShippingMethodInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti240(shippingSavingsBannerAdapter: ShippingSavingsBannerAdapter): JsonAdapterMarker

    /**
     * The offer and order groups each bind an adapter, a checkout container, a flow type, a
     * post-checkout container and a presentation adapter. The two groups share no bindings. An
     * adapter added to one side is not added to the other by anything in this module.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti241(offerAdapter: OfferAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti242(offerCheckoutContainerAdapter: OfferCheckoutContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti243(offerFlowTypeAdapter: OfferFlowTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti244(offerPostCheckoutContainerAdapter: OfferPostCheckoutContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti245(offerPresentationAdapter: OfferPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti246(orderAdapter: OrderAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti247(orderCheckoutContainerAdapter: OrderCheckoutContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti248(orderFlowTypeAdapter: OrderFlowTypeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti249(orderPostCheckoutContainerAdapter: OrderPostCheckoutContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti250(orderPresentationAdapter: OrderPresentationAdapter): JsonAdapterMarker

    /**
     * ShippingAddressPresentationAdapter is listed in the order group only. Removing it leaves the
     * other order adapters in the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti251(shippingAddressPresentationAdapter: ShippingAddressPresentationAdapter): JsonAdapterMarker

    /**
     * IdentityVerificationInfoStateAdapter comes from its own identity package. Nothing else in
     * this file depends on it being present.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti252(identityVerificationInfoStateAdapter: IdentityVerificationInfoStateAdapter): JsonAdapterMarker

    /**
     * From here the user adapters are drawn from the session, summary and profile packages.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti253(userProfileInfoAdapter: UserProfileInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti254(collegeInfoAdapter: CollegeInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti255(locationInfoAdapter: LocationInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti256(notificationsAdapter: NotificationsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti257(segmentAdapter: SegmentAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti258(sizesInfoAdapter: SizesInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti259(tagsAdapter: TagsAdapter): JsonAdapterMarker

    /**
     * UpdatedAtNullableWrapperAdapter and UpdatedAtWrapperAdapter are distinct classes, so each
     * becomes its own element. Dropping either removes only that adapter from the set.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti260(updatedAtNullableWrapperAdapter: UpdatedAtNullableWrapperAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti261(updatedAtWrapperAdapter: UpdatedAtWrapperAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti262(userDraftsAdapter: UserDraftsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti263(userInfoAdapter: UserInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti264(userStateSummaryAdapter: UserStateSummaryAdapter): JsonAdapterMarker

    /**
     * UserClosetNotificationSettingsAdapter is the final contribution from this module. A new
     * adapter for this set goes in as another method inside the class body, with a name not
     * already used here.
     */
    @Binds
    @IntoSet
    abstract fun bindJsonAdapterMarkerMulti265(userClosetNotificationSettingsAdapter: UserClosetNotificationSettingsAdapter): JsonAdapterMarker
}
