/*
 * What every checkout JSON carries, an offer's or an order's: totals, line items, domains, discounts
 * and shipping. OfferJson implements it, so code that takes this interface reads any checkout the same way.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.money.MoneyJson
import java.time.ZonedDateTime

interface CheckoutDataJson {
    val checkoutType: String?
    val bundleId: String?
    val buyerSellerTax: MoneyJson
    val creditToApply: MoneyJson
    val destinationDomain: String
    val destinationDomains: List<String>
    val discounts: List<DiscountJson>
    val id: String
    val isProcessingFeeEnabled: Boolean?
    val isTaxable: Boolean
    val lineItems: List<LineItemJson>
    val netBalance: MoneyJson
    val orderLockedAt: ZonedDateTime?
    val originalCreditsToApply: MoneyJson
    val originalRedeemableToApply: MoneyJson
    val originDomain: String
    val pictureUrl: String
    val processingFee: MoneyJson
    val redeemableToApply: MoneyJson
    val rePurchasable: Boolean?
    val sellerId: String
    val shippingAddress: CheckoutAddressJson?
    val shippingAmounts: List<ShippingAmountJson>
    val shippingDiscountTitle: String?
    val shippingMethodInfo: ShippingMethodInfoJson?
    val showId: String?
    val state: String
    val isTaxCalculated: Boolean
    val title: String
    val total: MoneyJson
    val totalDiscountTitle: String?
    val totalOriginalPrice: MoneyJson?
    val totalPrice: MoneyJson?
    val totalPriceDiscount: MoneyJson?
    val totalShipping: MoneyJson
    val totalShippingDiscount: MoneyJson?
    val totalShippingWithTax: MoneyJson?
    val totalTax: MoneyJson
    val totalTaxDiscount: MoneyJson
    val userId: String
    val version: String
}
