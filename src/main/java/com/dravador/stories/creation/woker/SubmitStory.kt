/*
 * Submits an uploaded story through the worker's repository, marking it SUBMIT_INITIATED before
 * the call and SUBMITTED after. Stories in any other status are left unchanged.
 */
package com.dravador.stories.creation.woker

import com.dravador.stories.creation.model.NewStoryStatus
import timber.log.Timber

class SubmitStory(
    private val worker: StoryUploadWorker,
    private val storyId: String
) {
    suspend operator fun invoke() {
        Timber.v("Try submit.")
        // Throws IllegalArgumentException when no story matches the server id.
        val story = requireNotNull(worker.storyRepository.getNewStoryForServerId(storyId))
        if (story.status == NewStoryStatus.STORY_UPLOADED ||
            story.status == NewStoryStatus.SUBMIT_INITIATED ||
            story.status == NewStoryStatus.SUBMIT_FAILED
        ) {
            Timber.v("Submitting story.")
            worker.storyRepository.updateStoryStatus(storyId, NewStoryStatus.SUBMIT_INITIATED)
            worker.storyRepository.submitStory(storyId)
            // Reached only if submitStory returns; if it throws, the status stays
            // SUBMIT_INITIATED, which the check above accepts on a later run.
            worker.storyRepository.updateStoryStatus(storyId, NewStoryStatus.SUBMITTED)
            Timber.v("Story submitted.")
        }
    }
}
