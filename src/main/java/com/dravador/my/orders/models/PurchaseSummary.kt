/*
 * Holds one purchase order as Gson reads it from JSON. @SerializedName maps snake_case keys such
 * as total_price_amount onto the Kotlin properties, and fields without the annotation use their
 * own names as keys.
 */
package com.dravador.my.orders.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Catalog
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.news.Target
import com.dravador.user.UserInfoDetails

/**
 * Every field except the two relist ones overrides a member of OrderSummary, so code typed against
 * OrderSummary sees these values. The seller key fills user, and rating, statusIcon and
 * reListDeepLink may be null.
 */
data class PurchaseSummary(
    override val id: String,
    @SerializedName("is_bundle")
    override val isBundle: Boolean,
    @SerializedName("picture_url")
    override val pictureUrl: String,
    override val title: String,
    @SerializedName("total_price_amount")
    override val totalPriceAmount: Money,
    override val state: String,
    @SerializedName("user_id")
    override val userId: String,
    @SerializedName("bundle_size")
    override val bundleSize: Int,
    override val rating: Rating?,
    @SerializedName("size_obj")
    override val sizeObj: Catalog.Size,
    @SerializedName("display_status")
    override val displayStatus: String,
    @SerializedName("status_icon")
    override val statusIcon: String?,
    @SerializedName("seller")
    override val user: UserInfoDetails,
    @SerializedName("relist_allowed")
    val reListAllowed: Boolean,
    @SerializedName("relist_deep_link")
    val reListDeepLink: Target?,
): OrderSummary()
