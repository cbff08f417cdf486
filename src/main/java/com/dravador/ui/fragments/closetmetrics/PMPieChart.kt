package com.dravador.ui.fragments.closetmetrics

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.highlight.PieHighlighter
import com.github.mikephil.charting.renderer.LegendRenderer
import com.dravador.app.R

/**
 * Custom implementation of a PieChart to override the default mikephil chart library
 */
class PMPieChart @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : PieChart(context, attrs, defStyleAttr)
{
  init
  {
    description.isEnabled = false
    setDrawHoleEnabled(false)
    transparentCircleRadius = 0f
    setRotationEnabled(true)
    setUsePercentValues(true)
    setExtraOffsets(30f, 15f, 30f, 0f)
    setNoDataText("")
    setDrawEntryLabels(false)

    // Configure styling
    val legend = legend
    // PMLegend breaks lines only when word wrap is on. Without it, every entry stays on one line.
    legend.isWordWrapEnabled = true
    legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
    legend.textColor = ContextCompat.getColor(context, R.color.gray600)
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
    legend.textSize = 13f
    legend.xOffset = 0f // Center therefore 0
    legend.xEntrySpace = 20f // Add space to spread apart the 2 entries a bit more
    legend.formSize = 12f
  }

  /**
   * The base chart constructor calls this, so it runs before the init block above. The legend
   * configured there is therefore the PMLegend created here.
   */
  override fun init() {
    super.init()
    // postInvalidate lets animation steps request a redraw from any thread. It is made before the
    // renderer, which reads the animation phase from the animator it is given.
    this.mAnimator = ChartAnimator { postInvalidate() }
    this.mRenderer = PMPieChartRenderer(this, mAnimator, mViewPortHandler)
    // A pie chart has no x axis.
    this.mXAxis = null
    this.mHighlighter = PieHighlighter(this)
    this.setWillNotDraw(false)
    this.mLegend = PMLegend()
    // The renderer is created after mLegend is replaced, so it draws with the PMLegend
    // measurements.
    this.mLegendRenderer = LegendRenderer(mViewPortHandler, mLegend)
  }
}
