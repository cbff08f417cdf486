/*
 * Joins resolved items with a separator and puts the prefix before each item; the prefix defaults
 * to empty text.
 */
package com.dravador.core.string

data class Strings(
    val values: Collection<Format>,
    val separator: Format,
    val transformationPrefix: Format = StringOnly("")
) : Format()
