/*
 * A list adapter for spinners and suggestion popups over any item type: each row is the given
 * text-view layout showing getDisplay(item), with the part that matches the typed query (ignoring
 * case) in bold. Drop-down rows use the drop-down layout when one is set.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

abstract class GenericSpinnerAdapter<T>(
    context: Context,
    @LayoutRes private val resource: Int,
    items: List<T>,
    private val query: String? = null
) : ArrayAdapter<T>(context, resource, items) {

    @LayoutRes
    private var dropDownResource: Int = resource

    abstract fun getDisplay(item: T): String

    override fun setDropDownViewResource(@LayoutRes resource: Int) {
        super.setDropDownViewResource(resource)
        dropDownResource = resource
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(position, convertView, parent, resource)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(position, convertView, parent, dropDownResource)

    private fun bind(position: Int, convertView: View?, parent: ViewGroup, @LayoutRes layout: Int): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        val textView = view as? TextView ?: view.findViewById(android.R.id.text1)
        val item = getItem(position)
        textView.text = if (item == null) "" else highlight(getDisplay(item))
        return view
    }

    private fun highlight(display: String): CharSequence {
        val start = if (query.isNullOrEmpty()) -1 else display.indexOf(query, ignoreCase = true)
        if (start < 0) return display
        return SpannableString(display).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, start + query!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
