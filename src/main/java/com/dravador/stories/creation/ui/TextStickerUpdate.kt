/*
 * Adapts an overlay view into a no-argument callback that runs its text sticker update.
 */
package com.dravador.stories.creation.ui

import com.dravador.stories.overlay.widget.OverlayCreationView

class TextStickerUpdate(
    private val view: OverlayCreationView
): (() -> Unit) {
    override fun invoke() {
        view.handleTextStickerUpdate()
    }
}
