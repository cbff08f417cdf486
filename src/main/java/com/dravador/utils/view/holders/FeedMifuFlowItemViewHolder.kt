/*
 * Home feed row (feed_item_mifu_flow) that lays a feed item's content out as a flow of cover shots
 * inside the row's vertical layout, one per content entry, each opening its content like the other
 * feed cover shots. The views are rebuilt on each render for the item shown.
 */
package com.dravador.utils.view.holders

import android.view.ViewGroup
import android.widget.LinearLayout
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.feed.adapters.FeedContentViewHolder
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeedItemPopulator

class FeedMifuFlowItemViewHolder(
    view: ViewGroup,
    viewType: Int,
    adapter: PMFeedUnitAdapter,
    val fragment: PMFragment?,
    homeDomain: Domain?
) : FeedContentViewHolder(view, adapter, viewType, homeDomain) {

    private val flow = getView() as LinearLayout

    override fun render(position: Int) {
        super.render(position)
        flow.removeAllViews()
        val item = adapter.getItem(position) as FeedItem? ?: return
        for (index in 0 until (item.contentArray?.size ?: 0)) {
            val coverShot = PMGlideImageView(flow.context)
            coverShot.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            coverShot.adjustViewBounds = true
            coverShot.setCustomOnClickListener(getImageViewOnClickListener())
            coverShot.setOnLongClickListener(getLongClickListener())
            flow.addView(coverShot)
            updateCoverShotOfFeedItemAtIndex(coverShot, item, index, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null)
        }
    }
}
