/*
 * The card network of a card payment method, told from its number or from the server.
 */
package com.dravador.models.payment.method

enum class CardType {
    AmericanExpress,
    Discover,
    JCB,
    MasterCard,
    Visa,
    Unknown
}
