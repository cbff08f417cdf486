/*
 * How the shipping options page shows: the server's message, if any.
 */
package com.dravador.models.shipping

data class ShippingPresentation(val message: ShippingMessageContainer?)
