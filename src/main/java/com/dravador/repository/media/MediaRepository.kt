/*
 * Reads the device's images and videos for the media picker: at the root, one entry per folder;
 * inside a folder, its images and videos, newest first.
 */
package com.dravador.repository.media

import com.dravador.utils.MediaPickerItem

interface MediaRepository {
    suspend fun getMediaPickerItemList(
        allowImages: Boolean,
        allowVideos: Boolean,
        filterFolder: String?,
        existingSelection: Set<String>,
        thumbnailCount: Int,
    ): List<MediaPickerItem>
}
