/*
 * Home feed row that shows a feed item's content as a two-column staggered grid of cover shots;
 * each cover shot opens its content like the other feed cover shots.
 */
package com.dravador.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dravador.app.databinding.FeedItemMifuStaggeredRecyclerContainerBinding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.FeedItemPopulator

class FeedMifuStaggeredRecyclerViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?,
    feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedContentViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {

    /**
     * Bound to getView(), the row's own layout inside the container, not to the container itself.
     */
    private val binding = FeedItemMifuStaggeredRecyclerContainerBinding.bind(getView())
    /**
     * This is the one state shared with CoverShotAdapter: render sets it and the adapter reads its
     * contentArray. It is null before the first render.
     */
    private var feedItem: FeedItem? = null

    init {
        // Two columns stacked vertically, so items of different heights fill whichever column is
        // shorter.
        binding.recyclerStaggeredContainer.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Set once per holder; later renders only swap feedItem and notify this same adapter.
        binding.recyclerStaggeredContainer.adapter = CoverShotAdapter()
    }

    override fun render(position: Int) {
        super.render(position)
        feedItem = adapter.getItem(position) as FeedItem?
        binding.recyclerStaggeredContainer.adapter?.notifyDataSetChanged()
        // Without this, a recycled row would keep the scroll offset of the feed item it showed
        // before.
        binding.recyclerStaggeredContainer.scrollToPosition(0)
    }

    private inner class CoverShotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Zero when there is no feed item or it has no content array, so the grid shows empty.
         */
        override fun getItemCount(): Int = feedItem?.contentArray?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val coverShot = PMGlideImageView(parent.context)
            // Full column width with wrap height, plus adjustViewBounds, lets each image keep its
            // own aspect ratio, which is what makes the column heights differ.
            coverShot.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            coverShot.adjustViewBounds = true
            // These are the holder's shared listeners, which read the clicked view's FEED_ITEM_TAG
            // and IMAGE_POSITION_TAG.
            coverShot.setCustomOnClickListener(getImageViewOnClickListener())
            coverShot.setOnLongClickListener(getLongClickListener())
            // The cell holds no state beyond its image view, so an anonymous holder is enough.
            return object : RecyclerView.ViewHolder(coverShot) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = feedItem ?: return
            // The adapter position is the index into contentArray; for example, cell 3 shows
            // contentArray[3].
            updateCoverShotOfFeedItemAtIndex(holder.itemView as PMGlideImageView, item, position, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null)
        }
    }
}
