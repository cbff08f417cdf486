/*
 * One row of a two-column grid: the left item and, unless the row is the last of an odd count,
 * the right one.
 */
package com.dravador.utils

data class ItemPair<T>(val leftItem: T?, val rightItem: T?)
