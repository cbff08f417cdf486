/*
 * Converts between the wire-level OrderJson and the Order model for Moshi. Moshi first reads the
 * JSON into OrderJson, and fromJson then builds an Order from it. It passes each money field to
 * MoneyAdapter, each list item to its own adapter, and each domain name to a lookup in the
 * DomainsStore snapshot. toJson walks the same fields back the other way, so a change to Order or
 * OrderJson needs matching edits in both methods.
 */
package com.dravador.network.json.v2.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.checkout.Order
import com.dravador.models.domains.getDomain
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.v2.checkout.DiscountAdapter
import com.dravador.network.json.v2.checkout.LineItemAdapter
import com.dravador.network.json.v2.checkout.OrderJson
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter
import com.dravador.network.json.v2.checkout.toAddress
import com.dravador.network.json.v2.checkout.toCheckoutAddress
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class OrderAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val domainsStore: DomainsStore,
    private val i18nStore: I18nStore,
    private val lineItemAdapter: LineItemAdapter,
    private val shippingAmountAdapter: ShippingAmountAdapter,
    private val discountAdapter: DiscountAdapter,
    private val shippingMethodInfoAdapter: ShippingMethodInfoAdapter
) : JsonAdapterMarker {

    /**
     * Moshi calls this once it has decoded the JSON into OrderJson. Nullable nested objects stay
     * null instead of going through their adapters. Each list is mapped element by element, so an
     * empty list yields an empty list.
     */
    @FromJson
    fun fromJson(json: OrderJson): Order {
        // Both stores are read once per order, before any field is built, so every getDomain call
        // below uses the same domains snapshot.
        val domains = domainsStore.domains
        // The i18n data is read every time but only consumed when shippingAddress is present.
        val i18n = i18nStore.i18n
        // isProcessingFeeEnabled is the only field given a default: a missing or null value
        // becomes false. An order parsed without it and written back by toJson therefore carries
        // false, not null. Domain fields, including each entry of destinationDomains, go through
        // getDomain with the name exactly as received.
        return Order(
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
            shippingAddress = json.shippingAddress?.let { toAddress(address = it, i18n = i18n) },
            shippingAmounts = json.shippingAmounts.map { shippingAmountAdapter.fromJson(it) },
            shippingDiscountTitle = json.shippingDiscountTitle,
            state = json.state,
            isTaxCalculated = json.isTaxCalculated,
            title = json.title,
            total = moneyAdapter.fromJson(json.total),
            totalDiscountTitle = json.totalDiscountTitle,
            totalOriginalPrice = moneyAdapter.fromJson(json.totalOriginalPrice),
            totalPrice = moneyAdapter.fromJson(json.totalPrice),
            totalPriceDiscount = moneyAdapter.fromJson(json.totalPriceDiscount),
            totalShipping = moneyAdapter.fromJson(json.totalShipping),
            totalShippingDiscount = moneyAdapter.fromJson(json.totalShippingDiscount),
            totalShippingWithTax = json.totalShippingWithTax?.let { moneyAdapter.fromJson(it) },
            totalTax = moneyAdapter.fromJson(json.totalTax),
            totalTaxDiscount = moneyAdapter.fromJson(json.totalTaxDiscount),
            userId = json.userId,
            version = json.version,
            shippingMethodInfo = json.shippingMethodInfo?.let { shippingMethodInfoAdapter.fromJson(it) },
            showId = json.showId,
            status = json.status
        )
    }

    /**
     * Mirrors fromJson: money goes back through MoneyAdapter and domains are written as their
     * name. The optional shippingMethodInfo and totalShippingWithTax are converted only when set
     * and are otherwise written as null. The arguments are named, so their order differing from
     * fromJson has no effect.
     */
    @ToJson
    fun toJson(order: Order): OrderJson = OrderJson(
        bundleId = order.bundleId,
        buyerSellerTax = moneyAdapter.toJson(order.buyerSellerTax),
        checkoutType = order.checkoutType,
        creditToApply = moneyAdapter.toJson(order.creditToApply),
        destinationDomain = order.destinationDomain.name,
        destinationDomains = order.destinationDomains.map { it.name },
        discounts = order.discounts.map { discountAdapter.toJson(it) },
        id = order.id,
        isProcessingFeeEnabled = order.isProcessingFeeEnabled,
        isTaxable = order.isTaxable,
        lineItems = order.lineItems.map { lineItemAdapter.toJson(it) },
        netBalance = moneyAdapter.toJson(order.netBalance),
        orderLockedAt = order.orderLockedAt,
        originalCreditsToApply = moneyAdapter.toJson(order.originalCreditsToApply),
        originalRedeemableToApply = moneyAdapter.toJson(order.originalRedeemableToApply),
        originDomain = order.originDomain.name,
        pictureUrl = order.pictureUrl,
        processingFee = moneyAdapter.toJson(order.processingFee),
        redeemableToApply = moneyAdapter.toJson(order.redeemableToApply),
        rePurchasable = order.rePurchasable,
        sellerId = order.sellerId,
        shippingAddress = toCheckoutAddress(address = order.shippingAddress),
        shippingAmounts = order.shippingAmounts.map { shippingAmountAdapter.toJson(it) },
        shippingDiscountTitle = order.shippingDiscountTitle,
        shippingMethodInfo = order.shippingMethodInfo?.let { shippingMethodInfoAdapter.toJson(it) },
        showId = order.showId,
        state = order.state,
        status = order.status,
        isTaxCalculated = order.isTaxCalculated,
        title = order.title,
        total = moneyAdapter.toJson(order.total),
        totalDiscountTitle = order.totalDiscountTitle,
        totalOriginalPrice = moneyAdapter.toJson(order.totalOriginalPrice),
        totalPrice = moneyAdapter.toJson(order.totalPrice),
        totalPriceDiscount = moneyAdapter.toJson(order.totalPriceDiscount),
        totalShipping = moneyAdapter.toJson(order.totalShipping),
        totalShippingDiscount = moneyAdapter.toJson(order.totalShippingDiscount),
        totalShippingWithTax = order.totalShippingWithTax?.let { moneyAdapter.toJson(it) },
        totalTax = moneyAdapter.toJson(order.totalTax),
        totalTaxDiscount = moneyAdapter.toJson(order.totalTaxDiscount),
        userId = order.userId,
        version = order.version
    )
}
