/*
 * Shows a feed item as a horizontal strip of tags. `render` looks up the `FeedItem` for the
 * adapter position and stores it and its current layout in fields. It then tints the strip by the
 * item's theme and installs a fresh inner adapter with a horizontal `LinearLayoutManager`. The
 * inner adapter reads those same fields when binding, so `render` must run before any row is
 * bound. Every row it creates receives the outer holder's `urlButtonClickListener`.
 */
package com.dravador.feed.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dravador.app.R
import com.dravador.app.databinding.FeedItemMifuSliderTagHolderBinding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.FeedItemImageLayout
import com.dravador.data_model.models.FeedItemLayout
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.feed.FeedItemInteraction

class FeedMifuAutoFitRecyclerViewHolder(
    view: ViewGroup, adapter: PMFeedUnitAdapter, viewType: Int, homeDomain: Domain?,
    private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?) : FeedContentViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {

    /**
     * Set in `render` and read by the inner adapter's `onBindViewHolder`; reading either
     * `lateinit` field before the first `render` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var feedItem: FeedItem
    private lateinit var layout: FeedItemLayout.Layout
    private val sliderContainer: PMRecyclerView = view.findViewById(R.id.recycler_slide_container)

    override fun render(position: Int) {
        super.render(position)
        // `requireNotNull` throws `IllegalArgumentException` when the adapter has no item at this
        // position.
        feedItem = requireNotNull(this.adapter.getItem(position)) as FeedItem
        layout = feedItem.imageLayout.currentLayout
        // Only the `DARK` theme gives the `black500` background; any other theme gives white.
        val itemColor = if (feedItem.imageLayout.theme == FeedItemImageLayout.Theme.DARK) ContextCompat.getColor(itemView.context, com.dravador.resources.R.color.black500) else ContextCompat.getColor(itemView.context, R.color.white)
        sliderContainer.setBackgroundColor(itemColor)
        // A new helper and adapter are built on every render, so a recycled holder never keeps the
        // previous item's adapter.
        val adapterHelper = MifuSliderAdapterHelper(adapter.isFabFeed, layout)
        val autofitAdapter = MifuAutoFitAdapter(adapter.ownerFragment.requireContext(), adapterHelper)
        sliderContainer.layoutManager = LinearLayoutManager(adapter.ownerFragment.parentActivity as Context , LinearLayoutManager.HORIZONTAL, false)
        sliderContainer.setup(autofitAdapter, null)
        autofitAdapter.setContent(feedItem.contentArray)
        sliderContainer.setContentDescription(feedItem.storyType.storyType + "_recycler_slide_container")
        sliderContainer.scrollTo(0, 0)
    }

    /**
     * Declared `inner` so that binding can read the outer holder's `feedItem` and `layout` fields.
     */
    inner class MifuAutoFitAdapter(private val context: Context, adapterHelper: MifuSliderAdapterHelper): PMRecyclerAdapter<MifuSliderAutoFitViewHolder>(context, adapterHelper)
    {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MifuSliderAutoFitViewHolder {
            // The helper is expected to report only the slider tag layout as a view type; any
            // other view type throws.
            when (viewType) {
                R.layout.feed_item_mifu_slider_tag_holder -> {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = FeedItemMifuSliderTagHolderBinding.inflate(layoutInflater, parent, false)
                    return MifuSliderAutoFitViewHolder(binding, this@FeedMifuAutoFitRecyclerViewHolder.urlButtonClickListener)
                }

                else -> {
                    throw IllegalStateException("unexpected")
                }
            }
        }

        override fun onBindViewHolder(holder: MifuSliderAutoFitViewHolder, position: Int) {
            // Rows are bound only for the `MIFU_SLIDER_AUTO_FIT` layout with content present;
            // otherwise the holder is left as it was. Each row receives the whole feed item, not
            // the entry at `position`.
            if (layout == FeedItemLayout.Layout.MIFU_SLIDER_AUTO_FIT && feedItem.isContentAvailable) {
                holder.renderTag(feedItem)
            }
        }
    }
}
