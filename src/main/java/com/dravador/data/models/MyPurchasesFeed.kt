/*
 * Gson-mapped order-summary entry of a feed item ("order_summary" content): the order's id, which
 * the feed tags its cover shot with, and the target whose deep link a tap opens.
 */
package com.dravador.data.models

import com.dravador.data_model.models.news.Target

data class MyPurchasesFeed(
    val id: String?,
    val target: Target?,
)
