/*
 * Stand-in for the facial-capture workflow's countdown view (the SDK is not served): a text that
 * counts down the seconds set in its "time" attribute once it is shown, showing for each second
 * the matching entry of its "labels" array (the last entry for one second left), or the number.
 */
package com.lanlazo.facialcapture.workflow.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lanlazo.facialcapture.workflow.R

class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val seconds: Int
    private val labels: List<CharSequence>
    private var remaining = 0

    private val tick = object : Runnable {
        override fun run() {
            if (remaining <= 0) return
            text = labels.getOrNull(labels.size - remaining) ?: remaining.toString()
            remaining--
            postDelayed(this, 1000L)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CountdownTimerView, defStyleAttr, 0)
        seconds = a.getInt(R.styleable.CountdownTimerView_time, 3)
        labels = a.getTextArray(R.styleable.CountdownTimerView_labels)?.toList() ?: emptyList()
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        remaining = seconds
        post(tick)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
