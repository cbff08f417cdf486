/*
 * Holds the server's JSON for a checkout offer, letting Moshi turn each snake_case key into a
 * typed Kotlin property. The class implements CheckoutDataJson, so code that takes that interface
 * can read an offer's totals, line items, domains and shipping data the same way as any other
 * checkout data. Three fields exist only on offers: the offer amount, an optional order id, and
 * the payment info stored in errorPayment.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.models.payment.method.PaymentMethod
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class OfferJson(
    @Json(name = "offer_amount") val offerAmount: MoneyJson,
    @Json(name = "order_id") val orderId: String?,
    @Json(name = "payment_info") val errorPayment: PaymentMethod?,
    @Json(name = "checkout_type") override val checkoutType: String?,
    @Json(name = "bundle_id") override val bundleId: String?,
    @Json(name = "buyer_sales_tax_amount") override val buyerSellerTax: MoneyJson,
    @Json(name = "credits_to_apply_amount") override val creditToApply: MoneyJson,
    @Json(name = "destination_domain") override val destinationDomain: String,
    @Json(name = "destination_domains") override val destinationDomains: List<String>,
    @Json(name = "discounts") override val discounts: List<DiscountJson>,
    @Json(name = "id") override val id: String,
    @Json(name = "processing_fee_enabled") override val isProcessingFeeEnabled: Boolean?,
    @Json(name = "is_taxable") override val isTaxable: Boolean,
    @Json(name = "line_items") override val lineItems: List<LineItemJson>,
    @Json(name = "net_balance_amount") override val netBalance: MoneyJson,
    @Json(name = "order_locked_at") override val orderLockedAt: ZonedDateTime?,
    @Json(name = "original_credits_to_apply_amount") override val originalCreditsToApply: MoneyJson,
    @Json(name = "original_redeemable_to_apply_amount") override val originalRedeemableToApply: MoneyJson,
    @Json(name = "origin_domain") override val originDomain: String,
    @Json(name = "picture_url") override val pictureUrl: String,
    @Json(name = "processing_fee_amount") override val processingFee: MoneyJson,
    @Json(name = "redeemable_to_apply_amount") override val redeemableToApply: MoneyJson,
    @Json(name = "repurchasable") override val rePurchasable: Boolean?,
    @Json(name = "seller_id") override val sellerId: String,
    @Json(name = "shipping_address") override val shippingAddress: CheckoutAddressJson?,
    @Json(name = "shipping_amounts") override val shippingAmounts: List<ShippingAmountJson>,
    @Json(name = "shipping_discount_title") override val shippingDiscountTitle: String?,
    @Json(name = "shipping_method_info") override val shippingMethodInfo: ShippingMethodInfoJson?,
    @Json(name = "show_id") override val showId: String?,
    @Json(name = "state") override val state: String,
    @Json(name = "tax_calculated") override val isTaxCalculated: Boolean,
    @Json(name = "title") override val title: String,
    @Json(name = "total_amount") override val total: MoneyJson,
    @Json(name = "total_discount_title") override val totalDiscountTitle: String?,
    @Json(name = "total_original_price_amount") override val totalOriginalPrice: MoneyJson?,
    @Json(name = "total_price_amount") override val totalPrice: MoneyJson?,
    @Json(name = "total_price_discount_amount") override val totalPriceDiscount: MoneyJson?,
    @Json(name = "total_shipping_amount") override val totalShipping: MoneyJson,
    @Json(name = "total_shipping_discount_amount") override val totalShippingDiscount: MoneyJson?,
    @Json(name = "total_shipping_with_tax_amount") override val totalShippingWithTax: MoneyJson?,
    @Json(name = "total_tax_amount") override val totalTax: MoneyJson,
    @Json(name = "total_tax_discount_amount") override val totalTaxDiscount: MoneyJson,
    @Json(name = "user_id") override val userId: String,
    @Json(name = "version") override val version: String
) : CheckoutDataJson
