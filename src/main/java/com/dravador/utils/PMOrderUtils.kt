/*
 * Maps an order into Affirm's Checkout model. The shipping address supplies the shipping name and
 * address, each line item becomes an Item keyed by its position, and the order's shipping, tax and
 * net balance amounts fill the totals. Every field is set through the SDK builders, and each
 * nested builder is built before it is passed to its parent.
 */
package com.dravador.utils

import com.eldarix.android.model.Address
import com.eldarix.android.model.Checkout
import com.eldarix.android.model.Item
import com.eldarix.android.model.Name
import com.eldarix.android.model.Shipping
import com.dravador.data_model.models.PMOrder

/**
 * Convert PMOrder to Affirm checkout model
 */
fun PMOrder.toAffirmCheckout(): Checkout {
    // A missing shipping address throws IllegalArgumentException naming the order ID, so no
    // checkout is built without shipping.
    val shippingAddress = shippingAddress ?: throw IllegalArgumentException(
        "Shipping address should not be null when affirm checkout is performed. Order ID: $orderId"
    )
    return Checkout.builder()
        .setOrderId(orderId)
        .setShipping(
            Shipping.builder()
                .setName(
                    Name.builder()
                        .setFull(shippingAddress.name)
                        .build()
                )
                .setAddress(
                    Address.builder()
                        .setCity(shippingAddress.city)
                        .setCountry(shippingAddress.country)
                        .setLine1(shippingAddress.street)
                        .setLine2(shippingAddress.street2)
                        .setState(shippingAddress.state)
                        .setZipcode(shippingAddress.zip)
                        .build()
                )
                .build()
        )
        .setItems(
            lineItems.mapIndexed { index, lineItem ->
                val key = "line_items[$index]"
                // Each line item is sent with quantity 1 and its own price, product ID as SKU,
                // URL, image and title.
                val value = Item.builder()
                    .setUrl(lineItem.productUrl)
                    .setUnitPrice(lineItem.priceAmount.value)
                    .setSku(lineItem.productId)
                    .setQty(1)
                    .setImageUrl(lineItem.pictureURL)
                    .setDisplayName(lineItem.title)
                    .build()
                // Keys follow line_items[index]; for example, the third item is line_items[2].
                // Indexes are unique, so toMap drops no item.
                key to value
            }.toMap()
        )
        .setShippingAmount(totalShippingAmount.value)
        .setTaxAmount(totalTaxAmount.value)
        .setTotal(netBalanceAmount.value)
        .build()
}
