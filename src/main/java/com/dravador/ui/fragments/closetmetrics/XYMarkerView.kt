/*
 * Draws a chart tooltip above a highlighted point, showing the point's y value as a price and
 * keeping the bubble inside the chart. refreshContent sets the text, and getOffset centres the
 * marker above the point. getOffsetForDrawingAtPoint starts from that offset and picks a left,
 * right or centre bubble background, shifting the bubble to match.
 */
package com.dravador.ui.fragments.closetmetrics

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.dravador.app.R
import com.dravador.utils.CurrencyUtils
import java.math.BigDecimal

class XYMarkerView(context: Context, val currencySymbol: String? = null) : MarkerView(context, R.layout.custom_marker_view) {
    private val textView : TextView = findViewById(R.id.tvContent)
    private val layout : ConstraintLayout = findViewById(R.id.tooltipLayout)
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The float goes through its string form so that BigDecimal gets 0.1 rather than the
        // float's longer binary expansion; with a symbol the price shows two decimals, without one
        // it shows none.
        textView.text = if (currencySymbol  != null) currencySymbol + CurrencyUtils.getPriceAsFormattedString(BigDecimal(e.y.toString()), 2) else  CurrencyUtils.getPriceAsFormattedString(BigDecimal(e.y.toString()), 0)
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    // Picks the tooltip background and shifts it so it stays inside the chart edges
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = MPPointF()
        offset.y = this.offset.y + 8f
        val chart = chartView

        if (this.offset.x + posX - (layout.width / 2) < 0f) {
            layout.background = ContextCompat.getDrawable(context, R.drawable.tooltip_left)
            // Example: with a 140-pixel layout and a base offset x of -70, this gives (-70 + 70) -
            // 10 = -10, so the bubble starts just left of the point.
            offset.x = (this.offset.x + layout.width / 2) - (layout.width / 14)
            offset.y += (layout.height / 13).toFloat()
        } else if (chart != null && posX + offset.x + (layout.width / 2) > chart.width) {
            layout.background = ContextCompat.getDrawable(context, R.drawable.tooltip_right)
            // With a 140-pixel layout, -70 - (70 - 11) = -129 moves most of the bubble to the left
            // of the point.
            offset.x = this.offset.x - ((layout.width / 2) - (layout.width / 12))
            offset.y += (layout.height / 13).toFloat()
        } else {
            layout.background = ContextCompat.getDrawable(context, R.drawable.tooltip_center)
            offset.x = this.offset.x + 2f
        }
        return offset
    }
}
