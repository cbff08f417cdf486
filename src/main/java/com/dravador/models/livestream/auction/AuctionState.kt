/*
 * Maps server status strings to auction states.
 */
package com.dravador.models.livestream.auction

enum class AuctionState(val serverValue: String) {
    ACTIVE("active"),
    COMPLETED("completed");

    companion object {
        fun fromString(serverValue: String): AuctionState {
            // Any unmatched string, such as "pending", falls back to COMPLETED instead of failing.
            return values().find { it.serverValue == serverValue } ?: return COMPLETED
        }
    }

}
