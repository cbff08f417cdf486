/*
 * Names two address-check outcomes: an exact match or a partial one.
 */
package com.dravador.models.address

enum class AddressCheckerResultStatus {
    EXACT_MATCH_FOUND,
    PARTIAL_MATCH_FOUND,
}
