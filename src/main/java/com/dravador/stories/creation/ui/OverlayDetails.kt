/*
 * Pairs an overlay file path with its Overlay list; equality compares both by value.
 */
package com.dravador.stories.creation.ui

import com.dravador.data_model.models.video.Overlay

data class OverlayDetails(val overlayFilePath: String, val overlays: List<Overlay>)
