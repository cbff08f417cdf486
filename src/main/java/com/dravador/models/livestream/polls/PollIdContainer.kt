/*
 * Wraps PollIdData in a single data field, in the same way PollDetailsData wraps PollDetails.
 */
package com.dravador.models.livestream.polls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollIdContainer(
    val data: PollIdData
): Parcelable
