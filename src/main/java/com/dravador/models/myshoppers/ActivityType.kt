/*
 * Maps server activity strings to ActivityType values and back, using the same three spellings in
 * both directions.
 */
package com.dravador.models.myshoppers

/**
 * Any other string, including a differently cased one, throws IllegalStateException.
 */
fun String.toActivityType(): ActivityType {
    return when (this) {
        "like" -> ActivityType.LIKE
        "comment" -> ActivityType.COMMENT
        "update_bundle" -> ActivityType.UPDATE_BUNDLE
        else -> throw IllegalStateException("Undefined activity type $this")
    }
}

fun ActivityType.toServerString(): String {
    return when (this) {
        ActivityType.LIKE -> "like"
        ActivityType.COMMENT -> "comment"
        ActivityType.UPDATE_BUNDLE -> "update_bundle"
    }
}
