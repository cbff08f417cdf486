/*
 * Picks the card and footer layouts of a feed slider row from the row's layout. View types are
 * layout resource ids, which the slider adapters inflate directly. The fabulous home feed uses the
 * v2 medium and circular cards.
 */
package com.dravador.feed.adapters

import com.dravador.app.R
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.FeedItemLayout

class MifuSliderAdapterHelper(
    private val isFabFeed: Boolean,
    private val layout: FeedItemLayout.Layout
) : PMRecyclerAdapter.PMRecyclerAdapterHelper {

    override fun getHeaderViewType(headerPosition: Int): Int = 0

    /**
     * Layouts not listed here fall back to the default image holder.
     */
    override fun getContentViewType(contentPosition: Int): Int = when (layout) {
        FeedItemLayout.Layout.MIFU_SLIDER_XSMALL -> R.layout.feed_item_mifu_slider_xsmall_image_holder
        FeedItemLayout.Layout.MIFU_SLIDER_MEDIUM_WITH_DETAILS,
        FeedItemLayout.Layout.MIFU_SLIDER_MEDIUM ->
            if (isFabFeed) R.layout.feed_item_mifu_slider_medium_image_holder_v2 else R.layout.feed_item_mifu_slider_medium_image_holder
        FeedItemLayout.Layout.MIFU_SLIDER_LARGE_WITH_DETAILS,
        FeedItemLayout.Layout.MIFU_SLIDER_LARGE -> R.layout.feed_item_mifu_slider_large_image_holder
        FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR ->
            if (isFabFeed) R.layout.feed_item_mifu_slider_circular_image_holder_v2 else R.layout.feed_item_mifu_slider_circular_image_holder
        FeedItemLayout.Layout.MIFU_PARTY_SLIDER -> R.layout.feed_item_mifu_slider_party_layout
        FeedItemLayout.Layout.MIFU_SHOW_SLIDER,
        FeedItemLayout.Layout.MIFU_LARGE_SHOW_SLIDER -> R.layout.feed_item_mifu_slider_large_show_layout
        FeedItemLayout.Layout.MIFU_SLIDER_AUTO_FIT -> R.layout.feed_item_mifu_slider_tag_holder
        else -> R.layout.feed_item_mifu_slider_image_holder
    }

    /**
     * MIFU_SLIDER_XSMALL_CIRCULAR and the show sliders use the default more holder.
     */
    override fun getFooterViewType(footerPosition: Int): Int = when (layout) {
        FeedItemLayout.Layout.MIFU_SLIDER_XSMALL -> R.layout.mifu_slider_xsmall_more_holder
        FeedItemLayout.Layout.MIFU_SLIDER_MEDIUM_WITH_DETAILS,
        FeedItemLayout.Layout.MIFU_SLIDER_MEDIUM -> R.layout.mifu_slider_medium_more_holder
        FeedItemLayout.Layout.MIFU_SLIDER_LARGE_WITH_DETAILS,
        FeedItemLayout.Layout.MIFU_SLIDER_LARGE -> R.layout.mifu_slider_large_more_holder
        FeedItemLayout.Layout.MIFU_PARTY_SLIDER -> R.layout.mifu_slider_party_more_holder
        else -> R.layout.mifu_slider_more_holder
    }

    override fun getEmptyViewType(position: Int): Int = 0
}
