/*
 * One order in an order summary feed section: its id, title, picture, total price, status text and where a tap leads.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.domains.Money
import com.dravador.models.target.Target

data class OrderSummaryData(
    val id: String,
    val title: String,
    val pictureUrl: String,
    val totalPriceAmount: Money,
    val displayStatus: String,
    val target: Target
)
