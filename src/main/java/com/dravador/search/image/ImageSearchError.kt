/*
 * Two image search failure results: an empty result with a message and a switch-to-all flag, or a
 * default error built from string resources.
 */
package com.dravador.search.image

import androidx.annotation.StringRes
import com.dravador.core.string.Format

sealed interface ImageSearchError {
    data class Empty internal constructor(
        val message: Format,
        val showSwitchToAll: Boolean
    ): ImageSearchError

    data class DefaultError internal constructor(
        @StringRes val titleRes: Int,
        @StringRes val subTitleRes: Int?,
        val imageSearchFirst: Boolean,
    ): ImageSearchError
}
