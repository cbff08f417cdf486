/*
 * One poll choice with its own vote count and a flag for whether the caller has voted for it.
 */
package com.dravador.models.livestream.polls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollDetailsOption(
    val id: String,
    val text: String,
    val voteCount: Int,
    val callerHasVoted: Boolean
): Parcelable
