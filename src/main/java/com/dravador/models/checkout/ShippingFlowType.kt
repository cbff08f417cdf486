/*
 * How a checkout settles shipping: the first flow (address only) or a choice among several
 * shipping methods.
 */
package com.dravador.models.checkout

enum class ShippingFlowType {
    V1,
    MultiShippingMethod
}
