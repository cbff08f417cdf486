/*
 * Models what a media picker lists: folder entries carrying thumbnails and separate image and
 * video counts, and selectable image or video items that share a media path and a mutable
 * selection flag.
 */
package com.dravador.utils

import java.util.ArrayList

sealed class MediaPickerItem {

    data class Folder(
        val name: String,
        val folderThumbnailList: ArrayList<String>,
        val countImages: Int,
        val countVideos: Int
    ) : MediaPickerItem()

    sealed class MediaSelectionItem() : MediaPickerItem() {
        /**
         * Because it is a constructor property of each data class, toggling it changes equals and
         * hashCode.
         */
        abstract var isSelected: Boolean
        abstract val mediaPath: String

        data class Image(
            override val mediaPath: String,
            override var isSelected: Boolean
        ) : MediaSelectionItem()

        data class Video(
            override val mediaPath: String,
            override var isSelected: Boolean,
            val videoDuration: String
        ) : MediaSelectionItem()
    }


}
