/*
 * Logs a failed submit call and stores the failed status, which runStorySubmit accepts for another
 * attempt.
 */
package com.dravador.stories.creation.woker

import com.dravador.stories.creation.model.NewStoryStatus
import timber.log.Timber

suspend fun StoryUploadWorker.handleSubmitFailure(
    storyId: String,
    throwable: Exception
) {
    Timber.v(throwable, "Submit call failed.")
    storyRepository.updateStoryStatus(storyId, NewStoryStatus.SUBMIT_FAILED)
}
