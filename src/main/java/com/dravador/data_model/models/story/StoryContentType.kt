/*
 * Names the two story content formats, JPEG and MP4.
 */
package com.dravador.data_model.models.story

enum class StoryContentType {
    JPEG, MP4
}
