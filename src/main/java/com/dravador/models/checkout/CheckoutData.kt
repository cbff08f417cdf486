/*
 * A checkout in progress, an order or an offer: what is bought, from and to whom, where it ships,
 * and every amount that makes up its total. The two kinds are the classes Order and Offer.
 */
package com.dravador.models.checkout

import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import java.time.ZonedDateTime

sealed interface CheckoutData : Parcelable {
    val showId: String?
    val bundleId: String?
    val buyerSellerTax: Money
    val checkoutType: String?
    val creditToApply: Money
    val destinationDomain: Domain
    val destinationDomains: List<Domain>
    val discounts: List<Discount>
    val id: String
    val isProcessingFeeEnabled: Boolean
    val isTaxable: Boolean
    val lineItems: List<LineItem>
    val netBalance: Money
    val orderLockedAt: ZonedDateTime?
    val originalCreditsToApply: Money
    val originalRedeemableToApply: Money
    val originDomain: Domain
    val pictureUrl: String
    val processingFee: Money
    val redeemableToApply: Money
    val rePurchasable: Boolean?
    val sellerId: String
    val shippingAddress: Address?
    val shippingAmounts: List<ShippingAmount>
    val shippingDiscountTitle: String?
    val state: String
    val isTaxCalculated: Boolean
    val title: String
    val total: Money
    val totalDiscountTitle: String?
    val totalOriginalPrice: Money?
    val totalPrice: Money?
    val totalPriceDiscount: Money?
    val totalShipping: Money
    val totalShippingDiscount: Money?
    val totalShippingWithTax: Money?
    val totalTax: Money
    val totalTaxDiscount: Money
    val userId: String
    val version: String
    val shippingMethodInfo: ShippingMethodInfo?
    val isBundle: Boolean
}
