/*
 * Bar chart of the closet metrics screens: the library's bar chart drawn with PMBarChartRenderer
 * (rounded bars), without a description or a no-data text.
 */
package com.dravador.ui.fragments.closetmetrics

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

class PMBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BarChart(context, attrs, defStyleAttr) {

    init {
        description.isEnabled = false
        setNoDataText("")
    }

    /** The base chart constructor calls this, before the init block above. */
    override fun init() {
        super.init()
        mRenderer = PMBarChartRenderer(this, mAnimator, mViewPortHandler)
    }
}
