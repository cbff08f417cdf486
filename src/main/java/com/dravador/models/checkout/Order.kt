/*
 * Holds one checkout order as an immutable, parcelable snapshot that fulfils the CheckoutData
 * contract through its overridden properties. Amounts are Money values, while lineItems,
 * discounts, shippingAmounts and destinationDomains carry the per-item and per-domain breakdown
 * behind the totals. Only status is declared without override, so it is the one field here outside
 * CheckoutData.
 */
package com.dravador.models.checkout

import com.dravador.models.address.Address
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * Parcelize generates the Parcelable code from the primary constructor, so only constructor
 * properties travel in the parcel; isBundle is recomputed by its initializer whenever an Order is
 * recreated, for example a bundleId of "b1" gives true and a null bundleId gives false.
 */
@Parcelize
data class Order(
    val status: String,
    override val showId: String?,
    override val bundleId: String?,
    override val buyerSellerTax: Money,
    override val checkoutType: String?,
    override val creditToApply: Money,
    override val destinationDomain: Domain,
    override val destinationDomains: List<Domain>,
    override val discounts: List<Discount>,
    override val id: String,
    override val isProcessingFeeEnabled: Boolean,
    override val isTaxable: Boolean,
    override val lineItems: List<LineItem>,
    override val netBalance: Money,
    override val orderLockedAt: ZonedDateTime?,
    override val originalCreditsToApply: Money,
    override val originalRedeemableToApply: Money,
    override val originDomain: Domain,
    override val pictureUrl: String,
    override val processingFee: Money,
    override val redeemableToApply: Money,
    override val rePurchasable: Boolean?,
    override val sellerId: String,
    override val shippingAddress: Address?,
    override val shippingAmounts: List<ShippingAmount>,
    override val shippingDiscountTitle: String?,
    override val state: String,
    override val isTaxCalculated: Boolean,
    override val title: String,
    override val total: Money,
    override val totalDiscountTitle: String?,
    override val totalOriginalPrice: Money,
    override val totalPrice: Money,
    override val totalPriceDiscount: Money,
    override val totalShipping: Money,
    override val totalShippingDiscount: Money,
    override val totalShippingWithTax: Money?,
    override val totalTax: Money,
    override val totalTaxDiscount: Money,
    override val userId: String,
    override val version: String,
    override val shippingMethodInfo: ShippingMethodInfo?
) : CheckoutData {
    // Derived from bundleId, so it is not written to the parcel
    @IgnoredOnParcel
    override val isBundle: Boolean = bundleId != null
}
