/*
 * Defines the one-shot events the size filter screen reacts to.
 */
package com.dravador.search.image.size

sealed interface ImageSizeFilterEvent {
    object LaunchMySize : ImageSizeFilterEvent
    data class Return(val result: SizeFilterResult) : ImageSizeFilterEvent
}
