/*
 * Combined (bar and line) chart of the closet metrics screens: the library's combined chart drawn
 * through PMCombinedChartRenderer, so its bars are rounded like PMBarChart's, without a description
 * or a no-data text.
 */
package com.dravador.ui.fragments.closetmetrics

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.CombinedChart
import com.dravador.ui.fragments.PMCombinedChartRenderer

class PMCombinedChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CombinedChart(context, attrs, defStyleAttr) {

    init {
        description.isEnabled = false
        setNoDataText("")
    }

    /** The base chart constructor calls this, before the init block above. */
    override fun init() {
        super.init()
        mRenderer = PMCombinedChartRenderer(this, mAnimator, mViewPortHandler)
    }
}
