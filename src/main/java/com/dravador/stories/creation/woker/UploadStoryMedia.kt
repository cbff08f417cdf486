/*
 * Uploads a story's media file through the worker's repository inside a "story_media" monitoring
 * trace, which is tagged with file size, media type, gallery origin and success. The status is set
 * to STORY_UPLOADING before the upload and STORY_UPLOADED after. For stories in other statuses,
 * the trace is only closed.
 */
package com.dravador.stories.creation.woker

import android.net.Uri
import androidx.core.net.toFile
import com.dravador.stories.creation.model.NewStoryStatus
import timber.log.Timber

class UploadStoryMedia(
    private val worker: StoryUploadWorker,
    private val storyId: String
) {
    suspend operator fun invoke() {
        Timber.v("Try media upload.")
        worker.monitoring.startTestTrace("story_media")
        val story = requireNotNull(worker.storyRepository.getNewStoryForServerId(storyId))
        // Besides OVERLAY_UPLOADED, the two upload statuses let an interrupted or failed attempt
        // run again.
        if (story.status == NewStoryStatus.OVERLAY_UPLOADED ||
            story.status == NewStoryStatus.STORY_UPLOADING ||
            story.status == NewStoryStatus.STORY_UPLOAD_FAILED
        ) {
            Timber.v("Uploading media.")
            worker.monitoring.addDataSizeAttribute(
                "story_media",
                Uri.parse(story.storyFilePath).toFile().length()
            )
            worker.monitoring.addMediaTypeAttribute("story_media", story.type.name)
            worker.monitoring.addFromGalleryAttribute("story_media", story.fromGallery)
            worker.storyRepository.updateStoryStatus(storyId, NewStoryStatus.STORY_UPLOADING)
            worker.storyRepository.uploadMedia(storyId, story.type, story.storyFilePath)
            worker.storyRepository.updateStoryStatus(storyId, NewStoryStatus.STORY_UPLOADED)
            Timber.v("Uploading media is done.")
            // If uploadMedia throws, these two lines are skipped, so the trace is neither marked
            // successful nor stopped here.
            worker.monitoring.addSuccessAttribute("story_media", true)
            worker.monitoring.stopTestTrace("story_media")
        } else {
            worker.monitoring.stopTestTrace("story_media")
        }
    }
}
