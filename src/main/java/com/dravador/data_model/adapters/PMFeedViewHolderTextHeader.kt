/*
 * Renders a feed header row whose title view shows the FeedItem's header text, and reports header
 * as its tracking location.
 */
package com.dravador.data_model.adapters

import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.ui.customviews.PMTextView

class PMFeedViewHolderTextHeader(val view: ViewGroup, val incomingAdapter: PMFeedUnitAdapter, val viewType: Int, val domain: Domain?)
    : PMFeedViewHolder(view, incomingAdapter, viewType, domain) {

    val title: PMTextView = view.findViewById(R.id.titleView)

    override fun getTrackingLocation(): String = "header"

    override fun render(position: Int) {
        super.render(position)
        // A null item or a null headerText sets the title to null rather than skipping the
        // assignment.
        val item = adapter.getItem(position) as FeedItem?
        title.text= item?.headerText
    }
}
