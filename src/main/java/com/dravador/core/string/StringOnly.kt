/*
 * Wraps literal text that getString returns unchanged, with no resource lookup.
 */
package com.dravador.core.string

data class StringOnly(val value: String) : Format()
