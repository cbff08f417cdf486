/*
 * Builds two display lines for an address: the street with an optional second street, then an
 * optional city, the required state code and an optional zip, with newline characters removed from
 * each.
 */
package com.dravador.utils

import com.dravador.models.address.IAddress

fun IAddress.getAddressFirstLine() =
    buildString {
        append(street)
        street2?.let { if (it.isNotEmpty()) append(", ", it) }
    }.filter { !it.equals('\n') }

fun IAddress.getAddressSecondLine() =
    buildString {
        city?.let { if (it.isNotEmpty()) append(it, ", ") }
        // requireNotNull throws IllegalArgumentException if the address has no state.
        append(requireNotNull(state).code, ", ")
        zip?.let { if (it.isNotEmpty()) append(it) }
    }.filter { !it.equals('\n') }
