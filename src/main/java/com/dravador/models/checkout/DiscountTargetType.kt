/*
 * What part of a checkout a discount lowers: the item price, the shipping or the tax; Unknown for
 * a kind the app does not know.
 */
package com.dravador.models.checkout

enum class DiscountTargetType {
    Price,
    Shipping,
    Tax,
    Unknown
}
