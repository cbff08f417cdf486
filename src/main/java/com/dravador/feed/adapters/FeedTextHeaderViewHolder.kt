/*
 * Renders a feed header row by putting the item's headerText into titleView, and reports "header"
 * as its tracking location.
 */
package com.dravador.feed.adapters

import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.ui.customviews.PMTextView

class FeedTextHeaderViewHolder(
    view: ViewGroup,
    incomingAdapter: PMFeedUnitAdapter,
    viewType: Int,
    domain: Domain?,
) : FeedViewHolder(
    view, incomingAdapter, viewType, domain
) {

    val title : PMTextView = view.findViewById(R.id.titleView)
    override fun render(position: Int) {
        super.render(position)
        // A missing item sets the title to null, clearing any text left from an earlier item.
        val item : FeedItem? = adapter.getItem(position) as FeedItem?
        title.text = item?.headerText
    }
    override fun getTrackingLocation(): String = "header"
}
