/*
 * Converts the wire-level PaymentShippingInfoPresentationJson to the domain
 * PaymentShippingInfoContainer.Presentation and back: the banner, when present, through PromoBannerAdapter and
 * the two edit flags through CanEditContainerAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainer.Presentation
import com.dravador.network.json.presentation.banner.PromoBannerAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PaymentShippingInfoPresentationAdapter @Inject constructor(
    private val canEditContainerAdapter: CanEditContainerAdapter,
    private val promoBannerAdapter: PromoBannerAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PaymentShippingInfoPresentationJson) = Presentation(
        promoBanner = json.promoBanner?.let { promoBannerAdapter.fromJson(it) },
        shippingAddress = canEditContainerAdapter.fromJson(json.shippingAddress),
        paymentMethod = canEditContainerAdapter.fromJson(json.paymentMethod)
    )

    @ToJson
    fun toJson(value: Presentation) = PaymentShippingInfoPresentationJson(
        promoBanner = value.promoBanner?.let { promoBannerAdapter.toJson(it) },
        shippingAddress = canEditContainerAdapter.toJson(value.shippingAddress),
        paymentMethod = canEditContainerAdapter.toJson(value.paymentMethod)
    )
}
