/*
 * Extracts the @-prefixed word around a cursor position in text by scanning outward from the
 * cursor. It returns the matched text with its inclusive index range, or null when nothing
 * qualifies.
 */
package com.dravador.comment

import kotlin.ranges.IntRange

/**
 * Contains methods to find user handles in a [CharSequence]
 */
object UserHandleFinder {

    /**
     * Finds a user handle in the given [text],
     * If the text is not empty and has a cursor position between a user handle,
     * the contents of the user handle is returned
     */
    fun find(
        text: CharSequence,
        cursorPosition: Int,
    ): PotentialUserHandle? {

        var potentialUserHandle: PotentialUserHandle? = null

        if (text.isBlank()) {
            return potentialUserHandle
        }

        // Scans forward over letters and digits only, and backward over letters, digits and '@',
        // so a handle can only begin at an '@' at or left of the cursor.
        var beforePosition = cursorPosition - 1
        var afterPosition = cursorPosition
        val textLength = text.length

        while (afterPosition < textLength) {
            val isLetterDigit = text[afterPosition].isLetterOrDigit()
            if (!isLetterDigit) break
            afterPosition++
        }

        while (beforePosition >= 0) {
            val isLetterDigitOrAt = text[beforePosition].isLetterOrDigit() || text[beforePosition] == CHAR_AT
            if (!isLetterDigitOrAt) break
            beforePosition--
        }

        val beginPosition = beforePosition + 1
        val endPosition = afterPosition - 1

        // Requires at least two characters, so a lone '@' yields null.
        val isValidRange = endPosition - beginPosition > 0

        // The first scanned character must be '@'. For "hi @bob" with cursor 7, the backward scan
        // stops at the space, giving range 3..6 and "@bob". For "x@bob" the scan runs back to
        // index 0, which is 'x', so the result is null.
        if (beginPosition in 0 until textLength && text[beginPosition] == CHAR_AT && isValidRange) {
            val userHandleText: CharSequence = text.subSequence(beginPosition, endPosition + 1)
            potentialUserHandle =
                PotentialUserHandle(userHandleText, IntRange(beginPosition, endPosition))
        }

        return potentialUserHandle
    }

    private const val CHAR_AT: Char = '@'
}
