/*
 * Pairs each order kind with the code string the server uses and a human-readable display label.
 */
package com.dravador.models.closetmetrics.sales

enum class OrderType(val server: String, val display: String) {
    OFFER("offer" ,"Offer"),
    BUY_NOW("buy_now" ,"Buy Now"),
    BUNDLE_OFFER("offer_bundle" ,"Bundle Offer"),
    BUNDLE_BUY_NOW("buy_bundle" ,"Bundle Buy Now")
}
