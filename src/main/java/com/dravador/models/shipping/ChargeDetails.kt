/*
 * What a shipping option costs: the shipping amount and, when a discount applies, the lower one.
 */
package com.dravador.models.shipping

import com.dravador.models.domains.Money

data class ChargeDetails(
    val shippingAmount: Money,
    val discountedShippingAmount: Money?
)
