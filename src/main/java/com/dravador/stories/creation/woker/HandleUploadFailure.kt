/*
 * Logs a failed media upload, closes the "story_media" trace as unsuccessful and marks the story
 * failed, a status runStoryUpload accepts again.
 */
package com.dravador.stories.creation.woker

import com.dravador.stories.creation.model.NewStoryStatus
import timber.log.Timber

suspend fun StoryUploadWorker.handleUploadFailure(
    storyId: String,
    e: Exception
) {
    Timber.v(e, "Uploading media FAILED.")

    monitoring.addSuccessAttribute("story_media", false)
    monitoring.stopTestTrace("story_media")

    storyRepository.updateStoryStatus(storyId, NewStoryStatus.STORY_UPLOAD_FAILED)
}
