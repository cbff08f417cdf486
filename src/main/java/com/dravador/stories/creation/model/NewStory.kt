/*
 * Immutable record of a story being created, holding its media type, story and optional overlay
 * file paths, status and a nullable server id.
 */
package com.dravador.stories.creation.model

import com.dravador.data_model.models.story.MediaType

data class NewStory(
        val id: Int = 0,
        val localId: String,
        val serverId: String?,
        val type: MediaType,
        val storyFilePath: String,
        val overlayFilePath: String?,
        val status: NewStoryStatus,
        val createdAt: String,
        val fromGallery: Boolean = false
)
