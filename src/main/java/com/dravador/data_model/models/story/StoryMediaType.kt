/*
 * Splits story media into two kinds, image or video.
 */
package com.dravador.data_model.models.story

enum class StoryMediaType{
    IMAGE, VIDEO
}
