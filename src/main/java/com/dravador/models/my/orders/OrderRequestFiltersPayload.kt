/*
 * The filters of an order list request: the order status asked for and the sold date range.
 * Parcelable, as the filters screen hands it back and forth.
 */
package com.dravador.models.my.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRequestFiltersPayload(
    val orderStatus: String? = null,
    val soldDate: SoldDatePayload? = null
) : Parcelable
