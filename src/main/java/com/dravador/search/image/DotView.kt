/*
 * Draws a filled white 8dp dot with a 1dp white ring whose radius pulses outward while an animator
 * runs. The animator is built when the view is attached and released when it is detached, so
 * playAnimation and stopAnimation do nothing while the view is detached. The animator's update
 * listener writes currentRadiusOffset and invalidates the view, and onDraw reads that offset to
 * size the ring.
 */
package com.dravador.search.image

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.animation.OvershootInterpolator

class DotView(context: Context) : View(context) {
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val ring = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            context.resources.displayMetrics,
        )
    }

    private val dotRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        context.resources.displayMetrics,
    )

    private var currentRadiusOffset = 0f
    private var animator: ValueAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The offset runs from 0 to 25 pixels, and the overshoot interpolator carries it past 25
        // before it settles. Each cycle lasts 1500 ms and starts after a 100 ms delay, and the
        // animation repeats until it is cancelled. Every attach builds a fresh animator.
        animator = ValueAnimator.ofFloat(0f, 25f).apply {
            duration = DOT_SELECTION_ANIMATOR_DURATION_MS
            startDelay = 100L
            interpolator = OvershootInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updatedAnimation ->
                currentRadiusOffset = updatedAnimation.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit

                override fun onAnimationEnd(p0: Animator) = Unit

                // Cancelling resets the offset, so the next draw puts the ring back at the dot's
                // edge.
                override fun onAnimationCancel(p0: Animator) {
                    currentRadiusOffset = 0f
                }

                override fun onAnimationRepeat(p0: Animator) = Unit
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both circles are centred in the view, so any part of the ring beyond the view's bounds
        // is clipped.
        val centerX = width / 2f
        val centerY = height / 2f
        canvas.drawCircle(
            centerX,
            centerY,
            dotRadius,
            paint,
        )
        canvas.drawCircle(
            centerX,
            centerY,
            dotRadius + currentRadiusOffset,
            ring,
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator is cancelled before its listeners are removed, so onAnimationCancel still
        // runs and resets the offset.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
    }

    fun playAnimation() {
        animator?.start()
    }

    fun stopAnimation() {
        animator?.cancel()
    }

    private companion object {
        /* Selection Animation Duration */
        const val DOT_SELECTION_ANIMATOR_DURATION_MS = 1_500L

        const val DOT_DESELECTION_ANIMATOR_DURATION_MS = 100L
    }
}
