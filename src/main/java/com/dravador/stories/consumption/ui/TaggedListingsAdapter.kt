/*
 * Shows one story's tagged listings in a RecyclerView, one TagListingViewHolder row per listing.
 * The story and its position are fixed at construction and shared by every row, and each row's tap
 * is passed to clickAction.
 */
package com.dravador.stories.consumption.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.TaggedListItemBinding
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.item.StoryInteraction

class TaggedListingsAdapter(
    private val storyUiModel: StoryUiModel,
    private val position: Int,
    private val clickAction: (StoryInteraction) -> Unit
) : RecyclerView.Adapter<TagListingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagListingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TaggedListItemBinding.inflate(inflater, parent, false)
        // No parameter here is named position, so this passes the story's position from the
        // constructor, and every holder gets the same value.
        return TagListingViewHolder(binding, clickAction, position)
    }

    override fun onBindViewHolder(holder: TagListingViewHolder, position: Int) {
        // Here position is the row index; it shadows the property and selects the listing from
        // taggedListings.
        holder.update(storyUiModel.taggedListings[position], storyUiModel)
    }

    override fun getItemCount() = storyUiModel.taggedListings.size
}
