/*
 * The kinds of media a MediaContent item can hold.
 */
package com.dravador.models.media

enum class MediaType {
    IMAGE,
    VIDEO,
}
