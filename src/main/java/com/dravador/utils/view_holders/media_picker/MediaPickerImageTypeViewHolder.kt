/*
 * Binds one image tile in the media picker grid. It loads the picture from its path, shows the
 * check mark only when the item is selected, and forwards taps on the image to the shared click
 * listener with the item and the holder's position read at click time.
 */
package com.dravador.utils.view_holders.media_picker

import android.view.View

import com.dravador.app.databinding.ImagePickerSingleItemBinding
import com.dravador.ui.listener.MediaPickerClickListener
import com.dravador.utils.MediaPickerItem
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class MediaPickerImageTypeViewHolder(
    private val binding: ImagePickerSingleItemBinding,
    private val clickListener: MediaPickerClickListener
) : PMRecyclerViewHolder(binding.root) {

    fun setData(mediaPickerItem: MediaPickerItem.MediaSelectionItem.Image) {
        binding.image.loadImage(mediaPickerItem.mediaPath)
        // Both branches set visibility, so a recycled tile never keeps the previous item's mark.
        if (mediaPickerItem.isSelected) {
            binding.checkMarkIcon.visibility = View.VISIBLE
        } else {
            binding.checkMarkIcon.visibility = View.GONE
        }
        binding.image.setOnClickListener { view ->
            clickListener.onClick(
                view,
                adapterPosition,
                mediaPickerItem
            )
        }
    }
}
