/*
 * A "swipe to confirm" control: a round thumb at the start of a rounded track with the action's
 * label. Dragging the thumb to the end of the track (COMPLETE_FRACTION of the way) confirms the
 * action; letting go earlier slides it back. The label comes from the action_label attribute or
 * setActionLabel; resetSwipePosition puts the thumb back at the start.
 */
package com.dravador.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.getString

/**
 * The thumb moves only by translationX, not by layout; once a swipe completes, touches are refused
 * until resetSwipePosition.
 */
class SwipeToActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val labelView = TextView(context)
    private val thumbView = View(context)
    private var listener: SwipeToActionListener? = null
    private var downX = 0f
    private var swiping = false
    /**
     * While true, onTouchEvent returns false for every event.
     */
    private var completed = false

    init {
        background = GradientDrawable().apply {
            // A radius of half the track height gives semicircular ends when the view is at its
            // minimum height.
            cornerRadius = TRACK_HEIGHT_DIPS * density / 2
            setColor(Color.DKGRAY)
        }
        minimumHeight = (TRACK_HEIGHT_DIPS * density).toInt()
        labelView.gravity = Gravity.CENTER
        labelView.setTextColor(Color.WHITE)
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // The thumb fills the track height less a margin on each side: 56 - 8 = 48 dp, i.e. 96 px
        // at density 2.
        val thumbSize = ((TRACK_HEIGHT_DIPS - 2 * THUMB_MARGIN_DIPS) * density).toInt()
        thumbView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
        addView(
            thumbView,
            LayoutParams(thumbSize, thumbSize, Gravity.START or Gravity.CENTER_VERTICAL).apply {
                marginStart = (THUMB_MARGIN_DIPS * density).toInt()
            },
        )
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeToActionView)
        // A missing action_label leaves the label empty until setActionLabel is called.
        labelView.text = a.getString(R.styleable.SwipeToActionView_action_label)
        a.recycle()
    }

    fun setActionLabel(label: Format) {
        labelView.text = context.getString(label)
    }

    fun setSwipeToActionListener(listener: SwipeToActionListener?) {
        this.listener = listener
    }

    fun resetSwipePosition() {
        // A running slide animation is cancelled first so it cannot overwrite the reset position.
        thumbView.animate().cancel()
        thumbView.translationX = 0f
        labelView.alpha = 1f
        swiping = false
        completed = false
    }

    /**
     * How far the thumb can slide, e.g. width 600 px, thumb 96 px, margins 16 px gives 488; it is
     * 0 before layout.
     */
    private val maxTravel: Float
        get() = (width - thumbView.width - 2 * THUMB_MARGIN_DIPS * density).coerceAtLeast(0f)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled or completed, the event is not consumed at all.
        if (!isEnabled || completed) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A down anywhere in the track starts a swipe; subtracting the current translation
                // keeps the thumb from jumping when a drag resumes.
                downX = event.x - thumbView.translationX
                swiping = true
                // Stops a scrolling parent from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.swipeStarted()
                return true
            }
            MotionEvent.ACTION_MOVE -> if (swiping) {
                val travel = (event.x - downX).coerceIn(0f, maxTravel)
                thumbView.translationX = travel
                // The label fades as the thumb advances, e.g. halfway gives alpha 0.5.
                labelView.alpha = if (maxTravel > 0) 1f - travel / maxTravel else 1f
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swiping) {
                swiping = false
                parent?.requestDisallowInterceptTouchEvent(false)
                // With 488 px of travel, letting go at 439.2 px or more confirms.
                if (maxTravel > 0 && thumbView.translationX >= maxTravel * COMPLETE_FRACTION) {
                    completed = true
                    // The thumb slides to the end, while the label keeps the alpha the drag left
                    // it at.
                    thumbView.animate().translationX(maxTravel).setDuration(ANIMATION_MS).start()
                    listener?.swipeCompleted()
                } else {
                    thumbView.animate().translationX(0f).setDuration(ANIMATION_MS).start()
                    labelView.animate().alpha(1f).setDuration(ANIMATION_MS).start()
                    listener?.swipeCancelled()
                }
                return true
            }
        }
        // Other actions, and moves or ups outside a swipe, go to FrameLayout's default handling.
        return super.onTouchEvent(event)
    }

    private companion object {
        const val TRACK_HEIGHT_DIPS = 56
        const val THUMB_MARGIN_DIPS = 4
        const val COMPLETE_FRACTION = 0.9f
        const val ANIMATION_MS = 200L
    }
}
