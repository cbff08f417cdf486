/*
 * Shows AutoFillSuggestion items in a list. Each row reuses a recycled view or inflates the given
 * layout, then puts the suggestion's styled text in its auto_fill_text view.
 */
package com.dravador.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.dravador.app.R

class AutoFillListingAdapter @JvmOverloads constructor(context: Context, private val layoutRes: Int = R.layout.auto_fill_listing_item) : ArrayAdapter<AutoFillSuggestion>(context, layoutRes) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reusing convertView avoids inflating every row, and passing false leaves attaching to
        // the parent.
        val itemView = convertView ?: LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)

        val textView = itemView.findViewById<TextView>(R.id.auto_fill_text)
        // Throws if the adapter holds no item at this position.
        val model: AutoFillSuggestion = requireNotNull(getItem(position))
        textView.text = model.displayString
        textView.contentDescription = model.displayString
        return itemView
    }
}
