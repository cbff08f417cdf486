/*
 * Wraps PollDetails in a single data field so it can be parceled as one value.
 */
package com.dravador.models.livestream.polls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollDetailsData(
    val data: PollDetails
): Parcelable
