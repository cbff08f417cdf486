/*
 * Immutable screen state; every field defaults to false or no event.
 */
package com.dravador.search.image.size

data class UiModel(
    val isAllSizeSelected: Boolean = false,
    val isMySizeSet: Boolean = false,
    val forceUpdate: Boolean = false,
    val event: ImageSizeFilterEvent? = null
)
