/*
 * Pairs one story id with its status; StoriesStatuses holds a list of these.
 */
package com.dravador.data_model.models.story

data class StoryStatusInfo(
    val id: String,
    val status: StoryServerStatus
)
