/*
 * A recycler view whose content fades out at its top and bottom edges (e.g. chat scrolling under
 * a live show); bottomFadingEnabled turns the bottom fade off.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var bottomFadingEnabled: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    init {
        isVerticalFadingEdgeEnabled = true
        setFadingEdgeLength((FADING_EDGE_DIPS * resources.displayMetrics.density).toInt())
    }

    override fun getBottomFadingEdgeStrength(): Float =
        if (bottomFadingEnabled) super.getBottomFadingEdgeStrength() else 0f

    private companion object {
        const val FADING_EDGE_DIPS = 48
    }
}
