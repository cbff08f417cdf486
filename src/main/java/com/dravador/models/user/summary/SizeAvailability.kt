/*
 * Converts availability text to a SizeAvailability constant, defaulting to UNKNOWN.
 */
package com.dravador.models.user.summary

enum class SizeAvailability(val availability: String) {
  NONE("none"), PARTIAL("partial"), COMPLETE("complete"), UNKNOWN("");

  companion object {
    /**
     * Exact, case-sensitive match; for example "Partial" returns UNKNOWN, not PARTIAL.
     */
    fun fromString(availability: String) = values().associateBy(SizeAvailability::availability)[availability] ?: UNKNOWN
  }
}
