/*
 * A listing picture that can be pinched: the picture (loaded as a bitmap with loadBitmap) is
 * shown at full width with its own aspect ratio, a pinch scales it around the fingers (between
 * MIN_SCALE and MAX_SCALE) and a drag while zoomed moves it. The gesture listener hears when a
 * pinch starts and ends (and whether the picture was left zoomed or moved), when a second finger
 * lands, a single tap and a long press. resetImage puts the picture back unzoomed;
 * currentScaleFactor is the zoom it shows.
 */
package com.dravador.ui.customviews

import android.annotation.SuppressLint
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

/**
 * Two detectors share the touch stream: onTouchEvent passes every event to the scale and tap
 * detectors, then tracks the last finger position itself for one-finger drags. All zoom state
 * lives in scale, translateX and translateY. onScale, drags and resetImage change that state and
 * then call applyZoom, which clamps the offsets and rebuilds the matrix that the MATRIX scale type
 * draws with. onMeasure sizes the view from the loaded bitmap, so a finished load calls
 * requestLayout, and onSizeChanged applies the zoom again once the width is known.
 */
class PinchZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface CovershotGetureListener {
        fun pinchZoomStart(pinchZoomImageView: PinchZoomImageView)
        /**
         * hasImageChanged is true when, at the end of the gesture, the scale or either offset
         * differs from the unzoomed state.
         */
        fun pinchZoomComplete(pinchZoomImageView: PinchZoomImageView, hasImageChanged: Boolean)
        fun multiTouchStart(pinchZoomImageView: PinchZoomImageView)
        fun singleTapComplete(pinchZoomImageView: PinchZoomImageView)
        fun longPress(pinchZoomImageView: PinchZoomImageView)
    }

    /** The picture shown, once loaded. */
    var bitmap: Bitmap? = null
        private set

    /**
     * Null until setGestureListener is called; destroy sets it back to null, and no callbacks are
     * sent after that.
     */
    private var gestureListener: CovershotGetureListener? = null
    private val zoomMatrix = Matrix()
    /**
     * Zoom relative to fitting the view's width, so 1 means the picture exactly fills the width;
     * kept between MIN_SCALE and MAX_SCALE.
     */
    private var scale = 1f
    /**
     * Screen-pixel offsets of the picture's top-left corner; applyZoom keeps each one between the
     * view's size minus the shown size and 0.
     */
    private var translateX = 0f
    private var translateY = 0f
    /**
     * Set in onScaleBegin and cleared only on ACTION_UP or ACTION_CANCEL; while set, long presses
     * are ignored, and it decides whether pinchZoomComplete is sent.
     */
    private var pinching = false
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            pinching = true
            gestureListener?.pinchZoomStart(this@PinchZoomImageView)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            // The ratio actually applied after clamping: at scale 3 with a scaleFactor of 2,
            // newScale is capped at 4 and factor is 4/3, so the offsets move by 4/3 rather than 2.
            val factor = newScale / scale
            // Keeps the point between the fingers in place while scaling.
            translateX = detector.focusX - factor * (detector.focusX - translateX)
            // With focusX 100, translateX 0 and factor 2, translateX becomes 100 - 2 * 100 = -100.
            translateY = detector.focusY - factor * (detector.focusY - translateY)
            scale = newScale
            applyZoom()
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true lets the detector go on to report the tap or long press for this gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            gestureListener?.singleTapComplete(this@PinchZoomImageView)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (!pinching) gestureListener?.longPress(this@PinchZoomImageView)
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setGestureListener(listener: CovershotGetureListener?) {
        gestureListener = listener
    }

    fun loadBitmap(url: String?) {
        // The target is bound to this view, so Glide.with(this).clear(this) in destroy cancels
        // this request.
        Glide.with(this).asBitmap().load(url).into(object : CustomViewTarget<PinchZoomImageView, Bitmap>(this) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource
                setImageBitmap(resource)
                // The measured height depends on bitmap, so a layout pass is needed once it
                // arrives.
                requestLayout()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                bitmap = null
                setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                bitmap = null
                setImageDrawable(placeholder)
            }
        })
    }

    fun getCurrentScaleFactor(): Float = scale

    /** Cancels the picture's load, lets go of the picture and stops reporting gestures. */
    fun destroy() {
        Glide.with(this).clear(this)
        gestureListener = null
        bitmap = null
        setImageDrawable(null)
    }

    fun resetImage() {
        scale = 1f
        translateX = 0f
        translateY = 0f
        applyZoom()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val picture = bitmap
        if (picture == null || picture.width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // A view 1080 wide showing an 800x600 bitmap measures 1080 by 810.
        setMeasuredDimension(width, width * picture.height / picture.width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyZoom()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Keeps a scrolling parent from taking over the gesture while a second finger is
                // down; this is released on ACTION_UP or ACTION_CANCEL.
                parent?.requestDisallowInterceptTouchEvent(true)
                gestureListener?.multiTouchStart(this)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // If the finger at index 0 lifts, tracking moves to index 1, otherwise to index 0,
                // so the next move does not jump by the gap between the fingers.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && scale > 1f && event.pointerCount == 1) {
                    translateX += event.x - lastX
                    translateY += event.y - lastY
                    applyZoom()
                }
                // Updated on every move, even when no drag happens, so a drag that continues after
                // a pinch starts from the current finger position.
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (pinching) {
                    pinching = false
                    val changed = scale != 1f || translateX != 0f || translateY != 0f
                    gestureListener?.pinchZoomComplete(this, changed)
                }
            }
        }
        // Claiming every event keeps the whole gesture flowing to both detectors.
        return true
    }

    private fun applyZoom() {
        val picture = drawable ?: return
        // Before layout, width is 0 and nothing is applied; onSizeChanged calls this again once
        // the view has a size.
        if (width == 0 || picture.intrinsicWidth <= 0) return
        val fit = width.toFloat() / picture.intrinsicWidth
        // The picture may not be dragged past its own edges.
        val shownWidth = width * scale
        val shownHeight = picture.intrinsicHeight * fit * scale
        // In a view 1000 wide at scale 2, shownWidth is 2000 and translateX is clamped to the
        // range -1000 to 0; a picture shorter than the view gets a range of 0 to 0, so it stays at
        // the top.
        translateX = translateX.coerceIn(minOf(0f, width - shownWidth), 0f)
        translateY = translateY.coerceIn(minOf(0f, height - shownHeight), 0f)
        zoomMatrix.reset()
        // The picture is scaled first and then translated, so the offsets are in screen pixels,
        // not picture pixels.
        zoomMatrix.postScale(fit * scale, fit * scale)
        zoomMatrix.postTranslate(translateX, translateY)
        imageMatrix = zoomMatrix
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
