/*
 * The word of an icon-only control: a text view whose android:labelFor names the control beside it.
 * It shows while its control shows (pages hide and show such controls in code) and a tap on the
 * word taps the control; a touch on the word goes to the control at its centre, for controls that
 * answer touches rather than clicks (a like sent when the finger lifts). A word inside a tool bar
 * whose labelFor names that bar is the word of the bar's navigation button (which the bar makes without an id).
 */
package com.dravador.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

class ControlWordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), ViewTreeObserver.OnPreDrawListener {

    private val control: View? get() = (parent as? View)?.findViewById<View>(labelFor)
        ?.let { c -> (c as? Toolbar)?.children?.firstOrNull { it is ImageButton && it.drawable === c.navigationIcon } ?: c }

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

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val c = control ?: return super.onTouchEvent(event)
        val atControl = MotionEvent.obtain(event).apply { setLocation(c.width / 2f, c.height / 2f) }
        return c.dispatchTouchEvent(atControl).also { atControl.recycle() }
    }
}
