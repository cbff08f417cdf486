/*
 * Names the card actions and payment-provider edit actions that a payment flow can run.
 */
package com.dravador.payment.management.fragment

enum class PaymentMode {
    //credit card
    DELETE_CC,
    EDIT_CC,
    CREATE_CC,
    CREATE_CC_WITH_SHIPPING_ADDRESS,

    //payment provider
    EDIT_PAYPAL,
    EDIT_VENMO,
    EDIT_UPI,
    EDIT_NET_BANKING
}
