/*
 * Binds one video tile in the picker grid with a thumbnail from the media path, a selection check
 * mark and duration text. Taps forward the item and the click-time position to the shared click
 * listener.
 */
package com.dravador.utils.view_holders.media_picker

import android.view.View

import com.dravador.app.databinding.VideoPickerSingleItemBinding
import com.dravador.ui.listener.MediaPickerClickListener
import com.dravador.utils.MediaPickerItem
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class MediaPickerVideoTypeViewHolder(
    private val binding: VideoPickerSingleItemBinding,
    private val clickListener: MediaPickerClickListener
) : PMRecyclerViewHolder(binding.root) {

    fun setData(mediaPickerItem: MediaPickerItem.MediaSelectionItem.Video) {
        binding.image.loadImage(mediaPickerItem.mediaPath)
        // Both branches set visibility, so a recycled tile drops a stale mark.
        if (mediaPickerItem.isSelected) {
            binding.checkMarkIcon.visibility = View.VISIBLE
        } else {
            binding.checkMarkIcon.visibility = View.GONE
        }
        // The duration text is shown as given and is not formatted here.
        binding.videoDuration.text = mediaPickerItem.videoDuration
        binding.image.setOnClickListener { view ->
            clickListener.onClick(
                view,
                adapterPosition,
                mediaPickerItem
            )
        }
    }
}
