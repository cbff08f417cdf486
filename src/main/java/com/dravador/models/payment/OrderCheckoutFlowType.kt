/*
 * Lists order checkout flows; unlike the offer flows, it has no SHIPPING_SUMMARY.
 */
package com.dravador.models.payment

//ORDER
enum class OrderCheckoutFlowType {
        CHECKOUT_V1, SHIPPING_SUMMARY_PAYMENT, SHIPPING_SUMMARY_SKIP_PAYMENT, UNKNOWN
    }
