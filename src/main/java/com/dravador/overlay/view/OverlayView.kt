/*
 * Keeps an ordered list of stickers and paints them straight onto this layout's canvas, first to
 * last, so the last one in the list is drawn on top. A touch listener feeds every event to a tap
 * detector, and, when the view is editable, to scale, rotate and move detectors. The first gesture
 * that starts on a sticker selects it and brings it to the front. Later scale, rotate and move
 * events change that sticker's layer until the move ends, when the sticker is either deleted over
 * the delete icon or deselected. Editable views save their stickers as StickerInfo in a Bundle and
 * rebuild them on restore, and the view's size is saved too so canvas size queries still answer
 * before layout.
 */
package com.dravador.overlay.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import com.dravador.app.databinding.OverlayViewBinding
import com.dravador.application.PMApplication
import com.dravador.data_model.models.video.Overlay
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.font.Fonts
import com.dravador.overlay.stickers.creation.Sticker
import com.dravador.overlay.stickers.creation.StickerInfo
import com.dravador.overlay.stickers.creation.StyledSticker
import com.dravador.overlay.stickers.creation.TextSticker
import com.dravador.overlay.stickers.layer.Font
import com.dravador.overlay.stickers.layer.StyleLayer
import com.dravador.resources.R
import com.dravador.stories.overlay.utils.gesture.MoveGestureDetector
import com.dravador.stories.overlay.utils.gesture.RotateGestureDetector
import timber.log.Timber

/**
 * JvmOverloads produces the constructors Android calls when it inflates this view from XML.
 */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Keys for the Bundle built in onSaveInstanceState and read back in onRestoreInstanceState.
     */
    companion object {
        private const val SAVED_DATA = "SAVED_DATA"
        private const val SUPER_STATE = "SUPER_STATE"
        private const val SAVED_WIDTH = "SAVED_WIDTH"
        private const val SAVED_HEIGHT = "SAVED_HEIGHT"
    }

    /**
     * Read from an integer resource and passed to determineBottomLeftPosition along with the
     * current user and brand sticker count.
     */
    private val maxTagCount: Int
    /**
     * The list order is the z-order: index 0 is drawn first and sits at the bottom, and hit tests
     * walk the list in reverse so the topmost sticker wins.
     */
    private val overlayStickers = ArrayList<Sticker>()
    private val paint: Paint = Paint()
    /**
     * Gesture begin handlers set this only while it is null, so one sticker stays the target until
     * onMoveEnd, unSelectSticker or deleteSelectedSticker clears it.
     */
    var selectedSticker: Sticker? = null
    /**
     * Holds only the first sticker passed to stashSticker until resetTempSticker clears it; later
     * stashes are removed from the list but not kept here.
     */
    private var tempSticker: Sticker? = null
    /**
     * Controls whether scale, rotate and move gestures run and whether stickers are saved and
     * restored; double taps are reported only when this is false.
     */
    private var editable: Boolean = false
    /**
     * Width and height read back from saved state, used by getCanvasWidth and getCanvasHeight
     * while the live size is still 0.
     */
    private var savedWidth: Int = 0
    private var savedHeight: Int = 0
    /**
     * True while the delete icon is shown enlarged, so the grow and shrink animations each start
     * once per entry and exit and not on every move event.
     */
    private var hasAnimated: Boolean = false
    private val binding: OverlayViewBinding
    private val fonts: Fonts

    var stickerCallback: StickerCallback? = null
    private val scaleGestureDetector: ScaleGestureDetector
    private val rotateGestureDetector: RotateGestureDetector
    private val moveGestureDetector: MoveGestureDetector
    private val gestureDetector: GestureDetectorCompat

    init {
        // In the layout editor preview the Fonts is built directly; at runtime it comes from the
        // component held by the PMApplication instance.
        fonts = if (isInEditMode) { Fonts(context) } else { (context.applicationContext as PMApplication).applicationComponent.fonts }
        maxTagCount = context.resources.getInteger(R.integer.maxTagCount)
        // Setup overlay editor view
        val inflater = LayoutInflater.from(context)
        // Inflating with this as parent makes the delete icon a child of this view, so its left,
        // top, right and bottom are in the same coordinates as the touch events.
        binding = OverlayViewBinding.inflate(inflater, this)
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.OverlayView
        )
        // Index 0 is the first attribute in R.styleable.OverlayView; when the attribute is absent
        // the view is not editable.
        editable = a.getBoolean(0, false)

        a.recycle()
        // Layouts skip onDraw by default; without this call no sticker would be painted.
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        // scale gesture detectors
        scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
        rotateGestureDetector = RotateGestureDetector(context, RotateListener())
        moveGestureDetector = MoveGestureDetector(context, MoveListener())
        // tap detector
        gestureDetector = GestureDetectorCompat(context, TapsListener())
        // The listener always returns true, so this view consumes the whole touch sequence and the
        // detectors see every event from down to up.
        setOnTouchListener { _, event ->
            // check if the sticker editable before allowing event to be handled
            if (editable) {
                scaleGestureDetector.onTouchEvent(event)
                rotateGestureDetector.onTouchEvent(event)
                moveGestureDetector.onTouchEvent(event)
            }

            // event.action is compared without masking, so onDown fires only for the first finger
            // down and onUp only when the last finger lifts.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> stickerCallback?.onDown()

                MotionEvent.ACTION_UP -> stickerCallback?.onUp()
            }
            // Taps are detected whether or not the view is editable, so a read-only view still
            // reports single and double taps.
            gestureDetector.onTouchEvent(event)

            true
        }
    }

    /**
     * Stickers are drawn before super so that child views such as the delete icon appear on top of
     * them.
     */
    override fun onDraw(canvas: Canvas) {
        drawAllOverlayStickers(canvas)
        super.onDraw(canvas)
    }

    /**
     * Width and height are always saved; the sticker list is added only for an editable view that
     * has at least one sticker.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = bundleOf(
            SUPER_STATE to super.onSaveInstanceState(),
            SAVED_WIDTH to this.getWidth(),
            SAVED_HEIGHT to this.getHeight()

        )
        if (editable) {
            if (overlayStickers.isNotEmpty()) {
                val savedOverlayStickers = ArrayList<StickerInfo>()
                overlayStickers.forEach {
                    // Each sticker is stored as a StickerInfo holding its style values, points and
                    // the 9 values of its matrix, which is enough for createAsSticker to rebuild
                    // it.
                    savedOverlayStickers.add(createAsStickerInfo(it))
                }
                bundle.putParcelableArrayList(SAVED_DATA, savedOverlayStickers)
            }
        }
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            savedWidth = state.getInt(SAVED_WIDTH)
            savedHeight = state.getInt(SAVED_HEIGHT)
            if (editable) {
                // The key is missing when the view had no stickers at save time, so null means
                // there is nothing to rebuild.
                val savedData = state.getParcelableArrayList<StickerInfo>(SAVED_DATA)
                if (savedData != null) {
                    // Rebuilt stickers are appended to whatever the list already holds.
                    generateOverlayStickers(savedData)
                }
            }
            // The parent's own state was nested under SUPER_STATE, so it has to be unwrapped
            // before it is passed up.
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
        if (editable) {
            invalidate()
        }
    }

    /**
     * Converts the stickers in drawing order, bottom first.
     */
    fun getOverlays(): List<Overlay> {
        return overlayStickers.map { it.toOverlayInfo() }
    }

    /**
     * Unlike addStickers, clearStickers and the two positioning adders, this one redraws; after
     * those the caller must call invalidate to see the change.
     */
    fun addStickerAndRedraw(sticker: Sticker) {
        overlayStickers.add(sticker)
        invalidate()
    }

    fun addStickers(stickers: List<Sticker>) {
        overlayStickers.addAll(stickers)
    }

    fun clearStickers() {
        overlayStickers.clear()
    }

    fun addStickerWithInitialTranslationToCenter(sticker: Sticker) {
        sticker.moveToCanvasCenter()
        overlayStickers.add(sticker)
    }

    /**
     * The bottom-left spot depends on how many user and brand stickers are already in the list, so
     * placement changes as more are added.
     */
    fun addStickerWithInitialTranslationToBottomLeft(sticker: Sticker) {
        val bottomLeftPoint = sticker.determineBottomLeftPosition(maxTagCount, getBrandUserTagStickerCount())
        sticker.moveCenterTo(bottomLeftPoint)
        overlayStickers.add(sticker)
    }

    fun unSelectSticker() {
        selectedSticker = null
    }

    /**
     * Does nothing when no sticker is selected.
     */
    fun deleteSelectedSticker() {
        selectedSticker?.let {
            overlayStickers.remove(it)
            selectedSticker = null
            invalidate()
        }
    }

    /**
     * The sticker always leaves the drawn list, but it is kept in tempSticker only if nothing is
     * stashed yet.
     */
    fun stashSticker(sticker: Sticker) {
        if (tempSticker == null) {
            tempSticker = sticker
        }
        overlayStickers.remove(sticker)
        invalidate()
    }

    /**
     * Returns the stashed sticker without clearing it and without putting it back in the list.
     */
    fun restoreTempSticker(): Sticker? {
        return tempSticker
    }

    fun resetTempSticker() {
        tempSticker = null
    }

    /**
     * The bitmap has the view's current size, so the view must be laid out with a nonzero width
     * and height. It starts fully transparent and gets the same drawing pass as onDraw, without
     * the child views. Returns null when there are no stickers.
     */
    fun createOverlayBitmap(): Bitmap? {
        if (overlayStickers.isNotEmpty()) {
            val overlayBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            overlayBitmap.eraseColor(Color.TRANSPARENT)
            val overlayCanvas = Canvas(overlayBitmap)
            drawAllOverlayStickers(overlayCanvas)
            return overlayBitmap
        }
        return null
    }

    fun getCanvasWidth(): Int {
        // For example, before layout width is 0, so the value saved in state is returned, or 0 if
        // nothing was restored.
        return if (this.width > 0) {
            this.width
        } else {
            savedWidth
        }
    }

    fun getCanvasHeight(): Int {
        return if (this.height > 0) {
            this.height
        } else {
            savedHeight
        }
    }

    private fun drawAllOverlayStickers(canvas: Canvas) {
        overlayStickers.forEach {
            it.draw(canvas, paint)
        }
    }

    private fun generateOverlayStickers(savedOverlayStickers: List<StickerInfo>) {
        savedOverlayStickers.forEach {
            overlayStickers.add(createAsSticker(it))
        }
    }

    /**
     * Counts only USER and BRAND stickers; this is the count used for bottom-left placement.
     */
    private fun getBrandUserTagStickerCount(): Int {
        return overlayStickers.count { it: Sticker ->
            it.type == OverlayContentType.USER || it.type == OverlayContentType.BRAND
        }
    }

    /**
     * Callers pass a sticker found in the list, so the list is not empty here. Moving the sticker
     * to the end draws it on top, and later hit tests find it first.
     */
    private fun selectSticker(sticker: Sticker) {
        if (overlayStickers.last() != sticker) {
            bringStickerToFront(sticker)
        }
        // Set the current sticker to the selected sticker
        selectedSticker = sticker
    }

    /**
     * Walks from the end of the list, so where stickers overlap the one drawn on top is returned.
     */
    private fun findStickerAtPoint(x: Float, y: Float): Sticker? {
        val point = PointF(x, y)
        return overlayStickers.asReversed().firstOrNull { it.pointInLayerRect(point)  }
    }

    /**
     * Removing and re-adding moves the sticker to the end of the list, which is the top of the
     * drawing order.
     */
    private fun bringStickerToFront(sticker: Sticker) {
        overlayStickers.remove(sticker)
        overlayStickers.add(sticker)
        invalidate()
    }

    /**
     * Position, scale and rotation are read from the StyleLayer, not from the matrix; the matrix
     * is stored separately as a row-major 3×3 array of 9 floats.
     */
    private fun createAsStickerInfo(sticker: Sticker): StickerInfo {

        val matrixVal = FloatArray(9)
        sticker.matrix.getValues(matrixVal)

        var styleLayer = StyleLayer()

        // Any other sticker kind is saved with the values of a fresh default StyleLayer.
        if (sticker is TextSticker || sticker is StyledSticker) {
            styleLayer = sticker.layer as StyleLayer
        }

        return StickerInfo(
            id = sticker.id,
            type = sticker.type,
            scale = styleLayer.scale,
            rotationInDegrees = styleLayer.rotationInDegrees,
            x = styleLayer.x,
            y = styleLayer.y,
            backgroundColor = styleLayer.backgroundColor,
            textColor = styleLayer.font.color,
            textSize = styleLayer.font.size,
            typeface = styleLayer.font.typeface,
            layoutAlignment = styleLayer.alignment,
            text = styleLayer.text,
            textStyle = styleLayer.textStyle,
            destPoints = sticker.destPoints,
            srcPoints = sticker.srcPoints,
            holyScale = sticker.holyScale,
            canvasHeight = sticker.canvasHeight,
            canvasWidth = sticker.canvasWidth,
            pA = sticker.pA,
            pB = sticker.pB,
            pC = sticker.pC,
            pD = sticker.pD,
            matix = matrixVal
        )
    }

    /**
     * A fresh StyleLayer is filled from the saved values. TEXT gives a TextSticker, and every
     * other type gives a StyledSticker, which alone receives the saved id.
     */
    private fun createAsSticker(styledSticker: StickerInfo): Sticker {
        val layer = StyleLayer()
        layer.backgroundColor = styledSticker.backgroundColor
        layer.font = Font(
            styledSticker.textColor,
            styledSticker.textSize,
            styledSticker.typeface
        )
        layer.alignment = styledSticker.layoutAlignment
        layer.text = styledSticker.text
        layer.textStyle = styledSticker.textStyle
        layer.x = styledSticker.x
        layer.y = styledSticker.y
        layer.rotationInDegrees = styledSticker.rotationInDegrees
        layer.scale = styledSticker.scale

        val sticker = when (styledSticker.type) {
            OverlayContentType.TEXT -> {
                TextSticker(layer, styledSticker.type, styledSticker.canvasWidth, styledSticker.canvasHeight, fonts, context)
            }

            else -> {
                StyledSticker(context, fonts, layer, styledSticker.type, styledSticker.id, styledSticker.canvasWidth, styledSticker.canvasHeight)
            }
        }
        // setValues takes the same 9 row-major floats that getValues wrote in createAsStickerInfo.
        val newMatrix = Matrix()
        newMatrix.setValues(styledSticker.matix)
        sticker.matrix = newMatrix
        sticker.pA = styledSticker.pA
        sticker.pB = styledSticker.pB
        sticker.pC = styledSticker.pC
        sticker.pD = styledSticker.pD
        sticker.srcPoints = styledSticker.srcPoints
        sticker.destPoints = styledSticker.destPoints
        return sticker
    }

    /**
     * Uses the icon's layout bounds; a ScaleAnimation does not change them, so the hit area keeps
     * its unscaled size even while the icon looks 1.8 times larger.
     */
    private fun pointInDeletionView(x: Float, y: Float): Boolean {
        val deleteIcon = binding.deleteIcon
        return Rect(
            deleteIcon.left,
            deleteIcon.top,
            deleteIcon.right,
            deleteIcon.bottom
        ).contains(x.toInt(), y.toInt())
    }

    /**
     * Scales the icon around its center from 1 to 1.8 when the touch enters the delete area and
     * from 1.8 back to 1 when it leaves, each over 200 ms. fillAfter keeps the last frame, so the
     * icon stays at its end size.
     */
    private fun animate(icon: ImageView, x: Float, y: Float) {
        // Do animation
        if (pointInDeletionView(x, y)) {
            // Animate icon to different state
            if (!hasAnimated) {
                vibrate()
                hasAnimated = true
                val scaleAnimation = ScaleAnimation(
                    1f, 1.8f,
                    1f, 1.8f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation.duration = 200
                scaleAnimation.fillAfter = true
                icon.startAnimation(scaleAnimation)
            }
        } else {
            // Animate icon back to default state
            if (hasAnimated) {
                hasAnimated = false
                val scaleAnimation = ScaleAnimation(
                    1.8f, 1.0f,
                    1.8f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation.duration = 200
                scaleAnimation.fillAfter = true
                icon.startAnimation(scaleAnimation)
            }
        }
    }

    /**
     * Buzzes for 100 ms; on API 26 and up the amplitude is 100 on the 1–255 scale. Any exception
     * is logged and swallowed, so a failed vibration never breaks the drag.
     */
    private fun vibrate() {
        try {
            val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createOneShot(100, 100))
            } else {
                vibrator?.vibrate(100)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "OverlayCreationView Vibration failed")
        }
    }

    /**
     * Taps report a sticker to the callback but never change selectedSticker.
     */
    private inner class TapsListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * onSingleTapConfirmed fires only after the double-tap timeout passes, so a double tap
         * does not also report a single tap.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            findStickerAtPoint(event.x, event.y)?.let { sticker ->
                stickerCallback?.onStickerSelected(sticker)
            }
            return true
        }

        override fun onDoubleTap(event: MotionEvent): Boolean {
            // If sticker is editable, double taps is not supported
            if (!editable) {
                findStickerAtPoint(event.x, event.y)?.let { stickerCallback?.onDoubleTap(it) }
            }

            return true
        }
    }

    /**
     * ScaleListener class
     * If a sticker is not selected when scaling begins, findStickerAtPoint
     * is called to find out if that event occurred on any sticker, searching
     * from the topmost sticker down. While a sticker is selected, scale
     * events are passed to postScale and the view is invalidated.
     */

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * Picks the sticker under the pinch focus only when none is selected; returning true lets
         * onScale events follow.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (selectedSticker == null) {
                findStickerAtPoint(detector.focusX, detector.focusY)?.let {
                    selectSticker(it)
                }
            }
            return true
        }

        /**
         * Scales the selected sticker, if any, by detector.scaleFactor - 1
         * and invalidates the view.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            selectedSticker?.let {
                // For example, fingers that spread 10% give a scaleFactor of 1.1, so 0.1 goes to
                // postScale; pinching to 90% gives −0.1.
                val scaleFactor = detector.scaleFactor - 1
                it.layer.postScale(scaleFactor)
                invalidate()
            }
            return true
        }
    }

    /**
     *  <h1>RotateListener<h1/>
     *  rotates the sticker, after performing rotation operation,
     *  invalidate is called upon the current canvas.
     */

    private inner class RotateListener : RotateGestureDetector.SimpleOnRotateGestureListener() {
        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            if (selectedSticker == null) {
                // The hit point is the midpoint of the first two pointers: fingers at (100, 200)
                // and (300, 400) test (200, 300).
                val x1 = detector.getmCurrEvent().getX(0)
                val y1 = detector.getmCurrEvent().getY(0)
                val x2 = detector.getmCurrEvent().getX(1)
                val y2 = detector.getmCurrEvent().getY(1)
                val x = ((x1 + x2) / 2)
                val y = ((y1 + y2) / 2)

                findStickerAtPoint(x, y)?.let {
                    selectSticker(it)
                }
            }
            return true
        }

        override fun onRotate(detector: RotateGestureDetector): Boolean {
            selectedSticker?.let {
                // The detector's angle delta is negated before it goes to postRotate.
                it.layer.postRotate(-detector.rotationDegreesDelta)
                invalidate()
            }
            return true
        }
    }

    /**
     * <h1>MoveListener<h1/>
     *  the move listener has methods like onMoveBegin, onMove, and onMoveEnd,
     *  it is used to affect the movement of the touch event of the sticker layer.
     */

    private inner class MoveListener : MoveGestureDetector.SimpleOnMoveGestureListener() {

        // Finds out if the movement event occurred on a sticker
        override fun onMoveBegin(event: MotionEvent): Boolean {
            // Selection here happens only when a callback is set, so with no StickerCallback a
            // drag never picks up a sticker.
            if (selectedSticker == null) {
                val sticker = findStickerAtPoint(event.x, event.y)
                sticker?.let { it ->
                    stickerCallback?.let { _ ->
                        selectSticker(it)
                    }
                }
            }
            return true
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            selectedSticker?.let {
                // movement, relative to moment when user set the fingers
                val moveVector = detector.focusDelta
                handleTranslate(moveVector)
                // While a pinch or rotation is running the delete icon is hidden, so a sticker
                // cannot be dropped on it in the middle of a two-finger gesture.
                val isGesturing = scaleGestureDetector.isInProgress || rotateGestureDetector.isInProgress
                val x = detector.getmCurrEvent().x
                val y = detector.getmCurrEvent().y
                if (!isGesturing) {
                    binding.deleteIcon.visibility = View.VISIBLE
                    // Uses the pointer position from the detector's current event, not the
                    // sticker's center, to decide whether the icon grows.
                    animate(binding.deleteIcon, x, y)
                } else {
                    binding.deleteIcon.visibility = View.GONE
                }
                stickerCallback?.onMove(x, y, isGesturing)
            }
            return true
        }

        /**
         * The callback hears about the end of every drag of a selected sticker. The release point
         * then decides whether the sticker is deleted, which also clears the selection, or only
         * deselected.
         */
        override fun onMoveEnd(event: MotionEvent) {
            selectedSticker?.let {
                stickerCallback?.onMoveEnd(event.x, event.y)
                // clearAnimation drops the kept scale so the icon is back at normal size the next
                // time it appears.
                binding.deleteIcon.clearAnimation()
                hasAnimated = false
                binding.deleteIcon.visibility = View.GONE
                if (pointInDeletionView(event.x, event.y)) {
                    deleteSelectedSticker()
                    stickerCallback?.onStickerRemoved(it)
                } else {
                    unSelectSticker()
                }
            }
        }

        /** <h1>handleTranslate</h1>
         *  Moves the selected sticker by delta along each axis on which its new absolute center
         *  stays within the view bounds, translating by delta divided by the view width and height
         *  respectively, and invalidates the canvas if anything moved.
         */

        private fun handleTranslate(delta: PointF) {
            // Each axis is checked on its own, so a sticker pushed past a side edge can still
            // slide along that edge. The layer moves in fractions of the view size: with width
            // 1000 and delta.x 50 it moves by 0.05.
            selectedSticker?.let {
                var update = false
                val newCenterX = it.absoluteCenterX() + delta.x
                val newCenterY = it.absoluteCenterY() + delta.y
                if (newCenterX >= 0.0F && newCenterX <= width) {
                    it.layer.postTranslate(delta.x / width, 0.0F)
                    update = true
                }

                if (newCenterY >= 0.0F && newCenterY <= height) {
                    it.layer.postTranslate(0.0F, delta.y / height)
                    update = true
                }

                if (update) {
                    invalidate()
                }
            }
        }
    }

    /**
     * Callbacks for sticker touch events; every method
     * does nothing by default.
     */

    interface StickerCallback {

        /**
         * Called with the topmost sticker under a confirmed single tap.
         */
        fun onStickerSelected(sticker: Sticker){}

        /**
         * Called only when the view is not editable.
         */
        fun onDoubleTap(sticker: Sticker){}

        /**
         * Called after the sticker has been dropped on the delete icon and removed from the list.
         */
        fun onStickerRemoved(sticker: Sticker){}

        /**
         * Called on every move of a selected sticker with the pointer position; the flag is true
         * while a pinch or rotation is running at the same time.
         */
        fun onMove(x: Float, y: Float, rotationOrScaleInProgress: Boolean){}

        /**
         * Called when a drag of a selected sticker ends, before the delete check runs.
         */
        fun onMoveEnd(x: Float, y: Float){}

        /**
         * Called when the first finger touches the view, whether or not it is editable.
         */
        fun onDown(){}

        /**
         * Called when the last finger lifts.
         */
        fun onUp(){}
    }
}
