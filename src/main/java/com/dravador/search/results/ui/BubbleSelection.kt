/*
 * Value holder pairing a bubble's position with its text and button element name.
 */
package com.dravador.search.results.ui

data class BubbleSelection(
    val position: Int,
    val bubbleText: String,
    val buttonElementName: String
) {
}
