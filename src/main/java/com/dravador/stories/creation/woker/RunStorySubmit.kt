/*
 * Submits an uploaded story through the repository, setting the submit-initiated status before the
 * call and submitted after it.
 */
package com.dravador.stories.creation.woker

import com.dravador.stories.creation.model.NewStoryStatus
import timber.log.Timber

suspend fun StoryUploadWorker.runStorySubmit(storyId: String) {
    Timber.v("Try submit.")

    val storyToSubmit = requireNotNull(storyRepository.getNewStoryForServerId(storyId))
    // Accepts only stories whose media is uploaded or whose submit started or failed earlier, so
    // submitting waits until runStoryUpload has finished.
    if (storyToSubmit.status != NewStoryStatus.STORY_UPLOADED &&
        storyToSubmit.status != NewStoryStatus.SUBMIT_INITIATED &&
        storyToSubmit.status != NewStoryStatus.SUBMIT_FAILED
    ) {
        return
    } else {
        Timber.v("Submitting story.")
    }

    storyRepository.updateStoryStatus(storyId, NewStoryStatus.SUBMIT_INITIATED)

    storyRepository.submitStory(storyId)
    storyRepository.updateStoryStatus(storyId, NewStoryStatus.SUBMITTED)

    Timber.v("Story submitted.")
}
