/*
 * Whether featured media in a live show is an image or a video.
 */
package com.dravador.models.livestream.chat

enum class ContentType {
    IMAGE,
    VIDEO
}
