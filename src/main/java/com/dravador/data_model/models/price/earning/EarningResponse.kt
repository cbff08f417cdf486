/*
 * Response envelope that wraps Earnings under a single data field.
 */
package com.dravador.data_model.models.price.earning

import com.dravador.models.earning.Earnings

data class EarningResponse(
    val data: Earnings
)
