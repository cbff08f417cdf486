/*
 * Groups the strings and flags that describe a listing's moderation; only moderationReason may be
 * null.
 */
package com.dravador.listing.details

data class ModerationData(
    val moderationLabel: String,
    val moderationPreface: String,
    val moderationDescription: String,
    val moderationReason: String?,
    val hasMetaData: Boolean,
    val moderationInfoTitle: Int
)
