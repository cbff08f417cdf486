/*
 * Names the server-side states a story can be in, Draft through Unknown.
 */
package com.dravador.models.story

enum class StoryServerStatus {
    Draft,
    Submitted,
    Failed,
    Published,
    Unknown
}
