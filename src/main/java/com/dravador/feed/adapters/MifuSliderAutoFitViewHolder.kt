/*
 * One tag button of a feed auto-fit slider row. renderTag shows the name of the row content at this
 * card's position and hands its target url to the row's url button listener when tapped.
 */
package com.dravador.feed.adapters

import com.dravador.app.R
import com.dravador.app.databinding.FeedItemMifuSliderTagHolderBinding
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.inner_models.FeedNavContent
import com.dravador.utils.TextClickListener
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class MifuSliderAutoFitViewHolder(
    val binding: FeedItemMifuSliderTagHolderBinding,
    private val urlButtonClickListener: TextClickListener
) : PMRecyclerViewHolder(binding.root) {

    fun renderTag(feedItem: FeedItem) {
        val position = bindingAdapterPosition
        val content = feedItem.getContentFromIndex(position, FeedNavContent::class.java) ?: return
        with(binding.tagHolderButton) {
            text = content.navText ?: content.name
            setTag(R.id.FEED_ITEM_TAG, feedItem)
            setTag(R.id.IMAGE_POSITION_TAG, position)
            contentDescription = "${feedItem.storyType.storyType}_$position"
            val url = content.targetUrl
            setOnClickListener { view -> if (url != null) urlButtonClickListener.onClick(view, url) }
        }
    }
}
