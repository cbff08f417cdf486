/*
 * Binds one tagged listing to a row and reports taps on it. update fills the cover shot, title,
 * creator, prices and index-based content descriptions. It then installs a click listener that
 * sends a ListingInteraction carrying the listing, its story, the story's position and the row's
 * position.
 */
package com.dravador.stories.consumption.ui

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.TaggedListItemBinding
import com.dravador.core.string.getString
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.model.TaggerListingUiModel
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.utils.FeatureManager

class TagListingViewHolder(
    private val itemViewBinding: TaggedListItemBinding,
    private val listingClickInteraction: (StoryInteraction) -> Unit,
    private val contentPosition: Int
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    private val featureManager: FeatureManager = FeatureManager.getGlobalFeatureManager()
    fun update(data: TaggerListingUiModel, storyUiModel: StoryUiModel) {
        itemViewBinding.covershotView.loadImage(data.coverShotImage)
        itemViewBinding.covershotView.listingId = data.listingId
        itemViewBinding.covershotView.isClickable = false
        // Content descriptions append the adapter's 0-based index, so the third row's cover shot
        // gets "coverShot2".
        itemViewBinding.covershotView.contentDescription = "coverShot$adapterPosition"
        itemViewBinding.listingTitleView.text = data.listingTitle
        itemViewBinding.listingTitleView.contentDescription = "titleLabel$adapterPosition"
        itemViewBinding.createrText.text = getString(itemViewBinding.createrText.context, data.listingCreator)
        itemViewBinding.createrText.contentDescription = "userName$adapterPosition"
        itemViewBinding.priceView.text = data.listingPrice
        itemViewBinding.priceView.contentDescription = "priceLabel$adapterPosition"
        // OR-ing in the strike-through bit leaves it set however many times a recycled holder is
        // rebound.
        itemViewBinding.originalPriceView.paintFlags = itemViewBinding.originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        itemViewBinding.originalPriceView.text = data.originalPrice
        itemViewBinding.originalPriceView.contentDescription = "originalPriceLabel$adapterPosition"
        // Both branches assign visibility, because a recycled row may still carry the other state
        // from an earlier listing.
        if (data.hideOriginalPriceIfZero) {
            itemViewBinding.originalPriceView.visibility = View.GONE
        } else {
            itemViewBinding.originalPriceView.visibility = View.VISIBLE
        }
        // adapterPosition is read when the tap happens rather than at bind time, so it reflects
        // the row's current place in the list.
        itemViewBinding.taggedListingItem.setOnClickListener {
            listingClickInteraction.invoke(StoryInteraction.ListingInteraction(storyUiModel, contentPosition,  data, adapterPosition))
        }
    }
}
