/*
 * Roots a closed set of text descriptions that Context.getString resolves into strings.
 */
package com.dravador.core.string

sealed class Format
