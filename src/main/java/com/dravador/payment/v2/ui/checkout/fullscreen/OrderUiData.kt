/*
 * One listing row of the full-screen checkout's order section: its title, size and cover picture,
 * the three things item_listing_checkout shows.
 */
package com.dravador.payment.v2.ui.checkout.fullscreen

data class OrderUiData(
    val title: String,
    val size: String?,
    val imageUrl: String?
)
