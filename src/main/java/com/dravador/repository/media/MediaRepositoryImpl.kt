/*
 * MediaRepository over MediaStore. Media paths are content Uri strings, which is what the picker
 * hands back as selections. A folder lists up to thumbnailCount of its newest items as
 * thumbnails.
 */
package com.dravador.repository.media

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.dravador.utils.MediaPickerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Has no injection annotation, so whoever builds it supplies the Application whose contentResolver
 * is queried.
 */
class MediaRepositoryImpl(private val application: Application) : MediaRepository {

    /**
     * One MediaStore row. path is its content Uri string, folder is the bucket name (empty when
     * the column is null), added is the DATE_ADDED value, and durationMs is 0 for every image.
     */
    private class Media(val path: String, val folder: String, val isVideo: Boolean, val added: Long, val durationMs: Long)

    override suspend fun getMediaPickerItemList(
        allowImages: Boolean,
        allowVideos: Boolean,
        filterFolder: String?,
        existingSelection: Set<String>,
        thumbnailCount: Int,
    ): List<MediaPickerItem> = withContext(Dispatchers.IO) {
        /**
         * Images and videos are merged before a single sort, so newest-first holds across both
         * kinds. With both flags false the list is empty, and so is the result.
         */
        val media = buildList {
            if (allowImages) addAll(query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false))
            if (allowVideos) addAll(query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true))
        }.sortedByDescending { it.added }

        if (filterFolder == null) {
            // groupBy keeps the order in which folders first appear and the order inside each
            // group. Folders therefore come ordered by their newest item, and take(thumbnailCount)
            // picks each folder's newest paths.
            media.groupBy { it.folder }.map { (folder, items) ->
                MediaPickerItem.Folder(
                    name = folder,
                    folderThumbnailList = ArrayList(items.take(thumbnailCount).map { it.path }),
                    countImages = items.count { !it.isVideo },
                    countVideos = items.count { it.isVideo },
                )
            }
        } else {
            // The folder name must match exactly. An empty filterFolder matches the items whose
            // bucket name was null. An item is marked selected when its content Uri string is in
            // existingSelection.
            media.filter { it.folder == filterFolder }.map {
                if (it.isVideo) {
                    MediaPickerItem.MediaSelectionItem.Video(it.path, it.path in existingSelection, formatDuration(it.durationMs))
                } else {
                    MediaPickerItem.MediaSelectionItem.Image(it.path, it.path in existingSelection)
                }
            }
        }
    }

    /**
     * No selection or sort order is passed, so every row of the collection is read. A null cursor
     * yields an empty list.
     */
    private fun query(collection: Uri, isVideo: Boolean): List<Media> {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DURATION,
        )
        val result = mutableListOf<Media>()
        application.contentResolver.query(collection, projection, null, null, null)?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val bucket = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            val added = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            // DURATION is part of the projection for both collections and getColumnIndexOrThrow
            // requires it, but its value is read only for videos.
            val duration = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
            while (cursor.moveToNext()) {
                result.add(
                    Media(
                        path = ContentUris.withAppendedId(collection, cursor.getLong(id)).toString(),
                        folder = cursor.getString(bucket) ?: "",
                        isVideo = isVideo,
                        added = cursor.getLong(added),
                        durationMs = if (isVideo) cursor.getLong(duration) else 0L,
                    )
                )
            }
        }
        return result
    }

    /** 75000 ms reads 1:15. */
    private fun formatDuration(durationMs: Long): String {
        // Minutes are not wrapped into hours: 3725000 ms gives 62 minutes and 3725 % 60 = 5
        // seconds, so it reads 62:05.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        return "%d:%02d".format(minutes, seconds)
    }
}
