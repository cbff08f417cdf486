/*
 * Renders image samples from a video-type track by decoding each read buffer into a bitmap and
 * drawing it onto a Surface built from the supplied TextureView. ExoPlayer drives it:
 * onStreamChanged records the stream offset, and render lazily creates the Surface, reads one
 * sample once playback reaches that offset, and draws it. isReady needs both the Surface and
 * renderedImage, and resets or new outputs clear renderedImage, so readiness waits for the next
 * draw.
 */
package com.dravador.stories.player

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.Surface
import android.view.TextureView

import com.google.android.exoplayer2.BaseRenderer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.dravador.data_model.models.story.StoryMediaType
import com.dravador.utils.ImageUtils
import com.dravador.utils.blur
import com.dravador.utils.calculateScaleFactor

import java.nio.ByteBuffer

class ImageRenderer(private val context: Context, private val videoSurface: TextureView) :
    BaseRenderer(C.TRACK_TYPE_VIDEO) {

    private val formatHolder: FormatHolder = FormatHolder()
    private val buffer: DecoderInputBuffer = DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL)
    /**
     * Becomes true only after a canvas is posted to the surface.
     */
    private var renderedImage: Boolean = false
    /**
     * Stream offset in microseconds; render reads nothing while positionUs is below it.
     */
    private var offsetUs: Long = C.TIME_UNSET
    private var localSurface: Surface? = null

    override fun getName(): String = "ImageRenderer"

    override fun isEnded(): Boolean {
        return hasReadStreamToEnd()
    }

    override fun supportsFormat(format: Format): Int {
        // Image tracks must carry the enum constant's name as their sample MIME type to be
        // handled.
        return if (format.sampleMimeType == StoryMediaType.IMAGE.name) RendererCapabilities.create(C.FORMAT_HANDLED) else RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE)
    }


    override fun isReady(): Boolean {
        return localSurface != null && renderedImage
    }

    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
        // Until the TextureView's texture exists, no Surface is made and nothing is read or drawn.
        var surface = localSurface
        if (surface == null) {
            if (videoSurface.isAvailable) {
                surface = Surface(videoSurface.surfaceTexture)
                localSurface = surface
                renderedImage = false
            }
        }

        // Each call that passes this gate reads one sample, and draws it only when a
        // non-end-of-stream buffer with data comes back.
        if (!hasReadStreamToEnd() && positionUs >= offsetUs && surface != null) {
            buffer.clear()

            val result = readSource(formatHolder, buffer, 0)
            if (result == C.RESULT_BUFFER_READ) {
                if (!buffer.isEndOfStream) {
                    val byteBuffer = buffer.data ?: return
                    renderImage(byteBuffer, surface)
                }
            }
        }
    }

    @Throws(ExoPlaybackException::class)
    override fun handleMessage(messageType: Int, message: Any?) {
        super.handleMessage(messageType, message)

        when (messageType) {
            Renderer.MSG_SET_VIDEO_OUTPUT -> {
                // A null output is ignored, and the new Surface is built from the TextureView's
                // texture, not from the passed object.
                message as Surface? ?: return
                localSurface?.release()

                this.localSurface = Surface(videoSurface.surfaceTexture)
                this.renderedImage = false
            }
        }
    }

    @Throws(ExoPlaybackException::class)
    override fun onStreamChanged(formats: Array<out Format>, startPositionUs: Long, offsetUs: Long) {
        super.onStreamChanged(formats, startPositionUs, offsetUs)
        this.offsetUs = offsetUs
    }

    override fun onReset() {
        super.onReset()
        buffer.clear()
        renderedImage = false
        offsetUs = C.TIME_UNSET
        // With the Surface cleared, the next render call rebuilds it from the TextureView.
        localSurface?.release()
        localSurface = null
    }

    @Throws(ExoPlaybackException::class)
    override fun onPositionReset(positionUs: Long, joining: Boolean) {
        super.onPositionReset(positionUs, joining)
        this.renderedImage = false
    }

    // Draws a blurred, scaled copy of the image as background, then the image fitted and centered on top.
    private fun renderImage(byteBuffer: ByteBuffer, surface: Surface) {
        val canvas: Canvas = surface.lockCanvas(null)
        val w = canvas.width
        val h = canvas.height

        // The whole backing array is decoded, from index 0 to its size.
        val bytes = byteBuffer.array()


        val opts = BitmapFactory.Options().apply {
            // First pass reads only the image bounds, so a sample size can be chosen for the
            // canvas before the real decode.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)

        opts.inSampleSize = ImageUtils.calculateInSampleSize(opts, w, h)
        opts.inJustDecodeBounds = false


        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)


        if (bitmap != null) {
            // Drawing offsets are divided by the scale so that, after the canvas scale, each
            // bitmap sits centered with margin (w - width*scale)/2.
            val scale = opts.calculateScaleFactor(w, h)
            val blurredBitmap = bitmap.blur(context)

            var canvasSaveCount: Int = canvas.save()
            canvas.scale(scale, scale, 0f, 0f)

            try {
                canvas.drawBitmap(
                    blurredBitmap,
                    (w.toFloat() - (blurredBitmap.width * scale)) / scale / 2,
                    (h.toFloat() - (blurredBitmap.height * scale)) / scale / 2,
                    null
                )
            } finally {
                canvas.restoreToCount(canvasSaveCount)
            }
            blurredBitmap.recycle()

            val scale2 = calculateScale(opts, w, h)
            canvasSaveCount = canvas.save()
            canvas.scale(scale2, scale2, 0f, 0f)

            try {
                canvas.drawBitmap(
                    bitmap,
                    (w.toFloat() - (bitmap.width * scale2)) / scale2 / 2,
                    (h.toFloat() - (bitmap.height * scale2)) / scale2 / 2,
                    null
                )
            } finally {
                canvas.restoreToCount(canvasSaveCount)
            }
            bitmap.recycle()

        }
        // The canvas is posted and the image marked rendered even when decoding returned null.
        surface.unlockCanvasAndPost(canvas)
        renderedImage = true
    }


    /**
     * Fit-inside scale: for a 1080x1920 canvas and 2000x1000 bounds, 1080/2000=0.54 and
     * 1920/1000=1.92, so 0.54 is used, leaving 690-pixel bands above and below the 540-pixel-tall
     * image.
     */
    private fun calculateScale(options: BitmapFactory.Options, width: Int, height: Int): Float {
        val scaleWidth = width.toFloat() / options.outWidth.toFloat()
        val scaleHeight = height.toFloat() / options.outHeight.toFloat()
        return minOf(scaleWidth, scaleHeight)
    }
}
