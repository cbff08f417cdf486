/*
 * Parcelable options passed when the saved search screen is launched.
 */
package com.dravador.presearch.explicit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplicitSearchLaunchData(
    val prefetchData: Boolean,
    val tabMode: Boolean = false
) : Parcelable
