/*
 * Wraps a single Story in a field named data.
 */
package com.dravador.data_model.models.story

data class StoryResponse(
    val data: Story
)
