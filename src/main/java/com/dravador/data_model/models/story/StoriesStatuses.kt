/*
 * Wraps a list of per-story id and status pairs in data.
 */
package com.dravador.data_model.models.story

data class StoriesStatuses(
    val data: List<StoryStatusInfo>
)
