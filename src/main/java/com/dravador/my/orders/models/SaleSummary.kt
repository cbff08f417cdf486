/*
 * Holds one sale's summary as parsed from JSON, with Gson's SerializedName annotations mapping
 * snake_case keys onto the OrderSummary properties it overrides; fields without an annotation are
 * matched by their own names.
 */
package com.dravador.my.orders.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Catalog
import com.dravador.data_model.models.Money
import com.dravador.user.UserInfoDetails

/**
 * The "buyer" key fills the inherited user property, so for a sale that user is the buyer; rating
 * and statusIcon are the only properties that may be null.
 */
data class SaleSummary(
    override val id: String,
    @SerializedName("is_bundle") override val isBundle: Boolean,
    @SerializedName("picture_url") override val pictureUrl: String,
    override val title: String,
    @SerializedName("total_price_amount") override val totalPriceAmount: Money,
    override val state: String,
    @SerializedName("user_id") override val userId: String,
    @SerializedName("bundle_size") override val bundleSize: Int,
    override val rating: Rating?,
    @SerializedName("size_obj") override val sizeObj: Catalog.Size,
    @SerializedName("display_status") override val displayStatus: String,
    @SerializedName("status_icon") override val statusIcon: String?,
    @SerializedName("buyer") override val user: UserInfoDetails
) : OrderSummary()
