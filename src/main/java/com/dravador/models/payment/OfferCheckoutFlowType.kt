/*
 * Lists the checkout flow kinds an offer can follow, including UNKNOWN.
 */
package com.dravador.models.payment

//OFFER
enum class OfferCheckoutFlowType {
        CHECKOUT_V1,
        SHIPPING_SUMMARY_PAYMENT,
        SHIPPING_SUMMARY,
        SHIPPING_SUMMARY_SKIP_PAYMENT,
        UNKNOWN
    }
