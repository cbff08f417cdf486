/*
 * Parcelable snapshot of a poll: its question, the options with their per-option counts, the total
 * votes and a zoned creation time.
 */
package com.dravador.models.livestream.polls

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * totalVoteCount is a separate field, not computed from the options' voteCount values.
 */
@Parcelize
data class PollDetails(
    val id: String,
    val question: String,
    val options: List<PollDetailsOption>,
    val totalVoteCount: Int,
    val createdAt: ZonedDateTime
): Parcelable
