/*
 * Converts checkout offers between the wire type OfferJson and the model Offer, so Moshi can read
 * and write Offer through the adapter it already has for OfferJson. Reading copies the plain
 * fields and sends each money value, line item, discount, shipping amount and shipping method info
 * through its injected adapter. It also turns domain names into domain objects using the list held
 * by DomainsStore, and builds the shipping address with the I18nStore data. Writing runs the same
 * mapping in reverse, emitting domain names and checkout addresses. The two directions share
 * nothing but the injected adapters and stores.
 */
package com.dravador.network.json.v2.offer

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.checkout.Offer
import com.dravador.models.domains.getDomain
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.v2.checkout.DiscountAdapter
import com.dravador.network.json.v2.checkout.LineItemAdapter
import com.dravador.network.json.v2.checkout.OfferJson
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter
import com.dravador.network.json.v2.checkout.toAddress
import com.dravador.network.json.v2.checkout.toCheckoutAddress
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One instance lives for the whole AppComponent scope. It is added to the set of JsonAdapterMarker
 * bindings instead of being bound on its own, so it is collected together with the other marked
 * adapters.
 */
@SingleIn(scope = AppComponent::class)
@ContributesMultibinding(scope = AppComponent::class)
class OfferAdapter @Inject constructor(
        private val moneyAdapter: MoneyAdapter,
        private val domainsStore: DomainsStore,
        private val i18nStore: I18nStore,
        private val lineItemAdapter: LineItemAdapter,
        private val shippingAmountAdapter: ShippingAmountAdapter,
        private val discountAdapter: DiscountAdapter,
        private val shippingMethodInfoAdapter: ShippingMethodInfoAdapter
) : JsonAdapterMarker {

    /**
     * Moshi first decodes the JSON into OfferJson with that type's own adapter and then calls this
     * method to build the model, so this code only ever sees decoded values, never raw JSON.
     */
    @FromJson
    fun fromJson(json: OfferJson): Offer {
        // Both stores are read once per call, and the same values then serve every domain lookup
        // below and the shipping address conversion, which is the only user of i18n.
        val domains = domainsStore.domains
        val i18n = i18nStore.i18n
        // Optional money fields go through let, so a missing amount stays null instead of reaching
        // moneyAdapter; the required ones are passed straight in. A missing isProcessingFeeEnabled
        // becomes false, and a missing shippingAddress stays null.
        return Offer(
                offerAmount = moneyAdapter.fromJson(json.offerAmount),
                orderId = json.orderId,
                errorPayment = json.errorPayment,
                bundleId = json.bundleId,
                buyerSellerTax = moneyAdapter.fromJson(json.buyerSellerTax),
                checkoutType = json.checkoutType,
                creditToApply = moneyAdapter.fromJson(json.creditToApply),
                destinationDomain = domains.getDomain(json.destinationDomain),
                destinationDomains = json.destinationDomains.map { domains.getDomain(it) },
                discounts = json.discounts.map { discountAdapter.fromJson(it) },
                id = json.id,
                isProcessingFeeEnabled = json.isProcessingFeeEnabled ?: false,
                isTaxable = json.isTaxable,
                lineItems = json.lineItems.map { lineItemAdapter.fromJson(it) },
                netBalance = moneyAdapter.fromJson(json.netBalance),
                orderLockedAt = json.orderLockedAt,
                originalCreditsToApply = moneyAdapter.fromJson(json.originalCreditsToApply),
                originalRedeemableToApply = moneyAdapter.fromJson(json.originalRedeemableToApply),
                originDomain = domains.getDomain(json.originDomain),
                pictureUrl = json.pictureUrl,
                processingFee = moneyAdapter.fromJson(json.processingFee),
                redeemableToApply = moneyAdapter.fromJson(json.redeemableToApply),
                rePurchasable = json.rePurchasable,
                sellerId = json.sellerId,
                shippingAddress = json.shippingAddress?.toAddress(i18n),
                shippingAmounts = json.shippingAmounts.map { shippingAmountAdapter.fromJson(it) },
                shippingDiscountTitle = json.shippingDiscountTitle,
                state = json.state,
                isTaxCalculated = json.isTaxCalculated,
                title = json.title,
                total = moneyAdapter.fromJson(json.total),
                totalDiscountTitle = json.totalDiscountTitle,
                totalOriginalPrice = json.totalOriginalPrice?.let {
                    moneyAdapter.fromJson(it)
                },
                totalPrice = json.totalPrice?.let {
                    moneyAdapter.fromJson(it)
                },
                totalPriceDiscount = json.totalPriceDiscount?.let {
                    moneyAdapter.fromJson(it)
                },
                totalShipping = moneyAdapter.fromJson(json.totalShipping),
                totalShippingDiscount = json.totalShippingDiscount?.let {
                    moneyAdapter.fromJson(it)
                },
                totalShippingWithTax = json.totalShippingWithTax?.let {
                    moneyAdapter.fromJson(it)
                },
                totalTax = moneyAdapter.fromJson(json.totalTax),
                totalTaxDiscount = moneyAdapter.fromJson(json.totalTaxDiscount),
                userId = json.userId,
                version = json.version,
                shippingMethodInfo = json.shippingMethodInfo?.let {
                    // Shipping method info is optional. When it is absent, its adapter is not
                    // called and the model gets null.
                    shippingMethodInfoAdapter.fromJson(it)
                },
                showId = json.showId
        )
    }

    /**
     * Reverse of fromJson, called by Moshi when an Offer is written; the returned OfferJson is
     * then serialized by its own adapter. Domains go out as their name, which is the form
     * getDomain takes back in on the next read.
     */
    @ToJson
    fun toJson(offer: Offer): OfferJson {
        // fromJson turned an absent isProcessingFeeEnabled into false, so an offer that is decoded
        // and then encoded again carries an explicit false in that field rather than leaving it
        // out.
        return OfferJson(
                offerAmount = moneyAdapter.toJson(offer.offerAmount),
                orderId = offer.orderId,
                errorPayment = offer.errorPayment,
                checkoutType = offer.checkoutType,
                bundleId = offer.bundleId,
                buyerSellerTax = moneyAdapter.toJson(offer.buyerSellerTax),
                creditToApply = moneyAdapter.toJson(offer.creditToApply),
                destinationDomain = offer.destinationDomain.name,
                destinationDomains = offer.destinationDomains.map { it.name },
                discounts = offer.discounts.map { discountAdapter.toJson(it) },
                id = offer.id,
                isProcessingFeeEnabled = offer.isProcessingFeeEnabled,
                isTaxable = offer.isTaxable,
                lineItems = offer.lineItems.map { lineItemAdapter.toJson(it) },
                netBalance = moneyAdapter.toJson(offer.netBalance),
                orderLockedAt = offer.orderLockedAt,
                originalCreditsToApply = moneyAdapter.toJson(offer.originalCreditsToApply),
                originalRedeemableToApply = moneyAdapter.toJson(offer.originalRedeemableToApply),
                originDomain = offer.originDomain.name,
                pictureUrl = offer.pictureUrl,
                processingFee = moneyAdapter.toJson(offer.processingFee),
                redeemableToApply = moneyAdapter.toJson(offer.redeemableToApply),
                rePurchasable = offer.rePurchasable,
                sellerId = offer.sellerId,
                shippingAddress = offer.shippingAddress.toCheckoutAddress(),
                shippingAmounts = offer.shippingAmounts.map { shippingAmountAdapter.toJson(it) },
                shippingDiscountTitle = offer.shippingDiscountTitle,
                state = offer.state,
                isTaxCalculated = offer.isTaxCalculated,
                title = offer.title,
                total = moneyAdapter.toJson(offer.total),
                totalDiscountTitle = offer.totalDiscountTitle,
                totalOriginalPrice = offer.totalOriginalPrice?.let {
                    // Optional totals keep the same null handling as in fromJson, so an amount
                    // that was absent when read is absent again when written.
                    moneyAdapter.toJson(it)
                },
                totalPrice = offer.totalPrice?.let {
                    moneyAdapter.toJson(it)
                },
                totalPriceDiscount = offer.totalPriceDiscount?.let {
                    moneyAdapter.toJson(it)
                },
                totalShipping = moneyAdapter.toJson(offer.totalShipping),
                totalShippingDiscount = offer.totalShippingDiscount?.let {
                    moneyAdapter.toJson(it)
                },
                totalShippingWithTax = offer.totalShippingWithTax?.let {
                    moneyAdapter.toJson(it)
                },
                totalTax = moneyAdapter.toJson(offer.totalTax),
                totalTaxDiscount = moneyAdapter.toJson(offer.totalTaxDiscount),
                userId = offer.userId,
                version = offer.version,
                shippingMethodInfo = offer.shippingMethodInfo?.let {
                    // As in fromJson, the nested adapter runs only when shippingMethodInfo is
                    // present; otherwise the field is written as null.
                    shippingMethodInfoAdapter.toJson(it)
                },
                showId = offer.showId
        )
    }

}
