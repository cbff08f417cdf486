/*
 * Candidate handle text with the character range it spans.
 */
package com.dravador.comment

data class PotentialUserHandle(val searchHandle: CharSequence, val position: IntRange)
