/*
 * A listing picture on the full-screen gallery page: loaded by url (loadBitmap), pinched between
 * MIN_SCALE and MAX_SCALE around the fingers and dragged while zoomed. The page's own gesture
 * detector (setSimpleGestureListener) hears every touch too, for its flings; allowTranslate tells
 * it whether the picture can still move, and reset puts it back unzoomed.
 */
package com.dravador.listing.details.listingmediagallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoomMatrix = Matrix()
    private var scale = 1f
    private var translateX = 0f
    private var translateY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var simpleGestureDetector: GestureDetector? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = newScale / scale
            // Keeps the point between the fingers in place while scaling.
            translateX = detector.focusX - factor * (detector.focusX - translateX)
            translateY = detector.focusY - factor * (detector.focusY - translateY)
            scale = newScale
            applyZoom()
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun loadBitmap(url: String?) {
        Glide.with(this).asBitmap().load(url).into(object : CustomViewTarget<ZoomImageView, Bitmap>(this) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setImageBitmap(resource)
                reset()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }
        })
    }

    fun setSimpleGestureListener(detector: GestureDetector) {
        simpleGestureDetector = detector
    }

    /** True while the picture is zoomed in, so a drag moves it rather than leaving the page. */
    fun allowTranslate(): Boolean = scale > MIN_SCALE

    fun reset() {
        scale = MIN_SCALE
        translateX = 0f
        translateY = 0f
        scaleType = ScaleType.FIT_CENTER
        imageMatrix = Matrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        simpleGestureDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && allowTranslate()) {
                translateX += event.x - lastX
                translateY += event.y - lastY
                lastX = event.x
                lastY = event.y
                applyZoom()
            }
        }
        // While zoomed the pager must not take the drag for a page swipe.
        parent?.requestDisallowInterceptTouchEvent(allowTranslate())
        return true
    }

    private fun applyZoom() {
        if (scale <= MIN_SCALE) {
            reset()
            return
        }
        val drawable = drawable ?: return
        // Starts from the fitted picture, then applies the pinch on top of it.
        val fit = minOf(width.toFloat() / drawable.intrinsicWidth, height.toFloat() / drawable.intrinsicHeight)
        val fitX = (width - drawable.intrinsicWidth * fit) / 2f
        val fitY = (height - drawable.intrinsicHeight * fit) / 2f
        scaleType = ScaleType.MATRIX
        zoomMatrix.reset()
        zoomMatrix.postScale(fit, fit)
        zoomMatrix.postTranslate(fitX, fitY)
        zoomMatrix.postScale(scale, scale)
        zoomMatrix.postTranslate(translateX, translateY)
        imageMatrix = zoomMatrix
    }

    companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
