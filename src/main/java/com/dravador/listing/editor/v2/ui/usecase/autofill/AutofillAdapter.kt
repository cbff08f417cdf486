/*
 * Renders autofill suggestions as dropdown rows, reusing recycled rows when it can and showing
 * each suggestion's styled label.
 */
package com.dravador.listing.editor.v2.ui.usecase.autofill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import com.dravador.app.R
import com.dravador.app.databinding.AutoFillListingItemBinding

internal class AutofillAdapter @JvmOverloads constructor(
    context: Context,
    @LayoutRes private val layoutRes: Int = R.layout.auto_fill_listing_item,
): ArrayAdapter<AutofillSuggestion>(context, layoutRes) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row is rebound rather than inflated again; bind expects the row to come from
        // the same layout, since it looks up autoFillText.
        val binding = convertView?.let(AutoFillListingItemBinding::bind) ?: AutoFillListingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // A null item throws IllegalArgumentException instead of drawing an empty row.
        val suggestion: AutofillSuggestion = requireNotNull(getItem(position))

        val formattedDisplayStr = suggestion.displayString
        binding.autoFillText.text = formattedDisplayStr
        // The same styled label is read out by screen readers.
        binding.autoFillText.contentDescription = formattedDisplayStr
        return binding.root
    }

}
