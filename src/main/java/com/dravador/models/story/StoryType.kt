/*
 * Enumerates the three story types: Original, Shared and Mentioned.
 */
package com.dravador.models.story

enum class StoryType {
    Original, Shared, Mentioned
}
