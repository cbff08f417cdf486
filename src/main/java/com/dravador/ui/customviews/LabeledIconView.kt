/*
 * An icon shown with its word: it sits first in a small box that also holds its label, and the
 * box shows, hides and answers taps together with the icon, so a label never stands alone and a
 * tap on the word does what a tap on the icon does.
 */
package com.dravador.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class LabeledIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val box: View? get() = parent as? View

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        box?.visibility = visibility
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        box?.setOnClickListener(l?.let { OnClickListener { performClick() } })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: OnTouchListener?) {
        super.setOnTouchListener(l)
        box?.setOnTouchListener(l?.let { OnTouchListener { _, event -> it.onTouch(this, event) } })
    }
}
