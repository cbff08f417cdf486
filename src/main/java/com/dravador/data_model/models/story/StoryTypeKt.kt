/*
 * Maps each StoryType to a string tag that can differ from the constant's name, for example SHARED
 * gives share.
 */
@file:JvmName("StoryTypeKt")

package com.dravador.data_model.models.story

val StoryType.propertyValue: String
    get() = when(this) {
        StoryType.ORIGINAL -> "original"
        StoryType.SHARED -> "share"
        StoryType.MENTIONED -> "mention"
    }
