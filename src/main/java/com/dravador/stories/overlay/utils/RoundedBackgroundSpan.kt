package com.dravador.stories.overlay.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.style.LineBackgroundSpan

class RoundedBackgroundSpan(
    bgColor: Int,
    private val padding: Float,
    private val radius: Float,
    private var alignment: Layout.Alignment
) : LineBackgroundSpan {
    /**
     * These objects are reused on every call, so each line is drawn without allocating new ones.
     */
    private val currentRect: RectF
    private val paint: Paint
    private val path: Path
    private var prevWidth = -1f
    private var prevLeft = -1f
    private var prevRight = -1f
    private var prevBottom = -1f
    private var prevTop = -1f
    private var prevEmptyText = false

    init {
        currentRect = RectF()
        paint = Paint()
        path = Path()
        paint.setColor(bgColor)
        paint.setAntiAlias(true)
        paint.setFilterBitmap(true)
    }

    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        var rectspace: Float
        val width = measureTextWidth(
            p,
            text,
            start,
            end
        )
        // measureTextWidth always adds padding * 2, so this is true only when the text measures
        // zero, such as a blank line.
        val emptyText = width == padding * 2
        when (alignment) {
            Layout.Alignment.ALIGN_NORMAL -> {
                // For left alignment the rectangle runs from -padding to width - padding. With
                // padding 8 and 100px of text, width is 116 and the rectangle spans -8 to 108.
                rectspace = 0f - padding
                currentRect[rectspace, top.toFloat(), width + rectspace] =
                    bottom.toFloat()
            }

            Layout.Alignment.ALIGN_OPPOSITE -> {
                // For opposite alignment the rectangle ends padding past the right edge. With
                // right 300 and width 116 it spans 192 to 308.
                rectspace = right - width + padding
                currentRect[rectspace, top.toFloat(), right + padding] =
                    bottom.toFloat()
            }

            else -> {
                // When centered, the same margin is left on each side and left is ignored. With
                // right 300 and width 116 the margin is 92 and the rectangle spans 92 to 208.
                rectspace = (right - width) / 2
                currentRect[rectspace, top.toFloat(), right - rectspace] =
                    bottom.toFloat()
            }
        }
        if (lnum == 0) {
            if (!emptyText) {
                c.drawRoundRect(currentRect, radius, radius, paint)
            }
        } else if (!emptyText && prevEmptyText) {
            c.drawRoundRect(currentRect, radius, radius, paint)
        } else if (!emptyText) {
            // diff is 1 when this line is wider, -1 when narrower and 0 when equal. It is matched
            // exactly against the constants below.
            val diff = Math.signum(width - prevWidth)
            path.reset()
            // The path starts on the previous rectangle's left edge, one radius above its bottom.
            // It then goes down the left side, along the bottom, up the right side, and back
            // across the join.
            path.moveTo(
                prevLeft,
                prevBottom - radius
            )
            // Left-aligned lines share a left edge, and so do lines of equal width, so in those
            // cases the left join is a straight edge.
            if (alignment != Layout.Alignment.ALIGN_NORMAL && diff != EQUAL_TO_PREV) {
                if (diff == GREATER_THAN_PREV) {
                    path.lineTo(
                        prevLeft,
                        prevBottom
                    )
                    path.lineTo(
                        currentRect.left + radius,
                        currentRect.top
                    )
                    path.cubicTo(
                        currentRect.left + radius,
                        currentRect.top,
                        currentRect.left,
                        currentRect.top,
                        currentRect.left,
                        currentRect.top + radius
                    )
                } else {
                    // When the line is narrower, the pen moves to the current left edge at the
                    // previous bottom. The previous line's shape already covers the area above.
                    path.moveTo(
                        currentRect.left,
                        prevBottom
                    )
                    path.lineTo(
                        currentRect.left,
                        currentRect.top + radius
                    )
                }
            } else {
                path.lineTo(
                    prevLeft,
                    currentRect.top + radius
                )
            }
            path.lineTo(
                currentRect.left,
                currentRect.bottom - radius
            )
            path.cubicTo(
                currentRect.left,
                currentRect.bottom - radius,
                currentRect.left,
                currentRect.bottom,
                currentRect.left + radius,
                currentRect.bottom
            )
            path.lineTo(
                currentRect.right - radius,
                currentRect.bottom
            )
            path.cubicTo(
                currentRect.right - radius,
                currentRect.bottom,
                currentRect.right,
                currentRect.bottom,
                currentRect.right,
                currentRect.bottom - radius
            )
            path.lineTo(
                currentRect.right,
                currentRect.top + radius
            )
            // This mirrors the left join. Opposite alignment keeps the right edges lined up, so
            // that side needs no step.
            if (alignment != Layout.Alignment.ALIGN_OPPOSITE && diff != EQUAL_TO_PREV) {
                if (diff == GREATER_THAN_PREV) {
                    // When the line is wider, this rounds the current top-right corner, runs back
                    // to prevRight and curves into the previous line's edge.
                    path.cubicTo(
                        currentRect.right,
                        currentRect.top + radius,
                        currentRect.right,
                        currentRect.top,
                        currentRect.right - radius,
                        currentRect.top
                    )
                    path.lineTo(
                        prevRight,
                        currentRect.top
                    )
                    path.lineTo(
                        prevRight,
                        currentRect.top - radius
                    )
                    path.cubicTo(
                        prevRight,
                        currentRect.top - radius,
                        prevRight, currentRect.top,
                        prevRight - radius,
                        currentRect.top
                    )
                } else {
                    path.lineTo(
                        currentRect.right,
                        currentRect.top
                    )
                }
            } else {
                // When the right edges line up, the right side continues up to the previous bottom
                // and curves inward.
                path.lineTo(
                    currentRect.right,
                    prevBottom - radius
                )
                path.cubicTo(
                    currentRect.right,
                    prevBottom - radius,
                    currentRect.right,
                    currentRect.top,
                    currentRect.right - radius,
                    prevBottom
                )
            }
            // This closes the path along the join. A narrower line that is not left-aligned ends
            // straight at its own left edge; otherwise the path curves back to the starting point
            // on prevLeft.
            if (diff == LESS_THAN_PREV && alignment != Layout.Alignment.ALIGN_NORMAL) {
                path.lineTo(
                    currentRect.left,
                    prevBottom
                )
            } else {
                path.lineTo(
                    prevLeft + radius,
                    prevBottom
                )
                path.cubicTo(
                    prevLeft + radius,
                    prevBottom,
                    prevLeft,
                    prevBottom,
                    prevLeft,
                    prevBottom - radius
                )
            }
            c.drawPath(path, paint)
        }
        prevWidth = width
        prevLeft = currentRect.left
        prevRight = currentRect.right
        prevBottom = currentRect.bottom
        prevTop = currentRect.top
        prevEmptyText = emptyText
    }

    private fun measureTextWidth(
        p: Paint,
        text: CharSequence,
        start: Int,
        end: Int
    ): Float {
        // A trailing newline is left out of the measurement so it does not widen the background.
        // For "Hi\n" with start 0 and end 3, only indices 0 to 2 are measured.
        return if (text.subSequence(start, end).toString().endsWith("\n")) {
            p.measureText(text, start, end - 1) + padding * 2
        } else p.measureText(
            text,
            start,
            end
        ) + padding * 2
    }

    /**
     * These constants are the possible results of Math.signum on the width difference.
     */
    companion object {
        private const val GREATER_THAN_PREV = 1.0f
        private const val LESS_THAN_PREV = -1.0f
        private const val EQUAL_TO_PREV = 0.0f
    }
}
