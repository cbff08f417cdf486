/*
 * The word of an icon-only control: a text view whose android:labelFor names the control beside it.
 * It shows while its control shows (pages hide and show such controls in code) and a tap on the
 * word taps the control.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

class ControlWordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), ViewTreeObserver.OnPreDrawListener {

    private val control: View? get() = (parent as? View)?.findViewById(labelFor)

    init {
        isClickable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(this)
        super.onDetachedFromWindow()
    }

    override fun onPreDraw(): Boolean {
        val shown = control?.visibility ?: return true
        if (shown == visibility) return true
        visibility = shown
        return false
    }

    override fun performClick(): Boolean = control?.performClick() ?: super.performClick()
}
