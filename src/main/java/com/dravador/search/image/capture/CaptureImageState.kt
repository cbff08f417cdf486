/*
 * Holds the capture screen's pending error dialog and one-shot event; null means none.
 */
package com.dravador.search.image.capture

import com.dravador.ui.fragments.base.DialogType

data class CaptureImageState(
    val error: DialogType? = null,
    val event: CaptureImageEvent? = null,
)
