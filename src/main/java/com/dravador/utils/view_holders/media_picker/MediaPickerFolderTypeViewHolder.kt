/*
 * Fills a folder row in the media picker with the folder name, a localized image and video count,
 * and a strip of thumbnail views built for that folder. setData rebuilds the thumbnail container
 * from scratch on every call. It then wires the row click to the shared MediaPickerClickListener,
 * passing the holder's adapter position.
 */
package com.dravador.utils.view_holders.media_picker

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.dravador.app.R
import com.dravador.app.databinding.PhotoFolderListRowBinding
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.listener.MediaPickerClickListener
import com.dravador.utils.MediaPickerItem
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class MediaPickerFolderTypeViewHolder(
    private val binding: PhotoFolderListRowBinding,
    private val clickListener: MediaPickerClickListener
) : PMRecyclerViewHolder(binding.root) {

    fun setData(folder: MediaPickerItem.Folder) {
        binding.folderName.text = folder.name
        binding.countOfMedia.text = getCountDisplayStr(folder)
        // Cleared first because holders are recycled; without this, the previous folder's
        // thumbnails would stay and the new ones would be appended after them.
        binding.folderImageContainer.removeAllViews()
        binding.folderImageContainer.visibility = View.VISIBLE
        // One LayoutParams object is shared by every thumbnail built in the loop below.
        val pmGlideImageParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // LayoutParams sizes and margins are in pixels, not dp, so these numbers are pixel values.
        pmGlideImageParam.height = 112
        pmGlideImageParam.width = 112
        pmGlideImageParam.setMargins(4, 4, 4, 4)
        // One image view per thumbnail; an empty list leaves the container visible but empty.
        for (thumbnail in folder.folderThumbnailList) {
            val pmGlideImage = PMGlideImageView(binding.root.context)
            pmGlideImage.layoutParams = pmGlideImageParam
            pmGlideImage.setDefaultImage(R.drawable.icon_upload)
            pmGlideImage.loadImage(thumbnail)
            pmGlideImage.setShowBorder(true)
            // Each thumbnail takes its pressed and selected drawable state from the parent, so it
            // reflects touches on the row.
            pmGlideImage.isDuplicateParentStateEnabled = true
            binding.folderImageContainer.addView(pmGlideImage)
        }
        // adapterPosition is read when the click happens, not at bind time.
        binding.photoFolderContainer.setOnClickListener { view ->
            clickListener.onClick(
                view,
                adapterPosition,
                folder
            )
        }
    }

    /**
     * Picks one of four forms based on which counts are positive. Example: 3 images and 1 video
     * puts both plural strings into folder_media_count; 3 images and 0 videos gives the image
     * plural alone; 0 and 0 give an empty string.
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
