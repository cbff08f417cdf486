/*
 * Converts the wire-level ListingDetailsPresentationJson to the domain ListingDetailsPresentation and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.presentation

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.presentation.ListingDetailsPresentation
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter
import com.dravador.network.json.presentation.banner.PromoBannerAdapter
import com.dravador.network.json.presentation.message.SystemMessageAdapter
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Maps the listing-details presentation between wire and domain forms by handing each of its seven
 * parts to its own injected adapter, doing no conversion itself; discountDisplayInfo goes through
 * the shipping-discount display adapter.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ListingDetailsPresentationAdapter @Inject constructor(
    private val systemMessageAdapter: SystemMessageAdapter,
    private val promoBannerAdapter: PromoBannerAdapter,
    private val similarListingAdapter: SimilarListingAdapter,
    private val editListingInfoAdapter: EditListingInfoAdapter,
    private val nativePromoBannerAdapter: NativePromoBannerAdapter,
    private val displayInfoAdapter: ShippingDiscountDisplayInfoAdapter,
    private val buyNowActionAdapter: BuyNowActionAdapter
) : JsonAdapterMarker {

    /**
     * Every part is optional: a null stays null without calling its adapter, single objects are
     * converted through let, and the two lists, system messages and native banners, are mapped
     * element by element in order, so an empty list stays empty. A presentation with only a banner
     * yields a domain value whose other six parts are null.
     */
    @FromJson
    fun fromJson(json: ListingDetailsPresentationJson) = ListingDetailsPresentation(
        systemMessages = json.systemMessages?.map { systemMessageAdapter.fromJson(it) },
        banner = json.banner?.let { promoBannerAdapter.fromJson(it) },
        similarListing = json.similarListing?.let { similarListingAdapter.fromJson(it) },
        editListingInfo = json.editListingInfo?.let { editListingInfoAdapter.fromJson(it) },
        nativeBanners = json.nativeBanners?.map { nativePromoBannerAdapter.fromJson(it) },
        discountDisplayInfo = json.discountDisplayInfo?.let { displayInfoAdapter.fromJson(it) },
        buyNowAction = json.buyNowAction?.let { buyNowActionAdapter.fromJson(it) }
    )

    /**
     * Mirrors fromJson part for part with each adapter's toJson, so a new presentation field must
     * be added to both methods to survive a round trip.
     */
    @ToJson
    fun toJson(value: ListingDetailsPresentation) = ListingDetailsPresentationJson(
        systemMessages = value.systemMessages?.map { systemMessageAdapter.toJson(it) },
        banner = value.banner?.let { promoBannerAdapter.toJson(it) },
        similarListing = value.similarListing?.let { similarListingAdapter.toJson(it) },
        editListingInfo = value.editListingInfo?.let { editListingInfoAdapter.toJson(it) },
        nativeBanners = value.nativeBanners?.map { nativePromoBannerAdapter.toJson(it) },
        discountDisplayInfo = value.discountDisplayInfo?.let { displayInfoAdapter.toJson(it) },
        buyNowAction = value.buyNowAction?.let { buyNowActionAdapter.toJson(it) }
    )
}
