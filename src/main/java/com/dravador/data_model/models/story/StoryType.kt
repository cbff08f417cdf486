/*
 * Names the three story kinds; StoryTypeKt maps each to a string tag.
 */
package com.dravador.data_model.models.story

enum class StoryType {
    ORIGINAL, SHARED, MENTIONED
}
