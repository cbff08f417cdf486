/*
 * Gathers the network layer's JSON adapter classes into one Dagger set multibinding of
 * JsonAdapterMarker. Any code that injects Set<JsonAdapterMarker> then receives an instance of
 * every adapter listed below without naming any of them. No method here ever runs: Dagger reads
 * the annotations at compile time and generates code that builds each adapter through its own
 * binding and adds it to the set. The set is the only thing these declarations share. Only the
 * parameter types decide what it holds; the method names do not.
 */
package com.dravador.network.di.modules

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.network.json.address.AddressAdapter
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter
import com.dravador.network.json.address.AddressCheckerResultsAdapter
import com.dravador.network.json.address.AddressPayloadAdapter
import com.dravador.network.json.address.AddressPresentationAdapter
import com.dravador.network.json.address.AddressPresentationDetailsAdapter
import com.dravador.network.json.address.CheckerAddressAdapter
import com.dravador.network.json.address.MyAddressContainerAdapter
import com.dravador.network.json.address.MyAddressDataAdapter
import com.dravador.network.json.address.NewAddressResponseAdapter
import com.dravador.network.json.address.NewAddressResponseContainerAdapter
import com.dravador.network.json.bundle.BundleIdContainerAdapter
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter
import com.dravador.network.json.closetstats.ClosetStatsAdapter
import com.dravador.network.json.college.CollegeAdapter
import com.dravador.network.json.college.CollegesAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter
import com.dravador.network.json.earnings.EarningsAdapter
import com.dravador.network.json.earnings.EarningsResponseAdapter
import com.dravador.network.json.earnings.PotentialEarningsAdapter
import com.dravador.network.json.facets.MetaAdapter
import com.dravador.network.json.id.IdAdapter
import com.dravador.network.json.id.IdContainerAdapter
import com.dravador.network.json.listing.autofill.AutofillListingAdapter
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.catalog.DepartmentAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.details.ListingDetailsAdapter
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter
import com.dravador.network.json.listing.draft.DraftContainerAdapter
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter
import com.dravador.network.json.listing.offer.OfferDataAdapter
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter
import com.dravador.network.json.listing.price.PriceDropAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.share.ShareBannerAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.size.SizeQuantityAdapter
import com.dravador.network.json.listing.social.ListingSocialAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.social.comment.CommentAdapter
import com.dravador.network.json.listing.social.like.LikeAdapter
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.media.MediaContentAdapter
import com.dravador.network.json.media.content.ImageContentAdapter
import com.dravador.network.json.media.content.ThumbnailContentAdapter
import com.dravador.network.json.media.content.VideoContentAdapter
import com.dravador.network.json.media.overlay.OverlayAdapter
import com.dravador.network.json.media.overlay.OverlayCenterAdapter
import com.dravador.network.json.media.overlay.OverlaySizeAdapter
import com.dravador.network.json.milestone.MilestoneAdapter
import com.dravador.network.json.milestone.MilestoneContainerAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.myshoppers.RelationshipAdapter
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter
import com.dravador.network.json.order.payments.NetBankingDataAdapter
import com.dravador.network.json.order.payments.NetBankingDatumAdapter
import com.dravador.network.json.order.providers.ProviderDataAdapter
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter
import com.dravador.network.json.presentation.banner.PromoBannerAdapter
import com.dravador.network.json.presentation.image.ImageIconAdapter
import com.dravador.network.json.presentation.message.SystemMessageAdapter
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter
import com.dravador.network.json.search.SearchResultAdapter
import com.dravador.network.tags.style.adapter.StyleTagsAdapter
import com.dravador.network.tags.style.adapter.StyleTagsSearchAdapter
import com.dravador.network.json.user.UserReferenceAdapter
import com.dravador.network.json.user.UserReferenceListAdapter
import com.dravador.network.json.user.otp.request.RequestTokenAdapter
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter
import com.dravador.network.json.user.summary.UserStateSummaryAdapter
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class AdapterModule {

    @Binds
    @IntoSet
    abstract fun addressAdapter(adapter: AddressAdapter): JsonAdapterMarker

    /**
     * This binding and the next both come from the address package. The next method is named with
     * "Results", but the type it binds is AddressCheckerResultStatusAdapter, without the plural.
     * Only that parameter type decides which class is added.
     */
    @Binds
    @IntoSet
    abstract fun addressCheckerResultsAdapter(adapter: AddressCheckerResultsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun addressCheckerResultsStatusAdapter(adapter: AddressCheckerResultStatusAdapter): JsonAdapterMarker

    /**
     * The payload and presentation adapters are contributed independently. Each contributes its
     * own element, so listing one of them here never pulls another into the set.
     */
    @Binds
    @IntoSet
    abstract fun addressPayloadAdapter(adapter: AddressPayloadAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun addressPresentationAdapter(adapter: AddressPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun addressPresentationDetailsAdapter(adapter: AddressPresentationDetailsAdapter): JsonAdapterMarker

    /**
     * AggregatesAdapter comes from listing.social.aggregate, while its neighbours come from other
     * packages. The alphabetical method order is the only grouping this file keeps.
     */
    @Binds
    @IntoSet
    abstract fun aggregatesAdapter(adapter: AggregatesAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun autofillListingAdapter(adapter: AutofillListingAdapter): JsonAdapterMarker

    /**
     * The autofill item adapter and its response adapter are two separate set elements. Removing
     * either method drops only that adapter, and the compiler does not complain, because nothing
     * names a single element.
     */
    @Binds
    @IntoSet
    abstract fun autofillListingResponseAdapter(adapter: AutofillListingResponseAdapter): JsonAdapterMarker

    /**
     * The container adapter and its wrapper are registered one by one. Registering only the
     * wrapper would leave the container adapter out of the set, even if the wrapper is built
     * around it.
     */
    @Binds
    @IntoSet
    abstract fun bundleIdContainerAdapter(adapter: BundleIdContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun bundleIdContainerWrapperAdapter(adapter: BundleIdContainerWrapperAdapter): JsonAdapterMarker

    /**
     * Catalog, category and department adapters all come from listing.catalog. Department sits
     * further down under d because of the name-based order.
     */
    @Binds
    @IntoSet
    abstract fun catalogAdapter(adapter: CatalogAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun categoryAdapter(adapter: CategoryAdapter): JsonAdapterMarker

    /**
     * CheckerAddressAdapter belongs to the address package. It is filed here under c only because
     * its method name starts with "checker".
     */
    @Binds
    @IntoSet
    abstract fun checkerAddressAdapter(adapter: CheckerAddressAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun closetStatsAdapter(adapter: ClosetStatsAdapter): JsonAdapterMarker

    /**
     * The single-college adapter and the plural one are distinct classes and therefore distinct
     * set elements.
     */
    @Binds
    @IntoSet
    abstract fun collegeAdapter(adapter: CollegeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun collegesAdapter(adapter: CollegesAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun commentAdapter(adapter: CommentAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun departmentAdapter(adapter: DepartmentAdapter): JsonAdapterMarker

    /**
     * The three draft bindings come from listing.draft and its catalog and details subpackages.
     * Each needs its own entry even though they share a prefix.
     */
    @Binds
    @IntoSet
    abstract fun draftCatalogAdapter(adapter: DraftCatalogAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun draftContainerAdapter(adapter: DraftContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun draftDetailsAdapter(adapter: DraftDetailsAdapter): JsonAdapterMarker

    /**
     * The earnings, earnings response and potential earnings adapters all come from the earnings
     * package. The potential earnings binding sits under p, far below this one.
     */
    @Binds
    @IntoSet
    abstract fun earningsAdapter(adapter: EarningsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun earningsResponseAdapter(adapter: EarningsResponseAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun editListingInfoAdapter(adapter: EditListingInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun editPriceDropAdapter(adapter: EditPriceDropAdapter): JsonAdapterMarker

    /**
     * This method name mentions facets, but the bound type is the plain MetaAdapter from the
     * facets package. Other meta adapters, such as ListingDetailsMetaAdapter and
     * RelationshipsMetaAdapter, are different classes and need their own bindings.
     */
    @Binds
    @IntoSet
    abstract fun facetsMetaAdapter(adapter: MetaAdapter): JsonAdapterMarker

    /**
     * The method is named iconImage, but it binds ImageIconAdapter from presentation.image. The
     * reversed word order has no effect on the graph.
     */
    @Binds
    @IntoSet
    abstract fun iconImageAdapter(adapter: ImageIconAdapter): JsonAdapterMarker

    /**
     * IdAdapter and IdContainerAdapter both come from the id package and are contributed
     * separately.
     */
    @Binds
    @IntoSet
    abstract fun idAdapter(adapter: IdAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun idContainerAdapter(adapter: IdContainerAdapter): JsonAdapterMarker

    /**
     * ImageContentAdapter is one of the three media.content adapters. The thumbnail and video ones
     * appear under t and v, and MediaContentAdapter from the parent media package appears under m.
     */
    @Binds
    @IntoSet
    abstract fun imageContentAdapter(adapter: ImageContentAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun inventoryAdapter(adapter: InventoryAdapter): JsonAdapterMarker

    /**
     * The next method is named inventoryBrandsAdapter, but it binds
     * InventoryBrandsContainerAdapter. In this module, plural method names often stand for the
     * container type.
     */
    @Binds
    @IntoSet
    abstract fun inventoryBrandAdapter(adapter: InventoryBrandAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun inventoryBrandsAdapter(adapter: InventoryBrandsContainerAdapter): JsonAdapterMarker

    /**
     * This method is singular but binds InventoryListingsAdapter. The next, plural, method binds
     * InventoryListingsContainerAdapter. Read the parameter type, not the method name, when
     * checking what is registered.
     */
    @Binds
    @IntoSet
    abstract fun inventoryListingAdapter(adapter: InventoryListingsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun inventoryListingsAdapter(adapter: InventoryListingsContainerAdapter): JsonAdapterMarker

    /**
     * The stats adapter and its container come from closetmetrics.inventory.summary.stats, one
     * level below the summary adapters bound next.
     */
    @Binds
    @IntoSet
    abstract fun inventoryStatsAdapter(adapter: InventoryStatsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun inventoryStatsContainerAdapter(adapter: InventoryStatsContainerAdapter): JsonAdapterMarker

    /**
     * inventorySummariesAdapter binds the container type, and inventorySummaryAdapter binds the
     * item type. They sort in that order because "ies" comes before "y".
     */
    @Binds
    @IntoSet
    abstract fun inventorySummariesAdapter(adapter: InventorySummaryContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun inventorySummaryAdapter(adapter: InventorySummaryAdapter): JsonAdapterMarker

    /**
     * LikeAdapter and CommentAdapter both come from listing.social, together with
     * ListingSocialAdapter and AggregatesAdapter. All four are bound individually.
     */
    @Binds
    @IntoSet
    abstract fun likeAdapter(adapter: LikeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingBrandAdapter(adapter: ListingBrandAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingColorAdapter(adapter: ListingColorAdapter): JsonAdapterMarker

    /**
     * The listing details adapter, its container, meta and presentation adapters come from four
     * different packages under listing. They are grouped here only by the shared method-name
     * prefix.
     */
    @Binds
    @IntoSet
    abstract fun listingDetailsAdapter(adapter: ListingDetailsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingDetailsContainerAdapter(adapter: ListingDetailsContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingDetailsMetaAdapter(adapter: ListingDetailsMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingDetailsPresentationAdapter(adapter: ListingDetailsPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingImageAdapter(adapter: ListingImageAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingSocialAdapter(adapter: ListingSocialAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingSummaryAdapter(adapter: ListingSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun listingVideoAdapter(adapter: ListingVideoAdapter): JsonAdapterMarker

    /**
     * MediaContentAdapter comes from the media package itself. The overlay adapters come from
     * media.overlay and are bound under o.
     */
    @Binds
    @IntoSet
    abstract fun mediaContentAdapter(adapter: MediaContentAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun milestoneAdapter(adapter: MilestoneAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun milestoneContainerAdapter(adapter: MilestoneContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun moneyAdapter(adapter: MoneyAdapter): JsonAdapterMarker

    /**
     * The address container and address data adapters both come from the address package. They are
     * filed under m because their method names start with "my".
     */
    @Binds
    @IntoSet
    abstract fun myAddressContainerAdapter(adapter: MyAddressContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun myAddressDataAdapter(adapter: MyAddressDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun nativePromoBannerAdapter(adapter: NativePromoBannerAdapter): JsonAdapterMarker

    /**
     * The net banking data adapter and datum adapter come from order.payments. The provider
     * adapters bound under p come from the sibling order.providers package.
     */
    @Binds
    @IntoSet
    abstract fun netBankingDataAdapter(adapter: NetBankingDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun netBankingDatumAdapter(adapter: NetBankingDatumAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun newAddressResponseAdapter(adapter: NewAddressResponseAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun newAddressResponseContainerAdapter(adapter: NewAddressResponseContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun offerDataAdapter(adapter: OfferDataAdapter): JsonAdapterMarker

    /**
     * The five otp methods bind types from user.otp.request and user.otp.submit. The request side
     * binds RequestTokenDataAdapter, RequestTokenMetaAdapter and the wrapper RequestTokenAdapter.
     * The response side binds EntryTokenDataAdapter and the wrapper EntryTokenAdapter.
     */
    @Binds
    @IntoSet
    abstract fun otpRequestAdapter(adapter: RequestTokenDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun otpRequestMetaAdapter(adapter: RequestTokenMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun otpRequestWrapperAdapter(adapter: RequestTokenAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun otpResponseAdapter(adapter: EntryTokenDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun otpResponseWrapperAdapter(adapter: EntryTokenAdapter): JsonAdapterMarker

    /**
     * The overlay adapter and its center and size adapters all come from media.overlay. Each of
     * the three must be listed on its own.
     */
    @Binds
    @IntoSet
    abstract fun overlayAdapter(adapter: OverlayAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun overlayCenterAdapter(adapter: OverlayCenterAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun overlaySizeAdapter(adapter: OverlaySizeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun potentialEarningsAdapter(adapter: PotentialEarningsAdapter): JsonAdapterMarker

    /**
     * PriceDropAdapter comes from listing.price, while EditPriceDropAdapter, bound further up,
     * comes from listing.presentation.edit. They are separate classes.
     */
    @Binds
    @IntoSet
    abstract fun priceDropAdapter(adapter: PriceDropAdapter): JsonAdapterMarker

    /**
     * The price suggestion meta, range and response adapters come from listing.price.suggester.
     * All three are contributed as separate elements.
     */
    @Binds
    @IntoSet
    abstract fun priceSuggestionMetaAdapter(adapter: PriceSuggestionMetaAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun priceSuggestionRangeAdapter(adapter: PriceSuggestionRangeAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun priceSuggestionResponseAdapter(adapter: PriceSuggestionResponseAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun promoBannerAdapter(adapter: PromoBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun providerDataAdapter(adapter: ProviderDataAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun providerDataWrapperAdapter(adapter: ProviderDataWrapperAdapter): JsonAdapterMarker

    /**
     * The relationship, relationships container and relationships meta adapters come from the
     * myshoppers package. The shopper bundle adapters from the same package sit under s.
     */
    @Binds
    @IntoSet
    abstract fun relationshipAdapter(adapter: RelationshipAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun relationshipsContainerAdapter(adapter: RelationshipsContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun relationshipsMetaAdapter(adapter: RelationshipsMetaAdapter): JsonAdapterMarker

    /**
     * The sales bindings mirror the inventory ones: item and container pairs for brands, insights,
     * orders and summaries, from the closetmetrics.sales subpackages. The plural method names bind
     * the container types.
     */
    @Binds
    @IntoSet
    abstract fun salesBrandAdapter(adapter: SalesBrandAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun salesBrandsAdapter(adapter: SalesBrandsContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun salesInsightsAdapter(adapter: SalesInsightsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun salesInsightsContainerAdapter(adapter: SalesInsightsContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun salesOrdersAdapter(adapter: SalesOrdersAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun salesOrdersContainerAdapter(adapter: SalesOrdersContainerAdapter): JsonAdapterMarker

    /**
     * salesSummariesAdapter binds SalesSummaryContainerAdapter, and the following method binds the
     * item SalesSummaryAdapter. This matches the inventory summary pair.
     */
    @Binds
    @IntoSet
    abstract fun salesSummariesAdapter(adapter: SalesSummaryContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun salesSummaryAdapter(adapter: SalesSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun searchResultAdapter(adapter: SearchResultAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun sellerPrivateInfoAdapter(adapter: SellerPrivateInfoAdapter): JsonAdapterMarker

    /**
     * The four seller shipping discount adapters come from discount.seller.
     * ShippingDiscountDisplayInfoAdapter, bound under sh, is a different class from
     * presentation.shipping and does not replace the seller display-info adapter.
     */
    @Binds
    @IntoSet
    abstract fun sellerShippingDiscountAdapter(adapter: SellerShippingDiscountAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun sellerShippingDiscountDisplayInfoAdapter(adapter: SellerShippingDiscountDisplayInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun sellerShippingDiscountPresentationAdapter(adapter: SellerShippingDiscountPresentationAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun sellerShippingDiscountsAdapter(adapter: SellerShippingDiscountsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun shareBannerAdapter(adapter: ShareBannerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun shippingDiscountDisplayInfoAdapter(adapter: ShippingDiscountDisplayInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun shopperBundleInfoAdapter(adapter: ShopperBundleInfoAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun shopperBundlesContainerAdapter(adapter: ShopperBundlesContainerAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun similarListingAdapter(adapter: SimilarListingAdapter): JsonAdapterMarker

    /**
     * The size item adapter and the size quantity adapter come from listing.size. Each is
     * registered separately.
     */
    @Binds
    @IntoSet
    abstract fun sizeItemAdapter(adapter: SizeItemAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun sizeQuantityAdapter(adapter: SizeQuantityAdapter): JsonAdapterMarker

    /**
     * The style tag adapters come from tags.style.adapter rather than a json subpackage. Any class
     * that implements JsonAdapterMarker can join the set, whatever package it is in.
     */
    @Binds
    @IntoSet
    abstract fun styleTagsAdapter(adapter: StyleTagsAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun styleTagsSearchAdapter(adapter: StyleTagsSearchAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun systemMessageAdapter(adapter: SystemMessageAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun thumbnailContentAdapter(adapter: ThumbnailContentAdapter): JsonAdapterMarker

    /**
     * The user reference adapter and its list adapter come from the user package.
     * UserStateSummaryAdapter comes from user.summary.
     */
    @Binds
    @IntoSet
    abstract fun userReferenceAdapter(adapter: UserReferenceAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun userReferenceListAdapter(adapter: UserReferenceListAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun userStateSummaryAdapter(adapter: UserStateSummaryAdapter): JsonAdapterMarker

    @Binds
    @IntoSet
    abstract fun videoContentAdapter(adapter: VideoContentAdapter): JsonAdapterMarker
}
