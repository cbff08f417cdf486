/*
 * Models the two surfaces a livestream can draw on: a single texture view tagged with a user id,
 * or a slide show made of a layout, image view, fitted texture view and video container. Both
 * report whether they are in the foreground.
 */
package com.dravador.ui.fragments.livestream.models

import android.view.TextureView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.customviews.PMGlideImageView

sealed interface Canvas {
    val uId: Int
    val foreground: Boolean

    data class ViewCanvas(
        val textureView: TextureView,
        override val uId: Int = 0,
        override val foreground: Boolean,
        val renderMode: Int = 1,
    ) : Canvas

    /**
     * The slide show has no caller-supplied uId by default; it uses a fixed constant instead.
     */
    data class SlideShow(
        override val foreground: Boolean,
        val layout: ConstraintLayout,
        val imageView: PMGlideImageView,
        val autoFitTextureView: AutoFitTextureView,
        val videoContainer: FrameLayout,
        // Fixed uid reserved for the image slide show
        override val uId: Int = -1683775542,
    ) : Canvas
}
