/*
 * Formats an address into two display lines with newlines removed, such as "1 Main St, Apt 2" and
 * "Austin, TX, 78701".
 */
package com.dravador.utils

import com.dravador.models.address.IAddress

fun IAddress.getFirstLine(): String {
    val result = StringBuilder().apply {
        append(street)
        if (!street2.isNullOrEmpty()) {
            append(", ").append(street2)
        }
    }
    // Embedded newlines are stripped so each result stays on one line.
    return result.filter { it != '\n' }.toString()
}

fun IAddress.getSecondLine() : String {
    val result = StringBuilder().apply {
        if (!city.isNullOrEmpty()) {
            append(city).append(", ")
        }
        // Throws IllegalArgumentException when state is null.
        append(requireNotNull(state).code).append(", ")
        if (!zip.isNullOrEmpty()) {
            append(zip)
        } else {
            setLength(length - 2)
        }
    }
    return result.filter { it != '\n' }.toString()
}
