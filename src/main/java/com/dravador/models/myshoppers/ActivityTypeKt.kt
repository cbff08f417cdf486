/*
 * Converts activity types to and from server strings; both functions must keep the same pairs.
 */
@file:JvmName("ActivityTypeKt")

package com.dravador.models.myshoppers

/**
 * Unlisted or differently cased strings throw IllegalStateException.
 */
fun String.toActivityType() = when (this) {
    "like" -> ActivityType.LIKE
    "comment" -> ActivityType.COMMENT
    "update_bundle" -> ActivityType.UPDATE_BUNDLE
    else -> error("Undefined activity type $this")
}

/**
 * Exhaustive when: a new enum constant won't compile until it is mapped here.
 */
fun ActivityType.toServerString() = when (this) {
    ActivityType.LIKE -> "like"
    ActivityType.COMMENT -> "comment"
    ActivityType.UPDATE_BUNDLE -> "update_bundle"
}
