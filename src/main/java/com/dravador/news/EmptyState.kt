/*
 * Describes an empty screen: its message resource, an optional button, and optional learn-more
 * details.
 */
package com.dravador.news

data class EmptyState(
    val emptyMessageRes: Int,
    val showButton: Boolean = false,
    val buttonRes: Int? = null,
    val learnMore: LearnMore? = null
)
