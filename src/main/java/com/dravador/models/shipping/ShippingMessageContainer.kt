/*
 * A message the server shows above the shipping options.
 */
package com.dravador.models.shipping

data class ShippingMessageContainer(
    val title: String?,
    val message: String
)
