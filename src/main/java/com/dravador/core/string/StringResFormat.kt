/*
 * Fills a string resource with one argument, itself resolved from a nested Format.
 */
package com.dravador.core.string

data class StringResFormat(
    val res: Int,
    val argsFormat: Format
) : Format()
