/*
 * Adjusts tab spacing before each measure pass: when tabDisplayPercentPeek is positive, every tab
 * in the strip gets left and right margins worked out from the screen width. Tabs are walked in
 * order, and their measured widths are subtracted until one no longer fits. The margins then
 * either let that tab peek in by the given percent or, if all tabs fit, center the row.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.dravador.utils.ViewUtils

class PMTabLayout : TabLayout {

    /**
     * Percent of the first non-fitting tab's width meant to stay visible at the edge; zero or
     * below skips all margin changes.
     */
    var tabDisplayPercentPeek = 50

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun onMeasure(origWidthMeasureSpec: Int, origHeightMeasureSpec: Int) {

        if (this.tabDisplayPercentPeek > 0) {
            //calculate margin between tabs
            setTabMargin()
        }

        // Margins are set before super.onMeasure so the strip measures with them; the tab widths
        // read in setTabMargin come from the earlier pass.
        super.onMeasure(origWidthMeasureSpec, origHeightMeasureSpec)
    }

    private fun setTabMargin() {
        var margin = 0
        var extraPixels = 0

        val screenDimension = ViewUtils.getScreenDimension(this.context)
        var remainingSpace: Int = screenDimension[0]

        // Child 0 is taken as the strip that holds one view per tab.
        val tabStrip: ViewGroup = getChildAt(0) as ViewGroup
        var tabIndex = 0
        var useDefaultMargin = true

        val tabCount = tabStrip.childCount

        var tabWidth = 0

        var lastTabWidth = 0

        while (tabIndex < tabCount) {
            val tab = tabStrip.getChildAt(tabIndex)
            tabWidth = tab.measuredWidth

            // Every branch either advances tabIndex or breaks, so the loop always ends; peek
            // shares use integer division.
            when {
                (remainingSpace > tabWidth) -> {
                    remainingSpace -= tabWidth
                    tabIndex++
                    lastTabWidth = tabWidth
                }
                (remainingSpace == (tabWidth * this.tabDisplayPercentPeek / 100))-> {
                    //margin is 0
                    useDefaultMargin = false
                    break
                }
                (remainingSpace > (tabWidth * this.tabDisplayPercentPeek / 100)) -> {
                    //in case even a fraction of half of additional next tab is visible, calculate margin between visible tabs
                    if (tabIndex > 0) {
                        // Example: 200px left, 300px tab at index 3, peek 50 gives (200 - 150) / 7
                        // = 7px.
                        margin = (remainingSpace - (tabWidth * this.tabDisplayPercentPeek / 100))/((tabIndex) * 2 + 1)
                    }
                    useDefaultMargin = false
                    break
                }
                (remainingSpace < (tabWidth * this.tabDisplayPercentPeek / 100)) -> {

                    //in case atleast two tabs are also visible, where one of them is partial (less than half), calculate margin between visible tabs
                    if (tabIndex > 1) {
                        // Example: width 1000, three 300px tabs fit, 100px left, and the fourth
                        // tab's 150px share exceeds it, so (100 + 150) / 5 = 50px, using the
                        // previous tab's share.
                        margin = (remainingSpace + (lastTabWidth * this.tabDisplayPercentPeek / 100))/((tabIndex - 1) * 2 + 1)
                    }
                    useDefaultMargin = false
                    break
                }
            }
        }

        // Reached only when every tab fit: 100px left over three tabs gives margin 16 and 4 extra
        // pixels.
        if (useDefaultMargin && tabStrip.childCount > 0) {

            //For CENTER alignment of tabs
            margin = remainingSpace / (tabStrip.childCount * 2)
            extraPixels = remainingSpace - (tabStrip.childCount * 2 * margin)
        }

        // Extra pixels go one at a time, right margin then left, starting at the first tab; a zero
        // margin leaves existing margins untouched.
        if (margin > 0) {
            val count = tabStrip.childCount
            for (i in 0 until count) {

                val child = tabStrip.getChildAt(i)
                val linearLayoutLP = child.layoutParams as ViewGroup.MarginLayoutParams
                if (extraPixels > 0) {
                    linearLayoutLP.rightMargin = margin + 1
                    extraPixels--
                }
                else {
                    linearLayoutLP.rightMargin = margin
                }
                if (extraPixels > 0) {
                    linearLayoutLP.leftMargin = margin + 1
                    extraPixels--
                } else {
                    linearLayoutLP.leftMargin = margin
                }
            }
        }
    }
}
