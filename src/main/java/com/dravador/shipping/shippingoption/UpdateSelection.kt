/*
 * Pairs a selection flag with an optional address, visible only within this file.
 */
package com.dravador.shipping.shippingoption

import com.dravador.models.address.Address

private data class UpdateSelection(val isSelected: Boolean, val address: Address?)
