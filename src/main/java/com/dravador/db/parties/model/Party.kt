/*
 * Immutable record of one party: identity, status, timing and its raw event JSON.
 */
package com.dravador.db.parties.model

import java.math.BigDecimal
import java.time.ZonedDateTime

data class Party(
    val id: String,
    val status: String,
    val name: String,
    val duration: BigDecimal,
    val reminder: String,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val partyEventJson: String,
) {
    /**
     * True only for the exact, case-sensitive value "local".
     */
    val isReminderEnabled get() = reminder == "local"
}
