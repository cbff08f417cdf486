/*
 * Uploads a story's media file, recording its size, media type and gallery origin on the
 * "story_media" trace, and sets the stored status to uploading before the repository call and to
 * uploaded after it.
 */
package com.dravador.stories.creation.woker

import androidx.core.net.toFile
import androidx.core.net.toUri
import com.dravador.stories.creation.model.NewStoryStatus
import timber.log.Timber

suspend fun StoryUploadWorker.runStoryUpload(storyId: String) {
    Timber.v("Try media upload.")

    monitoring.startTestTrace("story_media")

    val storyToUpload = requireNotNull(storyRepository.getNewStoryForServerId(storyId))

    // Only a story whose overlay is uploaded, or whose media upload started or failed earlier,
    // goes on; any other status returns without uploading.
    if (storyToUpload.status != NewStoryStatus.OVERLAY_UPLOADED &&
        storyToUpload.status != NewStoryStatus.STORY_UPLOADING &&
        storyToUpload.status != NewStoryStatus.STORY_UPLOAD_FAILED
    ) {
        monitoring.stopTestTrace("story_media")
        return
    } else {
        Timber.v("Uploading media.")
    }

    monitoring.addDataSizeAttribute("story_media", storyToUpload.storyFilePath.toUri().toFile().length())
    monitoring.addMediaTypeAttribute("story_media", storyToUpload.type.name)
    monitoring.addFromGalleryAttribute("story_media", storyToUpload.fromGallery)

    storyRepository.updateStoryStatus(storyId, NewStoryStatus.STORY_UPLOADING)

    // If this throws, the uploaded status is never written.
    storyRepository.uploadMedia(storyId, storyToUpload.type, storyToUpload.storyFilePath)

    storyRepository.updateStoryStatus(storyId, NewStoryStatus.STORY_UPLOADED)

    Timber.v("Uploading media is done.")

    monitoring.addSuccessAttribute("story_media", true)
    monitoring.stopTestTrace("story_media")
}
