/*
 * Wire model of a order for Moshi, with the keys, types and nullability that
 * OrderJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The nullable properties (bundleId, checkoutType, isProcessingFeeEnabled, orderLockedAt,
 * rePurchasable, shippingAddress, shippingDiscountTitle, shippingMethodInfo, showId,
 * totalDiscountTitle, totalShippingWithTax) read as null when their key is absent, because none
 * has a default. A missing or null value for any other property fails the whole order. Several
 * Kotlin names differ from their keys: buyer_sales_tax_amount maps to buyerSellerTax and
 * credits_to_apply_amount maps to creditToApply, and renaming a property leaves its key unchanged.
 * Moshi has no built-in ZonedDateTime support, so orderLockedAt depends on an adapter registered
 * in the app's Moshi.
 */
@JsonClass(generateAdapter = true)
data class OrderJson(
    @Json(name = "bundle_id")
    val bundleId: String?,
    @Json(name = "buyer_sales_tax_amount")
    val buyerSellerTax: MoneyJson,
    @Json(name = "checkout_type")
    val checkoutType: String?,
    @Json(name = "credits_to_apply_amount")
    val creditToApply: MoneyJson,
    @Json(name = "destination_domain")
    val destinationDomain: String,
    @Json(name = "destination_domains")
    val destinationDomains: List<String>,
    @Json(name = "discounts")
    val discounts: List<DiscountJson>,
    @Json(name = "id")
    val id: String,
    @Json(name = "processing_fee_enabled")
    val isProcessingFeeEnabled: Boolean?,
    @Json(name = "is_taxable")
    val isTaxable: Boolean,
    @Json(name = "line_items")
    val lineItems: List<LineItemJson>,
    @Json(name = "net_balance_amount")
    val netBalance: MoneyJson,
    @Json(name = "order_locked_at")
    val orderLockedAt: ZonedDateTime?,
    @Json(name = "original_credits_to_apply_amount")
    val originalCreditsToApply: MoneyJson,
    @Json(name = "original_redeemable_to_apply_amount")
    val originalRedeemableToApply: MoneyJson,
    @Json(name = "origin_domain")
    val originDomain: String,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "processing_fee_amount")
    val processingFee: MoneyJson,
    @Json(name = "redeemable_to_apply_amount")
    val redeemableToApply: MoneyJson,
    @Json(name = "repurchasable")
    val rePurchasable: Boolean?,
    @Json(name = "seller_id")
    val sellerId: String,
    @Json(name = "shipping_address")
    val shippingAddress: CheckoutAddressJson?,
    @Json(name = "shipping_amounts")
    val shippingAmounts: List<ShippingAmountJson>,
    @Json(name = "shipping_discount_title")
    val shippingDiscountTitle: String?,
    @Json(name = "shipping_method_info")
    val shippingMethodInfo: ShippingMethodInfoJson?,
    @Json(name = "show_id")
    val showId: String?,
    @Json(name = "state")
    val state: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "tax_calculated")
    val isTaxCalculated: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "total_amount")
    val total: MoneyJson,
    @Json(name = "total_discount_title")
    val totalDiscountTitle: String?,
    @Json(name = "total_original_price_amount")
    val totalOriginalPrice: MoneyJson,
    @Json(name = "total_price_amount")
    val totalPrice: MoneyJson,
    @Json(name = "total_price_discount_amount")
    val totalPriceDiscount: MoneyJson,
    @Json(name = "total_shipping_with_tax_amount")
    val totalShippingWithTax: MoneyJson?,
    @Json(name = "total_shipping_amount")
    val totalShipping: MoneyJson,
    @Json(name = "total_shipping_discount_amount")
    val totalShippingDiscount: MoneyJson,
    @Json(name = "total_tax_amount")
    val totalTax: MoneyJson,
    @Json(name = "total_tax_discount_amount")
    val totalTaxDiscount: MoneyJson,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "version")
    val version: String
)
