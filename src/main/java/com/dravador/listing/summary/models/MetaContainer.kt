/*
 * Gson-parsed pricing entries keyed by string; the map itself may be absent.
 */
package com.dravador.listing.summary.models

import com.google.gson.annotations.SerializedName

data class MetaContainer(
    @SerializedName("pricing_info")
    val pricingInfos: Map<String, PricingInfo>?
)
