/*
 * Names the two media kinds a story item can hold.
 */
package com.dravador.data_model.models.story

enum class MediaType {
    IMAGE, VIDEO
}
