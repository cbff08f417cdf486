/*
 * Pairs a poll's PollOptions with its PollResponse in one parcelable value.
 */
package com.dravador.models.livestream.polls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollContainer(
    val pollOptions: PollOptions,
    val pollResponse: PollResponse
): Parcelable
