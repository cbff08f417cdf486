/*
 * Binds a folder tile that shows a single image: the folder name, a localized count of images and
 * videos, and one thumbnail taken from the folder's first entry. Taps on the image go to the
 * shared MediaPickerClickListener along with the folder. The holder's position is read when the
 * click happens.
 */
package com.dravador.utils.view_holders.media_picker

import com.dravador.app.R
import com.dravador.app.databinding.NativeFolderViewBinding
import com.dravador.ui.listener.MediaPickerClickListener
import com.dravador.utils.MediaPickerItem
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class MediaPickerNativeFolderTypeViewHolder(
    private val binding: NativeFolderViewBinding,
    private val clickListener: MediaPickerClickListener
) : PMRecyclerViewHolder(binding.root) {

    fun setData(folder: MediaPickerItem.Folder) {
        binding.folderName.text = folder.name
        binding.countOfMedia.text = getCountDisplayStr(folder)
        // Needs at least one thumbnail, and the first must be a String. An empty list throws
        // IndexOutOfBoundsException, and any other type throws ClassCastException.
        binding.image.loadImage(folder.folderThumbnailList[0] as String)
        binding.image.setOnClickListener { view ->
            clickListener.onClick(
                view,
                adapterPosition,
                folder
            )
        }
    }
    /**
     * Same four-way choice as the multi-thumbnail folder row. When both counts are positive, two
     * plural strings are joined through folder_media_count. When only one is positive, its plural
     * is used alone. Otherwise the result is an empty string.
     */
    private fun getCountDisplayStr(folder: MediaPickerItem.Folder): String {
        val countDisplayStr: String
        if (folder.countImages > 0 && folder.countVideos > 0) {
            countDisplayStr = binding.root.context.getString(
                R.string.folder_media_count,
                binding.root.resources.getQuantityString(
                    R.plurals.image_format,
                    folder.countImages,
                    folder.countImages
                ),
                binding.root.resources.getQuantityString(
                    R.plurals.video_format,
                    folder.countVideos,
                    folder.countVideos
                )
            )
        } else if (folder.countImages > 0) {
            countDisplayStr = binding.root.resources.getQuantityString(
                R.plurals.image_format,
                folder.countImages,
                folder.countImages
            )
        } else if (folder.countVideos > 0) {
            countDisplayStr = binding.root.resources.getQuantityString(
                R.plurals.video_format,
                folder.countVideos,
                folder.countVideos
            )
        } else {
            countDisplayStr = ""
        }
        return countDisplayStr
    }
}
