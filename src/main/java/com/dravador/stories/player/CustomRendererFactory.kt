/*
 * Extends ExoPlayer's default renderers so each player built with this factory also gets an
 * ImageRenderer drawing still images onto the given TextureView.
 */
package com.dravador.stories.player

import android.content.Context
import android.os.Handler
import android.view.TextureView

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer

class CustomRendererFactory(context: Context, private val videoSurface: TextureView) :
    DefaultRenderersFactory(context) {

    override fun buildMiscellaneousRenderers(
        context: Context,
        eventHandler: Handler,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        // Super is not called, so this renderer is the only miscellaneous one added.
        out.add(ImageRenderer(context, videoSurface))
    }

}
