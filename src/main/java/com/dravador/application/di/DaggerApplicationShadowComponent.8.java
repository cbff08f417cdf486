/*
 * Wires JSON adapters and local stores into a dependency graph so that each adapter is built at
 * most once and shares the single instances of the adapters it needs.
 * ApplicationShadowComponentImpl keeps one Provider field per type. initialize4 fills a run of
 * those fields: it hands each generated factory the providers of its inputs and wraps the result
 * with DoubleCheck.provider, which caches the first object it yields. Nothing is constructed
 * during this wiring. An adapter is made on the first get() of its provider, and it reaches its
 * inputs through the same cached providers. The fields a step reads must already be assigned,
 * because a factory keeps the provider reference it receives at that moment, and a later
 * assignment to the field does not reach it.
 */
package com.dravador.application.di;

import android.app.Application;
import com.dravador.environment.EnvironmentModule;
import com.dravador.local.data.store.domains.DomainsStoreImpl;
import com.dravador.local.data.store.i18n.I18nStoreImpl;
import com.dravador.local.data.store.json.markets.MarketAdapter;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.json.address.AddressAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter_Factory;
import com.dravador.network.json.feed.FeedContextAdapter;
import com.dravador.network.json.identity.verification.IdentityVerificationInfoStateAdapter;
import com.dravador.network.json.identity.verification.IdentityVerificationInfoStateAdapter_Factory;
import com.dravador.network.json.listing.autofill.AutofillListingAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingAdapter_Factory;
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter_Factory;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter_Factory;
import com.dravador.network.json.listing.catalog.CategoryAdapter;
import com.dravador.network.json.listing.catalog.DepartmentAdapter;
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.container.ListingSummariesContainerAdapter;
import com.dravador.network.json.listing.container.ListingSummariesContainerAdapter_Factory;
import com.dravador.network.json.listing.container.ListingSummaryContainerAdapter;
import com.dravador.network.json.listing.container.ListingSummaryContainerAdapter_Factory;
import com.dravador.network.json.listing.container.MetaContainerAdapter;
import com.dravador.network.json.listing.container.MetaContainerAdapter_Factory;
import com.dravador.network.json.listing.details.ListingDetailsAdapter;
import com.dravador.network.json.listing.details.ListingDetailsAdapter_Factory;
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter;
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter_Factory;
import com.dravador.network.json.listing.draft.DraftContainerAdapter;
import com.dravador.network.json.listing.draft.DraftContainerAdapter_Factory;
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter;
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter;
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter_Factory;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter;
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter_Factory;
import com.dravador.network.json.listing.offer.OfferDataAdapter_Factory;
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter;
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter_Factory;
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter;
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter_Factory;
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter;
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter_Factory;
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter;
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter_Factory;
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter_Factory;
import com.dravador.network.json.listing.price.PriceDropAdapter_Factory;
import com.dravador.network.json.listing.promotion.PromotionContextAdapter_Factory;
import com.dravador.network.json.listing.publish.PublishListingPresentationAdapter_Factory;
import com.dravador.network.json.listing.publish.PublishListingResponseAdapter_Factory;
import com.dravador.network.json.listing.quick.QuickListingSummaryAdapter_Factory;
import com.dravador.network.json.listing.share.ShareBannerAdapter_Factory;
import com.dravador.network.json.listing.social.ListingSocialAdapter;
import com.dravador.network.json.listing.social.ListingSocialAdapter_Factory;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.listing.social.comment.CommentAdapter;
import com.dravador.network.json.listing.social.comment.CommentAdapter_Factory;
import com.dravador.network.json.listing.social.like.LikeAdapter;
import com.dravador.network.json.listing.social.like.LikeAdapter_Factory;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter_Factory;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.livestream.ShowContainerAdapter_Factory;
import com.dravador.network.json.livestream.ShowFeaturedListingAdapter_Factory;
import com.dravador.network.json.livestream.ShowFeaturedListingInventoryAdapter_Factory;
import com.dravador.network.json.livestream.ShowIdContainerAdapter_Factory;
import com.dravador.network.json.livestream.ShowMetaAdapter_Factory;
import com.dravador.network.json.livestream.ShowTaggedPostsContainerAdapter_Factory;
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter;
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter_Factory;
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter;
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter_Factory;
import com.dravador.network.json.presentation.image.ImageIconAdapter;
import com.dravador.network.json.presentation.message.SystemMessageAdapter_Factory;
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter_Factory;
import com.dravador.network.json.search.explicit.ExplicitSearchAdapter;
import com.dravador.network.json.search.explicit.ExplicitSearchAdapter_Factory;
import com.dravador.network.json.search.explicit.ExplicitSearchesAdapter;
import com.dravador.network.json.search.explicit.ExplicitSearchesAdapter_Factory;
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter;
import com.dravador.network.json.search.image.ImageMetaAdapter;
import com.dravador.network.json.search.image.ImageMetaAdapter_Factory;
import com.dravador.network.json.search.image.ImageSearchMetaAdapter;
import com.dravador.network.json.search.image.ImageSearchMetaAdapter_Factory;
import com.dravador.network.json.search.image.ImageSearchResponseAdapter;
import com.dravador.network.json.search.image.ImageSearchResponseAdapter_Factory;
import com.dravador.network.json.shipping.options.ChargeDetailsAdapter;
import com.dravador.network.json.shipping.options.DeliveryInfoAdapter;
import com.dravador.network.json.shipping.options.DeliveryInfoAdapter_Factory;
import com.dravador.network.json.shipping.options.DeliveryTypeAdapter;
import com.dravador.network.json.shipping.options.DeliveryTypeAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingCarrierInfoAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingMessageContainerAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingMethodAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingOptionsAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingPresentationAdapter_Factory;
import com.dravador.network.json.shipping.pickup.DistanceAdapter;
import com.dravador.network.json.shipping.pickup.DistanceAdapter_Factory;
import com.dravador.network.json.shipping.pickup.PickupLocationAdapter_Factory;
import com.dravador.network.json.shipping.pickup.PickupLocationContainerAdapter_Factory;
import com.dravador.network.json.user.ABSegmentAdapter;
import com.dravador.network.json.user.ABSegmentAdapter_Factory;
import com.dravador.network.json.user.CoverShotAdapter;
import com.dravador.network.json.user.CoverShotAdapter_Factory;
import com.dravador.network.json.user.ExternalServiceInfoAdapter;
import com.dravador.network.json.user.ExternalServiceInfoAdapter_Factory;
import com.dravador.network.json.user.ProfileAdapter_Factory;
import com.dravador.network.json.user.ProfileGenderFilterAdapter_Factory;
import com.dravador.network.json.user.ProfileHeaderImageAdapter_Factory;
import com.dravador.network.json.user.ProfileV2Adapter_Factory;
import com.dravador.network.json.user.SettingsAdapter_Factory;
import com.dravador.network.json.user.UserAggregatesAdapter_Factory;
import com.dravador.network.json.user.profile.UserClosetNotificationSettingsAdapter_Factory;
import com.dravador.network.json.user.profile.UserClosetNotificationSettingsContainerAdapter_Factory;
import com.dravador.network.json.user.profile.UserClosetPublishPostSettingAdapter_Factory;
import com.dravador.network.json.user.profile.UserClosetStartShowSettingAdapter_Factory;
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter_Factory;
import com.dravador.network.json.user.session.UserProfileInfoAdapter_Factory;
import com.dravador.network.json.user.summary.CollegeInfoAdapter;
import com.dravador.network.json.user.summary.CollegeInfoAdapter_Factory;
import com.dravador.network.json.user.summary.LocationInfoAdapter;
import com.dravador.network.json.user.summary.LocationInfoAdapter_Factory;
import com.dravador.network.json.user.summary.NotificationsAdapter;
import com.dravador.network.json.user.summary.NotificationsAdapter_Factory;
import com.dravador.network.json.user.summary.SegmentAdapter_Factory;
import com.dravador.network.json.user.summary.SizesInfoAdapter_Factory;
import com.dravador.network.json.user.summary.TagsAdapter_Factory;
import com.dravador.network.json.user.summary.UpdatedAtNullableWrapperAdapter_Factory;
import com.dravador.network.json.user.summary.UpdatedAtWrapperAdapter_Factory;
import com.dravador.network.json.user.summary.UserDraftsAdapter_Factory;
import com.dravador.network.json.user.summary.UserInfoAdapter_Factory;
import com.dravador.network.json.user.summary.UserStateSummaryAdapter_Factory;
import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter;
import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter_Factory;
import com.dravador.network.json.v2.checkout.DiscountAdapter;
import com.dravador.network.json.v2.checkout.DiscountAdapter_Factory;
import com.dravador.network.json.v2.checkout.DiscountTargetTypeAdapter;
import com.dravador.network.json.v2.checkout.DiscountTargetTypeAdapter_Factory;
import com.dravador.network.json.v2.checkout.LineItemAdapter;
import com.dravador.network.json.v2.checkout.LineItemAdapter_Factory;
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter_Factory;
import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter_Factory;
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter_Factory;
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferAdapter;
import com.dravador.network.json.v2.offer.OfferAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferCheckoutContainerAdapter;
import com.dravador.network.json.v2.offer.OfferCheckoutContainerAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferFlowTypeAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferPostCheckoutContainerAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferPresentationAdapter_Factory;
import com.dravador.network.json.v2.order.OrderAdapter_Factory;
import com.dravador.network.json.v2.order.OrderCheckoutContainerAdapter_Factory;
import com.dravador.network.json.v2.order.OrderFlowTypeAdapter_Factory;
import com.dravador.network.json.v2.order.OrderPostCheckoutContainerAdapter_Factory;
import com.dravador.network.json.v2.order.OrderPresentationAdapter_Factory;
import com.dravador.network.json.v2.order.ShippingAddressPresentationAdapter_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementation as a nested class. The outer class declares no fields or
 * methods of its own here, so all graph state lives in ApplicationShadowComponentImpl.
 */
public final class DaggerApplicationShadowComponent {

  /**
   * Implements ApplicationShadowComponent by storing one Provider per injectable type in a
   * non-final field. The fields start as null and are assigned in the initialize steps. A field
   * that is read before its own assignment passes null into a factory, and that factory fails only
   * later, on its first get(). Each assignment in initialize4 is a DoubleCheck wrapper, so each
   * type has one instance per ApplicationShadowComponentImpl, shared by every adapter that lists
   * it as a dependency.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Assigned in initialize4 from a factory with no inputs, then passed to the
     * UserInfoDetailsAdapter factory. The assignment must stay above that step.
     */
    private Provider<ABSegmentAdapter> aBSegmentAdapterProvider;

    /**
     * Read by initialize4 for DeliveryInfoAdapter and PickupLocationAdapter but not assigned
     * there, so it must hold its provider before initialize4 runs. Both adapters then share the
     * one AddressAdapter it yields.
     */
    private Provider<AddressAdapter> addressAdapterProvider;

    private Provider<AggregatesAdapter> aggregatesAdapterProvider;

    private Provider<AutofillListingAdapter> autofillListingAdapterProvider;

    private Provider<AutofillListingResponseAdapter> autofillListingResponseAdapterProvider;

    private Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider;

    private Provider<BuyNowActionAdapter> buyNowActionAdapterProvider;

    private Provider<CatalogAdapter> catalogAdapterProvider;

    private Provider<CategoryAdapter> categoryAdapterProvider;

    /**
     * Read by the ShippingMethodAdapter factory but not assigned in initialize4. Like every input
     * that method only reads, it must already be set when the method starts.
     */
    private Provider<ChargeDetailsAdapter> chargeDetailsAdapterProvider;

    private Provider<CheckoutMetaAdapter> checkoutMetaAdapterProvider;

    private Provider<ClosetListingSummaryAdapter> closetListingSummaryAdapterProvider;

    private Provider<CollegeInfoAdapter> collegeInfoAdapterProvider;

    private Provider<CommentAdapter> commentAdapterProvider;

    private Provider<CoverShotAdapter> coverShotAdapterProvider;

    private Provider<DeliveryInfoAdapter> deliveryInfoAdapterProvider;

    private Provider<DeliveryTypeAdapter> deliveryTypeAdapterProvider;

    /**
     * Read in initialize4 for CatalogAdapter. The category provider is also handed to
     * LineItemAdapter, so listing catalogs and checkout line items resolve the same
     * CategoryAdapter instance.
     */
    private Provider<DepartmentAdapter> departmentAdapterProvider;

    private Provider<DiscountAdapter> discountAdapterProvider;

    private Provider<DiscountTargetTypeAdapter> discountTargetTypeAdapterProvider;

    private Provider<DistanceAdapter> distanceAdapterProvider;

    /**
     * Typed with the implementation class. Every factory in initialize4 receives it through a raw
     * (Provider) cast. The cast drops the type argument so it can be passed whatever element type
     * the factory parameter names, and the compiler does not check that conversion.
     */
    private Provider<DomainsStoreImpl> domainsStoreImplProvider;

    private Provider<DraftCatalogAdapter> draftCatalogAdapterProvider;

    private Provider<DraftContainerAdapter> draftContainerAdapterProvider;

    private Provider<DraftDetailsAdapter> draftDetailsAdapterProvider;

    private Provider<EditListingInfoAdapter> editListingInfoAdapterProvider;

    private Provider<EditPriceDropAdapter> editPriceDropAdapterProvider;

    private Provider<ExplicitSearchAdapter> explicitSearchAdapterProvider;

    private Provider<ExplicitSearchesAdapter> explicitSearchesAdapterProvider;

    private Provider<ExternalServiceInfoAdapter> externalServiceInfoAdapterProvider;

    private Provider<FeedContextAdapter> feedContextAdapterProvider;

    private Provider<HeaderBannerAdapter> headerBannerAdapterProvider;

    /**
     * Read only by the OfferAdapter and OrderAdapter factories in initialize4, both through the
     * same raw cast used for the domains store.
     */
    private Provider<I18nStoreImpl> i18nStoreImplProvider;

    private Provider<IdentityVerificationInfoStateAdapter> identityVerificationInfoStateAdapterProvider;

    private Provider<ImageIconAdapter> imageIconAdapterProvider;

    private Provider<ImageMetaAdapter> imageMetaAdapterProvider;

    private Provider<ImageSearchMetaAdapter> imageSearchMetaAdapterProvider;

    private Provider<ImageSearchResponseAdapter> imageSearchResponseAdapterProvider;

    private Provider<InventoryAdapter> inventoryAdapterProvider;

    private Provider<LikeAdapter> likeAdapterProvider;

    private Provider<LineItemAdapter> lineItemAdapterProvider;

    private Provider<ListingBrandAdapter> listingBrandAdapterProvider;

    private Provider<ListingColorAdapter> listingColorAdapterProvider;

    private Provider<ListingDetailsAdapter> listingDetailsAdapterProvider;

    private Provider<ListingDetailsContainerAdapter> listingDetailsContainerAdapterProvider;

    private Provider<ListingDetailsMetaAdapter> listingDetailsMetaAdapterProvider;

    private Provider<ListingDetailsPresentationAdapter> listingDetailsPresentationAdapterProvider;

    private Provider<ListingImageAdapter> listingImageAdapterProvider;

    private Provider<ListingSocialAdapter> listingSocialAdapterProvider;

    private Provider<ListingSummariesContainerAdapter> listingSummariesContainerAdapterProvider;

    /**
     * One cached ListingSummaryAdapter feeds three consumers in initialize4: the summaries
     * container, the single-summary container and the image search response. After the first
     * resolution, all three parse summaries with the same instance.
     */
    private Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

    private Provider<ListingSummaryContainerAdapter> listingSummaryContainerAdapterProvider;

    private Provider<ListingVideoAdapter> listingVideoAdapterProvider;

    private Provider<LocationInfoAdapter> locationInfoAdapterProvider;

    /**
     * Read by the SettingsAdapter factory in initialize4 together with
     * pinterestSettingsAdapterProvider. Neither is assigned in that method.
     */
    private Provider<MarketAdapter> marketAdapterProvider;

    private Provider<MetaContainerAdapter> metaContainerAdapterProvider;

    /**
     * Declared with the full package name; its type is the MoneyAdapter of the money package. It
     * is the most shared input in initialize4. Listing, draft, show, price drop, discount,
     * shipping amount, line item, offer and order adapters all receive it, so all of them resolve
     * one MoneyAdapter instance.
     */
    private Provider<com.dravador.network.json.money.MoneyAdapter> moneyAdapterProvider2;

    private Provider<NativePromoBannerAdapter> nativePromoBannerAdapterProvider;

    private Provider<NotificationsAdapter> notificationsAdapterProvider;

    private Provider<OfferAdapter> offerAdapterProvider;

    private Provider<OfferCheckoutContainerAdapter> offerCheckoutContainerAdapterProvider;

    /**
     * Wires one slice of the graph. Every statement follows one pattern: call a generated
     * factory's create with the providers of the adapter's inputs, wrap the factory with
     * DoubleCheck.provider, and store it in a field. Statement order is a rule, not style. A
     * factory captures the current field values, so a provider assigned in this method must be
     * stored before any later statement reads it. For example, deliveryTypeAdapterProvider is set
     * before the DeliveryInfoAdapter statement reads it, and shippingMethodAdapterProvider before
     * ShippingOptionsAdapter. Swapping such a pair would hand the later factory a null.
     */
    private void initialize4(final EnvironmentModule environmentModuleParam,
        final Application applicationParam, final InterceptorFactory interceptorFactoryParam) {
      // Leaf of the shipping chain, since the factory takes no inputs. DoubleCheck.provider does
      // not call get(), so no DeliveryTypeAdapter exists until something that depends on it is
      // resolved.
      this.deliveryTypeAdapterProvider = DoubleCheck.provider(DeliveryTypeAdapter_Factory.create());
      // Example of the lazy resolution. The first get() on deliveryInfoAdapterProvider asks the
      // factory for a new DeliveryInfoAdapter, and the factory obtains the pickup location,
      // address and delivery type adapters through their own cached providers. A second get()
      // returns the cached object and touches neither the factory nor its inputs again.
      this.deliveryInfoAdapterProvider = DoubleCheck.provider(DeliveryInfoAdapter_Factory.create(simplePickupLocationAdapterProvider, addressAdapterProvider, deliveryTypeAdapterProvider));
      this.shippingCarrierInfoAdapterProvider = DoubleCheck.provider(ShippingCarrierInfoAdapter_Factory.create());
      this.shippingMessageContainerAdapterProvider = DoubleCheck.provider(ShippingMessageContainerAdapter_Factory.create());
      // Depends on deliveryInfoAdapterProvider from two statements above, so the chain of delivery
      // type, then delivery info, then shipping method must keep this order.
      // chargeDetailsAdapterProvider is only read here.
      this.shippingMethodAdapterProvider = DoubleCheck.provider(ShippingMethodAdapter_Factory.create(shippingCarrierInfoAdapterProvider, deliveryInfoAdapterProvider, chargeDetailsAdapterProvider));
      this.showMetaAdapterProvider = DoubleCheck.provider(ShowMetaAdapter_Factory.create());
      // showDetailsAdapterProvider is read without being assigned in this method.
      // showMetaAdapterProvider is set on the statement just before this one.
      this.showContainerAdapterProvider = DoubleCheck.provider(ShowContainerAdapter_Factory.create(showDetailsAdapterProvider, showMetaAdapterProvider));
      this.shippingPresentationAdapterProvider = DoubleCheck.provider(ShippingPresentationAdapter_Factory.create(shippingMessageContainerAdapterProvider));
      // Top of the shipping options chain. Resolving it builds at most one of each adapter beneath
      // it, because every link in the chain is cached.
      this.shippingOptionsAdapterProvider = DoubleCheck.provider(ShippingOptionsAdapter_Factory.create(shippingMethodAdapterProvider, shippingPresentationAdapterProvider));
      this.distanceAdapterProvider = DoubleCheck.provider(DistanceAdapter_Factory.create());
      // The pickup chain mirrors delivery info: distance is set first, then the location, then the
      // container on the next statement. The location shares addressAdapterProvider with
      // DeliveryInfoAdapter.
      this.pickupLocationAdapterProvider = DoubleCheck.provider(PickupLocationAdapter_Factory.create(addressAdapterProvider, distanceAdapterProvider));
      this.pickupLocationContainerAdapterProvider = DoubleCheck.provider(PickupLocationContainerAdapter_Factory.create(pickupLocationAdapterProvider));
      this.sellerShippingDiscountDisplayInfoAdapterProvider = DoubleCheck.provider(SellerShippingDiscountDisplayInfoAdapter_Factory.create());
      this.sellerShippingDiscountPresentationAdapterProvider = DoubleCheck.provider(SellerShippingDiscountPresentationAdapter_Factory.create(sellerShippingDiscountDisplayInfoAdapterProvider));
      // sellerShippingDiscountAdapterProvider is only read here. The display info and presentation
      // providers are set on the two statements before this one, in dependency order.
      this.sellerShippingDiscountsAdapterProvider = DoubleCheck.provider(SellerShippingDiscountsAdapter_Factory.create(sellerShippingDiscountAdapterProvider, sellerShippingDiscountPresentationAdapterProvider));
      this.systemMessageAdapterProvider = DoubleCheck.provider(SystemMessageAdapter_Factory.create());
      // imageIconAdapterProvider is read but not set in this method, so it must already hold a
      // provider when this statement runs.
      this.headerBannerAdapterProvider = DoubleCheck.provider(HeaderBannerAdapter_Factory.create(imageIconAdapterProvider));
      this.nativePromoBannerAdapterProvider = DoubleCheck.provider(NativePromoBannerAdapter_Factory.create());
      this.shippingDiscountDisplayInfoAdapterProvider = DoubleCheck.provider(ShippingDiscountDisplayInfoAdapter_Factory.create());
      this.publishListingPresentationAdapterProvider = DoubleCheck.provider(PublishListingPresentationAdapter_Factory.create());
      // The publish response reads the presentation provider stored on the statement just before
      // this one, which keeps that dependency directly above its consumer.
      this.publishListingResponseAdapterProvider = DoubleCheck.provider(PublishListingResponseAdapter_Factory.create(publishListingPresentationAdapterProvider));
      this.showFeaturedListingInventoryAdapterProvider = DoubleCheck.provider(ShowFeaturedListingInventoryAdapter_Factory.create());
      // Takes six inputs. The sizeItem and smallImage providers are only read here, and the
      // featured-listing inventory provider is the one assigned on the statement just before this
      // one.
      this.showFeaturedListingAdapterProvider = DoubleCheck.provider(ShowFeaturedListingAdapter_Factory.create(moneyAdapterProvider2, sizeItemAdapterProvider, smallImageAdapterProvider, listingBrandAdapterProvider, showFeaturedListingInventoryAdapterProvider, (Provider) domainsStoreImplProvider));
      this.quickListingSummaryAdapterProvider = DoubleCheck.provider(QuickListingSummaryAdapter_Factory.create(listingImageAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2));
      this.catalogAdapterProvider = DoubleCheck.provider(CatalogAdapter_Factory.create(departmentAdapterProvider, categoryAdapterProvider));
      this.commentAdapterProvider = DoubleCheck.provider(CommentAdapter_Factory.create());
      this.likeAdapterProvider = DoubleCheck.provider(LikeAdapter_Factory.create());
      // PromotionContextAdapter_Factory.create() is passed in directly rather than through
      // DoubleCheck, so this component adds no caching for it. The next statement creates a
      // separate factory object for ListingSummaryAdapter.
      this.listingSocialAdapterProvider = DoubleCheck.provider(ListingSocialAdapter_Factory.create(commentAdapterProvider, likeAdapterProvider, feedContextAdapterProvider, aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, PromotionContextAdapter_Factory.create()));
      // Takes the same thirteen trailing inputs as ListingSocialAdapter, without its comment, like
      // and feed context providers. The shared providers give both adapters the same brand,
      // catalog, image, money and other instances.
      this.listingSummaryAdapterProvider = DoubleCheck.provider(ListingSummaryAdapter_Factory.create(aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, PromotionContextAdapter_Factory.create()));
      this.similarListingAdapterProvider = DoubleCheck.provider(SimilarListingAdapter_Factory.create());
      this.editPriceDropAdapterProvider = DoubleCheck.provider(EditPriceDropAdapter_Factory.create(moneyAdapterProvider2));
      // Edit price drop is set first, then edit listing info from it. The details presentation
      // reads edit listing info two statements later, so these three must stay in this order.
      this.editListingInfoAdapterProvider = DoubleCheck.provider(EditListingInfoAdapter_Factory.create(editPriceDropAdapterProvider));
      this.buyNowActionAdapterProvider = DoubleCheck.provider(BuyNowActionAdapter_Factory.create());
      // promoBannerAdapterProvider is only read here. The other six providers are assigned earlier
      // in this method, including the system message, both banner adapters, similar listing and
      // buy-now action.
      this.listingDetailsPresentationAdapterProvider = DoubleCheck.provider(ListingDetailsPresentationAdapter_Factory.create(systemMessageAdapterProvider, promoBannerAdapterProvider, similarListingAdapterProvider, editListingInfoAdapterProvider, nativePromoBannerAdapterProvider, shippingDiscountDisplayInfoAdapterProvider, buyNowActionAdapterProvider));
      this.shareBannerAdapterProvider = DoubleCheck.provider(ShareBannerAdapter_Factory.create());
      this.autofillListingAdapterProvider = DoubleCheck.provider(AutofillListingAdapter_Factory.create(catalogAdapterProvider, listingBrandAdapterProvider, listingColorAdapterProvider));
      this.autofillListingResponseAdapterProvider = DoubleCheck.provider(AutofillListingResponseAdapter_Factory.create(autofillListingAdapterProvider));
      // The price drop and offer data providers set here are read later by ListingDetailsAdapter,
      // so they must stay above that statement.
      this.priceDropAdapterProvider = DoubleCheck.provider(PriceDropAdapter_Factory.create());
      this.offerDataAdapterProvider = DoubleCheck.provider(OfferDataAdapter_Factory.create());
      this.metaContainerAdapterProvider = DoubleCheck.provider(MetaContainerAdapter_Factory.create());
      // This container and the single-summary container on the next statement take the same two
      // providers, so one ListingSummaryAdapter and one MetaContainerAdapter serve both the list
      // and the single-item shape.
      this.listingSummariesContainerAdapterProvider = DoubleCheck.provider(ListingSummariesContainerAdapter_Factory.create(listingSummaryAdapterProvider, metaContainerAdapterProvider));
      this.listingSummaryContainerAdapterProvider = DoubleCheck.provider(ListingSummaryContainerAdapter_Factory.create(listingSummaryAdapterProvider, metaContainerAdapterProvider));
      this.listingDetailsMetaAdapterProvider = DoubleCheck.provider(ListingDetailsMetaAdapter_Factory.create(moneyAdapterProvider2));
      this.showIdContainerAdapterProvider = DoubleCheck.provider(ShowIdContainerAdapter_Factory.create());
      // Widest listing factory, with seventeen inputs. It takes offer data, price drop, video,
      // comment, like and feed context, then the listing fields that ListingSummaryAdapter also
      // uses, without promotion context. Its catalog, comment, like, offer data and price drop
      // providers are all assigned earlier in this method.
      this.listingDetailsAdapterProvider = DoubleCheck.provider(ListingDetailsAdapter_Factory.create(offerDataAdapterProvider, priceDropAdapterProvider, listingVideoAdapterProvider, commentAdapterProvider, likeAdapterProvider, feedContextAdapterProvider, aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider));
      // Combines details, presentation and meta, all assigned above. The presentation provider is
      // set well before this statement, so moving this line upward past any of the three would
      // pass a null.
      this.listingDetailsContainerAdapterProvider = DoubleCheck.provider(ListingDetailsContainerAdapter_Factory.create(listingDetailsAdapterProvider, listingDetailsPresentationAdapterProvider, listingDetailsMetaAdapterProvider));
      // Uses draftCatalogAdapterProvider rather than catalogAdapterProvider, so draft details and
      // published listings parse catalogs with different adapters while sharing image, brand,
      // color, money and the other inputs.
      this.draftDetailsAdapterProvider = DoubleCheck.provider(DraftDetailsAdapter_Factory.create(listingImageAdapterProvider, listingBrandAdapterProvider, draftCatalogAdapterProvider, listingColorAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, (Provider) domainsStoreImplProvider));
      this.draftContainerAdapterProvider = DoubleCheck.provider(DraftContainerAdapter_Factory.create(draftDetailsAdapterProvider));
      this.explicitSearchAdapterProvider = DoubleCheck.provider(ExplicitSearchAdapter_Factory.create());
      // The searches adapter reads the single-search provider assigned on the statement just
      // before this one.
      this.explicitSearchesAdapterProvider = DoubleCheck.provider(ExplicitSearchesAdapter_Factory.create(explicitSearchAdapterProvider));
      this.imageMetaAdapterProvider = DoubleCheck.provider(ImageMetaAdapter_Factory.create(boundingBoxWrapperAdapterProvider));
      this.imageSearchMetaAdapterProvider = DoubleCheck.provider(ImageSearchMetaAdapter_Factory.create(imageMetaAdapterProvider));
      // Image search reuses the listing summary provider. Its meta chain runs from bounding box to
      // image meta to search meta, and each link is wrapped before the next one reads it.
      this.imageSearchResponseAdapterProvider = DoubleCheck.provider(ImageSearchResponseAdapter_Factory.create(listingSummaryAdapterProvider, imageSearchMetaAdapterProvider));
      this.checkoutMetaAdapterProvider = DoubleCheck.provider(CheckoutMetaAdapter_Factory.create());
      this.discountTargetTypeAdapterProvider = DoubleCheck.provider(DiscountTargetTypeAdapter_Factory.create());
      // Discount reads the target type provider set on the statement just before this one, plus
      // the shared money provider.
      this.discountAdapterProvider = DoubleCheck.provider(DiscountAdapter_Factory.create(discountTargetTypeAdapterProvider, moneyAdapterProvider2));
      // Line items share the sizeItem, money, brand and category providers with the listing
      // adapters, so a checkout line and a listing resolve the same instances of those four.
      this.lineItemAdapterProvider = DoubleCheck.provider(LineItemAdapter_Factory.create(sizeItemAdapterProvider, moneyAdapterProvider2, listingBrandAdapterProvider, categoryAdapterProvider));
      this.shippingAmountAdapterProvider = DoubleCheck.provider(ShippingAmountAdapter_Factory.create(moneyAdapterProvider2));
      this.shippingFlowTypeAdapterProvider = DoubleCheck.provider(ShippingFlowTypeAdapter_Factory.create());
      // Shipping method info reuses the carrier info and delivery info providers from the shipping
      // options chain, so checkout and shipping options share those two adapters.
      this.shippingMethodInfoAdapterProvider = DoubleCheck.provider(ShippingMethodInfoAdapter_Factory.create(shippingCarrierInfoAdapterProvider, deliveryInfoAdapterProvider));
      this.shippingSavingsBannerAdapterProvider = DoubleCheck.provider(ShippingSavingsBannerAdapter_Factory.create());
      // OfferAdapter and OrderAdapter below take the same seven providers in the same order.
      // Offers and orders therefore share one money, line item, shipping amount, discount and
      // shipping method info adapter, and the same two stores.
      this.offerAdapterProvider = DoubleCheck.provider(OfferAdapter_Factory.create(moneyAdapterProvider2, (Provider) domainsStoreImplProvider, (Provider) i18nStoreImplProvider, lineItemAdapterProvider, shippingAmountAdapterProvider, discountAdapterProvider, shippingMethodInfoAdapterProvider));
      this.offerFlowTypeAdapterProvider = DoubleCheck.provider(OfferFlowTypeAdapter_Factory.create());
      this.offerPresentationAdapterProvider = DoubleCheck.provider(OfferPresentationAdapter_Factory.create(offerFlowTypeAdapterProvider, shippingFlowTypeAdapterProvider, shippingSavingsBannerAdapterProvider));
      // A checkout container combines the entity, the checkout meta and the presentation. The
      // post-checkout container on the next statement takes only the entity adapter.
      this.offerCheckoutContainerAdapterProvider = DoubleCheck.provider(OfferCheckoutContainerAdapter_Factory.create(offerAdapterProvider, checkoutMetaAdapterProvider, offerPresentationAdapterProvider));
      this.offerPostCheckoutContainerAdapterProvider = DoubleCheck.provider(OfferPostCheckoutContainerAdapter_Factory.create(offerAdapterProvider));
      // Must follow the line item, shipping amount, discount and shipping method info statements
      // above, because it reads all four of their providers.
      this.orderAdapterProvider = DoubleCheck.provider(OrderAdapter_Factory.create(moneyAdapterProvider2, (Provider) domainsStoreImplProvider, (Provider) i18nStoreImplProvider, lineItemAdapterProvider, shippingAmountAdapterProvider, discountAdapterProvider, shippingMethodInfoAdapterProvider));
      this.orderFlowTypeAdapterProvider = DoubleCheck.provider(OrderFlowTypeAdapter_Factory.create());
      this.shippingAddressPresentationAdapterProvider = DoubleCheck.provider(ShippingAddressPresentationAdapter_Factory.create());
      // Order presentation adds the shipping address presentation to the flow type and savings
      // banner inputs that offers also use. The shipping flow type and savings banner providers
      // are the same cached providers for both.
      this.orderPresentationAdapterProvider = DoubleCheck.provider(OrderPresentationAdapter_Factory.create(orderFlowTypeAdapterProvider, shippingAddressPresentationAdapterProvider, shippingFlowTypeAdapterProvider, shippingSavingsBannerAdapterProvider));
      this.orderCheckoutContainerAdapterProvider = DoubleCheck.provider(OrderCheckoutContainerAdapter_Factory.create(orderAdapterProvider, checkoutMetaAdapterProvider, orderPresentationAdapterProvider));
      // The order containers read orderAdapterProvider, so they must follow its assignment, just
      // as the offer containers follow offerAdapterProvider.
      this.orderPostCheckoutContainerAdapterProvider = DoubleCheck.provider(OrderPostCheckoutContainerAdapter_Factory.create(orderAdapterProvider));
      this.identityVerificationInfoStateAdapterProvider = DoubleCheck.provider(IdentityVerificationInfoStateAdapter_Factory.create());
      this.collegeInfoAdapterProvider = DoubleCheck.provider(CollegeInfoAdapter_Factory.create());
      this.locationInfoAdapterProvider = DoubleCheck.provider(LocationInfoAdapter_Factory.create());
      // The college and location providers set on the two statements above are reused by
      // UserStateSummaryAdapter, which gives both consumers the same instances.
      this.userProfileInfoAdapterProvider = DoubleCheck.provider(UserProfileInfoAdapter_Factory.create(collegeInfoAdapterProvider, locationInfoAdapterProvider));
      this.notificationsAdapterProvider = DoubleCheck.provider(NotificationsAdapter_Factory.create());
      this.segmentAdapterProvider = DoubleCheck.provider(SegmentAdapter_Factory.create());
      this.sizesInfoAdapterProvider = DoubleCheck.provider(SizesInfoAdapter_Factory.create());
      this.tagsAdapterProvider = DoubleCheck.provider(TagsAdapter_Factory.create());
      // Show tagged posts reuse metaContainerAdapterProvider from the listing containers.
      // closetListingSummaryAdapterProvider is only read here.
      this.showTaggedPostsContainerAdapterProvider = DoubleCheck.provider(ShowTaggedPostsContainerAdapter_Factory.create(closetListingSummaryAdapterProvider, metaContainerAdapterProvider));
      this.updatedAtNullableWrapperAdapterProvider = DoubleCheck.provider(UpdatedAtNullableWrapperAdapter_Factory.create());
      this.updatedAtWrapperAdapterProvider = DoubleCheck.provider(UpdatedAtWrapperAdapter_Factory.create());
      this.userDraftsAdapterProvider = DoubleCheck.provider(UserDraftsAdapter_Factory.create());
      // The user info adapter reads the segment provider set a few statements above, together with
      // the domains store through the raw cast.
      this.userInfoAdapterProvider = DoubleCheck.provider(UserInfoAdapter_Factory.create(segmentAdapterProvider, (Provider) domainsStoreImplProvider));
      // All nine inputs are assigned earlier in this method. Two separate updated-at wrapper
      // providers are handed in, the nullable one and the plain one.
      this.userStateSummaryAdapterProvider = DoubleCheck.provider(UserStateSummaryAdapter_Factory.create(notificationsAdapterProvider, updatedAtWrapperAdapterProvider, updatedAtNullableWrapperAdapterProvider, userInfoAdapterProvider, tagsAdapterProvider, collegeInfoAdapterProvider, locationInfoAdapterProvider, userDraftsAdapterProvider, sizesInfoAdapterProvider));
      this.userClosetNotificationSettingsAdapterProvider = DoubleCheck.provider(UserClosetNotificationSettingsAdapter_Factory.create());
      // The notification settings container reads the provider assigned on the statement just
      // before this one.
      this.userClosetNotificationSettingsContainerAdapterProvider = DoubleCheck.provider(UserClosetNotificationSettingsContainerAdapter_Factory.create(userClosetNotificationSettingsAdapterProvider));
      this.userClosetPublishPostSettingAdapterProvider = DoubleCheck.provider(UserClosetPublishPostSettingAdapter_Factory.create());
      this.userClosetStartShowSettingAdapterProvider = DoubleCheck.provider(UserClosetStartShowSettingAdapter_Factory.create());
      this.externalServiceInfoAdapterProvider = DoubleCheck.provider(ExternalServiceInfoAdapter_Factory.create());
      this.profileAdapterProvider = DoubleCheck.provider(ProfileAdapter_Factory.create());
      this.profileV2AdapterProvider = DoubleCheck.provider(ProfileV2Adapter_Factory.create());
      this.userAggregatesAdapterProvider = DoubleCheck.provider(UserAggregatesAdapter_Factory.create());
      this.coverShotAdapterProvider = DoubleCheck.provider(CoverShotAdapter_Factory.create());
      this.profileHeaderImageAdapterProvider = DoubleCheck.provider(ProfileHeaderImageAdapter_Factory.create());
      // marketAdapterProvider and pinterestSettingsAdapterProvider are read here but not assigned
      // in this method.
      this.settingsAdapterProvider = DoubleCheck.provider(SettingsAdapter_Factory.create(marketAdapterProvider, pinterestSettingsAdapterProvider));
      this.aBSegmentAdapterProvider = DoubleCheck.provider(ABSegmentAdapter_Factory.create());
      this.profileGenderFilterAdapterProvider = DoubleCheck.provider(ProfileGenderFilterAdapter_Factory.create());
      // Last step and the widest user adapter. It reads ten providers: nine are assigned in the
      // statements above, in the same order as its arguments, and
      // storyCollectionStatusAdapterProvider is only read. A new input for this adapter needs its
      // provider assigned above this statement.
      this.userInfoDetailsAdapterProvider = DoubleCheck.provider(UserInfoDetailsAdapter_Factory.create(externalServiceInfoAdapterProvider, profileAdapterProvider, profileV2AdapterProvider, userAggregatesAdapterProvider, coverShotAdapterProvider, profileHeaderImageAdapterProvider, settingsAdapterProvider, aBSegmentAdapterProvider, profileGenderFilterAdapterProvider, storyCollectionStatusAdapterProvider));
    }
  }
}
