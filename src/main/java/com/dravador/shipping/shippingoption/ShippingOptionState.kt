/*
 * What the shipping-option screen holds between inputs: the loaded options (with the active one
 * marked), the carrier the user is choosing a destination for, whether a save is running, whether
 * the "choose an option" dialog shows, and the error of a failed save.
 */
package com.dravador.shipping.shippingoption

import com.dravador.core.ErrorModel
import com.dravador.models.shipping.ShippingOptions

data class ShippingOptionState(
    val shippingOptions: ShippingOptions?,
    val selectedShippingCarrierInfoId: String?,
    val isLoading: Boolean = false,
    val showDialog: Boolean = false,
    val errorModel: ErrorModel? = null
)
