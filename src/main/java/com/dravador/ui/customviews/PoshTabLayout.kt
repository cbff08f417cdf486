/*
 * A TabLayout that resets its tabs' left and right margins before each measure. It starts from the
 * first value of ViewUtils.getScreenDimension and subtracts each tab's measured width. If every
 * tab fits, the remaining width is split evenly into two margins per tab. If not, margins are
 * sized so the first tab that does not fit shows only the tabDisplayPercentPeek share of its
 * width.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.dravador.utils.ViewUtils

@Suppress("MemberVisibilityCanBePrivate")
class PoshTabLayout : TabLayout {
    /**
     * Percent of the overflowing tab's width that stays visible; a value of 0 or less leaves
     * margins untouched.
     */
    var tabDisplayPercentPeek = 50

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(origWidthMeasureSpec: Int, origHeightMeasureSpec: Int) {
        if (tabDisplayPercentPeek > 0) {
            setTabMargin()
        }
        super.onMeasure(origWidthMeasureSpec, origHeightMeasureSpec)
    }

    private fun setTabMargin() {
        var leftOver = ViewUtils.getScreenDimension(context)[0]

        (getChildAt(0) as ViewGroup).let {
            val count = it.childCount
            // Spread the free width evenly unless a tab does not fit; then size margins so that tab peeks
            var spacing = true
            var margin = 0
            var previousWidth = 0
            for (index in 0 until count) {
                val width = it.getChildAt(index).measuredWidth
                // Example: leftOver 300 at index 2 with width 400 and 50 percent gives peekWidth
                // 200, so margin is (300 - 200) / 5 = 20.
                if (leftOver <= width) {
                    val peekWidth = width * tabDisplayPercentPeek / 100
                    margin = if (leftOver > peekWidth) {
                        if (index > 0) (leftOver - peekWidth) / (index * 2 + 1) else 0
                    } else if (leftOver < peekWidth) {
                        // When the space left is smaller than the peek, the previous tab peeks
                        // instead, and its peek plus leftOver is spread over the earlier slots.
                        if (index > 1) {
                            (previousWidth * tabDisplayPercentPeek / 100 + leftOver) / ((index - 1) * 2 + 1)
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                    spacing = false
                    break
                }
                leftOver -= width
                previousWidth = width
            }

            var rem = 0
            if (spacing && it.childCount > 0) {
                val slots = it.childCount * 2
                margin = leftOver / slots
                // Example: leftOver 10 with 3 tabs gives 6 slots, margin 1 and rem 4; the loop
                // below hands those 4 extra pixels out one at a time to the first margins.
                rem = leftOver - slots * margin
            }

            // A margin of 0 leaves the tabs' existing margins as they are.
            if (margin > 0) {
                for (index in 0 until it.childCount) {
                    val params = it.getChildAt(index).layoutParams as ViewGroup.MarginLayoutParams
                    if (rem > 0) {
                        params.rightMargin = (margin + 1)
                        rem--
                    } else {
                        params.rightMargin = (margin)
                    }
                    if (rem > 0) {
                        params.leftMargin = (margin + 1)
                        rem--
                    } else {
                        params.leftMargin = (margin)
                    }
                }
            }
        }
    }
}
