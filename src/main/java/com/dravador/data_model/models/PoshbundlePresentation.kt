package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.inner_models.SystemMessage

data class PoshbundlePresentation(
    @SerializedName("sm") val systemMessages: List<SystemMessage>?,
    @SerializedName("npb") private val nativePromoBanners: List<NativePromoBanner>? = null,
    @SerializedName("shipping_discount_display_info") val shippingDiscountPresentationDisplayInfo: ShippingDiscountPresentationDisplayInfo?,
    /** Set when the seller turned buy now off on this bundle, as on a listing's presentation. */
    @SerializedName("buy_now_disabled") val isBuyNowDisabled: Boolean = false
) {
    /**
     * Returns false when npb is absent or when no banner's contentType equals type exactly.
     */
    fun hasNativePromoBanner(type: String) = this.nativePromoBanners?.any { it.contentType == type } ?: false
}
