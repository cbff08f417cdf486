/*
 * Draws one story indicator as a rounded track with a fill that grows from the top by
 * progressRatio. onMeasure clamps the height and stores the bounds in canvasRectF, which onDraw
 * then reuses for both shapes. setBarStyle switches to a square, gray, elevated look by
 * overwriting the radius and the track color that onDraw reads.
 */
package com.dravador.stories.consumption.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class StoryProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val canvasRectF = RectF()
    private var radius = context.resources.getDimension(com.dravador.resources.R.dimen.radius)
    private var progressBackground = ContextCompat.getColor(context, com.dravador.resources.R.color.black500)
    private val shadowColor = ContextCompat.getColor(context, com.dravador.resources.R.color.bgBlackAlpha25)
    private val shadowOffsetY =
        context.resources.getDimension(com.dravador.resources.R.dimen.dimens_1dp)
    private var shadowOffsetX = 0f
    private val progressColor = ContextCompat.getColor(context, com.raltetia.roktsdk.R.color.white)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Must be set before measuring. The measured height never exceeds it, so the default of 0
     * always measures to zero height.
     */
    var maxHeight: Int = 0
    /**
     * Each change triggers a redraw. A value of 0 draws only the track, and 1 fills it completely.
     */
    var progressRatio = 0f
        set(value) {
            field = value
            invalidate()
        }

    fun setBarStyle() {
        radius = 0f
        progressBackground = ContextCompat.getColor(context, com.dravador.resources.R.color.bgGrayAlpha40)
        elevation =
            context.resources.getDimension(com.dravador.resources.R.dimen.dimens_1dp)
        setBackgroundColor(progressBackground)
        paint.setShadowLayer(context.resources.getDimension(com.dravador.resources.R.dimen.radius), shadowOffsetX, shadowOffsetY, shadowColor)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Because the desired size is 0, an exact spec yields its own size, while at-most and
        // unspecified specs yield 0.
        val desiredWidth = resolveSize(0, widthMeasureSpec)
        var desiredHeight = resolveSize(0, heightMeasureSpec)

        val width = desiredWidth + paddingStart + paddingEnd

        // Example: a 120 px exact spec with a maxHeight of 75 gives 75. A 50 px spec gives 50.
        desiredHeight = if (desiredHeight >= maxHeight) {
            maxHeight
        } else {
            if (minimumHeight >= desiredHeight) {
                minimumHeight
            } else {
                desiredHeight
            }
        }

        canvasRectF.set(
            0f, 0f, width.toFloat(), desiredHeight.toFloat()
        )

        setMeasuredDimension(width, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = progressBackground
        canvas.drawRoundRect(
            canvasRectF.left,
            canvasRectF.top,
            canvasRectF.right,
            canvasRectF.bottom,
            radius,
            radius,
            paint
        )
        if (progressRatio == 0f) return
        paint.color = progressColor
        // Only the bottom edge scales, so a ratio of 0.5 on a 75 px bar fills down to 37.5 px.
        canvas.drawRoundRect(
            canvasRectF.left,
            canvasRectF.top,
            canvasRectF.right,
            canvasRectF.bottom * progressRatio,
            radius,
            radius,
            paint
        )
    }
}
