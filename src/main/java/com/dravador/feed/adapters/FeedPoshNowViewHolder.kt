/*
 * Home feed card of a listing being shared now: the listing's cover shot (opening it like the other
 * feed cover shots), its title, price and struck-through original price, and its seller's avatar
 * and name, which open the seller's closet.
 */
package com.dravador.feed.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.dravador.app.databinding.FeedItemPoshNowBinding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.ListingSummary
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.FeedItemPopulator
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.isZero

class FeedPoshNowViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?,
    feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedContentViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {

    private val binding = FeedItemPoshNowBinding.bind(getView())

    init {
        binding.coverShotViewBigV2.setCustomOnClickListener(getImageViewOnClickListener())
        binding.coverShotViewBigV2.setOnLongClickListener(getLongClickListener())
        // Strike-through is added once here, OR-ed in so the view's other paint flags stay; render
        // only changes text and visibility.
        binding.originalPriceView.paintFlags = binding.originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun render(position: Int) {
        super.render(position)
        // A null item returns before any binding, leaving the views as the recycled row last had
        // them.
        val item = adapter.getItem(position) as FeedItem? ?: return
        // Only the first content entry is shown: index 0 drives the cover shot, the listing and
        // both tags below.
        updateCoverShotOfFeedItemAtIndex(binding.coverShotViewBigV2, item, 0, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null)
        // Null when entry 0 is missing or is not a ListingSummary; the title and price are then
        // set to null.
        val listing = item.getContentFromIndex(0, ListingSummary::class.java)
        binding.listingTitleView.text = listing?.title
        binding.priceView.text = listing?.priceMoney?.getWholeNumberDisplay(homeDomain)
        val originalPrice = listing?.originalPriceMoney
        // Hidden when missing or zero; for example, an original price of 0 shows no struck-through
        // text.
        binding.originalPriceView.visibility = if (originalPrice == null || originalPrice.isZero()) View.GONE else View.VISIBLE
        binding.originalPriceView.text = originalPrice?.getWholeNumberDisplay(homeDomain)
        binding.usernameTextView.setUserName(listing?.userName, getNameClickListener())
        // Tags the name view with this feed item and content position 0, so the name click can be
        // tracked as this unit.
        setTag(binding.usernameTextView, 0, item, null)
        // The avatar is set only when there is a user id; otherwise it keeps whatever user the
        // recycled view had.
        listing?.userId?.let { binding.avataarView.setUser(it) }
        setTag(binding.avataarView, 0, item, null)
    }
}
