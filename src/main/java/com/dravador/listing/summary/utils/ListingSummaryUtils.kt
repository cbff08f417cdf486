/*
 * Builds a grid span lookup that asks the adapter for each position's view type, widening certain
 * layouts.
 */
package com.dravador.listing.summary.utils

import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.listing.summary.adapter.ListingSummaryAdapter

fun getListingSummarySpanSizeLookup(adapter: ListingSummaryAdapter): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {
            // Loader footer, experience footer and bulk header take two spans; every other view
            // type takes one.
            R.layout.footer_loader -> 2
            R.layout.footer_with_experience_button -> 2
            R.layout.bulk_action_header -> 2
            else -> 1
        }
    }
}
