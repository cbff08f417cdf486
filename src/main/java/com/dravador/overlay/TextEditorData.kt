/*
 * Pairs a style layer with a no-argument, no-result callback.
 */
package com.dravador.overlay

import com.dravador.overlay.stickers.layer.StyleLayer

data class TextEditorData(
    val styleLayer: StyleLayer,
    val callback: () -> Unit,
)
