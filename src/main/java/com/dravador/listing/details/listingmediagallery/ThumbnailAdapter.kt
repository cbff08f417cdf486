/*
 * Feeds a RecyclerView of media thumbnails from lists submitted to ListAdapter, which diffs each
 * new list against the old one with diffCallback and rebinds only rows that changed. Each item's
 * layoutId is its view type, onCreateViewHolder inflates the single thumbnail layout, and binding
 * is handed to ThumbnailViewHolder.
 */
package com.dravador.listing.details.listingmediagallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.FullScreenThumbnailViewBinding

class ThumbnailAdapter :
    ListAdapter<FullScreenViewModel.MediaThumbnailDataModel, ThumbnailViewHolder>(diffCallback) {

    companion object {
        /**
         * Two items count as the same only when both are Image or both are Video with equal
         * thumbnail values; mixed subtypes always return false, so an Image replaced by a Video at
         * one position is treated as a removal plus an insertion.
         */
        val diffCallback = object :
            DiffUtil.ItemCallback<FullScreenViewModel.MediaThumbnailDataModel>() {
            override fun areItemsTheSame(
                oldItem: FullScreenViewModel.MediaThumbnailDataModel,
                newItem: FullScreenViewModel.MediaThumbnailDataModel
            ): Boolean {
                return if (oldItem is FullScreenViewModel.MediaThumbnailDataModel.Image && newItem is FullScreenViewModel.MediaThumbnailDataModel.Image) {
                    oldItem.thumbnail == newItem.thumbnail && oldItem.isSelected == oldItem.isSelected
                } else if (oldItem is FullScreenViewModel.MediaThumbnailDataModel.Video && newItem is FullScreenViewModel.MediaThumbnailDataModel.Video) {
                    oldItem.thumbnail == newItem.thumbnail && oldItem.isSelected == oldItem.isSelected
                } else {
                    false
                }
            }

            // Consulted only for pairs already judged the same item; the model's equals decides
            // whether that row is rebound.
            override fun areContentsTheSame(
                oldItem: FullScreenViewModel.MediaThumbnailDataModel,
                newItem: FullScreenViewModel.MediaThumbnailDataModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * The view type is the item's layoutId from getItemViewType, so a model whose layoutId is not
     * the thumbnail layout throws here when its view is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder =
        when (viewType) {
            R.layout.full_screen_thumbnail_view -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = FullScreenThumbnailViewBinding.inflate(layoutInflater, parent, false)
                ThumbnailViewHolder(binding)
            }

            else -> throw IllegalStateException("invalid")
        }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val thumbnailDataModel = getItem(position)
        holder.bind(thumbnailDataModel)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId
}
