/*
 * The change payload of an address row whose selection alone changed: the new selected state,
 * which the row's holder applies without a full rebind.
 */
package com.dravador.address.select

data class UpdateSelectedStatus(val isSelected: Boolean)
