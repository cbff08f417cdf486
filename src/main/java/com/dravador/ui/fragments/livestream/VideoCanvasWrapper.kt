/*
 * Owns the two places a live show draws video on: the full-screen host (foreground) and the small
 * host (background). Each host holds at most one canvas, either a stream's texture view (by its
 * stream uid) or the slide show of the featured listing's media. Streams take the full host first;
 * switching swaps the two hosts; a stream that leaves frees its host, and a canvas left in the
 * small host moves up to the full one. Each new stream canvas is handed to onCanvasCreated.
 */
package com.dravador.ui.fragments.livestream

import android.content.Context
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.livestream.models.Canvas

class VideoCanvasWrapper(
    private val context: Context,
    private val fullHost: FrameLayout,
    private val smallHost: FrameLayout,
    private val onCanvasCreated: (Canvas.ViewCanvas) -> Unit,
) {
    private var fullCanvas: Canvas? = null
    private var smallCanvas: Canvas? = null

    /**
     * The canvas of the stream uid: the one it already has, else a new texture view in the first
     * free host. Null when both hosts are taken by other canvases.
     */
    fun getAvailableCanvas(uid: Int): Canvas.ViewCanvas? {
        (fullCanvas as? Canvas.ViewCanvas)?.takeIf { it.uId == uid }?.let { return it }
        (smallCanvas as? Canvas.ViewCanvas)?.takeIf { it.uId == uid }?.let { return it }
        val foreground = when {
            fullCanvas == null -> true
            smallCanvas == null -> false
            else -> return null
        }
        val canvas = Canvas.ViewCanvas(textureView = TextureView(context), uId = uid, foreground = foreground)
        place(canvas)
        onCanvasCreated(canvas)
        return canvas
    }

    /** Swaps the two hosts' canvases; returns the moved canvases by uid with their new places. */
    fun switch(): Map<Int, Canvas> {
        val oldFull = fullCanvas
        val oldSmall = smallCanvas
        fullHost.removeAllViews()
        smallHost.removeAllViews()
        fullCanvas = null
        smallCanvas = null
        val moved = LinkedHashMap<Int, Canvas>()
        oldSmall?.let { moved[it.uId] = place(it.withForeground(true)) }
        oldFull?.let { moved[it.uId] = place(it.withForeground(false)) }
        return moved
    }

    /** True when the slide show sits in the small host. */
    fun isSlideShowBackground(): Boolean = smallCanvas is Canvas.SlideShow

    /**
     * Puts the slide show in the full host, moving a stream that was there to the small host.
     * Returns the canvases that were placed or moved. Empty when both hosts hold streams.
     */
    fun setSlideShowForeground(): Map<Int, Canvas> {
        if (fullCanvas is Canvas.SlideShow) return mapOf(fullCanvas!!.uId to fullCanvas!!)
        if (smallCanvas is Canvas.SlideShow) return switch()
        if (fullCanvas != null && smallCanvas != null) return emptyMap()
        val moved = LinkedHashMap<Int, Canvas>()
        val previousFull = fullCanvas
        fullHost.removeAllViews()
        fullCanvas = null
        val slideShow = place(createSlideShow(foreground = true))
        if (previousFull != null) {
            smallHost.removeAllViews()
            smallCanvas = null
            moved[previousFull.uId] = place(previousFull.withForeground(false))
        }
        moved[slideShow.uId] = slideShow
        return moved
    }

    /**
     * The slide show where it already is, else a new one in the first free host (the small one
     * when a stream holds the full host). Empty when both hosts hold streams.
     */
    fun getAvailableSlideShowLayout(): Map<Int, Canvas> {
        listOfNotNull(fullCanvas, smallCanvas).firstOrNull { it is Canvas.SlideShow }?.let {
            return mapOf(it.uId to it)
        }
        val foreground = when {
            fullCanvas == null -> true
            smallCanvas == null -> false
            else -> return emptyMap()
        }
        val slideShow = place(createSlideShow(foreground))
        return mapOf(slideShow.uId to slideShow)
    }

    /**
     * Frees the host of the stream uid. A stream left alone in the small host moves up to the
     * full host; the stream canvases that moved are returned to be attached again.
     */
    fun resetCanvas(uid: Int): List<Canvas.ViewCanvas> {
        when (uid) {
            fullCanvas?.uId -> {
                fullHost.removeAllViews()
                fullCanvas = null
            }
            smallCanvas?.uId -> {
                smallHost.removeAllViews()
                smallCanvas = null
            }
            else -> return emptyList()
        }
        val remaining = smallCanvas
        if (fullCanvas == null && remaining != null) {
            smallHost.removeAllViews()
            smallCanvas = null
            val moved = place(remaining.withForeground(true))
            return listOfNotNull(moved as? Canvas.ViewCanvas)
        }
        return emptyList()
    }

    /** The stream drawn in the full host, if a stream is there. */
    fun getForegroundHost(): Canvas.ViewCanvas? = fullCanvas as? Canvas.ViewCanvas

    /** Removes every canvas from both hosts. */
    fun clear() {
        fullHost.removeAllViews()
        smallHost.removeAllViews()
        fullCanvas = null
        smallCanvas = null
    }

    private fun place(canvas: Canvas): Canvas {
        val host = if (canvas.foreground) fullHost else smallHost
        val view: View = when (canvas) {
            is Canvas.ViewCanvas -> canvas.textureView
            is Canvas.SlideShow -> canvas.layout
        }
        (view.parent as? ViewGroup)?.removeView(view)
        host.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (canvas.foreground) fullCanvas = canvas else smallCanvas = canvas
        return canvas
    }

    private fun Canvas.withForeground(foreground: Boolean): Canvas = when (this) {
        is Canvas.ViewCanvas -> copy(foreground = foreground)
        is Canvas.SlideShow -> copy(foreground = foreground)
    }

    /** The slide show's views: the listing image, and a container with its video surface. */
    private fun createSlideShow(foreground: Boolean): Canvas.SlideShow {
        val layout = ConstraintLayout(context)
        val fill = { ConstraintLayout.LayoutParams(0, 0).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } }
        val imageView = PMGlideImageView(context)
        val videoContainer = FrameLayout(context)
        val textureView = AutoFitTextureView(context)
        videoContainer.addView(textureView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        layout.addView(imageView, fill())
        layout.addView(videoContainer, fill())
        return Canvas.SlideShow(
            foreground = foreground,
            layout = layout,
            imageView = imageView,
            autoFitTextureView = textureView,
            videoContainer = videoContainer,
        )
    }
}
